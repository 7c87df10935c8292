/*
 * String key-value cache kept in an ORMLite table through SqlHelper and reached through one static
 * holder instance. put and remove hand their work to SqlHelper's asynchronous helpers, while
 * getValue queries synchronously by primary key. A null key is logged and rejected instead of
 * throwing, and put also rejects a null value.
 */
package com.duowan.kiwi.hybrid.common.biz.webview.utils;

import com.duowan.auk.NoProguard;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.sql.SqlHelper;
import com.duowan.ark.util.KLog;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 缓存js的缓存字段
 * 抽取公用字段处理代码
 */
public class JsCache {
    public JsCache() {
    }

    public static JsCache getInstance() {
        return JsCacheHolder.getInstance();
    }

    public void put(String key, String value) {
        if (key == null || value == null) {
            KLog.error("JsCache", "add cache key or value may be null");
            return;
        }
        SqlHelper.asyncCreateOrUpdate(BaseApp.gContext, new Cache(key, value));
    }

    public void clear() {
        SqlHelper.asyncDeleteAll(BaseApp.gContext, Cache.class);
    }

    /**
     * A null key returns the empty string, but a key with no row returns null, so callers must
     * handle both results.
     */
    public String getValue(String key) {
        if (key == null) {
            KLog.error("JsCache", "get key may be null");
            return "";
        }
        Cache cache = SqlHelper.syncQueryForId(BaseApp.gContext, Cache.class, key);
        return cache == null ? null : cache.value;
    }

    public void remove(String key) {
        if (key == null) {
            KLog.error("JsCache", "remove key may be null");
            return;
        }
        // Only the key identifies the row to delete; the empty string just fills the value field.
        SqlHelper.asyncDelete(BaseApp.gContext, new Cache(key, ""));
    }

    //保证 getInstance() 返回的单例对象一定持有的是自己的
    public static class JsCacheHolder {
        public static JsCache instance = new JsCache();

        public static JsCache getInstance() {
            return instance;
        }
    }

    @DatabaseTable(tableName = "js_cache_version_4.3.5")
    public static class Cache implements NoProguard {
        /**
         * Primary key column, so the table holds at most one row per key.
         */
        @DatabaseField(id = true)
        public String key;
        @DatabaseField
        public String value;

        public Cache() {
            //default constructor for framework
        }

        public Cache(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
