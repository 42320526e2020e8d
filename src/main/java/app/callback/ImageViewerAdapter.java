/*
 * Contract for an image viewer popup. loadImage fills a PhotoView and an ImageView from a model,
 * and createView builds the page view for a position.
 */
package app.callback;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.photoview.PhotoView;

public interface ImageViewerAdapter {
    void loadImage(Object model, PhotoView photoView, ImageView imageView);

    View createView(int position, Object model, BasePopupView popupView, PhotoView photoView,
            ProgressBar progressBar);
}
