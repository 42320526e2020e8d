/*
 * Callback reporting which item id was picked in a given XPopup BasePopupView.
 */
package app.callback;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Popup 事件回调接口。
 */
public interface PopupActionListener {
    void onItemSelected(BasePopupView popup, int itemId);
}
