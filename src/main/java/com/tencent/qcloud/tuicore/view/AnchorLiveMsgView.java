/*
 * Shows a liver-level badge built from an inflated layout: an ImageView whose background is the
 * level config's drawable, and a RadiusTextView showing the number over a start-to-end color
 * gradient. setLevel does all the styling and leaves both views untouched when the level has no
 * config entry.
 */
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.tencent.qcloud.tuicore.R;
import com.tencent.qcloud.tuicore.model.LiveCoreConstants;

import org.json.JSONObject;

public class AnchorLiveMsgView extends FrameLayout {

    private RadiusTextView tvLevel;
    private ImageView ivLevel;

    public AnchorLiveMsgView(Context context) {
        this(context,null);
    }

    public AnchorLiveMsgView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public AnchorLiveMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
     * found through the returned root.
     */
    private void initView(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_anchor_live_msg, this,true);
        tvLevel = view.findViewById(R.id.tvLevel);
        ivLevel = view.findViewById(R.id.ivLevel);
    }

    public void setLevel(int level){
        JSONObject levelJson = JsonUtils.getJSONObject(LiveCoreConstants.liverLevelJson, LiveCoreConstants.getTextConfig(level),null);
        if(levelJson != null){
            int resId = ivLevel.getContext().getResources().getIdentifier(JsonUtils.getString(levelJson, "drawable"), "drawable", ivLevel.getContext().getPackageName());
            Drawable drawable = ivLevel.getContext().getResources().getDrawable(resId) ;
            ivLevel.setBackground(drawable);

            // The cast needs tvLevel's layout params to be ConstraintLayout params, so its parent
            // in the layout must be a ConstraintLayout.
            ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) tvLevel.getLayoutParams();
            // Level 100 gets the wider 37dp label; every other level gets 33dp.
            if(level == 100){
                params.width = ConvertUtils.dp2px(37);
            }else{
                params.width = ConvertUtils.dp2px(33);
            }

            tvLevel.setLayoutParams(params);
            tvLevel.setCornerRadius(ConvertUtils.dp2px(10));
            tvLevel.setStartColor(Color.parseColor(JsonUtils.getString(levelJson, "startColor")));
            tvLevel.setEndColor(Color.parseColor(JsonUtils.getString(levelJson, "endColor")));
            tvLevel.setText(level+"");
            // Levels of two or more digits get 2.5dp of right padding, single digits 6dp.
            if(level>=10){
                tvLevel.setPadding(0,0,ConvertUtils.dp2px(2.5f),0);
            }else {
                tvLevel.setPadding(0,0,ConvertUtils.dp2px(6),0);
            }
        }
    }

}
