/*
 * Collects an age range, a height range, a hometown and a job in a bottom sheet and hands them to
 * a FilterCallback as a HomeFilterBean. onCreate binds the two radio groups and two text fields to
 * the public fields, so those stay null until the sheet is created. Reset and confirm both end in
 * deliver(), which reads the widgets as they are, fills the bean, reports whether any condition is
 * set and closes the sheet. Reset first moves each group to its "any" button and empties both
 * texts, so it always delivers an unfiltered bean.
 */
package com.zy.gamapp.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cy.yuetian.R;
import com.lxj.xpopup.core.BottomPopupView;
import com.zy.gamapp.model.requestBean.HomeFilterBean;

/**
 * The home list's filter: age, height, hometown and job. Confirm hands the filter over (no choice
 * at all means the plain recommendation); reset clears it.
 */
public class HomeUserFilterDialog extends BottomPopupView {
    public FilterCallback callback;
    public RadioGroup rgAge;
    public RadioGroup rgHeight;
    public EditText etHomeAddress;
    public EditText etJob;

    public interface FilterCallback {
        /**
         * @param filtered whether any condition is set
         */
        void onFilter(HomeFilterBean bean, boolean filtered);
    }

    public HomeUserFilterDialog(Context context) {
        super(context);
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_home_user_filter;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        rgAge = findViewById(R.id.rg_age);
        rgHeight = findViewById(R.id.rg_height);
        etHomeAddress = findViewById(R.id.et_home_address);
        etJob = findViewById(R.id.et_job);
        findViewById(R.id.tv_reset).setOnClickListener(v -> {
            rgAge.check(R.id.rb_age_any);
            rgHeight.check(R.id.rb_height_any);
            etHomeAddress.setText("");
            etJob.setText("");
            deliver();
        });
        findViewById(R.id.tv_confirm).setOnClickListener(v -> deliver());
    }

    private void deliver() {
        HomeFilterBean bean = new HomeFilterBean();
        String age = checkedRange(rgAge, R.id.rb_age_any);
        String height = checkedRange(rgHeight, R.id.rb_height_any);
        if (height != null) {
            // The option text is split on its hyphen: "160-170" gives start "160" and end "170".
            bean.setStartHighly(height.split("-")[0]);
            bean.setEndHighly(height.split("-")[1]);
        }
        // Age goes in as the whole option text, such as "18-25", or null for "any".
        bean.setAgeRange(age);
        bean.setHomeAddress(etHomeAddress.getText().toString().trim());
        bean.setJob(etJob.getText().toString().trim());
        // Hometown and job are trimmed first, so a field holding only spaces counts as unset.
        boolean filtered = age != null || height != null
                || !TextUtils.isEmpty(bean.getHomeAddress()) || !TextUtils.isEmpty(bean.getJob());
        // The recommend flag is the inverse of filtered: with nothing chosen, the bean asks for
        // the plain recommendation.
        bean.setRecommend(!filtered);
        if (callback != null) {
            callback.onFilter(bean, filtered);
        }
        // The sheet closes after the callback, on confirm and on reset alike.
        dismiss();
    }

    /**
     * The checked option's text ("18-25"), or null for "any".
     */
    private String checkedRange(RadioGroup group, int anyId) {
        int id = group.getCheckedRadioButtonId();
        // -1 means no button is checked; it is treated the same as the "any" button.
        if (id == -1 || id == anyId) {
            return null;
        }
        return ((RadioButton) findViewById(id)).getText().toString();
    }
}
