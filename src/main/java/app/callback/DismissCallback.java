package app.callback;

/**
 * 弹窗隐藏回调.
 */
public interface DismissCallback {

    /** 弹窗已隐藏. */
    void onDismiss();
}
