/*
 * Binds each banner item to a rounded image view whose size follows the loaded picture. The Glide
 * target for a row is kept as a view tag, so when the holder is reused the earlier request is
 * cleared before a new one starts. Once the drawable arrives, its intrinsic size divided by three
 * and read as dp sets the view's layout size, and the drawable becomes the background.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tuicore.view.RoundedCornerImageView;
import com.zy.gamapp.App;
import com.zy.gamapp.model.responseBean.BannerBean;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class BannerImageAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {

    public BannerImageAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    public void convert(BaseViewHolder helper, BannerBean item) {

        RoundedCornerImageView photoView = helper.getView(R.id.photo_view);

        // A recycled holder may still carry a pending target, and clearing it keeps an older image
        // from landing on this row after the new one.
        Object previous = photoView.getTag(R.id.photo_view);
        if (previous instanceof SimpleTarget) {
            Glide.with(getContext()).clear((SimpleTarget<?>) previous);
        }
        photoView.setTag(R.id.photo_view, Glide.with(getContext()).load(item.getCoverImageUrl()).into(new SimpleTarget<Drawable>() {

            @Override

            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                int width = resource.getIntrinsicWidth();
                int height = resource.getIntrinsicHeight();

                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) photoView.getLayoutParams();
                // Worked example: a 600x300 picture gives 200 dp wide by 100 dp high before
                // conversion to pixels, and integer division drops any remainder.
                params.height = AutoSizeUtils.dp2px(App.getAppInstance(), height/3);
                params.width = AutoSizeUtils.dp2px(App.getAppInstance(), width/3);
                photoView.setLayoutParams(params);
                photoView.setBackground(resource);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
                photoView.setBackground(placeholder);
            }

        }));
    }
}
