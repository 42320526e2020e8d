/*
 * Shows up to maxItem images from URLs as a row of equal squares, each shifted left by mMargin so
 * that neighbors overlap. setData stores the list and asks for a new layout, and onMeasure sizes
 * the row from the item count. Each onLayout pass clears the children and re-adds them through
 * layoutView. ImageViews created in earlier passes are kept in mViewList and reused at the same
 * index.
 */
package com.tencent.qcloud.tuicore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.tencent.qcloud.tuicore.util.TUIImageLoader;
import com.zy.gamlib.base.ktx.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class MarginRightImageListView extends FrameLayout {

    public int maxItem = 5;
    public int itemWidth = 46;  //单个宽度
    public float mMargin = 0; //左右margin
    private float imageViewCornerRadius = 6;
    /**
     * The URL list shown on the next layout pass; while it is null, onMeasure falls back to the
     * default measure.
     */
    public List<String> mData;
    /**
     * ImageViews kept across layout passes, so each index reuses its view instead of creating a
     * new one.
     */
    private List<View> mViewList = new ArrayList<>();

    private Context context;

    public MarginRightImageListView(Context context) {
        this(context,null);
    }

    public MarginRightImageListView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public MarginRightImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Replaces the 46 default with 23dp in pixels; every size in this class is in pixels.
        this.itemWidth = AutoSizeUtils.dp2px(context,23);
    }

    /**
     * Rebuilds the children for the first maxItem entries; null or empty data leaves the view with
     * no children.
     */
    public void layoutView(List<String> data,int l, int t, int r, int b){
        this.removeAllViews();
        if (data == null || data.isEmpty()){
            return;
        }
        int itemN = data.size() < maxItem ? data.size() : maxItem;
        for (int i=0;i < itemN;i++){
            ImageView iv;
            if (i<mViewList.size()){
                iv = (ImageView) mViewList.get(i);
            }else {
                iv = new ShapeableImageView(context);
            }

            LayoutParams params = new LayoutParams(itemWidth, itemWidth);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Items step by itemWidth minus mMargin from x 0: with itemWidth 46 and mMargin 10
            // they start at 0, 36 and 72, each 46 wide, so each overlaps the previous one by 10.
            int left = (int) (itemWidth - mMargin) * i;
            int top = 0;
            int right = left + itemWidth;
            int bottom = 0 + itemWidth;
            iv.setLayoutParams(params);
            iv.layout(left, top, right, bottom);
            // A null URL still takes its slot but loads no image.
            if (data.get(i) != null){
                TUIImageLoader.loadCircleBorderImg(context,iv, AppUtils2.imageUrlDp80Alias(data.get(i)));
            }
            if (i<mViewList.size()){
                mViewList.set(i,iv);
            }else {
                mViewList.add(iv);
            }
            addView(iv);
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // 重新计算子视图的left top right bottom
        super.onLayout(changed, l, t, r, b);
        layoutView(mData,l,t,r,b);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //View的大小
        if (mData == null){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Width is n items minus n-1 overlaps plus horizontal padding, with n capped at maxItem: 3
        // items of 46 with mMargin 2.5 give 138 - 5 = 133 before padding.
        int w = itemWidth * (mData.size()>maxItem?maxItem:mData.size());
        w -= mMargin*((mData.size()>maxItem?maxItem:mData.size()) - 1);
        w +=  getPaddingLeft() + getPaddingRight();
        int h = itemWidth + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(w,h);
    }

    public void setCornerRadius(float imageViewCornerRadius) {
        this.imageViewCornerRadius = imageViewCornerRadius;
    }

    /**
     * The setters only store the value; it takes effect at the next measure and layout pass, which
     * setData requests.
     */
    public void setMargin(float px){
        this.mMargin = px;
    }

    public void setItemWidth(int px){
        this.itemWidth = px;
    }

    public void setMaxItem(int n){
        this.maxItem = n;
    }

    /**
     * requestLayout runs onMeasure and onLayout again, which resize and rebuild the row from the
     * new list.
     */
    public void setData(List<String> data){
        this.mData = data;
        this.requestLayout();
        invalidate();
    }

}
