/*
 * Runs a bottom popup for searching GIF emojis by keyword over the network and showing the results
 * in a four-column grid. The soft keyboard drives its lifetime: closing the keyboard dismisses the
 * popup unless a search has started, and dismissing while the keyboard is open hides it first and
 * delays the real dismissal. Up to three recent keywords are read from RecentEmojiManager on
 * create, shown as tappable labels, updated after each successful search, and written back on
 * every dismiss. Tapping a result hands the emoji to the click callback and records it as a recent
 * GIF emoji.
 */
package com.zy.gamapp.dialogs;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceGVAdapter;
import com.tencent.qcloud.tim.uikit.component.face.RecentEmojiManager;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.ugc.videobase.utils.CollectionUtils;
import com.zy.gamapp.GifEmojiSearchBinding;
import com.zy.gamapp.model.responseBean.GifEmojiResponse;
import com.zy.gamapp.network.HttpCallback;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.widgets.ClearEditText;
import com.zy.gamapp.widgets.LabelsView;

import java.util.ArrayList;
import java.util.List;

public class GifEmojiSearchDialog extends BaseBottomPopWindow<GifEmojiSearchBinding, Emoji> {
    public ClearEditText searchEt;
    public TextView closeTv;
    public LabelsView hotLabels;
    public RecyclerView emojiRecycler;
    public FaceGVAdapter emojiAdapter;
    public boolean searching;
    public boolean keyboardOpen;
    public List<String> recentSearchWords;
    public List<Emoji> recentEmojis;

