package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * The envelope of a call signal message: its data is the call's JSON (MessageCallInfo).
 */
public class MessageCustom implements Serializable {

    public String data;
}
