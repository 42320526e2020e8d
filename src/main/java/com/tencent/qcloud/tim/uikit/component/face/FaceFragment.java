package com.tencent.qcloud.tim.uikit.component.face;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;

/**
 * Emoji panel for text fields: the built-in faces (FaceManager) in a grid, and, when asked for,
 * a delete key. A tapped face goes to onEmojiClick, the delete key to onEmojiDelete.
 */
public class FaceFragment extends Fragment {

    private static final String ARG_SHOW_DELETE = "show_delete";
    private static final int COLUMNS = 8;

    private OnEmojiClickListener listener;

    public static FaceFragment Instance(boolean showDelete) {
        FaceFragment fragment = new FaceFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_DELETE, showDelete);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(OnEmojiClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.layout_face, container, false);
        RecyclerView grid = root.findViewById(R.id.all_emoji_rcv);
        grid.setLayoutManager(new GridLayoutManager(inflater.getContext(), COLUMNS));
        BaseQuickAdapter<Emoji, BaseViewHolder> adapter = new BaseQuickAdapter<Emoji, BaseViewHolder>(R.layout.item_face) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Emoji emoji) {
                holder.setImageBitmap(R.id.face_image, FaceManager.getBitmap(emoji.getImageUrl()));
            }
        };
        adapter.setList(FaceManager.getEmojiList());
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) listener.onEmojiClick(adapter.getItem(position));
        });
        grid.setAdapter(adapter);
        View delete = root.findViewById(R.id.face_delete);
        boolean showDelete = getArguments() != null && getArguments().getBoolean(ARG_SHOW_DELETE);
        delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        delete.setOnClickListener(v -> {
            if (listener != null) listener.onEmojiDelete();
        });
        return root;
    }

    public interface OnEmojiClickListener {
        void onEmojiDelete();

        void onEmojiClick(Emoji emoji);

        void onGifEmojiClick();

        void onCustomFaceClick(int index, Emoji emoji);
    }
}
