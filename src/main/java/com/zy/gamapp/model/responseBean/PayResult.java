/*
 * The constructor copies three known string entries out of a result map into fields. Getters and
 * setters then expose them, and the setters can overwrite what the map supplied.
 */
package com.zy.gamapp.model.responseBean;

import android.text.TextUtils;
import java.io.Serializable;
import java.util.Map;

/**
 * The result map of an Alipay payment, read by key.
 */
public class PayResult implements Serializable {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // Each key is matched against the three names and any other key is skipped. A name missing
        // from the map leaves its field null; for example, a map holding only resultStatus and
        // memo leaves result null.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
