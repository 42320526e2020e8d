/*
 * Feeds a pager one page per inner list of menu entries. Each page's view is a four-column grid
 * RecyclerView, and each bind gives that grid a fresh quick adapter holding a copy of the page's
 * entries. Clicks on any grid go to the one listener set here, so the listener learns the page
 * only through the adapter it receives and the entry through its index there.
 */
package com.tencent.qcloud.tim.uikit.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the chat input's menu (a ViewPager2): each page a grid of up to eight entries,
 * icon over name. A tap on an entry reaches the listener with the page's adapter, whose data are
 * the page's entries.
 */
public class MenuVpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int COLUMNS = 4;

    private final Context context;
    /**
     * Each element is one page; setList copies the outer list, but the inner lists are shared with
     * the caller.
     */
    private final List<List<MenuBean.Menu>> pages = new ArrayList<>();
    private OnItemClickListener listener;

    public MenuVpAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<List<MenuBean.Menu>> list) {
        pages.clear();
        if (list != null) {
            pages.addAll(list);
        }
        // A full refresh, because the page count and every page's content may change.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView grid = new RecyclerView(context);
        // MATCH_PARENT in both directions, as ViewPager2 requires its pages to fill it.
        grid.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        grid.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        return new RecyclerView.ViewHolder(grid) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseQuickAdapter<MenuBean.Menu, BaseViewHolder> page = new BaseQuickAdapter<MenuBean.Menu, BaseViewHolder>(R.layout.item_mine_menu) {
            @Override
            protected void convert(@NonNull BaseViewHolder item, MenuBean.Menu menu) {
                item.setImageResource(R.id.icon_iv, menu.getIconId());
                item.setText(R.id.name_tv, menu.getName());
                // The unread dot of the shared item layout is always hidden here.
                item.setGone(R.id.dotTv, true);
            }
        };
        // A copy, so anything the quick adapter does to its data leaves pages untouched.
        page.setList(new ArrayList<>(pages.get(position)));
        // index counts within this page: with eight entries per page, the third entry on the
        // second page reports index 2, not 10.
        page.setOnItemClickListener((adapter, view, index) -> {
            if (listener != null) {
                // The field is read at click time, so a listener set after binding still hears
                // clicks.
                listener.onItemClick(adapter, view, index);
            }
        });
        ((RecyclerView) holder.itemView).setAdapter(page);
    }

    @Override
    public int getItemCount() {
        return pages.size();
    }
}
