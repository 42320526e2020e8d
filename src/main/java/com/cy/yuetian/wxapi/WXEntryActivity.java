package com.cy.yuetian.wxapi;

import com.zy.gamapp.wxapi.BaseWXEntryActivity;

/**
 * WeChat answers a login or share request by opening {applicationId}.wxapi.WXEntryActivity;
 * the handling is BaseWXEntryActivity's.
 */
public class WXEntryActivity extends BaseWXEntryActivity {
}
