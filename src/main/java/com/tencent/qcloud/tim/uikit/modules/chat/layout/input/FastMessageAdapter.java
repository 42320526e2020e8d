/*
 * Multi-type RecyclerView adapter for the quick-message strip. Each FastMessageBean's message type
 * picks one of several layouts, covering add, text, audio and family task entries. Types 4 and 7
 * share a layout, and type 7 adds a rank icon. Binding sets the label for every type, then adjusts
 * icons, badges and the selected state by type and status.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;

import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class FastMessageAdapter extends BaseDelegateMultiAdapter<FastMessageBean, BaseViewHolder> {
    public FastMessageAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<FastMessageBean>() {
            @Override
            public int getItemType(List<? extends FastMessageBean> list, int i) {
                // A message type with no layout registered below has no layout to inflate, so
                // beans must carry one of 0, 1, 2, 4, 5, 6 or 7.
                return list.get(i).getMessageType();
            }
        });

        getMultiTypeDelegate()
                .addItemType(0, R.layout.item_fast_add)
                .addItemType(2, R.layout.item_fast_text)
                .addItemType(1, R.layout.item_fast_audio)
                .addItemType(4, R.layout.item_fast_family_task_entry)
                .addItemType(5, R.layout.item_fast_family_task_treasury)
                .addItemType(7, R.layout.item_fast_family_task_entry)
                .addItemType(6, R.layout.item_fast_family_task_cp);
    }

    @Override
    public void convert(BaseViewHolder holder, FastMessageBean item) {
        // Holders are marked non-recyclable, so each bound holder is kept out of the recycle pool
        // instead of being reused for another position.
        holder.setIsRecyclable(false);
        if (holder.getItemViewType() == 2) {
            TextView content = holder.getView(R.id.tv_fast_message);
            if (holder.getAdapterPosition() > 14) {
                ThreadLocalRandom.current().nextInt(0, 14);
            }
        } else if (holder.getItemViewType() == 0) {
            TextView content = holder.getView(R.id.tv_fast_message);

            // For the add type, the bean's drawable resource becomes the label's left icon.
            // setCompoundDrawables draws nothing without bounds, so bounds are set to the
            // drawable's minimum size first.
            Drawable draw1 = getContext().getResources().getDrawable(item.getDrawable());
            draw1.setBounds(0, 0, draw1.getMinimumWidth(), draw1.getMinimumHeight());
            content.setCompoundDrawables(draw1, null, null, null);
        } else if (holder.getItemViewType() == 4 || holder.getItemViewType() == 5 || holder.getItemViewType() == 6 || holder.getItemViewType() == 7) {
            View badge = holder.getView(R.id.badgeImage);
            // For task types, any positive status shows the badge; 0 or a negative status hides
            // it.
            if (item.getStatus() > 0) {
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
        holder.setText(R.id.tv_fast_message, item.getMessageName());

        // Task types are always shown as selected. Other types are selected only when the status
        // is 1, which InputLayoutHelper treats as an approved, sendable greeting.
        if ((holder.getItemViewType() == 4 || holder.getItemViewType() == 5 || holder.getItemViewType() == 6 || holder.getItemViewType() == 7)) {
            holder.getView(R.id.tv_fast_message).setSelected(true);
        } else {
            if (item.getStatus() == 1) {
                holder.getView(R.id.tv_fast_message).setSelected(true);
            } else {
                holder.getView(R.id.tv_fast_message).setSelected(false);
            }
        }
        // The rank icon uses the relative variant, so it sits at the start edge and follows layout
        // direction, sized to its intrinsic bounds.
        if (holder.getItemViewType() == 7) {
            ((TextView) holder.getView(R.id.tv_fast_message))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_family_entry_rank, 0, 0, 0);
        }
    }

}
