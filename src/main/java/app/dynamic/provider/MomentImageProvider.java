/*
 * Binds one image-bearing moment row for a multi-type list adapter. The full bind shows or hides
 * the interaction controls and status label, fills the counters, renders the creation date as a
 * two-digit day over a two-digit month, shows the description with emoji and fills a nine-cell
 * photo grid. The payload overload refreshes only the three counters. Photo taps go through
 * onPhotoClicked to the listener passed to the constructor. The static interactionHidden flag is
 * shared by every instance and is read on each full bind.
 */
package app.dynamic.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.bean.ImageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.zy.gamapp.ui.dynamic.MomentAdapter;
import com.zy.gamapp.utils.DateUtils;
import com.zy.gamapp.widgets.assninegridview.AssNineGridView;
import com.zy.gamapp.widgets.assninegridview.AssNineGridViewClickAdapter;

import java.util.Date;
import java.util.List;

public class MomentImageProvider extends BaseItemProvider<MomentData> {
    /**
     * Static, so one value governs every instance and every row. When true, the gift, like,
     * comment and delete controls and the status label are hidden. It is read only while binding,
     * so a change appears once rows rebind.
     */
    public static boolean interactionHidden;
    /**
     * May be null, in which case photo taps do nothing.
     */
    public MomentAdapter.ImageClickListener photoClickListener;

    public MomentImageProvider(MomentAdapter.ImageClickListener photoClickListener) {
        this.photoClickListener = photoClickListener;

    }

    @Override
    public void convert(BaseViewHolder helper, MomentData item, List<?> payloads) {
        // Partial refresh: only the three counter texts change, and every other view keeps what
        // the last full bind set.
        super.convert(helper, item, payloads);
        helper.setText(R.id.tv_gift, item.getGiftCntStr());
        helper.setText(R.id.tv_like, item.getLikeCntStr());
        helper.setText(R.id.tv_comment, item.getCommentCntStr());
    }

    @Override
    public void convert(BaseViewHolder helper, MomentData data) {
        // The else branch re-shows only the like and delete controls; the gift and comment rows
        // keep the visibility the layout or an earlier bind gave them.
        if (interactionHidden) {
            helper.setGone(R.id.llGift, true);
            helper.setGone(R.id.llLike, true);
            helper.setGone(R.id.llComment, true);
            helper.setGone(R.id.tvDynamicDelete, true);
        }else{
            helper.setGone(R.id.llLike, false);
            helper.setGone(R.id.tvDynamicDelete, false);
        }
        // The status label shows only when the status is non-empty, differs from the
        // published-status literal and interactions are not hidden.
        if (TextUtils.isEmpty(data.getMomentStatus()) || data.getMomentStatus().equals("已发布") || interactionHidden) {
            helper.setGone(R.id.tvDynamicState, true);
        }else{
            helper.setGone(R.id.tvDynamicState, false);
        }
        helper.setText(R.id.tv_gift, data.getGiftCntStr());
        helper.setText(R.id.tv_like, data.getLikeCntStr());
        helper.setText(R.id.tv_comment, data.getCommentCntStr());
        // Date(long) reads createDate as epoch milliseconds. If DateUtils returns day 5 and month
        // 3, DateStr is "05\n03月", and the "03月" part is passed to ColorTextUtils separately with
        // a colour and the value 9.
        Date date = new Date(data.getCreateDate());
        String day = String.format("%02d", DateUtils.getDayOfMonth(date));
        String month = String.format("%02d", DateUtils.getMonth(date));
        String DateStr = day + "\n" + month + "月";
        TextView foodname = helper.getView(R.id.tvTime);
        foodname.setText(ColorTextUtils.setSignalSpanClick(DateStr, month + "月", "#222222", 9, null));
        helper.setGone(R.id.tvTitle, StringUtils.isEmpty(data.getDescription()));
        FaceManager.handlerEmojiText(helper.getView(R.id.tvTitle), data.getDescription(), 20);
        // Replaces the like text set above with the raw count, so this row shows the plain number
        // rather than the formatted string.
        helper.setText(R.id.tv_like, data.getLikeCnt() + "");
        AssNineGridView assNineGridView = helper.getView(R.id.dynamic_view);
        // A new click adapter is built on every bind because row views are recycled, and the
        // lambda captures this row's data so taps report the right moment.
        if (data.getNewPhotos() != null && data.getNewPhotos().size() > 0) {
            assNineGridView.setVisibility(View.VISIBLE);
            AssNineGridViewClickAdapter adapter = new AssNineGridViewClickAdapter(getContext(), data.getNewPhotos());
            adapter.setOnPhotoItemClickListener((context, imageContainer, position, list) -> {
                onPhotoClicked(data, context, imageContainer, position, list);
            });
            assNineGridView.setAdapter(adapter);
        } else {
            assNineGridView.setVisibility(View.GONE);
        }
    }

    /**
     * photoInfo is a raw list, and the element at photoIndex is cast to ImageBean to get its URL,
     * so the index must be in range and the elements must be ImageBean.
     */
    private void onPhotoClicked(MomentData data, Context context, ViewGroup imageContainer, int photoIndex, List photoInfo) {
        if (photoClickListener != null) {
            photoClickListener.onImageClick(imageContainer, photoIndex, ((ImageBean) photoInfo.get(photoIndex)).getUrl(), photoInfo, data);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_user_dynamic_image;
    }

    @Override
    public int getItemViewType() {
        // Must match the view type the adapter assigns to image moments, or these rows will not
        // use this provider.
        return 1;
    }
}
