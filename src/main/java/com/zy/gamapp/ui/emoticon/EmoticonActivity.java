/*
 * Shows the favourite emoticons in a four-column grid fed from two sources: the shared
 * EmoticonCollectionManager LiveData and a one-off getMyLikeEmoticonList request. Whichever
 * delivers last sets the grid. A tap opens a preview dialog. Its delete sends deleteEmoticon, and
 * its move sends a new id order and, on success, reorders the shared manager. The grid itself is
 * changed only by the manager observer and the request's success handler.
 */
package com.zy.gamapp.ui.emoticon;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoticon;
import com.tencent.qcloud.tim.uikit.component.face.EmoticonCollectionManager;
import com.tencent.qcloud.tim.uikit.component.face.EmoticonPackget;
import com.tencent.qcloud.tim.uikit.databinding.PopupEmoticonPreviewBinding;
import com.zy.gamapp.base.LifecycleResponseCallback;
import com.zy.gamapp.network.model.Empty;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The user's favourite emoticons: a grid of them; a tap shows one large, where it can be deleted
 * or moved to the front (the order the chat's emoji panel shows them in).
 */
public class EmoticonActivity extends AppCompatActivity {

    /**
     * Created in onCreate and used by every request in this screen.
     */
    private ChatViewModel viewModel;
    private BaseQuickAdapter<Emoticon, BaseViewHolder> adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticon);
        findViewById(R.id.backIv).setOnClickListener(v -> finish());
        adapter = new BaseQuickAdapter<Emoticon, BaseViewHolder>(R.layout.recyclerview_like_emoticon_item) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Emoticon emoticon) {
                load(holder.getView(R.id.imageView), emoticon);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> showPreview(adapter.getItem(position)));
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        viewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        // Copies the manager's list into a new ArrayList, so the adapter never holds the manager's
        // own list object.
        EmoticonCollectionManager.INSTANCE.getEmoticons().observe(this, list -> adapter.setList(new ArrayList<>(list)));
        viewModel.getMyLikeEmoticonList(new LifecycleResponseCallback<EmoticonPackget>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<EmoticonPackget> response) {
                super.onSuccessful(response);
                // Only result code 0 with non-null data and list replaces the grid. Otherwise the
                // observed list stays.
                if (response.getResultCode() == 0 && response.getData() != null && response.getData().getList() != null) {
                    adapter.setList(new ArrayList<>(response.getData().getList()));
                }
            }
        });
    }

    private void load(ImageView view, Emoticon emoticon) {
        // Prefers the gif address and falls back to url when gif is null or empty.
        Glide.with(view).load(TextUtils.isEmpty(emoticon.getGif()) ? emoticon.getUrl() : emoticon.getGif()).into(view);
    }

    private void showPreview(Emoticon emoticon) {
        final Dialog dialog = new Dialog(this);
        PopupEmoticonPreviewBinding binding = PopupEmoticonPreviewBinding.inflate(getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        load(binding.ivEmoticon, emoticon);
        binding.delete.setOnClickListener(v -> {
            dialog.dismiss();
            // Deletes a one-item list. The callback overrides nothing, so no local change to the
            // grid is made here.
            viewModel.deleteEmoticon(Collections.singletonList(emoticon), new LifecycleResponseCallback<Empty>(this) {
            });
        });
        binding.move.setOnClickListener(v -> {
            dialog.dismiss();
            moveToFront(emoticon);
        });
        dialog.show();
    }

    /**
     * Sends the new order (this one first, the others as they were); once the server has it the
     * local list follows.
     */
    private void moveToFront(Emoticon emoticon) {
        // The tapped id goes first, followed by the rest in grid order. For example, a grid of ids
        // 5, 8 and 3 with 3 tapped sends 3, 5 and 8.
        List<Integer> ids = new ArrayList<>();
        ids.add(emoticon.getId());
        for (Emoticon e : adapter.getData()) {
            if (e.getId() != emoticon.getId()) {
                ids.add(e.getId());
            }
        }
        viewModel.moveEmoticon(ids, new LifecycleResponseCallback<Empty>(this) {
            @Override
            public void onSuccessful(@NonNull GamResponse<Empty> response) {
                super.onSuccessful(response);
                if (response.getResultCode() == 0) {
                    // Reorders the shared manager, then calls update. The grid is not reordered
                    // directly here; it follows the getEmoticons LiveData observed in onCreate.
                    EmoticonCollectionManager.moveToFront(emoticon.getId());
                    EmoticonCollectionManager.update();
                }
            }
        });
    }
}
