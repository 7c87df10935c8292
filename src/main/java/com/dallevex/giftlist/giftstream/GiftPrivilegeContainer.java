/*
 * A list container that loads privilege detail records through the presenter's loadPrivDetail and
 * receives them as a ResponseEvent in onGetGiftPrivilegeList. That handler switches between the
 * error, empty and content views. For content, it converts each record to a GiftStreamPrivInfo and
 * passes the rows built by GiftStreamPresenter.getItemList to the adapter. Noble, guardian and
 * DIY-mount push events all go through refreshOnPush. It reloads at once when the list is empty,
 * reloads at most once per five seconds when the list is at the top, and otherwise only shows the
 * refresh tip. Every event handler returns early while the view is detached from its window.
 */
package com.dallevex.giftlist.giftstream;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.duowan.HUYA.PrivDetailItem;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.dallevex.callback.CommonNobleCallback;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.giftlist.R;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ResponseEvent;
import app.core.StatReporter2;

/**
 * 特权礼物信息item容器
 */

public class GiftPrivilegeContainer extends BaseGiftStreamListContainer {
    /**
     * SystemClock.elapsedRealtime() of the last throttled reload in refreshOnPush. It starts at 0,
     * so the first push after the container is built passes the five-second check unless the
     * device booted less than five seconds earlier.
     */
    public long receiveTime;

    public GiftPrivilegeContainer(Context context) {
        super(context);
    }

    public GiftPrivilegeContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftPrivilegeContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public GiftStreamPresenter createPresenter() {
        // The presenter is built without a view, so privilege results do not come back through
        // view callbacks; they arrive as the ResponseEvent handled by onGetGiftPrivilegeList.
        return new GiftStreamPresenter();
    }

    @Override
    public int getEmptyStrResId() {
        return R.string.giftlist_empty_privilege;
    }

    @Override
    public void clickRefresh() {
        // Reports a statistics event for a tap on the refresh tip, then reloads and scrolls to the
        // top so the new rows are in view.
        StatReporter2.event("Click/Live2/RankingList/Bill/Privilege/Tips",
                "\u70b9\u51fb/\u76f4\u64ad\u95f4/\u699c\u5355/\u672c\u6b21\u6d41\u6c34/\u7279\u6743/\u63d0\u793a");
        requestData();
        scrollTop();
    }

    /**
     * Left empty: this container makes no paging request, and all records come from the single
     * loadPrivDetail call.
     */
    @Override
    public void requestPagerData() {

    }

    @Override
    public void requestData() {
        mBasePresenter.loadPrivDetail();
    }

