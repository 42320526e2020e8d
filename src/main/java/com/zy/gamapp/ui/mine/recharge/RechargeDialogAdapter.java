/*
 * Renders the recharge tiers of a dialog as a single-choice list: the selected row gets the
 * checked background and its discount tag switches to the checked text colour and tag drawable.
 * onItemClicked restores the previously selected holder, stores position, bean and holder,
 * restyles the new row and notifies the listener. onBindViewHolder fills the amount, price,
 * discount and recommend labels, and replays a click on a row whose isDefault is 1 while nothing
 * is selected, or on the row already at selectedPosition.
 */
package com.zy.gamapp.ui.mine.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseRecyclerAdapter;
import com.zy.gamapp.base.BaseViewHolder2;
import com.zy.gamapp.model.responseBean.RechargeResponse;

import java.util.List;

public class RechargeDialogAdapter
        extends BaseRecyclerAdapter<RechargeDialogAdapter.DialogViewHolder> {

    /** 上下文，所有项共用同一个 Activity/Fragment 实例 */
    public Context context;
    /** 档位列表数据 */
    public List<RechargeResponse.RechargeConfigListBean> configList;

    /** 记录当前选中项的位置，-1 表示未选中 */
    public int selectedPosition = -1;

    /** 当前选中项的数据模型 */
    public RechargeResponse.RechargeConfigListBean selectedBean;

    /** 当前选中项对应的 ViewHolder 引用，用于背景切换 */
    public DialogViewHolder selectedHolder;

    /** 外部点击事件监听 */
    public OnItemClickListener listener;

    public RechargeDialogAdapter(Context context) {
        this.context = context;
    }

    /**
     * 内部点击处理方法
     * 1. 将上一个选中项恢复为“未选中”样式
     * 2. 更新选中位置、数据模型和 holder
     * 3. 设置当前项为选中背景
     * 4. 触发外部监听回调
     */
    private void onItemClicked(int position, DialogViewHolder holder, View itemView) {
        // 如果已有上一个选中项，先恢复它的状态
        if (selectedHolder != null && selectedBean != null) {
            // Restores the previous row's background and discount tag; since selectedBean and
            // selectedHolder are set together, the first click skips this.
            selectedHolder.bgView.setBackgroundResource(
                    R.drawable.bg_recharge_unchecked_item_dialog);
            selectedHolder.discountText
                    .setTextColor(context.getResources().getColor(R.color.recharge_price_content_unchecked));
            selectedHolder.discountText
                    .setBackgroundResource(R.drawable.bg_recharge_unchecked_tip);
        }
        // 更新当前选中项引用
        selectedPosition = position;
        // position is the index captured by createClickListener at bind time and must still be
        // valid in configList.
        selectedBean     = configList.get(position);
        selectedHolder   = holder;

        // 设置当前项为选中样式
        holder.bgView.setBackgroundResource(
                R.drawable.bg_recharge_checked_item_dialog);
        // selectedHolder now equals holder, so this styles the new row's tag; tag colours change
        // only in this method, never in onBindViewHolder.
        selectedHolder.discountText.setTextColor(context.getResources().getColor(R.color.recharge_price_content_checked));
        selectedHolder.discountText.setBackgroundResource( R.drawable.bg_recharge_checked_tip);

        // 调用外部监听
        if (listener != null) {
            // The listener gets the bean just stored, the same object getSelectedBean now returns.
            listener.onItemClick(holder.itemView, position, selectedBean);
        }
    }

    /**
     * 绑定数据到 ViewHolder
     * 包括文案填充、默认选中逻辑、背景和点击事件
     */
    @Override
    public void onBindViewHolder(@NonNull DialogViewHolder holder, int position) {
        // A fresh listener per bind keeps the captured position in step with the row a recycled
        // holder now shows.
        RechargeResponse.RechargeConfigListBean bean = configList.get(position);

        // 设置点击事件监听，默认选中分支也需要触发点击回调
        holder.setItemClickListener(createClickListener(holder, position));
        holder.setPosition(position);

        // 背景处理：默认/选中/未选中
        if (bean.getIsDefault()==1 && selectedPosition == -1) {
            // 首次绑定，且标记默认选中，且此前未选任何项
            holder.bgView
                    .setBackground(context.getDrawable(R.drawable.bg_recharge_checked_item_dialog));
            // callOnClick runs itemView's click listener if one is set; once it reaches
            // onItemClicked, selectedPosition is no longer -1 and other default rows skip this
            // branch.
            holder.itemView.callOnClick();  // 手动触发点击以初始化选择状态
        } else if (selectedPosition == position) {
            // 已经设置了 selectedPosition，说明是选中项
            holder.bgView
                    .setBackground(context.getDrawable(R.drawable.bg_recharge_checked_item_dialog));
            // When the replayed click reaches onItemClicked, every rebind of the selected row
            // re-runs it and calls the external listener again.
            holder.itemView.callOnClick();
        } else {
            // 默认未选中背景
            holder.bgView
                    .setBackground(context.getDrawable(R.drawable.bg_recharge_unchecked_item_dialog));
        }

        // 文案填充
        holder.numberText.setText(String.valueOf(bean.getRechargeAmount())); // 档位标题
        holder.priceText.setText("￥"+bean.getRechargePrice());   // 价格
        // Null or empty content hides the tag and clears its text so a recycled holder shows no
        // stale discount.
        if(bean.getContent()!=null&&!bean.getContent().isEmpty()){
            holder.discountText.setText(bean.getContent()); // 优惠文案
            holder.discountText.setVisibility(View.VISIBLE);
        }else{
            holder.discountText.setText("");
            holder.discountText.setVisibility(View.GONE);
        }

        if(bean.getRecommendTag()!=null&&!bean.getRecommendTag().isEmpty()){
            holder.recommendText.setText(bean.getRecommendTag());
            holder.recommendText.setVisibility(View.VISIBLE);
        }else{
            // The recommend label is only hidden here; its previous text stays but is not shown.
            holder.recommendText.setVisibility(View.GONE);
        }
    }

    /**
     * 创建 ViewHolder，加载布局并初始化控件引用
     */
    @Override
    public DialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies layout params.
        View view = LayoutInflater
                .from(context)
                .inflate(R.layout.item_recharge_list_dialog, parent, false);
        return new DialogViewHolder(view);
    }

    /** 更新外部数据源 */
    public void setData(List<RechargeResponse.RechargeConfigListBean> configList) {
        this.configList = configList;
        // Selection fields are kept, so a new list does not re-run the default-row branch once
        // something was selected.
        notifyDataSetChanged();
    }

    /** 获取当前选中的数据模型 */
    public RechargeResponse.RechargeConfigListBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * 为指定 holder 和 position 创建点击监听
     */
    public View.OnClickListener createClickListener(
            DialogViewHolder holder, int position) {
        return v -> onItemClicked(position, holder, v);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData.
        return configList == null ? 0 : configList.size();
    }

    /** 外部点击事件接口 */
    public interface OnItemClickListener {
        void onItemClick(View itemView,
                         int position,
                         RechargeResponse.RechargeConfigListBean  bean);
    }

    /** 设置点击回调 */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 内部 ViewHolder 类
     * 持有所有需要操作的 UI 引用
     */
    public static class DialogViewHolder extends BaseViewHolder2 {
        public TextView numberText;
        public TextView priceText;
        public TextView discountText;
        public View bgView;
        public TextView recommendText;
        public DialogViewHolder(@NonNull View itemView){
            super(itemView);
            bindViews(itemView);
        }

        public final void bindViews(View itemView) {
            numberText  = itemView.findViewById(R.id.number_tv);
            priceText   = itemView.findViewById(R.id.price_tv);
            discountText= itemView.findViewById(R.id.tv_discounts);
            recommendText=itemView.findViewById(R.id.tv_recommend_label);
            bgView      = itemView.findViewById(R.id.vBg);
        }

        @Override
        public void bindView() {
        }
    }

}
