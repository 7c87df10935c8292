/*
 * Declares a config switch plus cache keys and input streams for load, pull and drag data.
 */
package com.duowan.biz.ui;

import java.io.FileInputStream;

public interface IUiBizModule {

    boolean isS10DynamicConfigOn();

    String getLoadCacheKey();

    FileInputStream getLoadInputStream();

    String getPullCacheKey();

    FileInputStream getPullInputStream();

    String getDragCacheKey();

    FileInputStream getDragInputStream();

}
