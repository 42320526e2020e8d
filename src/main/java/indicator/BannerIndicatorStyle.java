package indicator;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Page style of a banner: a page shrinks towards minScale as it moves away from the centre, the
 * centred page shows at full size.
 */
public class BannerIndicatorStyle implements ViewPager2.PageTransformer {

    private static final float DEFAULT_MIN_SCALE = 0.85f;

    private final float minScale;

    public BannerIndicatorStyle() {
        this(DEFAULT_MIN_SCALE);
    }

    public BannerIndicatorStyle(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int width = page.getWidth();
        page.setPivotY(page.getHeight() / 2f);
        float scale;
        if (position < -1 || position > 1) {
            scale = minScale;
            page.setPivotX(position < 0 ? width : 0);
        } else {
            scale = minScale + (1 - Math.abs(position)) * (1 - minScale);
            page.setPivotX(width * (0.5f - 0.5f * Math.max(-1f, Math.min(1f, position))));
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
