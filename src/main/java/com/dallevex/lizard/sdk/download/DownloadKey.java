/*
 * Value key that pairs an MD5 string with a URL. equals and hashCode both use the two fields, so
 * equal pairs find the same hash map entry, and a null field matches only null.
 */
package com.dallevex.lizard.sdk.download;

import java.util.Objects;

public class DownloadKey {

    public String md5;
    public String url;
    public DownloadKey(String md5,String url){
        this.md5 = md5;
        this.url = url;
    }

    public static DownloadKey create(String md5,String url){
        return new DownloadKey(md5,url);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || DownloadKey.class != o.getClass()) return false;
        DownloadKey that = (DownloadKey) o;
        return Objects.equals(md5, that.md5) &&
                Objects.equals(url, that.url);
    }

    @Override
    public int hashCode() {
        return Objects.hash(md5, url);
    }
}
