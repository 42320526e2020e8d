/*
 * Binds banner entries to image pages for a banner carousel, loading each picture with Glide and
 * rounding its corners. onCreateHolder inflates one page layout per holder, and onBindView fills
 * it from a BannerBean, using the cover URL if it is set and the bean's imageRes otherwise. The
 * cornerRadius field picks between two looks: a positive radius shows the stroke view and insets
 * the image, while zero uses a fixed 30-pixel rounding with no placeholder.
 */
package app.dynamic.mvp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.gamapp.utils.ViewInflater;

import com.widget.banner.adapter.BannerBaseAdapter;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.cy.yuetian.R;
import com.zy.gamapp.App;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * des: Banner轮播图适配器
 */
public class BannerAdapter extends BannerBaseAdapter<BannerBean, BannerAdapter.BannerHolder> {
    /**
     * Stored in pixels; it stays 0 with the one-argument constructor, which sends every bind to
     * the fixed-radius branch.
     */
    public int cornerRadius;

    public BannerAdapter(List<BannerBean> data) {
        super(data);
    }

    public BannerAdapter(List<BannerBean> data,int cornerRadius) {
        super(data);
        // The radius is given in dp and converted to pixels for the device, so the same value
        // gives the same visual rounding on different screens.
        this.cornerRadius = AutoSizeUtils.dp2px(App.getAppInstance(),cornerRadius);
    }

    @Override
    public void onBindView(BannerHolder holder, BannerBean data, int position, int pageSize) {
        if(cornerRadius > 0) {
            holder.stroke.setVisibility(View.VISIBLE);
           // Insets the image by 1 dp on every side so the stroke view behind it shows as a thin
           // border; this cast assumes the image's parent in banner_image is a ConstraintLayout.
           ConstraintLayout.LayoutParams p = ( ConstraintLayout.LayoutParams)  holder.image.getLayoutParams();
            p.leftMargin = (AutoSizeUtils.dp2px( holder.itemView.getContext(),1f));
            p.rightMargin = (AutoSizeUtils.dp2px(holder.itemView.getContext(),1f));
            p.topMargin = (AutoSizeUtils.dp2px(holder.itemView.getContext(),1f));
            p.bottomMargin = (AutoSizeUtils.dp2px(holder.itemView.getContext(),1f));
            holder.image.setLayoutParams(p);

            // The placeholder is shown while loading only in this branch, and the rounding uses
            // the converted pixel radius.
            Glide.with(App.getContext())
                    .load(GlideImageLoader.resolveUrl(StringUtils.isEmpty(data.getCoverImageUrl()) ? data. imageRes : data.getCoverImageUrl()))
                    .placeholder(R.mipmap.ic_loading)

                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(cornerRadius)))
                    .into(holder.image);
        } else {
            // Without a custom radius the corner is a hard-coded 30 pixels, and the stroke
            // visibility and margins are left as the layout defines them.
            Glide.with(App.getContext())
                    .load(GlideImageLoader.resolveUrl(StringUtils.isEmpty(data.getCoverImageUrl()) ? data. imageRes : data.getCoverImageUrl()))
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                    .into(holder.image);
        }
    }

    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching to the RecyclerView, which adds the view itself when it
        // shows the holder.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image, parent, false);
        ViewInflater.applyCornerRadius(itemView, 20f);

        return new BannerHolder(itemView);
    }


    public class BannerHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView stroke;

        public BannerHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            stroke = itemView.findViewById(R.id.ivStroke);
        }
    }
}
