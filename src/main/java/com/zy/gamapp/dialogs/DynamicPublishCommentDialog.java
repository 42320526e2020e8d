/*
 * Bottom sheet for choosing one of two comment types, 0 from the unlock row and 1 from the lock
 * row, with a check image marking the current choice. commentType holds the choice: setCommentType
 * seeds it before creation, row clicks change it, and confirm passes it to the optional
 * CommentTypeCallback before closing. Cancel closes without reporting anything.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.widgets.CustomRelativeLayout;

/**
 * 动态评论
 */
public class DynamicPublishCommentDialog extends BottomPopupView {
    public ImageView unlockCheck;
    public ImageView lockCheck;
    public CustomRelativeLayout unlockLayout;
    public CustomRelativeLayout lockLayout;
    public TextView cancelView;
    public TextView confirmView;
    public CommentTypeCallback callback;
    /**
     * Set to 0 or 1 by the rows here; any value other than 1 shows the unlock check.
     */
    public int commentType;

    private void selectUnlock(View v) {
        commentType = 0;
        updateCheckState(commentType);
    }

    /**
     * Only the value 1 shows the lock check; 0 and every other value show the unlock check, so
     * exactly one of the two images is visible.
     */
    public final void updateCheckState(int type) {
        if (type == 1) {
            unlockCheck.setVisibility(View.GONE);
            lockCheck.setVisibility(View.VISIBLE);
        } else {
            unlockCheck.setVisibility(View.VISIBLE);
            lockCheck.setVisibility(View.GONE);
        }
    }

    public final void initListener() {
        // Each touch event on a check image triggers a click on that same image; returning false
        // leaves the event unconsumed for normal handling.
        lockCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                lockCheck.performClick();
                return false;
            }
        });
        unlockCheck.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                unlockCheck.performClick();
                return false;
            }
        });
        unlockLayout.setOnClickListener(v -> {
            selectUnlock(v);
        });
        lockLayout.setOnClickListener(v -> {
            commentType = 1;
            updateCheckState(commentType);
        });
        // Reports the current type even when it is unchanged from the default, then closes.
        confirmView.setOnClickListener(v-> {
            if (callback != null) {
                callback.onCommentTypeSelected(commentType);
            }
            dismiss();
        });
        cancelView.setOnClickListener(v -> {
            onCancel(v);
        });
    }

    public final void initView() {
        unlockCheck = findViewById(R.id.unlock_check_iv);
        lockCheck = findViewById(R.id.lock_check_iv);
        unlockLayout = findViewById(R.id.unlock_rl);
        lockLayout = findViewById(R.id.lock_rl);
        cancelView = findViewById(R.id.cancel_tv);
        confirmView = findViewById(R.id.confirm_tv);
        // Shows the initial type, so a value given through setCommentType must arrive before
        // onCreate for the checks to match; later calls change only what confirm reports.
        updateCheckState(commentType);
    }
    private void onCancel(View v) {
        dismiss();
    }
    public DynamicPublishCommentDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initView();
        initListener();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_dynamic_publish_comment;
    }

    public void setCallback(CommentTypeCallback callback) {
        this.callback = callback;
    }

    /**
     * 设置默认的评论类型
     */
    public void setCommentType(int commentType) {
        this.commentType = commentType;
    }

    public interface CommentTypeCallback {
        void onCommentTypeSelected(int type);
    }
}
