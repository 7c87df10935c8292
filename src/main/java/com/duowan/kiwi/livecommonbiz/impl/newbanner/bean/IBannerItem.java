/*
 * Read-only accessors for a banner's id, URL, MD5 and local path, serializable.
 */
package com.duowan.kiwi.livecommonbiz.impl.newbanner.bean;

import java.io.Serializable;

public interface IBannerItem extends Serializable {

    long getId();

    String getUrl();

    String getMd5();

    String getResPath();
}
