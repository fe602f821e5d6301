// Stand-in for the AMap search SDK's result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {
    /** Result code of a search that went through. */
    public static final int CODE_AMAP_SUCCESS = 1000;
}
