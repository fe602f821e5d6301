// Stand-in for OkGo's CacheMode (com.lzy.okgo:okgo).
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
