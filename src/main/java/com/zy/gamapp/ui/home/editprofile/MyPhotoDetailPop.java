/*
 * Full-screen album viewer popup that adds a back button, a delete button with confirmation, and a
 * review-status label to the shared image viewer. A delete tap takes the current page position
 * through a confirm dialog to removeItem. removeItem drops that URL, reports the index through
 * deleteCallback, refreshes the pager and closes when no images are left. statusView is assigned
 * in onCreate, so setStatusText works only after the popup is shown. deleteVisible is applied only
 * in onCreate.
 */
package com.zy.gamapp.ui.home.editprofile;

import android.graphics.Color;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.widgets.MyImageViewerPopupView;

import java.util.List;

public class MyPhotoDetailPop extends MyImageViewerPopupView {
    public TextView statusView;
    /**
     * Read once in onCreate, so it has to be set before the popup is shown.
     */
    public boolean deleteVisible=true;

    public MyPhotoDetailPop(@NonNull Context context) {
        super(context);
    }

    public void setDeleteVisible(boolean deleteVisible) {
        this.deleteVisible = deleteVisible;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        statusView=findViewById(R.id.apply_state);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the inherited current page position, so the photo on screen is the one that
                // gets deleted.
                confirmDelete(getPhotoPosition(MyPhotoDetailPop.this));

            }
        });
        if (findViewById(R.id.iv_delete)!=null){
            findViewById(R.id.iv_delete).setVisibility(deleteVisible?VISIBLE:GONE);
        }
    }

    public static int getPhotoPosition(MyPhotoDetailPop pop) {
        return pop.position;
    }

    /**
     * Nothing is removed unless the user confirms in the delete dialog.
     */
    public void confirmDelete(int position) {
        DeleteDialog dialog = new DeleteDialog(getContext());
        dialog.setContent("确定删除图片吗？");
        dialog.setCallBack(() -> {
            removeItem(position);
        });
        XPopup.Builder builder = new XPopup.Builder(getContext()).navigationBarColor(Color.BLACK);
        builder.asCustom(dialog).show();
    }

    public void removeItem(int position) {
        // Bounds guard; the callback gets the same index that was removed here, which still
        // matches the caller's list order.
        if (urls!=null&&urls.size()>position){
            urls.remove(position);
            if (deleteCallback!=null){
                deleteCallback.onDelete(position);
            }
        }

        // The pager is refreshed even when the guard skipped removal.
        pager.getAdapter().notifyDataSetChanged();
        // Closes the viewer once the last image is removed.
        if (urls!=null&& urls.isEmpty())dismiss();
        showPagerIndicator();
    }
    public interface DeleteCallback{
        void onDelete(int position);
    }
    public DeleteCallback deleteCallback;

    public void setOnDeleteCallback(DeleteCallback deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_my_ablum_image_detail;
    }
    public void setStatusText(String text) {
       statusView.setText(text);
    }
}
