/*
 * Shows each BannerBean as one banner page. onCreateHolder inflates banner_image into an
 * ImageHolder, and onBindView loads the bean's cover image URL into that holder's image with
 * Glide, center-cropped. The list given to the constructor goes to BannerBaseAdapter, which calls
 * these two methods.
 */
package banneradapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cy.yuetian.R;
import com.widget.banner.adapter.BannerBaseAdapter;
import com.zy.gamapp.model.responseBean.BannerBean;

import java.util.List;

/**
 * Pages of the message tab's banner: each banner's cover image, filling the page.
 */
public class BannerImageAdapter extends BannerBaseAdapter<BannerBean, BannerImageAdapter.ImageHolder> {

    public BannerImageAdapter(List<BannerBean> banners) {
        super(banners);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false));
    }

    @Override
    public void onBindView(ImageHolder holder, BannerBean data, int position, int size) {
        // Glide.with(view) ties the load to the view's lifecycle, and into() replaces any earlier
        // load into the same recycled image view.
        Glide.with(holder.image).load(data.getCoverImageUrl()).centerCrop().into(holder.image);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ImageHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            // Replaces whatever params the layout file set, so the image fills the page.
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }
}
