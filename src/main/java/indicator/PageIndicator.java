package indicator;

import config.IndicatorConfig;

import android.view.View;

import com.widget.banner.listener.IndicatorListener;

/**
 * Implementers must also provide every IndicatorListener callback besides the methods declared
 * here.
 */
public interface PageIndicator extends IndicatorListener {

    /**
     * The offset arrives as a whole number of pixels, not as a fraction.
     */
    void onPageScrolled(int position, int positionOffsetPixels);

    /**
     * Returns the view to be bound for this indicator.
     *
     * @return View to be bound.
     */
    View getIndicatorView();

    /**
     * Returns the indicator configuration.
     *
     * @return Instance of {@link IndicatorConfig}.
     */
    IndicatorConfig getIndicatorConfig();
}
