/*
 * Turns bracketed face codes in a text into pictures from the app's emoji assets. load lists the
 * asset folder once into emojis, keyed by code, and getEmojiList and isFaceChar read that map.
 * addFaceSpans, which every handlerEmoji method reaches, finds each code in a text and puts an
 * ImageSpan over it. The span's picture comes from getBitmap, which decodes each asset path once
 * and keeps the result in bitmaps. The public entry points differ in how the size is given (dp or
 * px), whether the result is set on a view, and whether an edit text's cursor is kept.
 */
package com.tencent.qcloud.tim.uikit.component.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The built-in faces: the pictures under assets/emoji, each written in a text as its file name
 * in brackets ("emoji/微笑.png" is "[微笑]"). Texts are drawn with the faces in place of their
 * codes; a code that names no face stays as text.
 */
public class FaceManager {

    private static final String EMOJI_DIR = "emoji";
    /**
     * A bracket, then one or more characters that are not brackets, then a bracket: in "[[微笑]" the
     * match is "[微笑]" from index 1, and "[]" never matches.
     */
    private static final Pattern FACE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");
    /**
     * Face code to face, in the order the folder listing gave; only load fills it.
     */
    private static final Map<String, Emoji> emojis = new LinkedHashMap<>();
    /**
     * Decoded pictures by asset path; it grows with each distinct face drawn and nothing here
     * empties it.
     */
    private static final Map<String, Bitmap> bitmaps = new LinkedHashMap<>();
    private static boolean loaded;

    private static synchronized void load() {
        if (loaded) {
            return;
        }
        // Set before the listing, so a missing or unreadable folder is not listed again and the
        // map stays empty.
        loaded = true;
        Context context = Utils.getApp();
        try {
            String[] files = context.getAssets().list(EMOJI_DIR);
            if (files == null) {
                return;
            }
            for (String file : files) {
                int dot = file.lastIndexOf('.');
                // dot > 0 keeps a name that starts with a dot whole; "a.b.png" gives "a.b".
                String name = dot > 0 ? file.substring(0, dot) : file;
                Emoji emoji = new Emoji();
                emoji.setId(name);
                emoji.setDesc(name);
                emoji.setFilter("[" + name + "]");
                emoji.setImageUrl(EMOJI_DIR + "/" + file);
                emoji.setPathSource("asset");
                // Two files with one name but different extensions share a code; the later one
                // replaces the earlier, which keeps its place in the order.
                emojis.put(emoji.getFilter(), emoji);
            }
        } catch (IOException ignored) {
            // no emoji folder: texts keep their codes
        }
    }

    public static List<Emoji> getEmojiList() {
        load();
        // A copy, so callers cannot change the map.
        return new ArrayList<>(emojis.values());
    }

    public static boolean isFaceChar(String faceChar) {
        load();
        return emojis.containsKey(faceChar);
    }

    /**
     * The picture of a face, by its asset path.
     */
    public static synchronized Bitmap getBitmap(String path) {
        Bitmap bitmap = bitmaps.get(path);
        if (bitmap != null) {
            return bitmap;
        }
        try (InputStream in = Utils.getApp().getAssets().open(path)) {
            bitmap = BitmapFactory.decodeStream(in);
            bitmaps.put(path, bitmap);
        } catch (IOException e) {
            // An asset that cannot be opened gives null and is not cached, so it is tried again on
            // the next call.
            return null;
        }
        return bitmap;
    }

    /**
     * Draws the faces of the builder at the size given in dp.
     */
    public static SpannableStringBuilder handlerEmojiSpans(SpannableStringBuilder builder, int sizeDp) {
        // Example: 20 dp on a density-3 screen is 60 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp,
                Utils.getApp().getResources().getDisplayMetrics());
        return addFaceSpans(builder, px);
    }

    public static SpannableStringBuilder handlerEmojiText(String text, int sizeDp) {
        return handlerEmojiSpans(new SpannableStringBuilder(text == null ? "" : text), sizeDp);
    }

    public static SpannableStringBuilder handlerEmojiText(TextView textView, String text, int sizeDp) {
        SpannableStringBuilder builder = handlerEmojiText(text, sizeDp);
        textView.setText(builder);
        return builder;
    }

    public static SpannableStringBuilder handlerEmojiText(TextView textView, String text, boolean typing) {
        // getTextSize is already in px, so the faces are drawn at the view's text size.
        return handlerEmojiText(textView, text, typing, textView.getTextSize());
    }

    /**
     * Draws the faces at the given size in px. While typing, the cursor of an edit text is kept
     * where it was.
     */
    public static SpannableStringBuilder handlerEmojiText(TextView textView, String text, boolean typing, float sizePx) {
        SpannableStringBuilder builder = addFaceSpans(new SpannableStringBuilder(text == null ? "" : text), sizePx);
        if (typing && textView instanceof EditText) {
            EditText editText = (EditText) textView;
            // setText moves the cursor, so its place is read first; it is -1 when there is none.
            int selection = editText.getSelectionStart();
            editText.setText(builder);
            // Clamped to the new text: a place of 10 in an 8-character text becomes 8, and -1
            // becomes 0.
            editText.setSelection(Math.max(0, Math.min(selection, builder.length())));
        } else {
            textView.setText(builder);
        }
        return builder;
    }

    private static SpannableStringBuilder addFaceSpans(SpannableStringBuilder builder, float sizePx) {
        load();
        if (emojis.isEmpty()) {
            return builder;
        }
        // Matched on a snapshot string; spans do not change the text, so the match indices stay
        // valid for the builder.
        Matcher m = FACE_PATTERN.matcher(builder.toString());
        while (m.find()) {
            Emoji emoji = emojis.get(m.group());
            // A code that names no face, or whose picture cannot be read, stays as text.
            if (emoji == null) {
                continue;
            }
            Bitmap bitmap = getBitmap(emoji.getImageUrl());
            if (bitmap == null) {
                continue;
            }
            BitmapDrawable drawable = new BitmapDrawable(Utils.getApp().getResources(), bitmap);
            // Square bounds; the cast drops the fraction, so 20.6 px draws at 20.
            drawable.setBounds(0, 0, (int) sizePx, (int) sizePx);
            builder.setSpan(new ImageSpan(drawable), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
