// Stand-in for Alipay's PayTask (pay needs the Alipay app and service): every payment answers
// unpaid, resultStatus "6001" (the user left the payment).
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "Alipay is not available: the order was not paid");
        return result;
    }

    public String getVersion() {
        return "stand-in";
    }
}
