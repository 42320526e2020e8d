/*
 * View contract through which a presenter hands a customer-service URL to its screen.
 */
package com.zy.gamapp.ui.mine.web;

import com.zy.gamapp.base.MvpView;

public interface CustomerServiceView extends MvpView {
    void showCustomerUrl(String customerUrl);
}