    /**
     * Result slot for loadPrivDetail. Whatever the outcome, the list's load state is ended with
     * finishLoad(true) and the refresh tip is hidden. An error shows only the error view, an empty
     * list shows only the empty view, and anything else replaces the adapter's rows.
     */
    @IASlot(executorID = 1)
    public void onGetGiftPrivilegeList(ResponseEvent event) {
        if (!isAttachedToWindow()) {
            return;
        }
        stopProgress();
        mRefreshTv.setVisibility(GONE);

        ArrayList<PrivDetailItem> privilegeList = event.data.vList;
        mListView.finishLoad(true);
        if (event.isError) {
            mContentView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.VISIBLE);
        } else {
            mErrorView.setVisibility(View.GONE);
            if (FP.empty(privilegeList)) {
                mContentView.setVisibility(View.GONE);
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mContentView.setVisibility(View.VISIBLE);
                mEmptyView.setVisibility(View.GONE);
                // The loop runs over a copy of the event's list rather than the event's own list.
                ArrayList<PrivDetailItem> availablePrivDetails = new ArrayList<>(privilegeList);
                //convert the privilege items to GiftStreamPrivInfo
                ArrayList<GiftStreamPrivInfo> streamPrivInfos = new ArrayList<>();
                for (PrivDetailItem privDetailItem : availablePrivDetails) {
                    // iDays / 30 is integer division, so 95 days gives 3, 60 gives 2 and anything
                    // under 30 gives 0.
                    GiftStreamPrivInfo availablePriv = new GiftStreamPrivInfo(1,
                            privDetailItem.lUid, privDetailItem.lOpTime, privDetailItem.iDays / 30, privDetailItem.iNobleLevel,
                            privDetailItem.iGuardLevel, privDetailItem.iPrivType, privDetailItem.iOpType, privDetailItem.sNickName,privDetailItem.tMountsInfo);
                    CrashSafeListUtil.add(streamPrivInfos, availablePriv);
                }

                ArrayList<GiftStreamListAdapter.DataItem> dataSource = getDataSource(streamPrivInfos);
                mAdapter.setDataSource(dataSource);
            }
        }
    }

    /**
     * Builds the adapter rows: one GIFT_STREAM_ITEM_EMPTY placeholder always comes first, followed
     * by each non-null group from the presenter's array in array order. For example, groups of 2,
     * null and 3 rows produce 6 rows in all.
     */
    private ArrayList<GiftStreamListAdapter.DataItem> getDataSource(List<GiftStreamPrivInfo> newData) {
        ArrayList<GiftStreamListAdapter.DataItem> result = new ArrayList<>();
        ArrayList<GiftStreamListAdapter.DataItem>[] itemList = ((GiftStreamPresenter) mBasePresenter).getItemList(newData);
        CrashSafeListUtil.add(result, new GiftStreamListAdapter.DataItem(GiftStreamListAdapter.GIFT_STREAM_ITEM_EMPTY, ""));
        for (ArrayList<GiftStreamListAdapter.DataItem> dataItems : itemList) {
            if (dataItems != null) {
                CrashSafeListUtil.addAll(result, dataItems, false);
            }
        }
        return result;
    }

    /**
     * 当用户等级变化时会收到Push推送
     */
    @IASlot(executorID = 1)
    public void onNewNobleNotice(CommonNobleCallback.NobleNoticeWithTime notice) {
        if (!isAttachedToWindow()) {
            return;
        }

        // Only a noble notice whose tNobleInfo.lPid equals the logged-in uid triggers a refresh; a
        // null notice, inner notice or tNobleInfo is ignored.
        if (notice != null && notice.notice != null && notice.notice.tNobleInfo != null && notice.notice.tNobleInfo.lPid == LoginApi.getUid()) {
            refreshOnPush();
        }
    }

    /**
     * 当守护有变化时会收到Push推送
     */
    @IASlot(executorID = 1)
    public void onNewGuardianNotice(CommonNobleCallback.GuardianInfoNotice notice) {
        if (!isAttachedToWindow()) {
            return;
        }

        // Unlike noble notices, guardian notices refresh without any uid check.
        refreshOnPush();
    }

    @IASlot(executorID = 1)
    public void onDIYMountChange(CommonNobleCallback.DiyMountsChanged notice) {
        if (!isAttachedToWindow()) {
            return;
        }

        refreshOnPush();
    }

    /**
     * An empty adapter reloads immediately, with no throttle and no update of receiveTime.
     * Otherwise a reload happens only at the top of the list; further down, just the refresh tip
     * is shown and the user decides.
     */
    public final void refreshOnPush() {
        if (mAdapter.getCount() == 0) {
            requestData();
        } else {
            if (mListView.isTop()) {
                //Push下来的特权时间来更新列表时间，间隔需5秒钟，防止频繁请求接口
                if ((SystemClock.elapsedRealtime() - receiveTime) < 5000) {
                    L.info("GiftPrivilegeContainer", "gift privilege push Time < 5000");
                    return;
                }
                // The timestamp moves only when a reload is issued. After a reload at 10.0 s, a
                // push at 12.5 s is dropped and one at 15.1 s reloads.
                receiveTime = SystemClock.elapsedRealtime();
                requestData();
            } else {
                showRefreshTv();
            }
        }
    }
}
