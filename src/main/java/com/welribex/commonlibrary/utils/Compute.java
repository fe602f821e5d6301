/*
 * String-in, string-out decimal arithmetic through BigDecimal; non-numeric input throws
 * NumberFormatException.
 */
package com.welribex.commonlibrary.utils;

import java.math.BigDecimal;

public class Compute {
    public static String BDAdd(String a,String b){
        return ""+(new BigDecimal(a).add(new BigDecimal(b)));
    }
    public static String BDSubtract(String a,String b){
        return ""+(new BigDecimal(a).subtract(new BigDecimal(b)));
    }
    public static String BDMultiply(String a,String b){
        return ""+(new BigDecimal(a).multiply(new BigDecimal(b)));
    }
    public static String BDDivide(String a,String b){
        // The quotient rounds to 2 places with ties to even, so 1/8 = 0.125 gives 0.12; a zero
        // divisor throws.
        return ""+(new BigDecimal(a).divide(new BigDecimal(b),2,BigDecimal.ROUND_HALF_EVEN));
    }
}
