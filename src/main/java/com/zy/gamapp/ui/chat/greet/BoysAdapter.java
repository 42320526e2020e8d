package com.zy.gamapp.ui.chat.greet;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.zy.gamapp.model.responseBean.FlirtResponse;

/**
 * The users offered in the quick-greet dialogs, three a row. Each starts selected as the server
 * sends it; a tap toggles it and tells the dialog, which keeps the ids to greet.
 */
public class BoysAdapter extends BaseQuickAdapter<FlirtResponse.UserFates, BaseViewHolder> {

    public interface SelectListener {
        void onSelect(int position, int userId, boolean selected);
    }

    private SelectListener selectListener;

    public BoysAdapter() {
        super(R.layout.item_today_fate);
        setOnItemClickListener((adapter, view, position) -> {
            FlirtResponse.UserFates item = getItem(position);
            item.setSelect(!item.isSelect());
            notifyItemChanged(position);
            if (selectListener != null && item.getUserId() != null) {
                selectListener.onSelect(position, item.getUserId(), item.isSelect());
            }
        });
    }

    /** Redraws the rows, after the dialog has changed the users or their selection. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, FlirtResponse.UserFates item) {
        holder.setText(R.id.tv_name, item.getNickName());
        holder.setText(R.id.tv_age, item.getAge() == null || item.getAge().isEmpty() ? "" : item.getAge() + "岁");
        ImageView head = holder.getView(R.id.iv_head);
        Glide.with(head).load(item.getHeadImgUrl()).circleCrop().into(head);
        holder.getView(R.id.iv_select).setSelected(item.isSelect());
    }
}
