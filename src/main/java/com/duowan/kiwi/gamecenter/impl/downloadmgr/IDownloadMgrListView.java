package com.duowan.kiwi.gamecenter.impl.downloadmgr;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.IBaseListView;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

/**
 * One tab list of the download manager, as the tab presenters drive it.
 */
public interface IDownloadMgrListView extends IBaseListView {

    /**
     * The page label that the rows' reports carry.
     */
    String getCRefLabel();

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource();

    void removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> item);
}
