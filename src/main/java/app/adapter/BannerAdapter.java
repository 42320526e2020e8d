/*
 * Drives a banner carousel whose pages use one of three layouts, picked by each BannerBean's type.
 * getItemViewType turns the bean type into a view type, onCreateHolder inflates the matching
 * layout and holder, and onBindView passes the bean and position to that holder's bind. Only task
 * holders get the click listener, and they get it when they are created.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import holder.BannerHolder;
import holder.BannerImageHolder;
import holder.BannerPromoHolder;
import holder.BannerTaskHolder;

import com.widget.banner.adapter.BannerBaseAdapter;

import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.BannerBean;

import java.util.List;

public class BannerAdapter extends BannerBaseAdapter<BannerBean, BannerHolder> {

    public List<BannerBean> banners;
    public Context context;

    /**
     * Set this before holders are created, because a task holder keeps the listener it was given
     * when it was built.
     */
    public OnBannerClickListener listener;

    public void setOnBannerClickListener(OnBannerClickListener listener){
        this.listener = listener;
    }

    public BannerAdapter(Context context, List<BannerBean> banners) {
        super(banners);
        this.banners = banners;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the carousel page position into an index into banners before the
        // bean's type is read.
        int viewType =  banners.get(getRealPosition(position)).getType();
        // Bean type 12 maps to view type 0 (image), 13 to 1 (task) and 20 to 2 (promo). Any other
        // type falls back to the base adapter's view type.
        switch (viewType) {
            case 12: {
                return 0;
            }
            case 13:{
                return 1;
            }
            case 20:{
                return 2;
            }
            default:
                return super.getItemViewType(position);
        }
    }


    @Override
    public BannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View image = LayoutInflater.from(context).inflate(R.layout.banner_image, parent, false);
                return new BannerImageHolder(image);
            case 1:
                View task = LayoutInflater.from(context).inflate(R.layout.layout_conversation_task, parent, false);
                BannerHolder taskHolder = new BannerTaskHolder(task);
                taskHolder.setOnBannerClickListener(listener);
                return taskHolder;
            // Promo pages reuse the banner_image layout but bind through BannerPromoHolder instead
            // of the image holder.
            case 2:
                View promo = LayoutInflater.from(context).inflate(R.layout.banner_image, parent, false);
                return new BannerPromoHolder(promo);
            default:
                return new BannerHolder(null);
        }
    }

    @Override
    public void onBindView(BannerHolder holder, BannerBean data, int position, int pageSize) {
        holder.bind(data ,position);
    }

    public interface OnBannerClickListener{
        void onBannerClick(View v, BannerBean banner, int position);
    }
}
