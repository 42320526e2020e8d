/*
 * Styles level badges and text gradients on TextViews from the JSON level configs held in
 * LiveCoreConstants. Each level method uses LiveCoreConstants.getTextConfig to find the entry for
 * a level. It reads that entry's "drawable", "startColor" and "endColor" strings, plus
 * "boardColor" for rich levels, and turns the drawable name into a resource id in the app package.
 * The colors go into a RadiusTextView's gradient. When a level has no entry, the view is returned
 * untouched, or null is returned by the color-array variants, while the two gradient helpers set a
 * LinearGradient shader on the text paint instead.
 */
package com.tencent.qcloud.tuicore.util;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.blankj.utilcode.util.JsonUtils;
import com.tencent.qcloud.tuicore.model.LiveCoreConstants;
import com.tencent.qcloud.tuicore.view.RadiusTextView;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class TextViewUtils {

    /**
     * Looks up the level's message in the level-up JSON and returns the same TextView so calls can
     * be chained.
     */
    public static TextView getAnchorLevelUpTxt(TextView textView, int level) {
        String text = JsonUtils.getString(LiveCoreConstants.anchorLevelUpJson, LiveCoreConstants.getTextConfig(level));
        // A missing or empty config string falls back to the fixed default message below.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        } else {
            textView.setText("主播等级升级啦！愿你勇敢做自己不被现实束缚 ~");
        }
        return textView;
    }

    /**
     * Styles a card badge from the card liver-level config: a gradient from startColor to
     * endColor, the named drawable on the left at its intrinsic size, and the level number as
     * text. A level with no config entry leaves the view as it was.
     */
    public static RadiusTextView getCardLiverLevel(RadiusTextView radiusTextView,int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.cardLiverLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return radiusTextView;
        }
        // getIdentifier turns the configured drawable name into a resource id within this app's
        // package; Color.parseColor below throws if a configured color string is not a valid
        // color.
        int resId = radiusTextView.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", radiusTextView.getContext().getPackageName());
        radiusTextView.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
        radiusTextView.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
        radiusTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        radiusTextView.setText(level+"");
        return radiusTextView;
    }

    /**
     * Same steps as getCardLiverLevel, but reading the card rich-level config.
     */
    public static RadiusTextView getCardRichLevel(RadiusTextView radiusTextView,int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.cardRichLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return radiusTextView;
        }
        int resId = radiusTextView.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", radiusTextView.getContext().getPackageName());
        radiusTextView.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
        radiusTextView.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
        radiusTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        radiusTextView.setText(level+"");
        return radiusTextView;
    }

    /**
     * Same steps as getCardLiverLevel, but reading the liver-level config.
     */
    public static RadiusTextView getLiverLevel(RadiusTextView radiusTextView,int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.liverLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return radiusTextView;
        }
        int resId = radiusTextView.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", radiusTextView.getContext().getPackageName());
        radiusTextView.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
        radiusTextView.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
        radiusTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        radiusTextView.setText(level+"");
        return radiusTextView;
    }
    /**
     * Returns just the two gradient colors for a level, start at index 0 and end at index 1, or
     * null when the level has no config entry.
     */
    public static int[] getLiverLevel(int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.liverLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return null;
        }
        int[] colors = new int[2];
        colors[0] = Color.parseColor(JsonUtils.getString(levelJson, "startColor"));
        colors[1] = Color.parseColor(JsonUtils.getString(levelJson, "endColor"));
        return colors;
    }
    /**
     * Like getLiverLevel but from the rich-level config, and it also draws a border in the
     * configured "boardColor", 0.5dp wide after conversion to pixels.
     */
    public static RadiusTextView getRichLevel(RadiusTextView radiusTextView,int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.richLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return radiusTextView;
        }
        int resId = radiusTextView.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", radiusTextView.getContext().getPackageName());
        radiusTextView.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
        radiusTextView.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
        radiusTextView.setBorderColor(Color.parseColor(JsonUtils.getString(levelJson,"boardColor")));
        radiusTextView.setBorderWidth(AutoSizeUtils.dp2px(radiusTextView.getContext(),0.5f));
        radiusTextView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        radiusTextView.setText(level+"");
        return radiusTextView;
    }

    /**
     * Puts a drawable before the text, sized w by h, both given in dp and converted to pixels; a
     * null view is returned as is. setCompoundDrawables uses the bounds already set on the
     * drawable, so setBounds must come first or the icon has no size.
     */
    public static TextView setStartDrawable(TextView textView, @DrawableRes int resId,int w,int h){
        if(textView==null){
            return textView;
        }
        Drawable drawable = textView.getContext().getResources().getDrawable(resId);
        int width = AutoSizeUtils.dp2px(textView.getContext(),w);
        int height = AutoSizeUtils.dp2px(textView.getContext(),h);
        drawable.setBounds(0, 0, width, height);
        textView.setCompoundDrawables(drawable, null, null, null);
        return textView;
    }

    /**
     * 设置文字渐变色
     *
     * @param textView
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     */
    public static void setTextShader(TextView textView, String startColor, String endColor) {
        //字体渐变色
        Shader shader = new LinearGradient(0, 0, textView.getMeasuredWidth(), 0,
                Color.parseColor(startColor), Color.parseColor(endColor), Shader.TileMode.REPEAT);
        // The gradient runs from x 0 to the view's current measured width, so it only spans the
        // text once the view has been measured; with REPEAT the colors start over past that width.
        TextPaint paint = textView.getPaint();
        paint.setShader(shader);
        // invalidate redraws the text with the new shader.
        textView.invalidate();
    }

    //充值等级
    public static RadiusTextView getRichLevel(RadiusTextView radiusTextView, int level,int w,int h){
        // Rich-level badge like the two-argument getRichLevel, but the icon is drawn at exactly w
        // by h, which are taken as pixels, not dp as in setStartDrawable.
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.richLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return radiusTextView;
        }
        int resId = radiusTextView.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", radiusTextView.getContext().getPackageName());
        radiusTextView.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
        radiusTextView.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
        radiusTextView.setBorderColor(Color.parseColor(JsonUtils.getString(levelJson,"boardColor")));
        radiusTextView.setBorderWidth(AutoSizeUtils.dp2px(radiusTextView.getContext(),0.5f));

        Drawable drawable = radiusTextView.getContext().getResources().getDrawable(resId);
        drawable.setBounds(0, 0, w, h);//第一个0是距左边距离，第二个0是距上边距离，
        radiusTextView.setCompoundDrawables(drawable, null, null, null);//只放左边

        radiusTextView.setText(level+"");
        return radiusTextView;
    }

    /**
     * Rich-level badge whose icon is w pixels wide, with its height derived from the drawable's
     * intrinsic aspect ratio.
     */
    public static RadiusTextView getRichLevel(RadiusTextView radiusTextView, int level,int w){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.richLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return radiusTextView;
        }
        int resId = radiusTextView.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", radiusTextView.getContext().getPackageName());
        radiusTextView.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
        radiusTextView.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
        radiusTextView.setBorderColor(Color.parseColor(JsonUtils.getString(levelJson,"boardColor")));
        radiusTextView.setBorderWidth(AutoSizeUtils.dp2px(radiusTextView.getContext(),0.5f));

        Drawable drawable = radiusTextView.getContext().getResources().getDrawable(resId);
        int orgWidth = drawable.getIntrinsicWidth();
        int orgHeight = drawable.getIntrinsicHeight();
        // Multiplying before dividing keeps precision in integer math, and the result truncates: a
        // 60x24 intrinsic icon with w=40 gives h = 24*40/60 = 16.
        int h = orgHeight*w/orgWidth;
        drawable.setBounds(0, 0, w, h);//第一个0是距左边距离，第二个0是距上边距离，
        radiusTextView.setCompoundDrawables(drawable, null, null, null);//只放左边

        radiusTextView.setText(level+"");
        return radiusTextView;
    }

    /**
     * Color pair from the rich-level config, start at index 0 and end at index 1, or null when the
     * level has no entry.
     */
    public static int[] getRichLevel(int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.richLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson == null){
            return null;
        }
        int[] colors = new int[2];
        colors[0] = Color.parseColor(JsonUtils.getString(levelJson, "startColor"));
        colors[1] = Color.parseColor(JsonUtils.getString(levelJson, "endColor"));
        return colors;
    }

    /**
     * 为TextView设置水平渐变
     */
    public static void applyHorizontalGradient(final TextView tv, final String startHex, final String endHex) {
        // Posting defers the work until the view's pending layout has run, so the text is measured
        // with its final paint.
        tv.post(() -> {
            String text = tv.getText() == null ? "" : tv.getText().toString();
            // The gradient spans the drawn text width rather than the view width; empty text
            // measures 0 and leaves the paint unchanged.
            float width = tv.getPaint().measureText(text);
            if (width <= 0) {
                return;
            }
            // CLAMP keeps the end color past the measured width instead of repeating the gradient.
            Shader shader = new LinearGradient(0, 0, width, 0,
                    new int[]{Color.parseColor(startHex), Color.parseColor(endHex)}, null,
                    Shader.TileMode.CLAMP);
            tv.getPaint().setShader(shader);
            tv.invalidate();
        });
    }
}
