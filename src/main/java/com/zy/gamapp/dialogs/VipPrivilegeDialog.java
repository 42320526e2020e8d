/*
 * Shows VIP privileges as a centered popup holding an auto-looping banner. Under the banner are a
 * name and a description for the current page. setData and setPosition must be called before
 * onCreate, since it builds the adapter from the list and opens the banner at the stored position.
 * A page-change listener rewrites the text each time the banner changes page. A close icon
 * dismisses the popup.
 */
package com.zy.gamapp.dialogs;

import indicator.BannerIndicatorStyle;

import adapter.PrivilegeAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.widget.banner.listener.IndicatorListener;

import com.blankj.utilcode.util.ScreenUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.model.responseBean.VipResponse;

import java.util.List;

public class VipPrivilegeDialog extends CenterPopupView {

    public Banner banner;
    public CircleIndicator indicator;
    public ImageView closeView;
    public TextView nameView;
    public TextView descriptionView;
    public List<VipResponse.VipPrivilege> privileges;
    public int position;

    public VipPrivilegeDialog(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_vip_privilege;
    }

    @Override
    public int getMaxWidth() {
        // The popup is at most 84% of the screen width, for example 1080 px gives 907 (907.2 cut
        // to int).
        return (int) (ScreenUtils.getScreenWidth() * 0.84);
    }

    public void setData(List<VipResponse.VipPrivilege> privileges) {
        this.privileges = privileges;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        banner = findViewById(R.id.guide_banner);
        indicator = findViewById(R.id.guide_indicator);
        closeView = findViewById(R.id.close_iv);
        nameView = findViewById(R.id.name_tv);
        descriptionView = findViewById(R.id.description_tv);

        PrivilegeAdapter adapter = new PrivilegeAdapter(getContext(), privileges);
        banner.setAdapter(adapter, false);
        banner.setAutoLoop(true);
        banner.setIndicator(indicator, false);
        banner.setIndicatorStyle(new BannerIndicatorStyle());
        banner.addOnPageChangeListener(new IndicatorListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Text changes only for an index inside a non-empty list, so a null or short list
                // leaves the text unchanged.
                if (privileges != null && !privileges.isEmpty() && privileges.size() > i) {
                    nameView.setText(privileges.get(i).getName());
                    descriptionView.setText(privileges.get(i).getDescription());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        banner.setCurrentItem(position);

        // Filled here as well, so the opening page shows its text even if the jump above fires no
        // page-selected callback.
        if (privileges != null && !privileges.isEmpty() && privileges.size() > position) {
            nameView.setText(privileges.get(position).getName());
            descriptionView.setText(privileges.get(position).getDescription());
        }

        closeView.setOnClickListener(view -> {
            dismiss();
        });
    }
}
