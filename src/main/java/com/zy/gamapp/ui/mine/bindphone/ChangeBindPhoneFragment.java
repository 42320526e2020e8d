/*
 * Shows the account's current phone number masked, with a button that asks the host
 * BindPhoneActivity to switch to the bind form and a back button that closes the host.
 * onViewCreated looks up the views and attaches the click handlers. onActivityCreated fills in the
 * texts and runs after onViewCreated, so the view fields are already set by then.
 */
package com.zy.gamapp.ui.mine.bindphone;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.ThrottledClickListener;

public class ChangeBindPhoneFragment extends BaseFragment {
    public BindPhoneActivity activity;
    public TextView titleView;
    public TextView phoneView;

    public static ChangeBindPhoneFragment newInstance() {
        return new ChangeBindPhoneFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_change_bind_phone;
    }

    @Override
    public void bindPresenter() {

    }

    public final void __bindClicks(View view) {
        // Both clicks go through ThrottledClickListener to the one onClick, which branches on the
        // view ID.
        view.findViewById(R.id.toolbar_back_all).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
        view.findViewById(R.id.change_bind_btn).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
    }

    public final void __bindViews(View view) {
        titleView = (TextView) view.findViewById(R.id.toolbar_title);
        phoneView = (TextView) view.findViewById(R.id.photo_tv);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        __bindViews(view);
        __bindClicks(view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleView.setText("绑定手机号");
        String phone = UserInfo.getInstance().getPhone();
        // Keeps the first three and last four characters, so 12345678901 becomes 123****8901. The
        // phone must be non-null and at least four characters long, or these calls throw.
        String startStr = phone.substring(0, 3);
        String endStr = phone.substring(phone.length() - 4, phone.length());
        phoneView.setText(startStr+"****"+endStr);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity stays null under any other host, and onClick then ignores the change button.
        if ((Activity) context instanceof BindPhoneActivity) {
            activity = (BindPhoneActivity) context;
        }
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.change_bind_btn) {
            if (null != activity) {
                activity.showBindFragment();
            }
        } else if (id == R.id.toolbar_back_all) {
            getActivity().finish();
        }
    }


}
