/*
 * Watches the text for a typed mention character and reads mentions back out of the finished text.
 * The constructor installs the watcher, so a listener set later with setOnMentionInputListener is
 * still called. getMentionList parses the current text with a regular expression each time rather
 * than tracking where mentions were inserted.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The chat's text input, which knows its mentions: typing "@" tells the listener (a group chat
 * then lets the user pick members), and each "@name " in the text is a mention.
 */
public class TIMMentionEditText extends AppCompatEditText {

    public static final String TIM_MENTION_TAG = "@";
    private static final Pattern MENTION = Pattern.compile("@([^@\\s]+)\\s");

    public interface OnMentionInputListener {
        void onMentionCharacterInput(String character);
    }

    private OnMentionInputListener onMentionInputListener;

    public TIMMentionEditText(Context context) {
        this(context, null);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        // Passing the platform's editTextStyle instead of 0 keeps the normal edit text look when
        // the view is inflated from XML.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count is the number of characters just inserted at start. So only a single
                // inserted '@' calls the listener; deletions (count 0) and pastes of several
                // characters never do.
                if (count == 1 && onMentionInputListener != null
                        && TIM_MENTION_TAG.equals(s.subSequence(start, start + 1).toString())) {
                    onMentionInputListener.onMentionCharacterInput(TIM_MENTION_TAG);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnMentionInputListener(OnMentionInputListener listener) {
        onMentionInputListener = listener;
    }

    /**
     * The mentions in the text, in order: the names, with the "@" in front unless
     * excludeMentionCharacter.
     */
    public List<String> getMentionList(boolean excludeMentionCharacter) {
        List<String> mentions = new ArrayList<>();
        if (getText() == null) {
            return mentions;
        }
        // A mention is '@', then one or more characters that are neither '@' nor whitespace, then
        // one whitespace character. So '@Tom @Ann ' yields Tom and Ann, while a trailing '@Bob'
        // with no space after it is not counted yet.
        Matcher matcher = MENTION.matcher(getText().toString());
        while (matcher.find()) {
            mentions.add(excludeMentionCharacter ? matcher.group(1) : TIM_MENTION_TAG + matcher.group(1));
        }
        return mentions;
    }
}
