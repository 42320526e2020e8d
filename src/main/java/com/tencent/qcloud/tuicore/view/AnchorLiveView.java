/*
 * Shows a liver-level badge: the config's drawable is decoded as a bitmap and enlarged by a fixed
 * factor into an ImageView. Beside it, a RadiusTextView shows the level number over a start-to-end
 * gradient. setLevel reads the level config and does nothing when the level has no entry.
 */
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.model.LiveCoreConstants;

import org.json.JSONObject;

public class AnchorLiveView extends FrameLayout {

    private RadiusTextView tvLevel;
    private ImageView ivLevel;

    public AnchorLiveView(Context context) {
        this(context,null);
    }

    public AnchorLiveView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public AnchorLiveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Scales both sides by scale and truncates to int, so a 28x14 bitmap at scale 1.5 becomes
     * 42x21, with filtering on. Any exception is printed and null is returned.
     */
    public static Bitmap changeBitmapSize(Bitmap bitmap, float scale){
        Bitmap drawableBitmap=null;
        try{
            drawableBitmap = Bitmap.createScaledBitmap(bitmap , (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
        }catch (Exception e){
            e.printStackTrace();
        }
        return drawableBitmap;
    }

    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_anchor_live, this,true);
        tvLevel = view.findViewById(R.id.tvLevel);
        ivLevel = view.findViewById(R.id.ivLevel);
    }

    public void setLevel(int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.liverLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson != null){
            int resId = ivLevel.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", ivLevel.getContext().getPackageName());
            // The resource id comes from the configured drawable name, resolved in this app's
            // package.
            Bitmap srcbmp=BitmapFactory.decodeResource(getResources(),resId);
            // The decoded bitmap is enlarged by a fixed scale before it is shown, rather than
            // being stretched by the ImageView.
            Bitmap bitmap = changeBitmapSize(srcbmp, 1.3571428f);
            ivLevel.setImageBitmap(bitmap);

            tvLevel.setCornerRadius(ConvertUtils.dp2px(10));
            tvLevel.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
            tvLevel.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
            tvLevel.setText(level+"");
            // Levels of 10 and above get 7dp of right padding, single digits 10dp.
            if(level>=10){
                tvLevel.setPadding(0,0,ConvertUtils.dp2px(7),0);
            }else {
                tvLevel.setPadding(0,0,ConvertUtils.dp2px(10),0);
            }
        }
    }

}
