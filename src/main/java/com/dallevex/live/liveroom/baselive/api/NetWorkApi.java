/*
 * Source-retained annotation holding int codes 1 to 3 for network types; ConfigHelper passes 2.
 */
package com.dallevex.live.liveroom.baselive.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface NetWorkApi {

    @Retention(RetentionPolicy.SOURCE)
    @interface NetworkType {
        int WIFI = 1;
        int NET = 2;
        int NO = 3;
    }


}
