/*
 * Names five strategies for combining cached and network responses.
 */
package com.duowan.ark.http.v2;

public enum CacheType {
    NetFirst,
    CacheOnly,
    CacheThenNet,
    CacheFirst,
    NetOnly,
}
