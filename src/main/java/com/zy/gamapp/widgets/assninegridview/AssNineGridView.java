/*
 * Lays out up to nine pictures as a grid inside a ViewGroup. setAdapter takes the adapter's list
 * and attaches one ImageView per picture, reusing views cached from earlier calls. It loads each
 * picture through Glide, cropped and with rounded corners, and stores the column and row counts.
 * onMeasure derives the cell size from the width and uses those rows for the height. onLayout then
 * places the children row by row. setAdapter therefore has to run before measuring, because
 * columns, rows and the children all come from it.
 */
package com.zy.gamapp.widgets.assninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine pictures in a grid: one picture alone at two thirds of the width, four in two rows
 * of two, the others in rows of three square cells; a tap goes to the adapter.
 */
public class AssNineGridView extends ViewGroup {

    /**
     * Pictures past the ninth are neither shown nor laid out.
     */
    private static final int MAX_COUNT = 9;

    private final int spacing;
    private final int radius;
    /**
     * The cache grows to the largest count seen and keeps its views across setAdapter calls; only
     * the first count of them are attached each time.
     */
    private final List<ImageView> imageViews = new ArrayList<>();
    private AssNineGridViewAdapter adapter;
    private int columns;
    private int rows;
    private int cellSize;

    public AssNineGridView(Context context) {
        this(context, null);
    }

    public AssNineGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AssNineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        spacing = Math.round(4 * density);
        radius = Math.round(6 * density);
    }

    public void setAdapter(AssNineGridViewAdapter adapter) {
        this.adapter = adapter;
        List<ImageBean> images = adapter.getImageInfo();
        // A null list counts as zero pictures, which gives a grid with no children and a height of
        // 0.
        int count = images == null ? 0 : Math.min(images.size(), MAX_COUNT);
        removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView;
            if (i < imageViews.size()) {
                imageView = imageViews.get(i);
            } else {
                imageView = adapter.generateImageView(getContext());
                imageViews.add(imageView);
            }
            final int position = i;
            // The listener reads this.adapter when tapped, so a reused view reports to the latest
            // adapter and its current list.
            imageView.setOnClickListener(v -> this.adapter.onImageItemClick(getContext(), this, position, this.adapter.getImageInfo()));
            addView(imageView);
            Glide.with(imageView).load(images.get(i).getUrl())
                    .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
        }
        // Gives 1 column for one picture, 2 for two, 2 for four (two rows of two), 3 for three or
        // five or more.
        columns = count == 4 ? 2 : Math.min(count, 3);
        // Rounds up: 5 pictures in 3 columns gives (5 + 2) / 3 = 2 rows.
        rows = columns == 0 ? 0 : (count + columns - 1) / columns;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width available to the cells once the left and right padding are taken off.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // An empty grid has zero height. onLayout then places nothing, so the zero columns are
        // never divided by.
        if (count == 0) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), 0);
            return;
        }
        // With a width of 300 and a spacing of 12, cells are (300 - 24) / 3 = 92; a lone picture
        // gets 200. Two or four pictures still get third-width cells.
        cellSize = count == 1 ? width * 2 / 3 : (width - spacing * 2) / 3;
        int cellSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Two rows of 92 with a spacing of 12 give 196, plus the top and bottom padding.
        int height = rows * cellSize + (rows - 1) * spacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Row-major order: index 4 in 3 columns lands in row 1, column 1; index 3 in 2 columns
            // lands in row 1, column 1.
            int row = i / columns;
            int column = i % columns;
            int left = getPaddingLeft() + column * (cellSize + spacing);
            int top = getPaddingTop() + row * (cellSize + spacing);
            child.layout(left, top, left + cellSize, top + cellSize);
        }
    }
}
