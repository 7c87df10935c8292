/*
 * Runs a watch-history list that has a delete mode. History data arrives as a DataHistoryEvent on
 * the bus, or from preFetchData. parseLineItem turns it into rows: strings become text date
 * headers, and live or game records become clickable rows wired to mEvent. mSelectLineItems holds
 * the selected rows and is shared by the click handler, the select-all switch and onDelete.
 * onDelete sends the selected records, plus any headers left with no rows, to IUserInfoModule and
 * removes those rows from the view.
 */
package com.duowan.kiwi.userinfo.historywatch;

import android.annotation.SuppressLint;
import android.os.Parcelable;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.homepage.api.IHomepage;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.components.TextComponent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.event.DataHistoryEvent;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import app.core.CollectionEx;
import app.core.HistoryLineItemFactory;
import app.core.ItemClickCallback;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class HistoryWatchPresenter extends BaseListPresenter<IHistoryWatchView> {
    public static final String TAG = "HistoryWatchPresenter";

    /**
     * Selected history rows. Being a set, a row added twice is kept once. The set is cleared on
     * each successful non-empty load, after a delete, and when select-all is switched off.
     */
    public Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mSelectLineItems = new HashSet<>();
    /**
     * Set only by switchDeleteMode and resetStatus. While true, onDataGameInner discards incoming
     * data.
     */
    public boolean mIsDeleteMode = false;
    public boolean mIsSelectAllMode = false;

    public HistoryWatchPresenter(IHistoryWatchView view) {
        super(view);
    }

    /**
     * Handler shared by every history row that parseLineItem builds. Delete mode and selection are
     * read from the clicked row's ViewObject, not from the presenter's flags. In delete mode a
     * click toggles the row's selection and redraws; otherwise it opens the row's page with its
     * 1-based position.
     */
    public HistoryWatchComponent.LineEventHandler mEvent = new HistoryWatchComponent.LineEventHandler() {
        @Override
        public void onItemClick(HistoryWatchComponent.ViewObject object, LineItem item) {
            if (object.isDeleteMode) {
                if (object.isSelected) {
                    CollectionEx.remove(mSelectLineItems, item);
                } else {
                    CollectionEx.add(mSelectLineItems, item);
                }
                mIBaseListView.refreshUi();
            } else {
                mIBaseListView.startTargetPage(object.object, findItemPositionByData(item));
            }
        }
    };

    @SuppressLint("AvoidExMethodDefaultNull")
    private int findItemPositionByData(LineItem lineitem) {
        // Starts at 1 and counts only history rows, so headers are skipped. For [H1, A, B, H2, C],
        // C gives 3.
        int i = 1;
        if (FP.empty(mIBaseListView.getDataSource())) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "findItemPositionByData data is empty");
            }
            // An empty list gives 0, while a row that is not found gives -1 below.
            return 0;
        }
        for (int index = 0; index < mIBaseListView.getDataSource().size(); ++index) {
            // A null entry is skipped and not counted.
            final LineItem item = ListUtils.get(mIBaseListView.getDataSource(), index, null);
            if (null == item) {
                continue;
            }
            if (item.getLineItem() instanceof HistoryWatchComponent.ViewObject) {
                if (item.equals(lineitem)) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "findItemPositionByData result = %d", i);
                    }
                    return i;
                }
                ++i;
            }
        }
        return -1;
    }

    /**
     * Keeps input order. Elements of any other type are dropped, and empty input gives an empty
     * list.
     */
    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> parseLineItem(List<Object> list) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineList = new ArrayList<>();
        if (FP.empty(list)) {
            return lineList;
        }
        Object obj;
        for (Object aList : list) {
            obj = aList;
            if (obj instanceof String) {
                ListUtils.add(lineList, HistoryLineItemFactory.buildSimpleTextLineItem((String) obj));
            } else if (obj instanceof Model.LiveHistory) {
                ListUtils.add(lineList, HistoryLineItemFactory.parse((Model.LiveHistory) obj, mEvent));
            } else if (obj instanceof GameLiveInfo) {
                ListUtils.add(lineList, HistoryLineItemFactory.parse((GameLiveInfo) obj, mEvent));
            }
        }
        return lineList;
    }

    /**
     * Counts history rows only, not headers. onDelete uses it to tell when the list has become
     * empty.
     */
    public int getRealSize() {
        int i = 0;
        for (LineItem item : mIBaseListView.getDataSource()) {
            if (item.getLineItem() instanceof HistoryWatchComponent.ViewObject) {
                i++;
            }
        }
        return i;
    }

    /**
     * Returns the live set, not a copy, so changing it changes the selection.
     */
    public Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getSelectData() {
        return mSelectLineItems;
    }

    public boolean isDeleteMode() {
        return this.mIsDeleteMode;
    }

    public boolean isSelectAllMode() {
        return this.mIsSelectAllMode;
    }

    /**
     * Runs on the main thread and delegates, so preFetchData can feed the same path.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onDataGame(DataHistoryEvent event) {
        onDataGameInner(event);
    }

    public void onDataGameInner(DataHistoryEvent event) {
        // In delete mode new data is not applied and only the refresh state ends. This keeps the
        // selection pointing at rows that are still shown.
        if (mIsDeleteMode) {
            mIBaseListView.finishRefreshOnly(RefreshListener.RefreshMode.REPLACE_ALL);
            return;
        }

        if (event.mSuccess) {
            if (FP.empty(event.mList)) {
                mIBaseListView.endEmptyRefresh(2131822386);
                mIBaseListView.clear();
                mIBaseListView.resetView();
            } else {
                // The selection is cleared before replacing the rows, because the old row objects
                // will no longer be in the data source.
                CollectionEx.clear(getSelectData());
                mIBaseListView.endRefresh(parseLineItem(event.mList));
                mIBaseListView.showDeleteView();
            }
        } else {
            mIBaseListView.errorRefresh(2131826750);
        }
    }

    public void onDelete() {
        if (FP.empty(mIBaseListView.getDataSource())) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onDelete dataSource is empty");
            }
            return;
        }
        if (FP.empty(mSelectLineItems)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "onDelete selectLineItem is empty");
            }
            return;
        }

        List<Object> list = new ArrayList<>();
        // The selection is copied so headers can be added for removal without changing the
        // selection.
        Collection<LineItem<? extends Parcelable, ? extends ItemClickCallback>> removeCollection
                = new HashSet<>(mSelectLineItems);
        // Holds the latest header whose rows so far are all selected. It is reset to null once an
        // unselected row appears under it.
        LineItem dateItem = null;
        for (LineItem item : mIBaseListView.getDataSource()) {
            if (item.getLineItem() instanceof HistoryWatchComponent.ViewObject) {
                if (CollectionEx.contains(mSelectLineItems, item)) {
                    ListUtils.add(list, ((HistoryWatchComponent.ViewObject) item.getLineItem()).object);
                } else {
                    // a date header with an unselected item under it is kept
                    dateItem = null;
                }
            } else {
                // When the next header is reached, a header still held had only selected rows, or
                // none, so its text is deleted as well. Example: [H1, A*, B*, H2, C] deletes A, B
                // and H1, and keeps H2 and C.
                if (null != dateItem) {
                    ListUtils.add(list, ((TextComponent.ViewObject) dateItem.getLineItem()).mText);
                    CollectionEx.add(removeCollection, dateItem);
                }
                dateItem = item;
            }
        }

        // The last section has no following header, so it is checked after the loop.
        if (null != dateItem) {
            ListUtils.add(list, ((TextComponent.ViewObject) dateItem.getLineItem()).mText);
            CollectionEx.add(removeCollection, dateItem);
        }

        // Records go to the service before the view drops the rows, and the selection is cleared
        // only after that.
        ServiceCenter2.getService(IUserInfoModule.class).deleteHistory(list);
        mIBaseListView.removeAllOnly(removeCollection);
        CollectionEx.clear(mSelectLineItems);
        mIBaseListView.refreshUi();
        // Once no history rows remain, the empty state is shown.
        if (getRealSize() == 0) {
            mIBaseListView.endEmptyRefresh(2131822386);
            mIBaseListView.resetView();
        }
    }

    /**
     * Uses the homepage's cached prefetch list as a successful load. If that list is empty,
     * nothing changes.
     */
    public void preFetchData() {
        List prefetchData = ServiceCenter2.getService(IHomepage.class).getIList().getPrefetchLiveInfoListByUids();
        if (!FP.empty(prefetchData)) {
            onDataGameInner(new DataHistoryEvent(prefetchData, true));
        }
    }

    /**
     * Only starts the request. The list changes only when a DataHistoryEvent reaches onDataGame.
     */
    public void refresh() {
        ServiceCenter2.getService(IHomepage.class).getIList().getLiveInfoListsByUids();
    }

    /**
     * Resets the flags but leaves mSelectLineItems as it is.
     */
    public void resetStatus() {
        this.mIsDeleteMode = false;
        this.mIsSelectAllMode = false;
    }

    /**
     * Sets the flag without touching the selection, unlike switchSelectAllMode.
     */
    public void setSelectAllMode(boolean isSelectAllMode) {
        this.mIsSelectAllMode = isSelectAllMode;
    }

    public void switchDeleteMode() {
        this.mIsDeleteMode = !mIsDeleteMode;
    }

    /**
     * Switching on adds every history row. Switching off clears the whole selection, including
     * rows picked one by one. Neither path redraws the view.
     */
    public void switchSelectAllMode() {
        this.mIsSelectAllMode = !mIsSelectAllMode;
        if (mIsSelectAllMode) {
            for (LineItem lineItem : mIBaseListView.getDataSource()) {
                if (lineItem.getLineItem() instanceof HistoryWatchComponent.ViewObject) {
                    CollectionEx.add(mSelectLineItems, lineItem);
                }
            }
        } else {
            CollectionEx.clear(mSelectLineItems);
        }
    }
}
