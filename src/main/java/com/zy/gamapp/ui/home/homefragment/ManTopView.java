/*
 * Draws a self-painted card: a background drawable shifted down from the top, an icon centered
 * along the top edge, and a bold title with a smaller subtitle centered beneath it. The
 * constructors chain into initAttrs, which reads the sc_btn attributes once, fills in defaults for
 * anything missing, and builds the two text paints and the reusable image rect. onDraw lays
 * everything out from the current size on each pass. Every setter stores its value and calls
 * invalidate, so the next pass draws the change.
 */
package com.zy.gamapp.ui.home.homefragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

import com.cy.yuetian.R;

public class ManTopView extends View {
    //主服标题文案
    public String mainText="";
    public String subText="";
    //顶部图标
    public Bitmap image;
    //整体背景drawable
    public Drawable backgroundDrawable;
    //画笔
    public Paint mainTextPaint,subTextPaint;
    //绘制图片使用的矩形区域
    public Rect imageRect;
    /**
     * Copied from getWidth and getHeight at the start of every onDraw, so they hold nothing
     * meaningful before the first draw.
     */
    public int viewWidth, viewHeight;
    public ManTopView(Context context) {
        this(context,null);
    }

    public ManTopView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ManTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr,0);
    }

    public ManTopView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // 加载属性
        initAttrs(context, attrs, defStyleAttr,defStyleRes);

    }

    /**
     * Must finish before any draw, because onDraw relies on the paints and imageRect created here.
     * Without attributes, sizes default to 14sp and 11sp and colors to black and dark gray.
     */
    public final void initAttrs(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray array = context.obtainStyledAttributes(attrs, com.zy.gamapp.R.styleable.sc_btn);
        //初始化背景资源
        backgroundDrawable = array.getDrawable(com.zy.gamapp.R.styleable.sc_btn_sc_background);
        if (backgroundDrawable==null){
            backgroundDrawable = ContextCompat.getDrawable(context,R.drawable.bg_home_reward);
        }
        //初始化图片资源
        int imageResId = array.getResourceId(com.zy.gamapp.R.styleable.sc_btn_sc_image, R.mipmap.ic_home_reward);
        // decodeResource can return null; onDraw handles that by skipping the icon.
        image = BitmapFactory.decodeResource(getResources(), imageResId);
        //初始化文本
        mainText = array.getString(com.zy.gamapp.R.styleable.sc_btn_sc_mainText);
        // Null strings become empty so drawText never receives null, and the setters follow the
        // same rule.
        if (mainText==null){
            mainText="";
        }
        subText = array.getString(com.zy.gamapp.R.styleable.sc_btn_sc_subText);
        if (subText==null){
            subText="";
        }

        int mainTextColor = array.getColor(com.zy.gamapp.R.styleable.sc_btn_sc_mainTextColor, ContextCompat.getColor(context,android.R.color.black));
        float mainTextSize = array.getDimension(com.zy.gamapp.R.styleable.sc_btn_sc_mainTextSize, spToPx(context,14));
        int subTextColor = array.getColor(com.zy.gamapp.R.styleable.sc_btn_sc_subTextColor, ContextCompat.getColor(context,android.R.color.darker_gray));
        float subTextSize = array.getDimension(com.zy.gamapp.R.styleable.sc_btn_sc_subTextSize, spToPx(context,11));
        // Recycled only after every attribute has been read, because a TypedArray must not be used
        // once recycled.
        array.recycle();
        //初始化标题画笔
        mainTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mainTextPaint.setColor(mainTextColor);
        mainTextPaint.setTextSize(mainTextSize);
        mainTextPaint.setTextAlign(Paint.Align.CENTER);
        mainTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        //初始化副标题画笔
        subTextPaint =new Paint(Paint.ANTI_ALIAS_FLAG);
        subTextPaint.setColor(subTextColor);
        subTextPaint.setTextSize(subTextSize);
        subTextPaint.setTextAlign(Paint.Align.CENTER);
        //初始化图片矩形区域
        imageRect = new Rect();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        //计算padding顶部尺寸
        int paddingTop = dpToPx(getContext(),32);
        //图片绘制尺寸
        int mImageSize = dpToPx(getContext(),32);
        //图片绘制宽度
        int paddingText = dpToPx(getContext(),32);
        // 绘制背景
        if (backgroundDrawable != null) {
            // The background starts half the top padding minus 4 px down, so the icon overlaps its
            // top edge; at density 2 that is 64/2 - 4 = 28 px.
            backgroundDrawable.setBounds(0, paddingTop/2-4, viewWidth, viewHeight);
            backgroundDrawable.draw(canvas);
        }
        // 绘制图片
        if (image != null) {
            // Centers a rect paddingText wide and mImageSize tall, both 32dp. At density 2 and
            // width 300, left is (300-64)/2 = 118, so the rect runs from 118,0 to 182,64.
            int imageX = (viewWidth - paddingText) / 2;
            int imageY = 0;
            imageRect.set(imageX, imageY, imageX + paddingText, imageY + mImageSize);
            // A null source rect and null paint draw the whole bitmap scaled into imageRect.
            canvas.drawBitmap(image, null, imageRect, null);
        }
        // 绘制标题文本
        float textY = (viewHeight - mImageSize / 2f) / 2f + mImageSize / 2f + 8;
        // textY is a baseline: the height minus half the icon is halved, then half the icon and 8
        // px are added. At density 2 and height 200, (200-32)/2 + 32 + 8 = 124, and the subtitle
        // baseline is 124 + 40 = 164.
        canvas.drawText(mainText, viewWidth / 2f, textY, mainTextPaint);
        textY+=dpToPx(getContext(),20);
        canvas.drawText(subText, viewWidth / 2f, textY, subTextPaint);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec sizes as given whatever the mode, so under AT_MOST the view takes all the
        // space the parent offers.
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    public final int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Truncates toward zero: 20dp at density 1.5 is 30 px, and 32dp at 1.33 is 42.56, cast to
        // 42.
        return (int) (dp * scale);
    }

    public final float spToPx(Context context, float sp) {
        // scaledDensity includes the user's font scale, so text sizes follow the system font
        // setting; the result stays an unrounded float for setTextSize.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    // 设置背景图片
    @Override
    public void setBackground(Drawable background) {
        // The drawable is stored for onDraw instead of being handed to View's own background, so
        // it is painted only within the bounds onDraw sets.
        this.backgroundDrawable = background;
        invalidate(); // 重新绘制
    }

    // 设置图片
    public void setImageBitmap(Bitmap image) {
        this.image = image;
        invalidate(); // 重新绘制
    }

    // 设置标题文本
    public void setMainText(String mainText) {
        this.mainText = mainText == null ? "" : mainText;
        invalidate(); // 重新绘制
    }

    // 设置副标题文本
    public void setSubText(String subText) {
        this.subText = subText == null ? "" : subText;
        invalidate(); // 重新绘制
    }
}
