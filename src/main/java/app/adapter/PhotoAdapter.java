/*
 * Feeds a banner carousel with photos. Each page is a full-size ImageView built in code, and
 * binding loads the photo's path through a blurred Glide loader. The view holder casts its root
 * view back to ImageView, so the holder and the created view must stay in step.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.widget.banner.adapter.BannerBaseAdapter;

import com.zy.gamapp.ui.dynamic.PhotoInfo;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

public class PhotoAdapter extends BannerBaseAdapter<PhotoInfo, PhotoAdapter.PhotoViewHolder> {
    public PhotoAdapter(List<PhotoInfo> data) {
        super(data);
    }

    @Override
    public void onBindView(PhotoViewHolder holder, PhotoInfo data, int position, int pageSize) {
        String photo = data.getPath();
        GlideImageLoader.loadBlurred(holder.imageView, photo);
    }

    @Override
    public PhotoViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // No layout file is used: the page fills its parent and is center-cropped, so the image
        // covers the whole page.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new PhotoViewHolder(imageView);
    }
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView;
        }
    }
}
