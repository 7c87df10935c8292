/*
 * Stand-in for the OkGo HTTP library (com.lzy.net:okgo, not served by the registry): only the
 * members the app calls, doing the real work over OkHttp.
 */
package com.lzy.okgo.cache;

/** How a request uses the response cache; this stand-in keeps no cache. */
public enum CacheMode {
    NO_CACHE
}
