/*
 * Binds topic rows into a caller-supplied layout, choosing the title colour and leading tag icon
 * from two inputs: whether the topic is deleted and whether the adapter is in hot mode. Hot mode
 * also shows a moment count in hot_tv. A payload bind re-applies only the colour and icon, while a
 * full bind also sets the title and count text.
 */
package app.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.qcloud.tim.uikit.modules.bean.TopicBean;

import java.util.List;

public class TopicAdapter extends BaseQuickAdapter<TopicBean, BaseViewHolder> {

    /**
     * Passed to Color.parseColor on every bind of a non-deleted topic, so it must be a valid
     * colour string. Deleted topics use their own fixed colour and ignore it.
     */
    public String defaultColor = "#73141414";
    /**
     * Read at bind time, like defaultColor. Neither setter rebinds, so change them before data is
     * set or notify afterwards.
     */
    public boolean hot;

    public TopicAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder holder, TopicBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        TextView view = holder.getView(R.id.title_tv);
        if (!item.isDeleted()) {
            holder.setTextColor(R.id.title_tv, Color.parseColor(defaultColor));
            if (hot) {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_publish_tag_black), null, null, null);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_find_head_tag_publish_gray), null, null, null);
            }
        } else {
            holder.setTextColor(R.id.title_tv, Color.parseColor("#FB517A"));
            if (hot) {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_publish_tag_red), null, null, null);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_find_head_tag_publish_red), null, null, null);
            }
        }
    }

    @Override
    public void convert(BaseViewHolder holder, TopicBean item) {
        // Four cases choose the drawable. Not deleted with hot uses ic_publish_tag_black, and
        // without hot ic_find_head_tag_publish_gray. Deleted with hot uses ic_publish_tag_red, and
        // without hot ic_find_head_tag_publish_red.
        holder.setGone(R.id.hot_tv, !hot);
        TextView view = holder.getView(R.id.title_tv);
        if (!item.isDeleted()) {
            holder.setTextColor(R.id.title_tv, Color.parseColor(defaultColor));
            if (hot) {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_publish_tag_black), null, null, null);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_find_head_tag_publish_gray), null, null, null);
            }
        } else {
            holder.setTextColor(R.id.title_tv, Color.parseColor("#FB517A"));
            if (hot) {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_publish_tag_red), null, null, null);
            } else {
                view.setCompoundDrawablesWithIntrinsicBounds(getContext().getResources().getDrawable(R.drawable.ic_find_head_tag_publish_red), null, null, null);
            }
        }
        holder.setText(R.id.title_tv, item.getTitle());
        // The count goes through %s, so a count of 12 shows "12条动态".
        holder.setText(R.id.hot_tv, String.format("%s条动态",item.getMomentNum()));
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public void setDefaultColor(String defaultColor) {
        this.defaultColor = defaultColor;
    }
}