    public GifEmojiSearchDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_gif_emoji_search;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run first, because the keyboard listener, the grid setup and loadRecentSearches all
        // use the views it looks up.
        initViews();
        bindCloseListener();
        // The popup's context must be an Activity, or this cast throws. Measuring here also has to
        // happen before getSoftKeyBoardHeight is read below.
        SoftKeyBoardUtil.getInstance().calculateHeight((Activity) getContext());
        SoftKeyBoardUtil.getInstance().setSoftKeyboardStateListener(new SoftKeyBoardUtil.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardClosed() {
                // Once searching is set it is never cleared here, so after the first search
                // attempt a closing keyboard no longer dismisses the popup.
                keyboardOpen = false;
                if (!searching) {
                    dismiss();
                }
            }

            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
                // Reopening the keyboard while results are listed and the search field lacks focus
                // closes the popup.
                keyboardOpen = true;
                if (emojiAdapter != null && !CollectionUtils.isEmpty(emojiAdapter.getData())) {
                    if (searchEt != null && !searchEt.hasFocus()) {
                        dismiss();
                    }
                }
            }
        });
        // The result grid takes the measured keyboard height, so results fill the space the
        // keyboard occupied.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) emojiRecycler.getLayoutParams();
        layoutParams.height = SoftKeyBoardUtil.getInstance().getSoftKeyBoardHeight();
        emojiRecycler.setLayoutParams(layoutParams);

        emojiAdapter = new FaceGVAdapter(R.layout.item_hot_emoji);
        emojiRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        emojiRecycler.setAdapter(emojiAdapter);
        emojiAdapter.setOnItemClickListener((adapter, view, position) -> {
            onEmojiItemClick(adapter, view, position);
        });

        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to Enter on key-up, and every branch returns false so the event is
                // never consumed. searching is set before validation, so even rejected input stops
                // the keyboard-close dismissal.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searching = true;
                    String key = searchEt.getText().toString();
                    // An empty key or one longer than 10 characters shows a toast and sends no
                    // request; an 11-character key, for example, is rejected.
                    if (TextUtils.isEmpty(key)) {
                        ToastUtil.toastShortMessage("请输入关键字");
                        return false;
                    }
                    if (key.length() > 10) {
                        ToastUtil.toastShortMessage("超出搜索长度");
                        return false;
                    }
                    searchEmoji(key);
                    return false;
                }
                return false;
            }
        });

        loadRecentSearches();
    }

    /**
     * The emoji is recorded as recent only when a click callback is present.
     */
    private void onEmojiItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (getClickCallBack() != null) {
            getClickCallBack().onSuccess(emojiAdapter.getItem(position));
            RecentEmojiManager.getInstance().insertRecentGifEmoji(emojiAdapter.getItem(position));
        }
    }

    public final void loadRecentSearches() {
        try {
            // The stored collection is cast to a list of strings; a null result or any exception
            // leaves an empty list, so saveRecentSearch always has a list to modify.
            recentSearchWords = (List<String>) ((RecentEmojiManager.getInstance().getCollection("recentSearchWordV2")));
            if (recentSearchWords == null) {
                recentSearchWords = new ArrayList<>();
            }
        } catch (Exception e) {
            e.printStackTrace();
            recentSearchWords = new ArrayList<>();
        }
        recentEmojis = RecentEmojiManager.getInstance().getRecentGifEmojiList();
        // Labels are set only when there are saved words; otherwise the label view keeps its
        // layout content.
        if (recentSearchWords != null && !recentSearchWords.isEmpty()) {
            hotLabels.setLabels(recentSearchWords);
        }
        hotLabels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Tapping a label searches with its text and copies that text into the field with
                // the cursor at the end.
                searching = true;
                String searchKey = label.getText().toString();
                searchEmoji(searchKey);
                searchEt.setText(searchKey);
                searchEt.setSelection(searchKey.length());
            }
        });
    }

    public final void initViews() {
        searchEt = findViewById(R.id.search_et);
        closeTv = findViewById(R.id.close_tv);
        hotLabels = findViewById(R.id.hot_tv);
        emojiRecycler = findViewById(R.id.emoji_rcv);
    }

    public void searchEmoji(String keyword) {
        // Asks for up to 52 rows of non-hot results for the keyword.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("keyword", keyword);
        params.put("isHot", false);
        params.put("row", 52);
        params.put("isApi", true);
        NetUtils.postChatData(this, 103, "emoticons", params, GifEmojiResponse.class, new HttpCallback<GifEmojiResponse>() {
            @Override
            public void onSuccess(GifEmojiResponse searchResponse) {
                // The keyword is saved only after a successful reply; a failure shows the server
                // message and leaves the recent list as it was.
                setData(searchResponse.getResponseBean());
                saveRecentSearch(keyword);
            }

            @Override
            public void onFailure(int status, String errormsg) {
                ToastUtil.toastShortMessage(errormsg);
            }
        });
        // Hides the keyboard right after sending, without waiting for the reply; because searching
        // is already true, this does not dismiss the popup.
        KeyboardUtils.hideSoftInput(searchEt);
    }

    // Keeps at most three recent keywords, newest first
    public final void saveRecentSearch(String keyword) {
        if (!TextUtils.isEmpty(keyword)) {
            // An existing keyword moves to the front, so [a, b, c] searched with b becomes [b, a,
            // c]. A new keyword with three already stored drops the last, so [a, b, c] with d
            // becomes [d, a, b].
            if (recentSearchWords.contains(keyword)) {
                int pos = recentSearchWords.indexOf(keyword);
                recentSearchWords.add(0, recentSearchWords.remove(pos));
            } else {
                if (recentSearchWords.isEmpty()) {
                    recentSearchWords.add(keyword);
                } else if (recentSearchWords.size() >= 3) {
                    recentSearchWords.remove(recentSearchWords.size() - 1);
                    recentSearchWords.add(0, keyword);
                } else if (recentSearchWords.size() < 3) {
                    recentSearchWords.add(0, keyword);
                }
            }
        }
    }

    @Override
    public void dismiss() {
        try {
            // Saves the recent keywords on every dismiss, including the delayed path below; a
            // failure to save is only logged.
            RecentEmojiManager.getInstance().putCollection("recentSearchWordV2", recentSearchWords);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With the keyboard open, it is hidden first and the popup closes 500 ms later through
        // dismissInternal.
        if (this.keyboardOpen && searchEt != null) {
            KeyboardUtils.hideSoftInput(this.searchEt);
            ThreadUtils.runOnUiThreadDelayed(this::dismissInternal, 500);
        } else {
            super.dismiss();
        }
    }

    /**
     * Calls the base dismiss directly, so the override above is not re-entered and the keywords
     * are not saved a second time.
     */
    private void dismissInternal() {
        super.dismiss();
    }

    private void setData(GifEmojiResponse gifEmojiResponse) {
        // A null or empty reply clears the grid and shows an inflated empty view with a message.
        if (gifEmojiResponse == null || gifEmojiResponse.getEmoticons() == null || gifEmojiResponse.getEmoticons().isEmpty()) {
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.item_empty_search, null);
            TextView emptyTv = emptyView.findViewById(R.id.tv_null);
            emptyTv.setText("暂时没有搜索到相关表情");
            emojiAdapter.setList(null);
            emojiAdapter.setEmptyView(emptyView);

        } else {
            // Each GIF result becomes an Emoji carrying its width, height, gif address as the
            // image url, path source "url", data id and md5.
            List<Emoji> emojiList = new ArrayList<>();
            for (int i = 0; i < gifEmojiResponse.getEmoticons().size(); i++) {
                GifEmojiResponse.GifEmoji gifEmoji = gifEmojiResponse.getEmoticons().get(i);
                Emoji emoji = new Emoji();
                emoji.setHeight(gifEmoji.getH());
                emoji.setWidth(gifEmoji.getW());
                emoji.setDesc("动图");
                emoji.setImageUrl(gifEmoji.getGif());
                emoji.setPathSource("url");
                emoji.setId(gifEmoji.getDataId());
                emoji.setMd5(gifEmoji.getMd5());
                emojiList.add(emoji);
            }
            emojiAdapter.setList(emojiList);
        }
    }

    /**
     * Goes through the dismiss override, so the recent keywords are saved and the keyboard is
     * handled.
     */
    public void closeDialog() {
        dismiss();
    }

    private void onCloseClick(View view) {
        closeDialog();
    }

    public final void bindCloseListener() {
        // Looks up the same close view that initViews stored in closeTv.
        View closeView = findViewById(R.id.close_tv);
        closeView.setOnClickListener(this::onCloseClick);
    }
}
