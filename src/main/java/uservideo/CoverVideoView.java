/*
 * Binds each user page in full through convert. When notified with the "like" or "freeNum"
 * payload, the payload overload redraws just the follow button or just the call offer. The VIP
 * flag is fixed at construction, while freeNum changes through setFreeNum, so callers update it
 * before notifying with "freeNum".
 */
package uservideo;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.UserBaseInfoBean;
import com.zy.gamapp.ui.video.RecyclerItemNormalHolder;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamlib.base.ktx.AppUtils2;

import java.util.List;

/**
 * Pages of the full-screen user video pager: the user's cover video, name, age and intro, follow
 * and call buttons. Without VIP and without free-call coupons the page offers VIP instead of the
 * call. Partial payloads "like" (follow state) and "freeNum" (coupon count) redraw only those
 * parts.
 */
public class CoverVideoView extends BaseQuickAdapter<UserBaseInfoBean, RecyclerItemNormalHolder> implements LoadMoreModule {

    private final boolean isVipChecked;

    private int freeNum;

    public CoverVideoView(boolean isVipChecked, int freeNum) {
        super(R.layout.item_user_video_details);
        this.isVipChecked = isVipChecked;
        this.freeNum = freeNum;
        // These five views report clicks through the adapter's child-click listener.
        addChildClickViewIds(R.id.llBuyVip, R.id.tvGotoChat, R.id.llCall, R.id.ivFollow, R.id.ivUserHead);
    }

    public void setFreeNum(int freeNum) {
        this.freeNum = freeNum;
    }

    @Override
    protected void convert(@NonNull RecyclerItemNormalHolder holder, UserBaseInfoBean item) {
        // A user without a cover video binds null URLs to the player holder.
        String videoUrl = item.getUserCoverVideo() == null ? null : item.getUserCoverVideo().getVideoUrl();
        String coverUrl = item.getUserCoverVideo() == null ? null : item.getUserCoverVideo().getCoverUrl();
        holder.bindVideo(holder.getLayoutPosition(), videoUrl, coverUrl);
        GlideImageLoader.loadCircleSmall(getContext(), AppUtils2.imageUrlDp60(item.getHeadImgUrl()), holder.getView(R.id.ivUserHead));
        holder.setText(R.id.tvNickName, item.getNickName());
        // An empty or null age leaves the field blank instead of showing the suffix alone.
        holder.setText(R.id.tvAge, TextUtils.isEmpty(item.getAge()) ? "" : item.getAge() + "岁");
        holder.setText(R.id.tvDescribe, item.getDeclaration());
        holder.setGone(R.id.ivGratiaTag, !item.isGratia());
        bindFollow(holder, item);
        bindCallOffer(holder);
    }

    @Override
    protected void convert(@NonNull RecyclerItemNormalHolder holder, UserBaseInfoBean item, @NonNull List<?> payloads) {
        // Any other payload is ignored here, so nothing is redrawn for it.
        for (Object payload : payloads) {
            if ("like".equals(payload)) {
                bindFollow(holder, item);
            } else if ("freeNum".equals(payload)) {
                bindCallOffer(holder);
            }
        }
    }

    private void bindFollow(RecyclerItemNormalHolder holder, UserBaseInfoBean item) {
        holder.setGone(R.id.ivFollow, item.isMyLike());
    }

    private void bindCallOffer(RecyclerItemNormalHolder holder) {
        // VIP is offered only to a user who is not VIP-checked and has no coupons. For example,
        // isVipChecked false and freeNum 0 shows the buy-VIP row and the mask and hides the call
        // row; freeNum 2 shows the call row instead.
        boolean offerVip = !isVipChecked && freeNum <= 0;
        holder.setGone(R.id.llBuyVip, !offerVip);
        holder.setGone(R.id.view_mask, !offerVip);
        holder.setGone(R.id.llCall, offerVip);
        // The coupon tip appears only with at least one coupon, whatever the VIP state; its text
        // is set even while it is hidden.
        holder.setGone(R.id.tvTip, freeNum <= 0);
        holder.setText(R.id.tvTip, "免费视频券 x" + freeNum);
    }
}
