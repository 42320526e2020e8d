/*
 * RecyclerView adapter that renders family task entries from Conf items. Every item uses a single
 * view type and layout. Each bind loads an optional task icon and sets the task name and a badge.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import app.svga.glide.SvgaGlideFactory;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;

import java.util.List;

public class FamilyTaskAdapter extends BaseDelegateMultiAdapter<Conf, BaseViewHolder> {

    public FamilyTaskAdapter() {
        setMultiTypeDelegate(new BaseMultiTypeDelegate<Conf>() {
            @Override
            public int getItemType(List<? extends Conf> list, int i) {
                Conf conf = list.get(i);
                // Every position maps to type 1, so only the one layout registered below is ever
                // inflated.
                return 1;
            }
        });

        getMultiTypeDelegate()
                .addItemType(1, R.layout.item_fast_family_task_entry_new);
    }

    @Override
    public void convert(BaseViewHolder holder, Conf item) {
        AppCompatImageView taskIcon = holder.getView(R.id.taskIcon);
        // Visibility is set on both branches because a recycled holder may still be GONE from an
        // earlier item that had no icon.
        if (TextUtils.isEmpty(item.getTaskIcon())) {
            taskIcon.setVisibility(View.GONE);
        } else {
            taskIcon.setVisibility(View.VISIBLE);
            // The icon URL goes through the SVGA-aware Glide factory, so animated SVGA icons and
            // ordinary images load into the same view.
            SvgaGlideFactory.fromContext(taskIcon.getContext()).load(item.getTaskIcon()).into(taskIcon);
        }
        holder.setText(R.id.tv_fast_message, item.getTaskName());
        // The badge appears only when the task state is exactly 1; any other state hides it.
        holder.setVisible(R.id.badgeImage, item.getTaskState() == 1);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }
}
