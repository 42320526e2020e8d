/*
 * Shows the signed-in user's greeting phrases in a list with a divider between rows, lets the user
 * add up to six and delete one by long press. The presenter loads the phrases through
 * loadUserVoices, and showRecord copies them into commonWords, which the adapter displays. Adding
 * goes through a popup dialog and sendUserVoice; deleting goes through a confirm popup and
 * deleteUserVoice. Status callbacks reload the whole list from the presenter rather than editing
 * rows locally.
 */
package com.zy.gamapp.ui.chat.greet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.ArrayMap;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.chat.ui.MessageAuditAdapter;
import app.chat.ui.RecordListView;
import app.chat.ui.VoicePresenter2;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.zy.gamapp.GreetWordsDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.CreateCommonWordDialog;
import com.zy.gamapp.dialogs.DeleteDialog;
import com.zy.gamapp.model.responseBean.RecordResponse;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class GreetWordEditActivity extends BaseActivity<GreetWordsDataBinding, VoicePresenter2> implements RecordListView {

    public CreateCommonWordDialog createWordDialog;
    public MessageAuditAdapter commonWordAdapter;
    /**
     * Backing list handed to the adapter by setList; showRecord refills it in place, and
     * updateEmptyState reads its size.
     */
    public List<FastMessageBean> commonWords = new ArrayList<>();

    @Override
    public void initPresenter() {
        // Keeps an existing presenter and only attaches this view to it, so a repeated call does
        // not create a second instance.
        if (presenter == null) {
            presenter = new VoicePresenter2();
        }
        presenter.onAttach(this);
    }

    @Override
    public void showRecord(RecordResponse recordResponse) {
        hideLoading();
        // Replaces the list wholesale; a null result leaves it empty and shows the empty-state
        // views.
        List<FastMessageBean> messages = recordResponse.getUserSendWords();
        if (!commonWords.isEmpty()) {
            commonWords.clear();
        }
        if (messages != null) {
            commonWords.addAll(messages);
        }
        // Runs before setList so the visibility and the add-button state already match the new
        // count when the rows are drawn.
        updateEmptyState();
        commonWordAdapter.setList(commonWords);
    }

    /**
     * Shows either the list with its delete hint or the warning and no-words tip, never both sets.
     */
    public void updateEmptyState() {
        if (commonWords.size() > 0) {
            binding.wordWarnningTv.setVisibility(View.GONE);
            binding.noWordTipLl.setVisibility(View.GONE);
            binding.rcvCommonWord.setVisibility(View.VISIBLE);
            binding.deleteTipTv.setVisibility(View.VISIBLE);
        } else {
            binding.wordWarnningTv.setVisibility(View.VISIBLE);
            binding.noWordTipLl.setVisibility(View.VISIBLE);
            binding.rcvCommonWord.setVisibility(View.GONE);
            binding.deleteTipTv.setVisibility(View.GONE);
        }

        // Six is the cap also checked in onClick: with 5 words the button keeps its drawable and
        // normal text, while at 6 it loses its background and turns grey with a limit message.
        if (commonWords.size() >= 6) {
            binding.addWordBtn.setBackground(null);
            binding.addWordBtn.setText("常用语最多添加6条");
            binding.addWordBtn.setTextColor(Color.parseColor("#99141414"));
        } else {
            binding.addWordBtn.setBackground(getResources().getDrawable(R.drawable.bg_add_recorder_btn));
            binding.addWordBtn.setText("添加常用打招呼语");
            binding.addWordBtn.setTextColor(getResources().getColor(R.color.btn_txt));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_word;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.toolBar.toolbarTitle.setText("打招呼语");

        commonWordAdapter = new MessageAuditAdapter();
        commonWordAdapter.setList(commonWords);
        binding.rcvCommonWord.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.bg_divider));
        binding.rcvCommonWord.addItemDecoration(decoration);
        binding.rcvCommonWord.setAdapter(commonWordAdapter);

        // Colors characters 14 up to 30 of the notice red; the span end is exclusive, so index 30
        // itself stays uncolored.
        SpannableStringBuilder style = new SpannableStringBuilder("请遵守文明公约进行填写，若有涉及联系方式、涉黄低俗、语言谩骂等将视为情节予以删除内容、暂时封禁账号、永封账号等处理。每一条内容经人工审核后自动生效。");
        style.setSpan(new ForegroundColorSpan(Color.RED), 14, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置文字颜色
        binding.wordWarnningTv.setText(style);

        // The first load starts only after the adapter and views are ready, since showRecord
        // writes to both.
        presenter.loadUserVoices(this);

        commonWordAdapter.setOnItemLongClickListener(this::onWordLongClick);
        setOnClickListeners(new int[]{R.id.toolbar_back_all, R.id.add_word_btn});
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back_all:
                finish();
                break;
            case R.id.add_word_btn:
                // Stops a seventh entry even if the button was still tapped after it changed to
                // the limit message.
                if (commonWordAdapter.getData().size() >= 6) {
                    return;
                }
                showCreateWordDialog();
                break;
        }
    }

    @Override
    public void updateItemStatus(int itemPosition, int status) {
        hideLoading();
        presenter.loadUserVoices(this);
        // The preference is stored per user id, and the -2 fallback means a missing entry only
        // matches a status of -2; when it matches, the saved default greeting is dropped.
        if (SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_is_greet_default_word", -2) == status) {
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).remove("sp_is_greet_default_word");
        }
    }

    @Override
    public void clearSelection() {
        presenter.loadUserVoices(this);
    }

    public void showCreateWordDialog() {
        // A fast second tap is ignored so that only one dialog is built and shown.
        if (DoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        createWordDialog = new CreateCommonWordDialog(GreetWordEditActivity.this);
        // Caps each phrase at 20 characters; submitted text comes back through onWordSubmitted
        // into addWord.
        createWordDialog.setMaxLength(20);
        createWordDialog.setCallback(this::onWordSubmitted);
        createWordDialog.dismissWith(GreetWordEditActivity::onWordDialogDismissed);
        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .isDestroyOnDismiss(true)
                .asCustom(createWordDialog)
                .show();
        createWordDialog.show();
    }

    private void onWordSubmitted(String content) {
        this.addWord(content);
    }

    public void addWord(String word) {
        showLoading("提交中...");
        // The request sends an empty name, zero duration and type 2, with the typed text as the
        // content.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("messageName", "");
        params.put("messageContent", word);
        params.put("voiceDuration", 0);
        params.put("messageType", 2);
        presenter.sendUserVoice(this, params);
    }

    public static void onWordDialogDismissed() {
    }

    private boolean onWordLongClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's id is a string and is parsed to an int before being passed on; the position is
        // passed with it to the delete call.
        int wordId = TimeFormatUtils.parseInt(commonWordAdapter.getData().get(position).getId());
        showDeleteConfirm(wordId, position);
        return false;
    }

    public void showDeleteConfirm(int wordId, int position) {
        DeleteDialog dialog = new DeleteDialog(GreetWordEditActivity.this);
        // The delete runs only when the user confirms the dialog; the captured id and position are
        // used as they were at the long press.
        dialog.setCallBack(() -> deleteWord(wordId, position));
        dialog.setContent("确定删除打招呼语吗？");
        new XPopup.Builder(this)
                .navigationBarColor(0xFF000000)
                .asCustom(dialog)
                .show();
    }

    private void deleteWord(int wordId, int position) {
        showLoading("删除中...");
        // The loading indicator shown here is hidden in updateItemStatus, which then reloads the
        // list.
        presenter.deleteUserVoice(this, wordId, position);
    }
}
