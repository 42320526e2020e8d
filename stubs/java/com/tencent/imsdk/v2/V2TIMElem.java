// Stand-in for the IM SDK's V2TIMElem: base of the message elements.
package com.tencent.imsdk.v2;

public class V2TIMElem {
}
