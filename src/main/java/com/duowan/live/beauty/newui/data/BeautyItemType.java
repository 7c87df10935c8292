/*
 * Integer constants that tag beauty adapter rows by their view type.
 */
package com.duowan.live.beauty.newui.data;

public interface BeautyItemType {

    //adapter中, item的type
    int ITEM = 0;

    int EMPTY = 1;

    int BACK = 2;

    int POINT = 3;

    int LINE = 4;
}
