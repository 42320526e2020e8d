/*
 * Searches GIF stickers in a bottom sheet. The keyword field is seeded by setKeyword before
 * showing, written into the input in onViewCreated, and then trimmed and re-searched on every text
 * change. Each search calls queryEmoticonList, passing true for the hot list when the keyword is
 * empty. It converts each GifEmoji into an Emoji and switches stateLayout between loading,
 * content, empty and error. Replies for a keyword that is no longer current are dropped.
 * managerCenter opens EmoticonActivity.
 */
package com.zy.gamapp.ui.emoticon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.databinding.FragmentBottomSheetEmoticonSearchBinding;
import com.zy.gamapp.model.responseBean.GifEmojiResponse;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The sheet that searches GIF stickers: the hot ones while the search text is empty, else those
 * whose keyword matches it; a tap picks one for the listener and closes the sheet.
 */
public class EmoticonSearchBottomSheetFragment extends BottomSheetDialogFragment {

    /** Told of the sticker the user picked. */
    public interface OnEmojiSelectedListener {
        void onEmojiSelected(Emoji emoji);
    }

    /**
     * Valid only between onCreateView and onDestroyView, which sets it to null.
     */
    private FragmentBottomSheetEmoticonSearchBinding binding;
    private ChatViewModel viewModel;
    private OnEmojiSelectedListener listener;
    /**
     * Never null: setKeyword maps null to "", and the watcher stores trimmed text.
     */
    private String keyword = "";
    /**
     * Built with the fragment rather than the view, so it outlives a view recreation and is
     * attached again in onViewCreated.
     */
    private final BaseQuickAdapter<Emoji, BaseViewHolder> adapter =
            new BaseQuickAdapter<Emoji, BaseViewHolder>(R.layout.recyclerview_emoticon_item) {
                @Override
                protected void convert(@NonNull BaseViewHolder holder, Emoji emoji) {
                    // The selection label is always hidden in this grid.
                    holder.setGone(R.id.selectorLabel, true);
                    Glide.with(holder.itemView).load(emoji.getImageUrl()).into((android.widget.ImageView) holder.getView(R.id.iconImageView));
                }
            };

    public void setOnEmojiSelectedListener(OnEmojiSelectedListener listener) {
        this.listener = listener;
    }

    /** The text to search for when the sheet opens. */
    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    /** Shows the sheet over the activity on top. */
    public void show() {
        // When the top activity is not a FragmentActivity, or there is none, nothing is shown.
        Activity top = ActivityUtils.getTopActivity();
        if (top instanceof FragmentActivity) {
            show(((FragmentActivity) top).getSupportFragmentManager(), "EmoticonSearchBottomSheetFragment");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBottomSheetEmoticonSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment, so this ChatViewModel instance belongs to the sheet and not to
        // the host activity.
        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((a, v, position) -> {
            // The listener is optional, and the sheet is dismissed either way.
            if (listener != null) {
                listener.onEmojiSelected(adapter.getItem(position));
            }
            dismiss();
        });
        binding.backIv.setOnClickListener(v -> dismiss());
        // Both buttons clear the text. The watcher then sets the keyword to "" and reloads the hot
        // list.
        binding.deleteContainer.setOnClickListener(v -> binding.inputEditText.setText(""));
        binding.searchHot.setOnClickListener(v -> binding.inputEditText.setText(""));
        binding.managerCenter.setOnClickListener(v -> startActivity(new Intent(requireContext(), EmoticonActivity.class)));
        // Set before the watcher is added, so this does not trigger a search. The explicit search
        // below does the first load, using the keyword untrimmed as given.
        binding.inputEditText.setText(keyword);
        binding.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the text, so "  cat " searches "cat" and input of only spaces becomes ""
                // and shows the hot list.
                keyword = s.toString().trim();
                search();
            }
        });
        search();
    }

    private void search() {
        // The clear button shows only while there is text, and the recent section only while the
        // keyword is empty.
        binding.deleteContainer.setVisibility(keyword.isEmpty() ? View.GONE : View.VISIBLE);
        binding.recentContainer.setVisibility(keyword.isEmpty() ? View.VISIBLE : View.GONE);
        binding.stateLayout.showLoading(null, false, true);
        // Snapshot of the keyword for this request. If "ca" is still answering when the keyword
        // becomes "cat", the "ca" reply is discarded so it cannot overwrite the newer results.
        final String query = keyword;
        // Tied to the view's lifecycle owner rather than the fragment's.
        viewModel.queryEmoticonList(keyword.isEmpty(), keyword, new ResponseObserver<GifEmojiResponse>(getViewLifecycleOwner()) {
            @Override
            public void onSuccessful(@NonNull GamResponse<GifEmojiResponse> response) {
                if (!query.equals(keyword)) {
                    return;
                }
                List<Emoji> emojis = new ArrayList<>();
                // A non-zero result code or missing data produces an empty list, which shows the
                // empty state rather than the error state.
                if (response.getResultCode() == 0 && response.getData() != null && response.getData().getEmoticons() != null) {
                    for (GifEmojiResponse.GifEmoji gif : response.getData().getEmoticons()) {
                        Emoji emoji = new Emoji();
                        emoji.setHeight(gif.getH());
                        emoji.setWidth(gif.getW());
                        // Every converted sticker gets the desc "动图" and path source "url", with
                        // its id from dataId and its size from w and h.
                        emoji.setDesc("动图");
                        emoji.setImageUrl(gif.getGif());
                        emoji.setPathSource("url");
                        emoji.setId(gif.getDataId());
                        emoji.setMd5(gif.getMd5());
                        emojis.add(emoji);
                    }
                }
                adapter.setList(emojis);
                if (emojis.isEmpty()) {
                    binding.stateLayout.showEmpty(null);
                } else {
                    binding.stateLayout.showContent(null);
                }
            }

            @Override
            public void onFailure(int code, @NonNull String msg) {
                // The base handling runs first. The error state is then shown only when this reply
                // still belongs to the current keyword.
                super.onFailure(code, msg);
                if (!query.equals(keyword)) {
                    return;
                }
                binding.stateLayout.showError(null);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding once the view is gone, because this fragment can outlive its view.
        binding = null;
    }
}
