/*
 * Drives a single-choice list of recharge tiers: each row shows amount, price and a gift line, and
 * tapping a row gives it the checked background while the previously checked row goes back to
 * unchecked. The selection is held in three fields, position, bean and holder, which onItemClicked
 * updates together before reporting to the external listener. onBindViewHolder both paints rows
 * and seeds the selection by replaying a click on a row whose isDefault is 1 while
 * selectedPosition is still -1. Until setData supplies a list, getItemCount reports zero.
 */
package com.zy.gamapp.ui.mine.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cy.yuetian.R;
import com.zy.gamapp.base.BaseRecyclerAdapter;
import com.zy.gamapp.base.BaseViewHolder2;
import com.zy.gamapp.model.responseBean.RechargeResponse;

import java.util.List;

public class RechargeActivityAdapter
        extends BaseRecyclerAdapter<RechargeActivityAdapter.ActivityViewHolder> {

    // 共享上下文：所有 Item 使用同一个 Activity/Fragment 上下文
    public Context context;

    // 数据源：充值档位列表
    public List<RechargeResponse.RechargeConfigListBean> configList;

    // 当前选中 Item 的位置，-1 表示初始未选中
    public int selectedPosition = -1;

    // 当前选中 Item 对应的数据模型
    public RechargeResponse.RechargeConfigListBean selectedBean;

    // 当前选中 Item 的 ViewHolder 引用，用于快速切换背景
    public ActivityViewHolder selectedHolder;

    // 外部点击事件监听器
    public OnItemClickListener listener;

    public RechargeActivityAdapter(Context context) {
        this.context = context;
    }

    /**
     * 执行 Item 点击后的具体逻辑
     * 1. 将上一个 Item 恢复为未选中背景；
     * 2. 更新选中索引和数据模型；
     * 3. 将当前 Item 设为选中背景；
     * 4. 触发外部监听器回调。
     */
    private void onItemClicked(int position, ActivityViewHolder holder, View itemView) {
        // 恢复上一个选中的 Item 背景（若存在且已有数据模型）
        if (selectedHolder != null && selectedBean != null) {
            // selectedBean and selectedHolder are only set together, so on the first click both
            // are null and this restore is skipped.
            selectedHolder.background.setBackground(
                    context.getDrawable(R.drawable.bg_recharge_unchecked_item2));
        }

        // 更新当前选中项的索引和数据
        selectedPosition = position;
        // position is the index captured by createClickListener at bind time and must still be
        // valid in configList.
        selectedBean = configList.get(position);
        selectedHolder = holder;

        // 为当前 Item 设置选中状态背景
        holder.background.setBackground(
                context.getDrawable(R.drawable.bg_recharge_checked_item));

        // 通过自定义监听器回调点击事件
        if (listener != null) {
            listener.onItemClick(holder.itemView, position, selectedBean);
        }
    }

    /**
     * 绑定 Item 数据到视图
     * 包括：绑定点击事件、根据默认值或已选状态设背景、格式化显示文本。
     */
    @Override
    public void onBindViewHolder(@NonNull ActivityViewHolder holder, int position) {
        // A new click listener is built on every bind because a recycled holder may now show a
        // different position.
        RechargeResponse.RechargeConfigListBean bean = configList.get(position);

        // 为 holder 绑定点击监听（代理到 onItemClicked）
        holder.setItemClickListener(createClickListener(holder, position));
        holder.setPosition(position);

        // 首充入口
        if(bean.isFirstRechargeFlag()) {
            // Visibility follows only the first-recharge flag; the text is still filled below even
            // when the line is hidden.
            holder.giftText.setVisibility(View.VISIBLE);
        }else{
            holder.giftText.setVisibility(View.GONE);
        }

        // 默认选中逻辑：默认档位标志 + 仅在未有选中时触发
        if (bean.getIsDefault() == 1 && selectedPosition == -1) {
            // Seeds the initial selection: once the replayed click reaches onItemClicked,
            // selectedPosition is no longer -1, so other default rows take the plain branches.
            holder.background.setBackground(
                    context.getDrawable(R.drawable.bg_recharge_checked_item));
            // callOnClick runs whatever click listener is attached to itemView, so the default row
            // goes through the same path as a real tap.
            holder.itemView.callOnClick(); // 模拟点击以设置选中状态
        } else if (selectedPosition == position) {
            // 若已有选中，直接按位置设置背景
            holder.background.setBackground(
                    context.getDrawable(R.drawable.bg_recharge_checked_item));
            // When the replayed click reaches onItemClicked, every rebind of the selected row
            // re-runs it and calls the external listener again with the same item.
            holder.itemView.callOnClick();
        } else {
            holder.background.setBackground(
                    context.getDrawable(R.drawable.bg_recharge_unchecked_item2));
        }

        // 显示充值数量（例如金币或点数）

        holder.numberText.setText(String.valueOf(bean.getRechargeAmount()));

        // 显示充值金额，加上人民币符号
        holder.priceText.setText("￥"+bean.getRechargePrice());

        //显示额外首充信息
        holder.giftText.setText("");
        // Text, selected state and end icon are reset first because a recycled holder may still
        // carry the previous row's gift line.
        holder.giftText.setSelected(false);
        holder.giftText.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        if(!TextUtils.isEmpty(bean.getFirstRechargeReward())){
            // For a reward of "100" this shows 首充送100绵币 followed by the coin icon.
            holder.giftText.setText(String.format("首充送%s绵币",bean.getFirstRechargeReward()));
            holder.giftText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_coin,0);
        }

        //显示赠送钻石
        if(!TextUtils.isEmpty(bean.getRewardId())){
            // A non-empty reward id overrides the first-recharge line: the tips replace the text,
            // the gift drawable replaces the coin and the view is marked selected.
            holder.giftText.setText(bean.getTips());
            holder.giftText.setSelected(true);
            holder.giftText.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.ic_gift,0);
        }
    }

    /**
     * 创建 Item 的 ViewHolder
     * 加载布局并返回封装后的 ActivityViewHolder。
     */
    @Override
    public ActivityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_recharge_list, parent, false);
        return new ActivityViewHolder(view);
    }

    /**
     * 更新数据并刷新列表
     * @param data 新的充值档位列表
     */
    public void setData(List<RechargeResponse.RechargeConfigListBean> data) {
        this.configList = data;
        // The selection fields keep their old values, so a new list will not re-run the
        // default-row branch once something was selected.
        notifyDataSetChanged();
    }

    /**
     * 获取当前选中的数据项
     * @return selectedBean
     */
    public RechargeResponse.RechargeConfigListBean getSelectedBean() {
        return selectedBean;
    }

    /**
     * 创建点击事件监听器
     * 每次点击时都会将位置和 holder 传入 onItemClicked。
     */
    public View.OnClickListener createClickListener(
            final ActivityViewHolder holder, final int position) {
        return v -> onItemClicked(position, holder, v);
    }

    @Override
    public int getItemCount() {
        return configList == null ? 0 : configList.size();
    }

    // --- 自定义外部点击事件接口 ---
    public interface OnItemClickListener {
        void onItemClick(View view, int position, RechargeResponse.RechargeConfigListBean item);
    }

    /**
     * 设置外部监听器
     * @param listener 点击事件回调
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 内部 ViewHolder 类
     * 负责绑定视图并暴露给 Adapter 控制
     */
    public static class ActivityViewHolder extends BaseViewHolder2 {
        public TextView numberText;     // 充值数量显示
        public TextView priceText;      // 充值金额显示
        public TextView giftText;
        public RelativeLayout background; // 根布局，用于切换选中背景

        public ActivityViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        /**
         * Final because the constructor calls it; an override would run before a subclass's own
         * fields were initialised.
         */
        public final void bindViews(View itemView) {
            numberText = itemView.findViewById(R.id.number_tv);
            priceText  = itemView.findViewById(R.id.price_tv);
            giftText   = itemView.findViewById(R.id.gift_diamonds_tv);
            background = itemView.findViewById(R.id.rl_bg);
        }

        @Override
        public void bindView() {
        }
    }
}
