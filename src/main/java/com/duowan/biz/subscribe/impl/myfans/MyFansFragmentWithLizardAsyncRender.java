/*
 * Shows a paged list of a user's fans, drawn by async item renderers, with a follow or unfollow
 * action on each row. Three presenters drive it: one loads pages into updateData, one handles
 * follows, and one fetches the ids of new fans. For the logged-in user's own list, startRefresh
 * first queries the new fans; the list is then reloaded, a count tip is put first, and a divider
 * follows the new fans. A handler removes the count tip five seconds later. Presenters are created
 * in onViewCreated, registered in onResume, unregistered in onPause and detached in onDestroyView.
 */
package com.duowan.biz.subscribe.impl.myfans;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.lizard.LZAsyncItemData;
import com.duowan.kiwi.lizard.LZCommonItemAsyncRender;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.ListIndexUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeViewBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The list mixes four item kinds: LZAsyncItemData rows whose extra is a Reg, an Integer new-fans
 * count tip, an empty String divider, and any other object as the default type.
 */
public final class MyFansFragmentWithLizardAsyncRender extends PullListFragment<Object> implements MyFansContract.View, FansSubscribeContract.View,
        NewFansSubscribeContract.View, IHuyaRefTracer.RefLabel, MyFansPresenterWithLizardAsyncRender.MyFansItemDelegate
{
    public static final String TAG = "MyFansFragmentWithLizardAsyncRender";
    public static final int REFRESH_LIST_BY_NEW_FANS_TITLE_TIP = 0;
    /**
     * Delay in milliseconds before the new-fans count tip is removed from the list.
     */
    public static final int REFRESH_LIST_BY_NEW_FANS_TITLE_TIP_DELAY_TIME = 5 * 1000;//5s
    /**
     * Minimum gap in milliseconds between two new-fans queries while an earlier refresh has not
     * yet ended.
     */
    public static final int DEFALUT_MAX_REFRESH_TIME = 2 * 1000; //2s

    public MyFansContract.Presenter mPresenter;
    public FansSubscribeContract.SubScribePresenter mSubScribePresenter;
    public NewFansSubscribeContract.NewFansSubscribePresenter mNewFansPresenter;

    /**
     * Owner of the fan list, read from the arguments; stays 0 when no arguments are given.
     */
    public long mUid;
    /**
     * Only the page equal to this value is accepted by updateData; it advances only while the
     * server reports more pages.
     */
    public int mNextPage = 0;
    public boolean mIsMyself = true;
    /**
     * Cleared when a new-fans query starts and set again in endRefresh, so refreshes do not
     * overlap.
     */
    public boolean mEnableRefresh = true;
    public WeakFragmentHandler mHandler;
    /**
     * Every async item received since the last first-page load; kept so each one can be disposed.
     */
    public List<LZAsyncItemData> mAsyncItemDataList = new ArrayList<>();
    /**
     * Uids of new fans, used to place the count tip and the divider.
     */
    public List<Long> mNewFansLists = new ArrayList<>();
    /**
     * Wall-clock time of the last accepted new-fans query, used with DEFALUT_MAX_REFRESH_TIME.
     */
    public long mStartRefreshTime = 0;

    public static MyFansFragmentWithLizardAsyncRender newFragment() {
        return new MyFansFragmentWithLizardAsyncRender();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEmptyTextWithType("", EmptyType.NO_CONTENT);
        // Uses the largest int as the valid time; what it governs is decided by PullListFragment.
        setValidTime(Integer.MAX_VALUE);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getLong("fansListUid", 0);
            // Read only for logging; a missing value logs as -1.
            int otherPersonPrivacy = bundle.getInt("pirvacy_status_Other", -1);
            mIsMyself = bundle.getBoolean("isUserMyself", true);
            KLog.info(TAG, "mUid: " + mUid + " mOtherPersonPrivacy: " + otherPersonPrivacy);
        } else {
            KLog.info(TAG, "arguments is null");
        }

        // The handler holds the fragment weakly, so a pending tip message does not keep a
        // destroyed fragment alive.
        mHandler = new WeakFragmentHandler(this);
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().changePage(getCRef());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new MyFansPresenterWithLizardAsyncRender(this);
        mPresenter.attachToView(this);

        mSubScribePresenter = new SubscribePresenter(this);
        mSubScribePresenter.attachToView(this);

        mNewFansPresenter = new NewFansListPresenter(this, mUid);
        mNewFansPresenter.attachToView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases every async item's resources before the presenters are detached.
        for (LZAsyncItemData lzAsyncItemData : mAsyncItemDataList) {
            lzAsyncItemData.dispose();
        }

        mHandler.removeMessages(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP);
        // Passing null drops every pending message and callback, so no tip removal runs after the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null);

        mPresenter.detachFromView();
        mSubScribePresenter.detachFromView();
        mNewFansPresenter.detachFromView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is done on resume and undone in onPause, so presenter callbacks only arrive
        // while the fragment is in front.
        mNewFansPresenter.register();
        mPresenter.register();
        mSubScribePresenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        mHandler.removeMessages(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP);
        mPresenter.unregister();
        mSubScribePresenter.unregister();
        mNewFansPresenter.unregister();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.info(TAG, "onVisibleToUser");
        // With no network and nothing shown, ends the refresh with an empty list and shows the
        // no-network empty state.
        if (!NetworkUtils.isNetworkAvailable() && isAdapterEmpty()) {
            endRefresh(new ArrayList());
            setEmptyTextResIdWithType(R.string.c0q, EmptyType.NO_NETWORK);
        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_fans_layout;
    }

    @Override
    public int[] getItemLayoutIds() {
        // getItemViewType returns 0 to 3, the same range as the indices of this array.
        int[] defaultLayouts = new int[]{
                R.layout.my_fans_item,
                R.layout.sub_my_fans_new_item,
                R.layout.sub_my_fans_item_remove_new_fans,
                R.layout.my_fans_tip
        };
        return defaultLayouts;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = 0;
        Object object = getItem(position);
        if (object instanceof LZAsyncItemData) {
            viewType = 1;
        } else if (object instanceof String) {
            viewType = 2;
        } else if (object instanceof Integer) {
            viewType = 3;
        }
        return viewType;
    }

    @Override
    public void bindViewInfo(View convertView, Object o, int position) {
        // Async rows draw themselves; String dividers have no data to bind, so they fall through
        // both branches.
        if (o instanceof LZAsyncItemData && convertView instanceof LZCommonItemAsyncRender) {
            LZCommonItemAsyncRender lzCommonItemAsyncRender = (LZCommonItemAsyncRender) convertView;
            lzCommonItemAsyncRender.bindData((LZAsyncItemData) o);
        } else if (o instanceof Integer) {
            SubscribeViewBinder.setFansCount(convertView, (Integer) o);
            // A new listener is set on every bind of the count tip; tapping it removes the tip at
            // once.
            convertView.findViewById(R.id.tv_new_fans_number_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onNewFansNumberCloseTipClick();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Fanlist/TipOff");
                }
            });
            // Logged on every bind of the tip row, not once per screen.
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Fanlist/Tip");
        }
    }

    @Override
    public String getCRef() {
        return BaseApp.gContext.getString(R.string.c2w);
    }

    @Override
    public void onItemClick(Object item) {
        if (item == null) {
            return;
        }
        Reg reg = null;
        Activity activity = getActivity();
        // Clicks count only on async rows while the fragment is attached to an activity.
        if (item instanceof LZAsyncItemData && activity != null) {
            reg = (Reg) ((LZAsyncItemData) item).getExtra();
            // Records this page's ref together with the row's position in the current list.
            ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), String.valueOf(ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), reg)));
            // A presenter who is live opens through the springboard; anyone else opens the
            // personal home page.
            if (reg.mIsPresenter && reg.isLiving) {
                ServiceCenter2.getService(ISpringBoard.class).iStart(activity, ServiceCenter2.getService(ISpringBoard.class).parseModelReg(reg, "reg"));
                ServiceCenter2.getService(IReportModule.class).event("Click/My/Fan/Fanlist", "Anchor");
            } else {
                RouterHelper.goPersonalHome(activity, reg.uid, reg.nick, reg.avatar);
                ServiceCenter2.getService(IReportModule.class).event("Click/My/Fan/Fanlist", "Viewer");
            }
        }
    }

    @Override
    public boolean handleAction(Reg reg) {
        // Follow buttons go through here: a logged-in user follows or unfollows, and a logged-out
        // user is sent to login. The event is reported either way, and true is always returned.
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        int index = ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), reg);
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), String.valueOf(index), BaseApp.gContext.getString(R.string.c2z));
        if (isLogin) {
            subscribe(reg.bSubscribedTo, reg.uid, reg.mIsPresenter);
        } else {
            ServiceCenter2.getService(ILoginHelper.class).login(getActivity());
        }
        ServiceCenter2.getService(IReportModule.class).event("click/homepage/fanList/sub", reg.mIsPresenter ? "Anchor" : "Viewer");
        return true;
    }

    @Override
    public boolean compareWithNewData(Object localData, Object newData) {
        // Two async rows match when their Reg uids are equal; any other pair, such as tips or
        // dividers, never matches.
        if (localData instanceof LZAsyncItemData && newData instanceof LZAsyncItemData) {
            Reg localReg = (Reg) ((LZAsyncItemData) localData).getExtra();
            Reg newReg = (Reg) ((LZAsyncItemData) newData).getExtra();
            return localReg.uid == newReg.uid;
        }
        return false;
    }

    @Override
    public void updateData(@NonNull List<?> list, int type) {

    }

    @Override
    public void updateData(@NonNull List objects, int page, int cnt, boolean hasMore) {
        // Drops a page that is not the one expected. If page 2 arrives while mNextPage is 1,
        // nothing changes.
        if (page != mNextPage) {
            return;
        }
        // Page 0 with count 0 is a full reload, so earlier items are disposed and forgotten before
        // the new ones are tracked.
        if (page == 0 && cnt == 0) {
            for (LZAsyncItemData lzAsyncItemData : mAsyncItemDataList) {
                lzAsyncItemData.dispose();
            }
            mAsyncItemDataList.clear();
        }
        ListUtils.addAll(mAsyncItemDataList, objects, false);
        List lzAsyncItemDataList = refreshedDataByNewFans(objects, page, cnt);
        if (page == 0 && cnt == 0) {
            endRefresh(lzAsyncItemDataList, RefreshType.ReplaceAll);
        } else {
            endRefresh(lzAsyncItemDataList, RefreshType.LoadMore);
        }

        // When hasMore is false, mNextPage stays put, so a later load-more asks for the same page
        // again.
        if (hasMore) {
            mNextPage = page + 1;
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private List<?> refreshedDataByNewFans(List<?> lizardList, int page, int count) {
        UserId myselfInfo = WupHelper.getUserId();
        if (myselfInfo == null || myselfInfo.lUid != mUid) {
            return lizardList;
        }

        if (mNewFansLists == null || mNewFansLists.size() <= 0) {
            KLog.info(TAG, "has no new fans");
            return lizardList;
        }

        List result = new ArrayList();
        // With new fans known but no rows, an empty list is returned rather than one holding only
        // the tip.
        if (lizardList == null || lizardList.size() <= 0) {
            return result;
        }

        int newFansCount = mNewFansLists.size();
        if (page == 0 && count == 0 && newFansCount > 0) {
            ListUtils.add(result, 0, Integer.valueOf(newFansCount));
            // Schedules removal of the count tip; onPause and onDestroyView cancel this message.
            mHandler.sendEmptyMessageDelayed(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP, REFRESH_LIST_BY_NEW_FANS_TITLE_TIP_DELAY_TIME);
        }

        int lizardSize = lizardList.size();
        Object preItemObj = null;
        // Stops one before the end because each step looks at the next item; the last item is
        // added after the loop.
        for (int i = 0; i < lizardSize - 1; i++) {
            preItemObj = ListUtils.get(lizardList, i, null);
            if (preItemObj != null) {
                ListUtils.add(result, preItemObj);
            }
            Object nextItemObj = ListUtils.get(lizardList, i + 1, null);
            // an empty string marks the divider between the new fans and the rest
            if (preItemObj instanceof LZAsyncItemData && nextItemObj instanceof LZAsyncItemData) {
                Reg preReg = (Reg) ((LZAsyncItemData) preItemObj).getExtra();
                Reg nextReg = (Reg) ((LZAsyncItemData) nextItemObj).getExtra();
                if (newFansCount > 0 && ListUtils.contains(mNewFansLists, preReg.uid) && !ListUtils.contains(mNewFansLists, nextReg.uid)) {
                    ListUtils.add(result, "");
                }
            }
        }

        Object lastItemObj = ListUtils.get(lizardList, lizardSize - 1, null);
        if (lastItemObj != null) {
            ListUtils.add(result, lastItemObj);
        }
        return result;
    }

    private void prefetchData() {
        // Only the user's own list is prefetched.
        if (mIsMyself) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "prefetchData");
            }
            mPresenter.preFetchData();
        }
    }

    @Override
    public void setIncreaseable(boolean hasMore) {
        setIncreasable(hasMore);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void refreshViewBySubscribe(boolean isSubscribed, long uid) {
        KLog.info(TAG, "[refreshViewBySubscribe] isSubscribed: " + isSubscribed + " uid: " + uid);
        // A toast is shown before any checks, even when no row matches the uid.
        ToastUtil.showToast(BaseApp.gContext.getString(isSubscribed ? R.string.c24 : R.string.c25));

        ArkAdapter<Object, ViewHolder> adapter = getAdapter();
        if (adapter == null)        {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List dataSource = adapter.getDataSourceCopy();
        if (dataSource == null) {
            KLog.info(TAG, "dataSource is null");
            return;
        }

        // Works on a copy of the data source, but the Reg and SubscriberStat objects it changes
        // are the ones the list's items hold.
        for (int i = 0; i < dataSource.size(); i++) {
            Object o = ListUtils.get(dataSource, i, null);
            if (o instanceof LZAsyncItemData) {
                LZAsyncItemData data = (LZAsyncItemData) o;
                Reg thisReg = (Reg) data.getExtra();
                if (thisReg.uid == uid) {
                    // The follow state is kept in two places, the Reg extra and the SubscriberStat
                    // data, and both must be changed to stay in step.
                    thisReg.bSubscribedTo = isSubscribed;
                    ((SubscriberStat) data.asData()).bSubscribedTo = isSubscribed;
                    if (isSubscribed) {
                        // Bit 0 of relation is the follow bit. Following turns 2 into 3, and
                        // unfollowing turns 3 back into 2.
                        thisReg.relation |= 1;
                        thisReg.subscribedCount++;
                    } else {
                        thisReg.relation = thisReg.relation & (~1);
                        thisReg.subscribedCount--;
                    }
                    ((SubscriberStat) data.asData()).iRelation = thisReg.relation;
                    ((SubscriberStat) data.asData()).tUserProfile.tUserBase.iSubscribedCount = (int) thisReg.subscribedCount;
                    // Lets the async row redraw from the changed data.
                    data.updateData();
                }
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void showNotifyDialogAfterSubscribeSuccess(long uid) {
        // The notification prompt is only offered while this list is on screen.
        if (!isVisibleToUser()) {
            KLog.info(TAG, "not showing because my fans fragment not visible");
            return;
        }

        ArkAdapter<Object, ViewHolder> adapter = getAdapter();
        if (adapter == null)        {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List dataSource = adapter.getDataSourceCopy();
        if (dataSource == null) {
            KLog.info(TAG, "dataSource is null");
            return;
        }

        for (int i = 0; i < dataSource.size(); i++) {
            Object o = ListUtils.get(dataSource, i, null);
            if (o instanceof LZAsyncItemData) {
                LZAsyncItemData data = (LZAsyncItemData) o;
                // The push prompt is offered only when the followed uid is a presenter's row, and
                // once for each matching row.
                if (((Reg) data.getExtra()).uid == uid && ((Reg) data.getExtra()).mIsPresenter) {
                    ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().onSubscribed(getActivity());
                }
            }
        }
    }

    @Override
    public void hideLoadingByQueryNewFansList(RefreshType refreshType) {
        // Once the new-fans query has finished, the fan list itself is loaded.
        refreshDataByRefreshType(refreshType);
    }

    @Override
    public void hideLoadingByGetFans() {
        hideLoading(false);
    }

    @Override
    public void replaceAll(List<?> objects) {
        super.replaceAll(objects);
        // A null list with nothing shown is treated as a network failure; otherwise the no-content
        // text is set.
        boolean noNetwork = (objects == null && getCount() == 0);
        showErrorOrEmpty(noNetwork);
    }

    @Override
    public void startRefresh(RefreshType refreshType) {
        KLog.info(TAG, "mIsMyself: " + mIsMyself + " refreshType: " + refreshType);
        // For another user's list there are no new fans to fetch, so the fan list loads at once.
        if (!mIsMyself) {
            refreshDataByRefreshType(refreshType);
            return;
        }

        long curTime = System.currentTimeMillis();
        // A query starts when the previous refresh has ended, or when more than 2000 ms have
        // passed since the last start. Example: a start at t=0 with no endRefresh blocks a call at
        // t=1500, but one at t=2500 goes ahead.
        if ((curTime - mStartRefreshTime > DEFALUT_MAX_REFRESH_TIME) || mEnableRefresh) {
            mEnableRefresh = false;
            mNewFansPresenter.queryNewFansList(mUid, true, refreshType);
            mStartRefreshTime = curTime;
        }
    }

    @Override
    public void endRefresh(RefreshType refreshType) {
        super.endRefresh(refreshType);
        mEnableRefresh = true;
    }

    @Override
    public boolean isAdapterEmpty(){
        if (getAdapter() == null) {
            return true;
        } else {
            return FP.empty(getAdapter().getDataSourceCopy());
        }
    }

    @Override
    public void refreshNewFansList(List<Long> newFansList, RefreshType refreshType) {
        // Replaces the stored new-fan ids, then reloads, so refreshedDataByNewFans sees the new
        // set.
        ListUtils.clear(mNewFansLists);
        ListUtils.addAll(mNewFansLists, newFansList, false);
        refreshDataByRefreshType(refreshType);
    }

    @Override
    public void showNoPrivacy() {
        endRefresh(new ArrayList<>());
        setEmptyTextResIdWithType(R.string.c0j, EmptyType.NO_CONTENT);
    }

    @Override
    public void showEmpty() {
        endRefresh(new ArrayList<>());
        setEmptyTextResIdWithType(R.string.c0k, EmptyType.NO_CONTENT);
    }

    private void showErrorOrEmpty(boolean noNetwork) {
        if (noNetwork) {
            setEmptyTextResIdWithType(R.string.c0q, EmptyType.NO_NETWORK);
        } else {
            setEmptyTextResIdWithType(R.string.c0k, EmptyType.NO_CONTENT);
        }
    }

    private void refreshDataByRefreshType(RefreshType refreshType) {
        // A full reload restarts paging at 0; any other type asks for the next expected page.
        if (refreshType == RefreshType.ReplaceAll) {
            mNextPage = 0;
            mPresenter.refreshData(mUid, 0);
        } else {
            mPresenter.refreshData(mUid, mNextPage);
        }
    }

    private void removeNewFansTitleTip() {
        onNewFansNumberCloseTipClick();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void onNewFansNumberCloseTipClick() {
        ArkAdapter<Object, ViewHolder> adapter = getAdapter();
        if (adapter == null)        {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List dataSource = adapter.getDataSourceCopy();
        if (dataSource == null || dataSource.size() <= 0) {
            KLog.info(TAG, "dataSource is null");
            return;
        }
        Object firstItemObj = ListUtils.get(dataSource, 0, null);
        if (firstItemObj instanceof Integer) {
            ListUtils.remove(dataSource, firstItemObj);
        }

        replaceAll(dataSource);
    }

    private void subscribe(boolean isSubscribed, long uid, boolean isUid) {
        // Login is checked again here, so nothing happens for a logged-out user. A user already
        // followed goes to unSubscribeOrShowAlert; otherwise the follow presenter subscribes.
        if(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()){
            if (isSubscribed) {
                ServiceCenter2.getService(ISubscribeBaseModule.class).unSubscribeOrShowAlert(getActivity(), uid, isUid);
            } else {
                mSubScribePresenter.subscribe(uid);
            }
        }
    }

    /**
     * Runs delayed list work for the fragment without holding a strong reference to it.
     */
    public static class WeakFragmentHandler extends Handler {
        public WeakReference<MyFansFragmentWithLizardAsyncRender> fragmentRef;

        public WeakFragmentHandler(MyFansFragmentWithLizardAsyncRender fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            MyFansFragmentWithLizardAsyncRender fragment = fragmentRef.get();
            // Ignores messages once the fragment has been collected.
            if (fragment == null)    {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                // The delayed tip message removes the new-fans count tip from the list.
                case REFRESH_LIST_BY_NEW_FANS_TITLE_TIP:
                    fragment.removeNewFansTitleTip();
                    break;
                default:
                    break;
            }

        }
    }
}
