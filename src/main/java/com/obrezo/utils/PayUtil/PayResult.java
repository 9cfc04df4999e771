package com.obrezo.utils.PayUtil;

import java.util.Map;

/**
 * The result map of the Alipay SDK. resultStatus "9000" means paid.
 */
public class PayResult {
    private String mResultStatus;
    private String mResult;

    public PayResult(Map<String, String> rawResult) {
        mResultStatus = rawResult.get("resultStatus");
        mResult = rawResult.get("result");
    }

    public String getResultStatus() {
        return mResultStatus;
    }

    public String getResult() {
        return mResult;
    }
}
