/*
 * Shows each VIP privilege as one full-size banner page. The list goes to the banner base class,
 * onCreateHolder inflates a page and PrivilegeHolder finds its three views once, and onBindView
 * fills them from the privilege being shown. The context kept at construction serves both the
 * inflater and the image loader.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.widget.banner.adapter.BannerBaseAdapter;
import com.zy.gamapp.model.responseBean.VipResponse;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.List;

/**
 * Pages of the VIP privilege banner: one privilege a page, its icon, name and short description.
 */
public class PrivilegeAdapter extends BannerBaseAdapter<VipResponse.VipPrivilege, PrivilegeAdapter.PrivilegeHolder> {

    public Context context;

    public PrivilegeAdapter(Context context, List<VipResponse.VipPrivilege> privileges) {
        super(privileges);
        this.context = context;
    }

    @Override
    public PrivilegeHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The page is inflated without attaching it to the parent. Its layout params are then
        // replaced so the page fills the banner in both directions, whatever size the item
        // layout's root asks for.
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_privilege, parent, false);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new PrivilegeHolder(view);
    }

    @Override
    public void onBindView(PrivilegeHolder holder, VipResponse.VipPrivilege data, int position, int size) {
        // The icon is loaded from its URL through GlideImageLoader, while the two texts are set at
        // once.
        GlideImageLoader.loadWithContext(context, holder.icon, data.getIconUrl());
        holder.name.setText(data.getName());
        holder.remark.setText(data.getResume());
    }

    public static class PrivilegeHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView remark;

        public PrivilegeHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_iv);
            name = itemView.findViewById(R.id.name_tv);
            remark = itemView.findViewById(R.id.remark_tv);
        }
    }
}
