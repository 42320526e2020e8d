/*
 * Callback the token-check presenter invokes once the account flags are stored.
 */
package setting;

import com.zy.gamapp.base.MvpView;

public interface CheckTokenView extends MvpView {
    void onCheckTokenSuccess();
}
