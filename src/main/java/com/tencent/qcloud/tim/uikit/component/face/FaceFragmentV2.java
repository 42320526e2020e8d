package com.tencent.qcloud.tim.uikit.component.face;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat input's emoji panel, in three tabs: the built-in faces (with a delete key), the user's
 * favourites (after the two games, guess-the-box and dice, and the entry that manages them) and
 * the GIFs (the recent ones, then the hot ones, with a search entry).
 */
public class FaceFragmentV2 extends Fragment {

    /** Index of the entry that opens the favourites' screen. */
    private static final int INDEX_MANAGE = -1;
    private static final int INDEX_GUESS_THE_BOX = 0;
    private static final int INDEX_SIEVE = 1;

    private OnEmojiClickListener listener;
    private OnEmoticonGifClickListener gifListener;
    private final List<Emoji> hotEmojis = new ArrayList<>();
    private BaseQuickAdapter<Emoji, BaseViewHolder> gifAdapter;
    private BaseQuickAdapter<Emoji, BaseViewHolder> favouriteAdapter;

    public static FaceFragmentV2 Instance() {
        return new FaceFragmentV2();
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    public void setGifListener(OnEmoticonGifClickListener listener) {
        gifListener = listener;
    }

    public void setHotEmojiList(List<Emoji> list) {
        hotEmojis.clear();
        if (list != null) {
            hotEmojis.addAll(list);
        }
        refreshRecentEmoji();
    }

    /** The GIF tab again: the recent GIFs first, then the hot ones. */
    public void refreshRecentEmoji() {
        if (gifAdapter == null) {
            return;
        }
        List<Emoji> gifs = new ArrayList<>(RecentEmojiManager.getInstance().getRecentGifEmojiList());
        gifs.addAll(hotEmojis);
        gifAdapter.setList(gifs);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout tabs = new LinearLayout(inflater.getContext());
        root.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        View faces = inflater.inflate(R.layout.layout_face, root, false);
        RecyclerView faceGrid = faces.findViewById(R.id.all_emoji_rcv);
        faceGrid.setLayoutManager(new GridLayoutManager(inflater.getContext(), 8));
        BaseQuickAdapter<Emoji, BaseViewHolder> faceAdapter = new BaseQuickAdapter<Emoji, BaseViewHolder>(R.layout.item_face) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Emoji emoji) {
                holder.setImageBitmap(R.id.face_image, FaceManager.getBitmap(emoji.getImageUrl()));
            }
        };
        faceAdapter.setList(FaceManager.getEmojiList());
        faceAdapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onEmojiClick(faceAdapter.getItem(position));
            }
        });
        faceGrid.setAdapter(faceAdapter);
        faces.findViewById(R.id.face_delete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onEmojiDelete();
            }
        });

        favouriteAdapter = pictureAdapter();
        favouriteAdapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.onCustomFaceClick(position == 2 ? INDEX_MANAGE : position, favouriteAdapter.getItem(position));
            }
        });
        favouriteAdapter.setOnItemLongClickListener((a, view, position) -> {
            if (position > 2) {
                showFavouriteMenu(view, favouriteAdapter.getItem(position));
            }
            return true;
        });
        EmoticonCollectionManager.INSTANCE.getEmoticons().observe(getViewLifecycleOwner(), list -> showFavourites(list));
        showFavourites(EmoticonCollectionManager.origin());
        RecyclerView favourites = grid(favouriteAdapter);

        gifAdapter = pictureAdapter();
        gifAdapter.setOnItemClickListener((a, view, position) -> {
            if (gifListener != null) {
                gifListener.onCustomFaceClick(position, gifAdapter.getItem(position));
            }
        });
        RecyclerView gifs = grid(gifAdapter);
        refreshRecentEmoji();

        View[] pages = {faces, favourites, gifs};
        String[] titles = {"表情", "收藏", "动图"};
        for (int i = 0; i < pages.length; i++) {
            root.addView(pages[i], new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            pages[i].setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            final int shown = i;
            TextView tab = tab(titles[i]);
            tab.setOnClickListener(v -> {
                for (int j = 0; j < pages.length; j++) {
                    pages[j].setVisibility(j == shown ? View.VISIBLE : View.GONE);
                }
            });
            tabs.addView(tab);
        }
        TextView search = tab("搜索");
        search.setOnClickListener(v -> {
            if (gifs.getVisibility() == View.VISIBLE && gifListener != null) {
                gifListener.onSearchOnClick(hotEmojis);
            } else if (listener != null) {
                listener.onEmoticonSearch();
            }
        });
        tabs.addView(search);
        return root;
    }

    private TextView tab(String title) {
        TextView tab = new TextView(requireContext());
        tab.setText(title);
        tab.setTextColor(Color.parseColor("#333333"));
        tab.setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad / 2, pad, pad / 2);
        return tab;
    }

    private RecyclerView grid(BaseQuickAdapter<Emoji, BaseViewHolder> adapter) {
        RecyclerView grid = new RecyclerView(requireContext());
        grid.setLayoutManager(new GridLayoutManager(requireContext(), 4));
        grid.setAdapter(adapter);
        return grid;
    }

    /** Pictures from an address, or a drawable of the app for the built-in entries. */
    private BaseQuickAdapter<Emoji, BaseViewHolder> pictureAdapter() {
        return new BaseQuickAdapter<Emoji, BaseViewHolder>(R.layout.item_face) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Emoji emoji) {
                ImageView image = holder.getView(R.id.face_image);
                if ("res".equals(emoji.getPathSource())) {
                    image.setImageResource(Integer.parseInt(emoji.getImageUrl()));
                } else {
                    Glide.with(image).load(emoji.getImageUrl()).into(image);
                }
            }
        };
    }

    private static Emoji builtIn(int drawable, String desc) {
        Emoji emoji = new Emoji();
        emoji.setPathSource("res");
        emoji.setImageUrl(String.valueOf(drawable));
        emoji.setDesc(desc);
        return emoji;
    }

    /** The two games, the entry that manages the favourites, then the favourites. */
    private void showFavourites(List<Emoticon> list) {
        List<Emoji> items = new ArrayList<>();
        items.add(INDEX_GUESS_THE_BOX, builtIn(R.drawable.ic_im_guess_the_box, "猜拳"));
        items.add(INDEX_SIEVE, builtIn(R.drawable.ic_im_sieve, "骰子"));
        items.add(builtIn(R.drawable.ic_im_close_more, "管理"));
        for (Emoticon e : list) {
            Emoji emoji = new Emoji();
            emoji.setId(String.valueOf(e.getId()));
            emoji.setImageUrl(e.getGif() != null ? e.getGif() : e.getUrl());
            emoji.setMd5(e.getMd5());
            emoji.setWidth(e.getW());
            emoji.setHeight(e.getH());
            emoji.setPathSource("url");
            emoji.setDesc("收藏");
            items.add(emoji);
        }
        favouriteAdapter.setList(items);
    }

    private void showFavouriteMenu(View anchor, Emoji emoji) {
        PopupMenu menu = new PopupMenu(requireContext(), anchor);
        menu.getMenu().add(0, 1, 0, "删除");
        menu.getMenu().add(0, 2, 1, "移到最前");
        menu.setOnMenuItemClickListener(item -> {
            if (listener != null) {
                if (item.getItemId() == 1) {
                    listener.onEmojiDeleteV2(emoji);
                } else {
                    listener.onEmoticonMove(emoji);
                }
            }
            return true;
        });
        menu.show();
    }

    /** What the panel's taps ask for. */
    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);

        void onEmojiDelete();

        void onEmojiDeleteV2(Emoji emoji);

        void onEmoticonMove(Emoji emoji);

        /**
         * A picture of the favourites' tab: 0 the guess-the-box game, 1 the dice, -1 the entry
         * that manages the favourites, else the favourite itself.
         */
        void onCustomFaceClick(int faceIndex, Emoji emoji);

        void onEmoticonSearch();
    }
}
