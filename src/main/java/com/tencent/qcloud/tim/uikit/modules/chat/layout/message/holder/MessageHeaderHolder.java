/*
 * Binds the list header, which shows either a loading spinner or a user info card at the top of
 * the chat. setLoadingStatus and setChatDetailResponse store the state that layoutViews reads. The
 * card appears only when nothing is loading, isMore is false and chat details are present. On the
 * first layoutViews call that has details, a MessageHeaderBridge is built to bind the card and
 * handle its clicks. Card and photo clicks go on to the IMChatCardListener when one is set.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.MessageChatUserInfoBinding;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IMChatCardListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

public class MessageHeaderHolder extends MessageBaseHolder {

    private ProgressBar progressBar;
    /**
     * mLoading and isMore are written only by setLoadingStatus and read only in layoutViews, so
     * the header changes only when it is bound again.
     */
    private boolean mLoading;
    private boolean isMore;
    private ConstraintLayout userCarCsl;// 用户卡片
    /**
     * Created on the first bind that has details and kept afterwards; later calls to layoutViews
     * do not rebuild it.
     */
    private MessageHeaderBridge messageHeaderBridge;
    private ChatDetailResponse chatDetailResponse;
    private IMChatCardListener imChatCardListener;

    public MessageHeaderHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.load_message_bar);
        userCarCsl = itemView.findViewById(R.id.clRoot);
    }

    public void setLoadingStatus(boolean isLoading, boolean isMore) {
        this.isMore = isMore;
        this.mLoading = isLoading;
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        LogUtils.e("MessageHeaderHolder  layoutViews " + mLoading + "  isMore " + isMore + " chatDetailResponse " + (chatDetailResponse == null));
        // If loading, the spinner shows and the card hides. If not loading but isMore is true or
        // details are null, both hide. Otherwise the card shows and the spinner hides.
        if (mLoading || isMore || chatDetailResponse == null) {
            if (mLoading) {
                userCarCsl.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
                userCarCsl.setVisibility(View.GONE);
            }
        } else {
            userCarCsl.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        if (chatDetailResponse == null) return;
        if (null == messageHeaderBridge) {
            messageHeaderBridge = new MessageHeaderBridge();
            messageHeaderBridge.dataBinding = MessageChatUserInfoBinding.bind(userCarCsl);
            // The activity comes from the lifecycle owner when it is a Fragment, and
            // requireActivity throws if that fragment is not attached; otherwise it comes from the
            // top activity tracked by ActivityUtils.
            messageHeaderBridge.activity = (mLifecycleOwner instanceof Fragment) ? ((Fragment) mLifecycleOwner).requireActivity() : ActivityUtils.getTopActivity();
            messageHeaderBridge.setChatDetailResponse(chatDetailResponse);
            messageHeaderBridge.bind();
            // Only onItemClick and onPhotoClick forward anything, both as a card click; onDismiss
            // and onFollowClick do nothing here.
            messageHeaderBridge.setInfoOnClickListener(new MessageHeaderBridge.InfoOnClickListener() {

                @Override
                public void onDismiss() {

                }

                @Override
                public void onItemClick() {
                    if (null != imChatCardListener) {
                        imChatCardListener.onCardClick();
                    }
                }

                @Override
                public void onFollowClick(boolean isFollow) {

                }

                @Override
                public void onPhotoClick() {
                    if (null != imChatCardListener) {
                        imChatCardListener.onCardClick();
                    }
                }
            });
        }
    }

    // 真人认证标签
    private ImageView getRealPersonTag() {
        // Builds a 39 by 14 dp tag image with a 4 dp right margin; its LinearLayout params suit
        // only a LinearLayout parent.
        ImageView realTag = new ImageView(itemView.getContext());
        realTag.setImageResource(R.mipmap.ic_real);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ConvertUtils.dp2px(39), ConvertUtils.dp2px(14));
        params.rightMargin = ConvertUtils.dp2px(4);
        realTag.setLayoutParams(params);
        return realTag;
    }

    private TextView getText(String content) {
        // Builds a wrap-content label chip with 10sp grey text, 6 dp horizontal padding and a 4 dp
        // right margin, meant to be added to a LinearLayout.
        TextView view = new TextView(itemView.getContext());
        view.setBackgroundResource(R.drawable.shape_im_card_base_info_text_bg);
        view.setText(content);
        view.setTextColor(Color.parseColor("#767E80"));
        view.setTextSize(10);
        view.setPadding(ConvertUtils.dp2px(6), 0, ConvertUtils.dp2px(6), 0);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ConvertUtils.dp2px(4);
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Payload rebinds do nothing, so partial updates leave the header as it was.
     */
    @Override
    public void layoutViews(MessageInfo msg, int position, List payloads) {

    }

    /**
     * Only stores the details; they take effect on the next layoutViews, and only if the bridge
     * has not been built yet.
     */
    public void setChatDetailResponse(ChatDetailResponse chatDetailResponse) {
        this.chatDetailResponse = chatDetailResponse;
    }

    public void setImChatCardListener(IMChatCardListener imChatCardListener) {
        this.imChatCardListener = imChatCardListener;
    }
}
