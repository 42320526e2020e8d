/*
 * Builds a fresh left-to-right gradient with 22 dp corners for each view it styles, so no drawable
 * is shared between views; only TextView subclasses, buttons included, also get white text.
 */
package style;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * The app's main call-to-action look: a pink-to-red pill with white text.
 */
public final class ViewStyle {

    private ViewStyle() {
    }

    public static void apply(View view) {
        GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT,
                new int[]{Color.parseColor("#FF7AA8"), Color.parseColor("#FF4D6A")});
        background.setCornerRadius(SizeUtils.dp2px(22));
        view.setBackground(background);
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(Color.WHITE);
        }
    }
}
