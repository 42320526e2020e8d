/*
 * Turns each tip tab into one page of a ViewPager. Each page is a vertical list of that tab's
 * lines, and tapping a line passes it to the listener set here. The tab list is held as passed in,
 * and it drives both the page count and the titles. The listener is read only when a tap happens,
 * so it can be set before or after the pages are built.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.databinding.ChatWordsPageLayoutBinding;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the input's words panel, one a tab: the tab's ready-made lines; a tap on one sends
 * it through the listener.
 */
public class WordsPagerAdapter extends PagerAdapter {

    /** Told of the line the user tapped. */
    public interface OnWordsClickListener {
        void onClick(String subItem);
    }

    /**
     * Held by reference and never copied, so changes to this list reach the pager only after it is
     * told the data changed.
     */
    private final List<ChatDetailResponse.ContentTips> tabs;
    private OnWordsClickListener listener;

    public WordsPagerAdapter(List<ChatDetailResponse.ContentTips> tabs) {
        this.tabs = tabs;
    }

    public void setOnWordsClickListener(OnWordsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ChatWordsPageLayoutBinding page = ChatWordsPageLayoutBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        // Each page gets its own quick adapter, so a tap is resolved against that page's lines
        // only.
        BaseQuickAdapter<String, BaseViewHolder> words = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_chat_words) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, String line) {
                holder.setText(R.id.content_tv, line);
            }
        };
        List<String> lines = tabs.get(position).getTips();
        // A tab whose tips are null shows an empty page. The lines are copied, so the adapter does
        // not share the tab's list.
        words.setList(lines == null ? new ArrayList<>() : new ArrayList<>(lines));
        // The index is the tapped row's adapter position, and getItem turns it back into the line
        // shown there. A tap with no listener set does nothing.
        words.setOnItemClickListener((a, view, index) -> {
            if (listener != null) {
                listener.onClick(words.getItem(index));
            }
        });
        page.rcvWords.setLayoutManager(new LinearLayoutManager(container.getContext()));
        page.rcvWords.setAdapter(words);
        // The root view is both added to the container and returned as the page key. That is why
        // isViewFromObject compares by identity and why destroyItem can cast the key to a View.
        container.addView(page.getRoot());
        return page.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
