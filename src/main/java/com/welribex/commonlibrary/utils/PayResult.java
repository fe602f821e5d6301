/*
 * Copies the resultStatus, result and memo entries of a payment result map into strings and
 * ignores any other key. Each field starts empty, so a null map or an absent key leaves it as an
 * empty string.
 */
package com.welribex.commonlibrary.utils;

import java.util.Map;

/**
 * The map an Alipay payV2 call returns: resultStatus ("9000" paid, "6001" cancelled, other codes
 * failed), result and memo.
 */
public class PayResult {
    private String resultStatus = "";
    private String result = "";
    private String memo = "";

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if ("resultStatus".equals(key)) {
                resultStatus = rawResult.get(key);
            } else if ("result".equals(key)) {
                result = rawResult.get(key);
            } else if ("memo".equals(key)) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        // A map holding only resultStatus 9000 prints as resultStatus={9000};memo={};result={}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
