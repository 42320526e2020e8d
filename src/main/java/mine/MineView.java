package mine;

import android.view.View;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.MineResponse;
import com.zy.gamapp.model.responseBean.SignInResponse;
import com.zy.gamapp.model.responseBean.VipTaskResponse;

/**
 * The mine page (NewMineFragment) as MinePresenter drives it.
 */
public interface MineView extends MvpView {
    /**
     * The page's views are there (onViewCreated).
     */
    void butterknife(View view);

    void showMineInfo(MineResponse response);

    void showSignInTasks(SignInResponse response);

    /**
     * null when the answer had no task.
     */
    void showVipTask(VipTaskResponse response);

    void onVipSignInSuccess();

    /**
     * The new avatar is uploaded; its address is to be saved to the profile.
     */
    void onHeadUrlSaved(String headImgUrl);

    void onRequestFailed(int code, String msg);
}
