package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.zy.gamapp.databinding.ViewFateBinding;

/**
 * The fate-match card of the home top (layout view_fate: matched people, the match text, the free tag).
 */
public class FateView extends FrameLayout {

    public FateView(Context context) {
        this(context, null);
    }

    public FateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewFateBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
