/*
 * Shows the greeting-settings screen, where the user sees how many voice, text and photo greetings
 * are set and opens a bottom sheet to edit each kind. The RecordPresenter attached in
 * initPresenter loads the records and calls back into showRecord. showRecord turns each list size
 * into a progress label against a fixed target: 4 voices, 6 texts and 3 photos. Clicks on the
 * three rows open QuickChatBottomSheetFragment on the matching page, and the toolbar menu icon
 * opens a recorder notice popup.
 */
package com.zy.gamapp.ui.chat.greet;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.chat.ui.RecordPresenter;
import app.chat.ui.RecordView;

import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.zy.gamapp.GreetEditDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.RecorderNoticeDialog;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.ui.words.QuickChatBottomSheetFragment;

public class GreetEditActivity extends BaseActivity<GreetEditDataBinding, RecordPresenter> implements RecordView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_greet_edit;
    }

    @Override
    public void initPresenter() {
        // An existing presenter is reused, so a repeated call only re-attaches this view.
        if(presenter == null) {
            presenter = new RecordPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.toolBar.baseToolBar.setBackgroundColor(Color.WHITE);
        binding.toolBar.toolbarTitle.setText("搭讪设置");
        binding.toolBar.toolbarIvMenu.setImageResource(R.mipmap.ic_question);
        setOnClickListeners(new int[]{R.id.toolbar_back_all,R.id.audio_item_rl,R.id.picture_item_rl,R.id.word_item_rl,R.id.toolbar_iv_menu});
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the counts each time the screen comes
        // back to the front, for example after the user edits greetings in the bottom sheet.
        presenter.loadRecords(this);
    }

    @Override
    public void showRecord(RecordResponse recordResponse) {
        // A null response leaves every label as it was.
        if (recordResponse == null) {
            return;
        }
        if(recordResponse.getUserSendVoices() != null && !recordResponse.getUserSendVoices().isEmpty()) {
            // At the target size the hint is hidden and the count label shows the done text. Below
            // it, the hint shows how many are left. For example, 1 voice gives 4 - 1 = 3 remaining
            // and a total of 1.
            if(recordResponse.getUserSendVoices().size() == 4) {
                binding.audioLastNumberTv.setVisibility(View.GONE);
                binding.audioNumberTv.setText("已完成");
            } else {
                binding.audioLastNumberTv.setText(String.format("再设置%d条吧",4 - recordResponse.getUserSendVoices().size()));
                binding.audioLastNumberTv.setVisibility(View.VISIBLE);
                binding.audioNumberTv.setText(String.format("共%d条",recordResponse.getUserSendVoices().size()));
            }
        } else {
            // An empty or null list hides only the hint; the count label keeps whatever text it
            // had before.
            binding.audioLastNumberTv.setVisibility(View.GONE);
        }
        if(recordResponse.getUserSendWords() != null && !recordResponse.getUserSendWords().isEmpty()) {
            // Same rule as for voices, with a target of 6 texts.
            if(recordResponse.getUserSendWords().size() == 6) {
                binding.wordLastNumberTv.setVisibility(View.GONE);
                binding.wordNumberTv.setText("已完成");
            } else {
                binding.wordLastNumberTv.setText(String.format("再设置%d条吧",6 - recordResponse.getUserSendWords().size()));
                binding.wordLastNumberTv.setVisibility(View.VISIBLE);
                binding.wordNumberTv.setText(String.format("共%d条",recordResponse.getUserSendWords().size()));
            }
        } else {
            binding.wordLastNumberTv.setVisibility(View.GONE);
        }

        if(recordResponse.getUserSendPhotos() != null && !recordResponse.getUserSendPhotos().isEmpty()) {

            // Same rule again, with a target of 3 photos.
            if(recordResponse.getUserSendPhotos().size() == 3) {
                binding.pictureLastNumberTv.setVisibility(View.GONE);
                binding.pictureNumberTv.setText("已完成");
            } else {
                binding.pictureLastNumberTv.setText(String.format("再设置%d条吧",3 - recordResponse.getUserSendPhotos().size()));
                binding.pictureLastNumberTv.setVisibility(View.VISIBLE);
                binding.pictureNumberTv.setText(String.format("共%d条",recordResponse.getUserSendPhotos().size()));
            }
        } else {
            binding.pictureLastNumberTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_all:
                finish();
                break;
            case R.id.audio_item_rl:
                // Page indices passed to the bottom sheet are 0 for texts, 1 for voices and 2 for
                // photos.
                openQuickChat(1);
                break;
            case R.id.word_item_rl:
                openQuickChat(0);
                break;
            case R.id.picture_item_rl:
                openQuickChat(2);
                break;
            case R.id.toolbar_iv_menu:
                showRecorderNotice();
                break;
        }
    }

    public final void openQuickChat(int currentPage) {
        // A new sheet is built on every click, and its page is set before it is shown.
        QuickChatBottomSheetFragment quickChatBottomSheetFragment = new QuickChatBottomSheetFragment(this);
        quickChatBottomSheetFragment.setCurrentPage(currentPage);
        quickChatBottomSheetFragment.show();
    }

    /**
     * Builds the intent that callers use to start this screen; it carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, GreetEditActivity.class);
    }

    public void showRecorderNotice() {
        RecorderNoticeDialog dialog = new RecorderNoticeDialog(this);
        // Wraps the notice dialog in an XPopup with a black navigation bar.
        new XPopup.Builder(this)
                .navigationBarColor(getResources().getColor(R.color.black))
                .asCustom(dialog)
                .show();
    }
}
