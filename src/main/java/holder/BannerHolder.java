package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BannerAdapter;

import com.zy.gamapp.model.responseBean.BannerBean;

/**
 * A page of app.adapter.BannerAdapter. Keeps the banner it shows and the click listener the
 * adapter hands it; subclasses fill their views in bind.
 */
public class BannerHolder extends RecyclerView.ViewHolder {

    public BannerAdapter.OnBannerClickListener listener;
    public BannerBean banner;
    public int position;

    public BannerHolder(View itemView) {
        super(itemView);
    }

    public void setOnBannerClickListener(BannerAdapter.OnBannerClickListener listener) {
        this.listener = listener;
    }

    public void bind(BannerBean data, int position) {
        this.banner = data;
        this.position = position;
    }
}
