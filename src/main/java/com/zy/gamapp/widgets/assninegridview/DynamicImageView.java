/*
 * Shows one to three images from an adapter as rounded tiles. One image takes two-thirds of the
 * content width, with a height that follows its aspect ratio up to a cap. Two images sit side by
 * side as equal squares. Three form a large left square beside two stacked tiles. setAdapter comes
 * first: it stores the adapter, adds or removes children to match the image count, and saves the
 * list in imageBeans. onMeasure then reads imageBeans to set cellWidth and cellHeight, and
 * onLayout uses these to place each child and load a URL sized to it. Each index's ImageView is
 * created once and cached in imageViews for reuse.
 */
package com.zy.gamapp.widgets.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamlib.base.ktx.AppUtils2;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class DynamicImageView extends ViewGroup {
    public int gridSpacing;
    public int cornerRadius;
    /**
     * With the default of 2, Math.min(size, columnCount) in onMeasure equals the image count for
     * both one and two images.
     */
    public int columnCount;
    /**
     * The defaults are overwritten by every onMeasure that has at least one image; in the
     * three-image layout cellWidth sizes the right column and cellHeight is the left square's
     * side.
     */
    public int cellWidth;
    public int cellHeight;

    // 图片信息列表
    public List<ImageBean> imageBeans;

    // 用于复用 ImageView
    public List<ImageView> imageViews;
    /**
     * Must be set before getOrCreateImageView runs, since it both creates the views and receives
     * their clicks.
     */
    public AssNineGridViewAdapter adapter;

    public DynamicImageView(Context context) {
        this(context, null);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initDefaults();
    }

    public final void initDefaults() {
        gridSpacing = AutoSizeUtils.dp2px(getContext(), 2);
        cornerRadius = AutoSizeUtils.dp2px(getContext(), 8);
        cellWidth = AutoSizeUtils.dp2px(getContext(), 180);
        cellHeight = AutoSizeUtils.dp2px(getContext(), 260);

        imageBeans = new ArrayList<>();
        imageViews = new ArrayList<>();

        columnCount = 2;
    }

    /**
     * 获取或创建 ImageView（复用优化）
     */
    public final ImageView getOrCreateImageView(int position) {
        // Views are cached by index, so a child removed by setAdapter stays in imageViews and is
        // re-added when the count grows again.
        ImageView imageView;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        } else {
            imageView = adapter.generateImageView(getContext());
            // The listener captures the index it was created for, which matches the child index
            // because setAdapter inserts view i at position i. The full adapter list, which may
            // hold more than three images, is passed on.
            imageView.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View v) {
                    adapter.onImageItemClick(getContext(), DynamicImageView.this, position, adapter.getImageInfo());
                }
            });
            imageViews.add(imageView);
        }

        return imageView;
    }


    /**
     * 根据图片数量计算单元格尺寸和控件大小
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (imageBeans == null) {
            return;
        }

        // Only sets a provisional size, which setMeasuredDimension below replaces; children are
        // never measured, and onLayout positions them directly.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int width = widthSize;

        //预留padding
        widthSize -= getPaddingLeft() + getPaddingRight();

        int height = 0;

        if (imageBeans != null && imageBeans.size() > 0) {
            // 根据图片数量计算单元格宽/高
            if (imageBeans.size() == 1) {
                //只有一张图时，宽度为父布局的2/3
                cellWidth = widthSize * 2 / 3;
                //动态计算高度，需要从 imageBeans 拿宽高比不一样
                float img_height = imageBeans.get(0).getImg_height();
                float img_width = imageBeans.get(0).getImg_width();

                int defaultMaxHeight = AutoSizeUtils.dp2px(getContext(), 260);
                // Example: a content width of 300 px gives cellWidth 200; a 1000×500 image gives
                // 0.5 × 200 = 100, kept unless it exceeds the 260 dp cap. A zero dimension skips
                // the ratio and uses the cap.
                if (img_height != 0 && img_width != 0) {
                    int calculateHeight = (int) (img_height / img_width * cellWidth);

                    // 设置一个默认最大值（避免过长）
                    cellHeight = Math.min(calculateHeight, defaultMaxHeight);
                } else {
                    // 缺失数据时使用默认最大高度
                    cellHeight = defaultMaxHeight;
                }
            } else if (imageBeans.size() == 2) {
                // Example: a content width of 300 with spacing 6 gives 147-pixel squares, and the
                // measured width below is 147 × 2 + 6 = 300 plus padding.
                cellHeight = cellWidth = (widthSize - gridSpacing) / 2;
            } else {
                // onLayout uses cellHeight (two-thirds) as the left square's side and cellWidth
                // (one-third) for the right column, so the total height is two-thirds of the
                // content width.
                cellWidth = widthSize / 3;
                cellHeight = widthSize * 2 / 3;
            }

            //当图大于两张时，宽度取用户设置的，高度根据宽度自适应
            if (imageBeans.size() > 2) {
                width = widthSize + getPaddingLeft() + getPaddingRight();
                height = widthSize * 2 / 3 + getPaddingTop() + getPaddingBottom();

            } else {
                //当图为1-2张时，宽度由单元格计算，高度取单元格高度
                width = cellWidth * Math.min(imageBeans.size(), columnCount) + gridSpacing * (imageBeans.size() - 1);
                height = cellHeight + getPaddingTop() + getPaddingBottom();

                //补 padding
                width += getPaddingLeft() + getPaddingRight();
            }
        }
        // With no images, height stays 0 and width is the full size from the spec.
        setMeasuredDimension(width, height);
    }

    /**
     * 根据图片数量分布位置（关键逻辑）
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        if (imageBeans == null) {
            return;
        }

        LogUtils.e("onLayout====", "onLayout");
        // The count comes from imageBeans, not getChildCount, so it relies on setAdapter keeping
        // one child per stored image, at most three.
        int childCount = imageBeans.size();

        if (childCount > 2) {
            // 图片数量 ≥ 3，三张图布局：左 + 右上 + 右下
            for (int j = 0; j < childCount; j++) {
                ImageView child = (ImageView) getChildAt(j);

                // Example with content width 300 and spacing 6: cellWidth 100 and cellHeight 200.
                // The left tile spans x 0–200 and y 0–200. The right tiles span x 206–300, the top
                // at y 0–97 and the bottom at y 103–200, so both columns end at height 200.
                if (j == 0) {
                    // 左图：占据左侧一整列
                    int left = getPaddingLeft();
                    int top = getPaddingTop();
                    int right = left + cellHeight;
                    int bottom = top + cellHeight;
                    child.layout(left, top, right, bottom);

                    // Each tile asks for an image URL sized to its own laid-out pixel bounds.
                    String leftImgUrl = getResizedUrl(j, right - left, bottom - top);
                    GlideImageLoader.loadLeftRounded(getContext(), leftImgUrl, child, cornerRadius);


                } else if (j == 1) {
                    // 右上图
                    int left = getPaddingLeft() + cellHeight + gridSpacing;
                    int top = getPaddingTop();
                    int right = left + cellWidth - gridSpacing;
                    int bottom = top + cellWidth - gridSpacing / 2;
                    child.layout(left, top, right, bottom);
                    String rightTopImgUrl = getResizedUrl(j, right - left, bottom - top);
                    GlideImageLoader.loadTopRightRounded(getContext(), rightTopImgUrl, child, cornerRadius);
                } else if (j == 2) {
                    // 右下图
                    int left = getPaddingLeft() + cellHeight + gridSpacing;
                    int top = getPaddingTop() + gridSpacing / 2 + cellWidth;
                    int right = left + cellWidth - gridSpacing;
                    int bottom = top + cellWidth - gridSpacing / 2;
                    child.layout(left, top, right, bottom);

                    String rightBottomImgUrl = getResizedUrl(j, right - left, bottom - top);
                    GlideImageLoader.loadBottomRightRounded(
                            getContext(),
                            rightBottomImgUrl,
                            child,
                            cornerRadius
                    );

                }
            }
        } else if (childCount == 2) {
            // 2张图水平排列
            for (int j = 0; j < childCount; j++) {
                ImageView child = (ImageView) getChildAt(j);
                // The second cell starts one cell width plus one gap to the right of the first.
                int left = getPaddingLeft() + j * (cellWidth + gridSpacing);
                int top = getPaddingTop();
                int right = left + cellWidth;
                int bottom = top + cellHeight;
                child.layout(left, top, right, bottom);

                String rightTopImgUrl = getResizedUrl(j, right - left, bottom - top);
                // With two children, j is 0 or 1, so index 0 gets the left-side loader and index 1
                // the right-side one.
                if (j % 2 == 0) {
                    GlideImageLoader.loadLeftRounded(getContext(), rightTopImgUrl, child, cornerRadius);
                } else {
                    GlideImageLoader.loadRightRounded(getContext(), rightTopImgUrl, child, cornerRadius);
                }

            }
        } else if (childCount == 1) {
            // 单图布局
            for (int j = 0; j < childCount; j++) {
                ImageView child = (ImageView) getChildAt(j);
                int left = getPaddingLeft();
                int top = getPaddingTop();
                int right = left + cellWidth;
                int bottom = top + cellHeight;
                child.layout(left, top, right, bottom);

                String rightTopImgUrl = getResizedUrl(j, right - left, bottom - top);
                GlideImageLoader.loadRoundedAll(getContext(), rightTopImgUrl, child, 8);
            }
        }
    }

    /**
     * Builds the URL to load from the stored image's URL and a pixel size via
     * AppUtils2.resizeImageUrl; index must be within imageBeans.
     */
    public final String getResizedUrl(int index, int width, int height) {
        return AppUtils2.resizeImageUrl(imageBeans.get(index).getUrl(), width, height);
    }

    public void setAdapter(AssNineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageBean> imageInfo = adapter.getImageInfo();
        // The early return leaves the existing children and imageBeans untouched, so the next
        // non-empty call compares its count against the earlier list.
        if (imageInfo == null || imageInfo.isEmpty()) {
            //没有图片，设置不显示
            this.setVisibility(GONE);
            return;
        } else {
            this.setVisibility(VISIBLE);
        }

        int count = imageInfo.size();
        //限制图片数量（超过3张时，只显示前3张）
        if (count > 3) {
            // Only the first three images are kept for layout, but click handling still receives
            // the adapter's full list.
            imageInfo = imageInfo.subList(0, 3);
            count = imageInfo.size();
        }

        if (imageBeans == null) {
            //首次渲染，直接添加
            for (int i = 0; i < count; i++) {
                ImageView imageView = getOrCreateImageView(i);
                if (imageView == null) {
                    return;
                }
                // Adding in layout without requesting layout avoids a pass per child; the single
                // requestLayout at the end covers them all.
                addViewInLayout(imageView, i, generateDefaultLayoutParams(), true);
            }
            LogUtils.e("addViewInLayout====", "addViewInLayout");
        } else {
            //存在新旧差异
            int oldCount = imageBeans.size();

            // Only counts are compared: kept children are reloaded with the new URLs in onLayout.
            // Extra children are removed from the end, and missing ones are appended at their own
            // index. For example, going from three to one removes children 1 and 2.
            if (oldCount > count) {
                //删除（移除多余的 View）
                removeViewsInLayout(count, oldCount - count);
            } else if (oldCount < count) {
                //添加
                for (int i = oldCount; i < count; i++) {
                    ImageView imageView = getOrCreateImageView(i);
                    if (imageView == null) {
                        return;
                    }
                    addViewInLayout(imageView, i, generateDefaultLayoutParams(), true);
                }
            }
        }

        // Assigned before requestLayout so the next measure and layout passes read the new list.
        imageBeans = imageInfo;
        requestLayout();
    }
}
