/*
 * Outcome callbacks for account deletion: success, or failure with code and message.
 */
package setting;

import com.zy.gamapp.base.MvpView;

public interface DeleteAccountView extends MvpView {
    void onSuccess();

    void onRequestFailed(int errorCode, String errorMessage);
}
