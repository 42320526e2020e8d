/*
 * Receives the fetched privacy response after the presenter has copied and cached its values.
 */
package setting;

import com.zy.gamapp.base.MvpView;
import com.zy.gamapp.model.responseBean.PrivacySettingResponse;

public interface PrivacySettingView extends MvpView {
    void onPrivacySettingLoaded(PrivacySettingResponse privacyBean);
}
