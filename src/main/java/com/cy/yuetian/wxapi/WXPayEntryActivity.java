package com.cy.yuetian.wxapi;

import com.zy.gamapp.wxapi.BaseWXPayEntryActivity;

/**
 * WeChat answers a payment by opening {applicationId}.wxapi.WXPayEntryActivity; the handling is
 * BaseWXPayEntryActivity's.
 */
public class WXPayEntryActivity extends BaseWXPayEntryActivity {
}
