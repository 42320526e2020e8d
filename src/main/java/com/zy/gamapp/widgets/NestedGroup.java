package com.zy.gamapp.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

/**
 * A Group whose views may also lie in ConstraintLayouts nested in its own: the voice call's
 * group_sponsor holds the waiting words of both the full screen and the top strip.
 */
public class NestedGroup extends Group {

    public NestedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void applyLayoutFeatures(ConstraintLayout container) {
        super.applyLayoutFeatures(container);
        for (int id : getReferencedIds()) {
            View view = container.getViewById(id) == null ? container.findViewById(id) : null;
            if (view != null) {
                view.setVisibility(getVisibility());
            }
        }
    }
}
