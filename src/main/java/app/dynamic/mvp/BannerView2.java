package app.dynamic.mvp;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannerBean;

import java.util.List;

/**
 * The screen a BannerPresenter fills with the banners it loads.
 */
public interface BannerView2 extends MvpView {
    void showBanners(List<BannerBean> banners);
}
