package holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.utils.GlideImageLoader;

/**
 * An image banner (type 12): the cover image, or the local drawable when there is no cover URL.
 */
public class BannerImageHolder extends BannerHolder {

    public ImageView image;

    public BannerImageHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
    }

    @Override
    public void bind(BannerBean data, int position) {
        super.bind(data, position);
        Object source = TextUtils.isEmpty(data.getCoverImageUrl()) ? (Object) data.getImageRes() : data.getCoverImageUrl();
        GlideImageLoader.loadOriginalSize(image.getContext(), source, image);
    }
}
