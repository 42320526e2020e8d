/*
 * Fills one call-history row with an avatar, nickname, optional ID, voice or video icon, online
 * and close-friend markers, a status line built from call direction and duration, and an overlay
 * mask. Taps on the call-type icon are reported to the adapter's child click listener.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.CallRecordResponse;
import com.zy.gamapp.utils.GlideImageLoader;

public class CallRecordAdapter extends BaseQuickAdapter<CallRecordResponse.CallRecord, BaseViewHolder> {
    public CallRecordAdapter() {
        super(R.layout.item_call_record);
        addChildClickViewIds(R.id.call_type_img);
    }

    @Override
    public void convert(BaseViewHolder holder, CallRecordResponse.CallRecord callRecord) {
        ImageView imageView = holder.getView(R.id.head_img);
        GlideImageLoader.loadOriginalSize(getContext(), callRecord.getHeadImgUrl(), imageView);
        holder.setText(R.id.user_name_tv, callRecord.getNickName());
        String callDate = callRecord.getDialDate();
        String callDuration = callRecord.getCallDuration();
        String callNumber = callRecord.getUserId();
        int callType = callRecord.getCallOrReceive(); //呼入呼出
        int roomType = callRecord.getRoomType();    //通话类型
        int onlineType = callRecord.getIsOnline();
        // Only a close-friend value of exactly 1 counts, and any other value hides the marker
        // below.
        int vipType = callRecord.isCloseFriend() == 1 ? 1 : 0;

        // A room type of 0 shows the voice icon, and every other value shows the video icon.
        if (roomType == 0) {
            holder.setBackgroundResource(R.id.call_type_img, R.mipmap.ic_call_as_voice);
        } else {
            holder.setBackgroundResource(R.id.call_type_img, R.mipmap.ic_call_as_video);
        }

        if (TextUtils.isEmpty(callNumber)) {
            holder.setGone(R.id.user_id_tv, true);
        } else {
            holder.setVisible(R.id.user_id_tv, true);
            holder.setText(R.id.user_id_tv, "ID:" + callNumber);
        }

        if (onlineType == 1) {
            holder.setGone(R.id.online_img, false);
        } else {
            holder.setGone(R.id.online_img, true);
        }
        if (vipType != 0) {
            holder.setGone(R.id.close_friend_tv, false);
        } else {
            holder.setGone(R.id.close_friend_tv, true);
        }

        // A missing date becomes an empty string, so the concatenations below never append the
        // word null.
        if (TextUtils.isEmpty(callDate)) {
            callDate = "";
        }
        String callRecordType = "";
        // Call types 1 and 2 with a nonzero duration both show the duration label; a duration of
        // "120" yields " 120 " followed by the date. Duration is compared as text against "0", so
        // only that exact string counts as zero.
        if (callType == 1 && !callDuration.equals("0")) {
            holder.setBackgroundResource(R.id.call_receive_img, R.mipmap.ic_call_call);
            holder.setTextColor(R.id.call_receive_tv, Color.parseColor("#959BA7"));
            holder.setText(R.id.call_receive_tv, "通话时长");
            callRecordType = callRecordType + " " + callDuration + " " + callDate;
        } else if (callType == 2 && !callDuration.equals("0")) {
            holder.setBackgroundResource(R.id.call_receive_img, R.mipmap.ic_call_call);
            holder.setTextColor(R.id.call_receive_tv, Color.parseColor("#959BA7"));
            holder.setText(R.id.call_receive_tv, "通话时长");
            callRecordType = callRecordType + " " + callDuration + " " + callDate;
        } else if (callType == 1 && callDuration.equals("0")) {
            holder.setBackgroundResource(R.id.call_receive_img, R.mipmap.ic_call_call);
            holder.setTextColor(R.id.call_receive_tv, Color.parseColor("#959BA7"));
            holder.setText(R.id.call_receive_tv, "已取消");
            callRecordType = callRecordType + " " + callDate;
        } else if (callType == 2 && callDuration.equals("0")) {
            holder.setBackgroundResource(R.id.call_receive_img, R.mipmap.ic_missed_call);
            holder.setTextColor(R.id.call_receive_tv, Color.parseColor("#FF528C"));
            holder.setText(R.id.call_receive_tv, "未接来电");
            callRecordType = callRecordType + " " + callDate;
        }

        // For a call type other than 1 or 2, none of the branches runs and this text stays empty.
        holder.setText(R.id.call_date_tv, callRecordType);
        // A vipOffline value of 1 shows both mask views, and any other value hides them.
        if (callRecord.getVipOffline() == 1) {
            holder.setGone(R.id.mask_iv, false);
            holder.setGone(R.id.mask_tv, false);
        } else {
            holder.setGone(R.id.mask_iv, true);
            holder.setGone(R.id.mask_tv, true);
        }
        // The official badge is hidden only when the official-account flag is 0.
        holder.setGone(R.id.iv_official, callRecord.getOfficialAccount() == 0);
    }
}
