package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * The answer to drawing or opening a lucky bag. The app reads only the envelope's resultInfo, so
 * none of its fields are declared.
 */
public class LuckyBagEvent implements Serializable {
}
