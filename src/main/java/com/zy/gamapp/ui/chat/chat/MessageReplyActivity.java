/*
 * Full-screen view of one chat message's text, opened with that text as an intent extra and shown
 * after emoji processing; the back icon closes it.
 */
package com.zy.gamapp.ui.chat.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.MessageReplyBinding;

public class MessageReplyActivity extends BaseActivity<MessageReplyBinding, BasePresenter> {
    public static String EXTRA_SHOW_CONTENT = "showContent";

    /**
     * Callers open the screen through this method so the text goes under EXTRA_SHOW_CONTENT, the
     * key that onCreate reads.
     */
    public static void start(Context context, String showContent) {
        Intent intent = new Intent(context, MessageReplyActivity.class);
        intent.putExtra(EXTRA_SHOW_CONTENT, showContent);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_reply;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.ivBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        if (intent != null) {
            String showContent = intent.getStringExtra(EXTRA_SHOW_CONTENT);
            // The text is passed through FaceManager.handlerEmojiText with 28 before it is
            // displayed.
            binding.tvShowContent.setText(FaceManager.handlerEmojiText(showContent, 28));
        }
    }
}
