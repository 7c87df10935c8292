/*
 * Holds the public, mutable fields shared by live-list binders and view objects, on top of
 * BaseViewObject. The no-arg constructor leaves every field at null, 0 or false, so subclasses
 * assign them directly.
 */
package com.duowan.kiwi.list.param;

import android.app.Activity;
import android.os.Parcel;

import com.duowan.HUYA.UserRecItem;
import com.duowan.kiwi.ad.api.IHyAdHelper;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.ListLineParams;

public class LiveListCommonParams extends BaseViewObject {

    /**
     * Hands the parcel to BaseViewObject only. None of the fields declared here are read, so each
     * subclass must read its own.
     */
    public LiveListCommonParams(Parcel in) {
        super(in);
    }

    public LiveListCommonParams(){

    }

    public Activity activity;
    public ListLineParams listLineParam;

    public String channelName;
    public UserRecItem userRecItem;
    public Integer[] liveIndexInfo;
    public float aspectRatio;
    public int themeType;
    public IHyAdHelper adHelper;
    public int rowInList;
    public int posInListView;
    public String desc;

}
