/*
 * Identifies one download by business name, module name and md5. equals and hashCode both use all
 * three fields, so two keys match only when every field is equal, which lets instances serve as
 * hash map or set keys.
 */
package com.dallevex.hybrid.react.pkg;

import java.util.Objects;

/**
 * 下载标识
 */
public class DownloadKey {
    public final String busi;
    public final String md5;
    public final String module;


    /**
     * Parameter order is busi, module, md5; create passes its arguments in that same order.
     */
    public DownloadKey(String busi, String module, String md5) {
        this.busi = busi;
        this.module = module;
        this.md5 = md5;
    }


    public static DownloadKey create(String busi, String moduleName, String md5) {
        return new DownloadKey(busi, moduleName, md5);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DownloadKey.class != o.getClass()) return false;
        DownloadKey that = (DownloadKey) o;
        return busi.equals(that.busi) &&
                module.equals(that.module) &&
                md5.equals(that.md5);
    }


    @Override
    public int hashCode() {
        return Objects.hash(busi, module, md5);
    }
}
