/*
 * Shows a bottom sheet with a vertical list of rows built from BottomBean items, plus a cancel
 * button. Callers fill the rows with setList or setBeanList and register a BottomItemClickListener
 * before the popup is created, because onCreate copies beanList into the adapter only once.
 * Tapping a row reports its position to the listener and then dismisses the sheet. The highlighted
 * row is kept in the static clickPosition, which every instance and its adapter share.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.model.BottomBean;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述: Base小弹窗
 */
public class BaseBottomPopup extends BottomPopupView {

    public Context context;

    public BottomPopupAdapter adapter;

    public List<String> names;

    public List<BottomBean> beanList;

    /**
     * Static, so one selection is shared by all popups of this class; -1 matches no adapter
     * position, so no row is highlighted.
     */
    public static int clickPosition = -1;

    public BaseBottomPopup(Context context) {
        super(context);
        this.context=context;
    }

    public BottomItemClickListener itemClickListener;

    @Override
    public void onCreate() {
        super.onCreate();
        TextView tvCancel = findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable drawable = getContext().getResources().getDrawable(R.drawable.bg_divider);
        dividerItemDecoration.setDrawable(drawable);
        adapter = new BottomPopupAdapter();
        // Rows are loaded only here, so data set after onCreate does not reach the adapter.
        if (beanList != null && !beanList.isEmpty()) {
            adapter.setList(beanList);
        }
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter,view,position));
    }

    /**
     * Dismisses whether or not a listener is registered; the listener gets the adapter position,
     * which is the same index into beanList.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(itemClickListener!=null){
            itemClickListener.onItemClick(position);
        }
        dismiss();
    }


    /**
     * Stores the position that convert reads, and rebinds all rows if the adapter already exists;
     * before onCreate the value is simply read when the rows are first bound.
     */
    public void setClickPosition(int position) {
        clickPosition = position;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns each name into a BottomBean with no icons or description. beanList is cleared and
     * refilled in place, so a list passed earlier to setBeanList is emptied and reused. stringList
     * must not be null, since the loop iterates it.
     */
    public void setList(List<String> stringList){
        this.names=stringList;
        if (beanList == null) {
            beanList = new ArrayList<>();
        }
        beanList.clear();
        for (String name : names) {
            BottomBean bean=new BottomBean(name,null,null);
            beanList.add(bean);
        }
    }

    public static int getClickPosition() {
        return clickPosition;
    }

    public BottomPopupAdapter getBaseBottomPopupAdapter() {
        return adapter;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.base_bottom_popup;
    }

    public void setBeanList(List<BottomBean> beanList) {
        this.beanList = beanList;
    }

    public static class BottomPopupAdapter extends BaseQuickAdapter<BottomBean, BaseViewHolder> {
        public BottomPopupAdapter() {
            super(R.layout.item_base_bottom_popup);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, BottomBean bean) {
            holder.setText(R.id.tv_click, bean.getName());
            // The view with id view is hidden only on the last row of the data.
            if (holder.getBindingAdapterPosition() == getData().size() - 1) {
                holder.setGone(R.id.view, true);
            }
            // Example: after setClickPosition(2), the third row uses the main color and every
            // other row uses the black font color.
            if (BaseBottomPopup.getClickPosition() == holder.getAdapterPosition()) {
                holder.setTextColor(R.id.tv_click, getContext().getResources().getColor(R.color.main));
            } else {
                holder.setTextColor(R.id.tv_click, getContext().getResources().getColor(R.color.black_font_color));
            }


            // Icons load only when set; beans made by setList leave both null.
            if (bean.getLeftIcon() != null) {
                GlideImageLoader.loadOriginalSize(getContext(), bean.getLeftIcon(),
                        (ImageView) holder.getView(R.id.left_icon_iv));
            }
            if (bean.getRightIcon() != null) {
                GlideImageLoader.loadOriginalSize(getContext(), bean.getRightIcon(),
                        (ImageView) holder.getView(R.id.right_icon_iv));
            }
            // A null or empty description hides the description view; otherwise it is shown and
            // filled.
            if(TextUtils.isEmpty(bean.getDescription())){
                holder.setGone(R.id.description_tv,true);
            } else {
                holder.setGone(R.id.description_tv,false);
                holder.setText(R.id.description_tv,bean.getDescription());
            }
        }
    }

    public interface BottomItemClickListener{
        void onItemClick(int position);
    }

    public void setBottomPopupItemClickListener(BottomItemClickListener itemClickListener){
        this.itemClickListener=itemClickListener;
    }
}
