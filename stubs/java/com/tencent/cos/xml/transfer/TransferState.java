// Stand-in for the COS SDK's TransferState.
package com.tencent.cos.xml.transfer;

public enum TransferState { WAITING, IN_PROGRESS, PAUSED, RESUMED_WAITING, COMPLETED, CANCELED, FAILED, UNKNOWN }
