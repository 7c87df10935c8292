/*
 * Builds binder parameters for one live-list item in a single call. The constructor fills the
 * inherited common fields and six fields of its own from its arguments. No parcel support is
 * added, so only in-memory use is covered.
 */
package com.duowan.kiwi.list.param;

import android.app.Activity;

import com.duowan.HUYA.UserRecItem;
import com.duowan.kiwi.ad.api.IHyAdHelper;
import com.duowan.kiwi.listframe.component.ListLineParams;

public class SingleLiveListBinderParams extends LiveListCommonParams {
    /**
     * Runs the implicit no-arg super constructor, then copies each argument into the same-named
     * field without checks, so nulls are stored as given. The exceptions are the `params`
     * argument, which lands in the inherited listLineParam, and activity, aspectRatio, themeType,
     * adHelper and rowInList, which also go to inherited fields. The inherited channelName and
     * desc are likewise set, while moduleSubTitle, itemNumPerLine, isNearby, columnCount, index
     * and needReport live in this class. The fields are declared below the constructor but carry
     * no initialisers, so nothing overwrites what the constructor stores.
     */
    public SingleLiveListBinderParams(Activity activity,
                                      ListLineParams params,
                                      String channelName,
                                      UserRecItem userRecItem,
                                      Integer[] liveIndexInfo,
                                      int posInListView,
                                      boolean isNearby,
                                      int columnCount,
                                      float aspectRatio,
                                      int itemNumPerLine,
                                      int themeType,
                                      int rowInList,
                                      int index, 
                                      boolean needReport,
                                      IHyAdHelper adHelper,
                                      String desc,
                                      String moduleSubTitle) {

        this.listLineParam = params;
        this.channelName = channelName;
        this.userRecItem = userRecItem;
        this.liveIndexInfo = liveIndexInfo;
        this.posInListView = posInListView;
        this.isNearby = isNearby;
        this.columnCount = columnCount;
        this.aspectRatio = aspectRatio;
        this.activity = activity;
        this.itemNumPerLine = itemNumPerLine;
        this.themeType = themeType;
        this.adHelper = adHelper;
        this.index = index;
        this.rowInList = rowInList;
        this.needReport = needReport;
        this.desc = desc;
        this.moduleSubTitle = moduleSubTitle;
    }
    public String moduleSubTitle;
    public int itemNumPerLine;
    public boolean isNearby;
    public int columnCount;
    public int index;
    public boolean needReport;
}
