package presenter;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.FlirtResponse;

import java.util.List;

/**
 * View of the message tab (ConversationFragment): its banner row and the users offered for a
 * quick greeting.
 */
public interface HomeView extends MvpView {
    void onBannersLoaded(List<BannerBean> banners);

    void onFlirtMatched(FlirtResponse response);
}
