/*
 * Shows a paged list of a user's fans, with an optional count row and separator marking new fans,
 * and lets the viewer open a fan or follow or unfollow one. Three presenters are created in
 * onViewCreated, registered in onResume, unregistered in onPause and detached in onDestroyView,
 * and they call back into the view methods here. When mIsMyself is set, a pull first queries
 * new-fan ids; refreshDataByRefreshType then asks MyFansPresenter for a page, and updateData turns
 * that page into adapter rows through refreshedDataByNewFans. mNextPage ties each request to its
 * reply, and MyFansHandler removes the new-fans count row five seconds after it is added.
 */
package com.duowan.biz.subscribe.impl.myfans;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.HUYA.UserId;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.ui.PullAbsListFragment;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.ui.PullListFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.lizard.ILZPageLifeCycleObserver;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.core.SubscribeViewBinder;
import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ListIndexUtils;

/**
 * 粉丝
 */
public final class MyFansFragmentWithLizard
        extends PullListFragment<Object>
        implements MyFansContract.View, FansSubscribeContract.View, NewFansSubscribeContract.View, IHuyaRefTracer.RefLabel
        , MyFansItemWithLizardNew.MyFansItemWithLizardWithDelegate {
    public static final String TAG = "MyFansFragmentWithLizard";
    /**
     * Message code that MyFansHandler reacts to by removing the new-fans count row.
     */
    public static final int REFRESH_LIST_BY_NEW_FANS_TITLE_TIP = 0;
    /**
     * Delay in milliseconds (5000) before the new-fans count row is removed automatically.
     */
    public static final int REFRESH_LIST_BY_NEW_FANS_TITLE_TIP_DELAY_TIME = 5 * 1000;
    /**
     * Minimum gap in milliseconds between two new-fans queries in startRefresh while
     * mEnableRefresh is false.
     */
    public static final int DEFALUT_MAX_REFRESH_TIME = 2000;

    /**
     * Uid whose fans are listed, read from the "fansListUid" argument in onCreate; it stays 0 when
     * no arguments are given.
     */
    public long mUid;
    /**
     * 是否查找的是自己的粉丝
     */
    public boolean mIsMyself = true;
    /**
     * Loads fan pages and reports them back through updateData, showEmpty, showNoPrivacy and
     * related callbacks.
     */
    public MyFansContract.Presenter mPresenter;
    public FansSubscribeContract.SubScribePresenter mSubScribePresenter;
    public NewFansSubscribeContract.NewFansSubscribePresenter mNewFansPresenter;
    /**
     * Created in onCreate and cleared of pending messages in onDestroyView.
     */
    public MyFansHandler mHandler;
    /**
     * Cleared when a new-fans query starts and set again in endRefresh(RefreshType), so a pull is
     * accepted at once after the previous one has finished.
     */
    public boolean mEnableRefresh = true;
    /**
     * Index of the next page to request; updateData accepts only a reply whose start equals it and
     * then moves it one page on.
     */
    public int mNextPage = 0;
    /**
     * Fan item views bound so far; a set, so a view bound many times is held once and gets a
     * single onDestroy call.
     */
    public Set<ILZPageLifeCycleObserver> mLifeCycleObserverSet = new HashSet<ILZPageLifeCycleObserver>();
    /**
     * Uids of new fans from the last new-fans query; refreshedDataByNewFans uses them to add the
     * count row and the separator.
     */
    public List<Long> mNewFansLists = new ArrayList<>();
    /**
     * 用于判断刷新间隔
     */
    public long mStartRefreshTime = 0;

    /**
     * Holds the fragment weakly so a delayed message waiting in the queue does not keep a
     * destroyed fragment alive.
     */
    public static class MyFansHandler extends Handler {
        public WeakReference<MyFansFragmentWithLizard> fragmentRef;

        public MyFansHandler(MyFansFragmentWithLizard myFansFragmentWithLizard) {
            fragmentRef = new WeakReference<>(myFansFragmentWithLizard);
        }

        @Override
        public void handleMessage(Message msg) {
            // The fragment may have been collected while the message waited; then there is nothing
            // to update.
            if (fragmentRef.get() == null) {
                return;
            }

            super.handleMessage(msg);
            if (msg.what == REFRESH_LIST_BY_NEW_FANS_TITLE_TIP) {
                fragmentRef.get().removeNewFansTitleTip();
            }

        }
    }

    @Override
    public int getContentViewId() {
        return R.layout.my_fans_list;
    }

    public static MyFansFragmentWithLizard newFragment() {
        return new MyFansFragmentWithLizard();
    }

    /**
     * Presenters are built here rather than in onCreate because they need mUid, which onCreate has
     * already read from the arguments.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new MyFansPresenter(this);
        mPresenter.attachToView(this);
        mSubScribePresenter = new SubscribePresenter(this);
        mSubScribePresenter.attachToView(this);
        mNewFansPresenter = new NewFansListPresenter(this, mUid);
        mNewFansPresenter.attachToView(this);
        prefetchData();
    }

    @Override
    public String getCRef() {
        return BaseApp.gContext.getString(R.string.myfans);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setEmptyTextWithType("", EmptyType.NO_CONTENT);
        setValidTime(Integer.MAX_VALUE);//强刷
        // Arguments are optional; without them the list shows fans of uid 0 and is treated as the
        // viewer's own list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mUid = bundle.getLong("fansListUid", 0);
            int otherPersonVisable = bundle.getInt("pirvacy_status_Other", -1);
            mIsMyself = bundle.getBoolean("isUserMyself", true);
            KLog.info(TAG, "mUid: " + mUid + " mOtherPersonPrivacy: " + otherPersonVisable);
        } else {
            KLog.info(TAG, "arguments is null");
        }
        // The handler must exist before any page is processed, because refreshedDataByNewFans
        // posts to it.
        mHandler = new MyFansHandler(this);

        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().changePage(getCRef());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the pending timed removal of the count row so it cannot run against a view that no
        // longer exists.
        mHandler.removeMessages(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP);
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.detachFromView();
        mSubScribePresenter.detachFromView();
        mNewFansPresenter.detachFromView();
        // Bound fan items are told the page is gone so they can release what they hold.
        for (ILZPageLifeCycleObserver observer : mLifeCycleObserverSet) {
            observer.onDestroy();
        }
    }


    @Override
    public void onItemClick(Object item) {
        // Only Reg rows open anything; the count row (Integer) and separator (String) are ignored,
        // as is a click after the fragment has left its activity.
        if (null == item || !(item instanceof Reg) || getActivity() == null) {
            return;
        }
        // Records the clicked row's index among the adapter's current rows as the ref label.
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), String.valueOf(ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), item)));
        Reg reg = (Reg) item;
        // A presenter who is live opens the live room; a viewer or an offline presenter opens the
        // personal home page.
        if (reg.mIsPresenter && reg.isLiving) {//主播开播,跳转到主播房间
            ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), ServiceCenter2.getService(ISpringBoard.class).parseModelReg(reg, "reg"));
            ServiceCenter2.getService(IReportModule.class).event("Click/My/Fan/Fanlist", "Anchor");
        } else {//观众或者主播未开播,查看资料
            RouterHelper.goPersonalHome(getActivity(), reg.uid, reg.nick, reg.avatar);
            ServiceCenter2.getService(IReportModule.class).event("Click/My/Fan/Fanlist", "Viewer");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration follows visibility: onPause unregisters all three presenters in turn.
        mNewFansPresenter.register();
        mPresenter.register();
        mSubScribePresenter.register();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pending count-row removal is dropped on pause; the row then stays until it is closed
        // or the list is rebuilt.
        mHandler.removeMessages(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP);
        mPresenter.unregister();
        mSubScribePresenter.unregister();
        mNewFansPresenter.unregister();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.info(TAG, "onVisibleToUser");
        // With no network and nothing loaded, the refresh is ended with an empty list so the
        // loading state stops and the no-network text is shown.
        if (!NetworkUtils.isNetworkAvailable() && isAdapterEmpty()) {
            endRefresh(new ArrayList());
            setEmptyTextResIdWithType(R.string.error_tips_network, EmptyType.NO_NETWORK);
        }
    }


    /**
     * adapter
     * 以下实现adapter接口
     */
    @Override
    public int[] getItemLayoutIds() {
        return new int[]{
                R.layout.my_fans_item_layout,
                R.layout.my_fans_new_fans_notify_item_lizard,
                R.layout.layout_iswitch_fans_item,
                R.layout.my_fans_new_fans_tip_item_lizard
        };
    }

    /**
     * Reg gets 1, the empty-string separator 2, the Integer new-fans count 3 and anything else 0,
     * matching the positions of the four layouts in getItemLayoutIds.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof Reg) {
            return 1;
        } else if (item instanceof String) {
            return 2;
        } else if (item instanceof Integer) {
            return 3;
        }
        return 0;
    }

    @Override
    public boolean compareWithNewData(Object oldData, Object newData) {
        // Two Reg rows match when their uid is equal; rows of any other type never match.
        if (oldData instanceof Reg && newData instanceof Reg) {
            return ((Reg) oldData).uid == ((Reg) newData).uid;
        }
        return false;
    }

    @Override
    public void bindViewInfo(View convertView, Object itemData, int position) {
        // Each bound fan item gets this fragment as delegate for its follow button and joins the
        // lifecycle observer set.
        if (itemData instanceof Reg && convertView instanceof MyFansItemWithLizardNew) {
            MyFansItemWithLizardNew myFansItem = (MyFansItemWithLizardNew) convertView;
            myFansItem.bindData((Reg) itemData);
            myFansItem.setDelegate(this);
            CollectionUtils.add(mLifeCycleObserverSet, myFansItem);
        } else if (itemData instanceof Integer) {
            SubscribeViewBinder.setFansCount(convertView, (Integer) itemData);
            convertView.findViewById(R.id.btn_close_tip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNewFansNumberCloseTipClick();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Fanlist/TipOff");
                }
            });
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Fanlist/Tip");
        }
    }

    @Override
    public boolean handleAction(Reg reg) {
        boolean isLogin = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), String.valueOf(ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), reg)), BaseApp.gContext.getString(R.string.subscribe));
        if (isLogin) {
            subscribe(reg.bSubscribedTo, reg.uid, reg.mIsPresenter);
        } else {
            ServiceCenter2.getService(ILoginHelper.class).login(getActivity());
        }
        ServiceCenter2.getService(IReportModule.class).event("click/homepage/fanList/sub", reg.mIsPresenter ? "Anchor" : "Viewer");
        return true;
    }

    /**
     * Rechecks login, then either unfollows through the subscribe module, which may show a
     * confirmation first, or follows through the presenter.
     */
    private void subscribe(boolean isSubscribed, long uid, boolean isAnchor) {
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            if (isSubscribed) {
                ServiceCenter2.getService(ISubscribeBaseModule.class).unSubscribeOrShowAlert(getActivity(), uid, isAnchor);
            } else {
                mSubScribePresenter.subscribe(uid);
            }
        }
    }

    /**
     * Only the viewer's own list is fetched ahead; other users' lists load on the first pull.
     */
    private void prefetchData() {
        if (mIsMyself) {//自己的话自己就提前拉了
            if (ArkValue.debuggable())
                KLog.debug(TAG, "prefetchData");
            mPresenter.preFetchData();
        }
    }

    @Override
    public void startRefresh(PullFragment.RefreshType refreshType) {
        KLog.info(TAG, "mIsMyself: " + mIsMyself + " refreshType: " + refreshType);
        if (!mIsMyself) {
            refreshDataByRefreshType(refreshType);
        } else {
            long currentRefreshTime = System.currentTimeMillis();
            if (currentRefreshTime - mStartRefreshTime > DEFALUT_MAX_REFRESH_TIME || mEnableRefresh) {
                mEnableRefresh = false;
                mNewFansPresenter.queryNewFansList(mUid, true, refreshType);
                mStartRefreshTime = currentRefreshTime;
            }
        }
    }

    @Override
    public void endRefresh(PullFragment.RefreshType refreshType) {
        super.endRefresh(refreshType);
        mEnableRefresh = true;
    }

    @Override
    public void hideLoadingByQueryNewFansList(PullFragment.RefreshType refreshType) {
        refreshDataByRefreshType(refreshType);
    }

    @Override
    public void hideLoadingByGetFans() {
        hideLoading(false);
    }

    @Override
    public void refreshNewFansList(List<Long> newFansList, PullFragment.RefreshType refreshType) {
        // The stored ids are replaced, not merged, before the page is loaded.
        ListUtils.clear(mNewFansLists);
        ListUtils.addAll(mNewFansLists, newFansList, false);
        refreshDataByRefreshType(refreshType);
    }

    private void refreshDataByRefreshType(PullFragment.RefreshType refreshType) {
        // ReplaceAll restarts at page 0; any other type asks for mNextPage, the page after the
        // last one accepted.
        if (refreshType == PullFragment.RefreshType.ReplaceAll) {
            mNextPage = 0;
            mPresenter.refreshData(mUid, mNextPage);
        } else {
            mPresenter.refreshData(mUid, mNextPage);
        }
    }

    @Override
    public boolean isAdapterEmpty() {
        if (getAdapter() == null) {
            return true;
        }
        return FP.empty(getAdapter().getDataSourceCopy());
    }


    @Override
    public void updateData(@NonNull List<?> data, int start, int count, boolean more) {
    }

    /**
     * Replies for a page other than the one expected are dropped. Example: after page 0 arrives,
     * mNextPage becomes 1, so a late second reply for page 0 is ignored; page 0 replaces the rows
     * and later pages are appended.
     */
    @Override
    public void updateData(@NonNull List<?> data, int start) {
        if (start != mNextPage)
            return;
        List<?> realData = refreshedDataByNewFans(data, start);
        if (start == 0) {
            endRefresh(realData, PullFragment.RefreshType.ReplaceAll);
        } else {
            endRefresh(realData, PullFragment.RefreshType.LoadMore);
        }
        mNextPage = start + 1;
    }

    @Override
    public void replaceAll(List<?> data) {
        // The network-error text is chosen only when no data came back and the list has no rows;
        // otherwise the no-content text is used.
        super.replaceAll(data);
        showErrorOrEmpty(data == null && getCount() == 0);
    }

    private void showErrorOrEmpty(boolean showError) {
        if (showError) {
            setEmptyTextResIdWithType(R.string.error_tips_network, EmptyType.NO_NETWORK);
        } else {
            setEmptyTextResIdWithType(R.string.myfans_nocontent, EmptyType.NO_CONTENT);
        }
    }

    @Override
    public void showEmpty() {
        // An empty list ends the refresh so the loading state stops before the empty text is set.
        endRefresh(new ArrayList());
        setEmptyTextResIdWithType(R.string.myfans_nocontent, EmptyType.NO_CONTENT);
    }

    @Override
    public void showNoPrivacy() {
        endRefresh(new ArrayList());
        setEmptyTextResIdWithType(R.string.myfans_no_scope, EmptyType.NO_CONTENT);
    }

    @Override
    public void setIncreaseable(boolean isIncreaseable) {
        setIncreasable(isIncreaseable);
    }

    /**
     * 刷新列表中的精确数据
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void refreshViewBySubscribe(boolean isSubscribed, long uid) {
        KLog.info(TAG, "[" + "refreshViewBySubscribe" + "] isSubscribed: " + isSubscribed + " uid: " + uid);
        if (isSubscribed) {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.subscribe_success));
        } else {
            ToastUtil.showToast(BaseApp.gContext.getString(R.string.subscribe_del_success));
        }
        // Works on the adapter's copy of the rows, edits matching Reg rows in place and hands the
        // copy back through replaceAll.
        ArkAdapter<Object, ViewHolder> myFansAdapter = getAdapter();
        if (myFansAdapter == null) {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List<Object> dataSource = myFansAdapter.getDataSourceCopy();
        if (dataSource == null) {
            KLog.info(TAG, "dataSource is null");
            return;
        }
        for (int i = 0; i < dataSource.size(); ++i) {
            Object object = ListUtils.get(dataSource, i, null);
            if (object instanceof Reg
                    && ((Reg) object).uid == uid) {
                ((Reg) object).bSubscribedTo = isSubscribed;
                // The lowest relation bit and subscribedCount are kept in step with bSubscribedTo:
                // following sets the bit and adds one, unfollowing clears it and subtracts one.
                if (isSubscribed) {
                    ((Reg) object).relation |= 0x01;
                    ((Reg) object).subscribedCount += 1;
                } else {
                    ((Reg) object).relation &= ~0x01;
                    ((Reg) object).subscribedCount -= 1;
                }
            }
        }
        // replaceAll also resets the empty text through showErrorOrEmpty.
        replaceAll(dataSource);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showNotifyDialogAfterSubscribeSuccess(long uid) {
        // Runs only while the page is visible, and only a matching Reg row for a presenter
        // triggers the push opportunity after following.
        if (!isVisibleToUser()) {
            KLog.info(TAG, "not showing because my fans fragment not visible");
            return;
        }
        ArkAdapter<Object, ViewHolder> myFansAdapter = getAdapter();
        if (myFansAdapter == null) {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List<Object> dataSource = myFansAdapter.getDataSourceCopy();
        if (dataSource == null) {
            KLog.info(TAG, "dataSource is null");
            return;
        }
        for (int i = 0; i < dataSource.size(); ++i) {
            Object object = ListUtils.get(dataSource, i, null);
            if (object instanceof Reg
                    && ((Reg) object).uid == uid) {
                if (!((Reg) object).mIsPresenter)
                    continue;
                ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().onSubscribed(getActivity());
            }
        }
    }

    /**
     * 处理点击关闭"有%d位新粉丝"
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void onNewFansNumberCloseTipClick() {
        // Removes the count row only when it is the first row; the list is still passed to
        // replaceAll either way.
        ArkAdapter<Object, ViewHolder> adapter = getAdapter();
        if (adapter == null) {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List<Object> dataSource = adapter.getDataSourceCopy();
        if (dataSource == null || dataSource.size() <= 0) {
            KLog.info(TAG, "dataSource is null");
            return;
        }

        Object firstItem = ListUtils.get(dataSource, 0, null);
        if (firstItem instanceof Integer) {
            ListUtils.remove(dataSource, firstItem);
        }
        replaceAll(dataSource);
    }

    /**
     * 处理已关注的粉丝重新拉取数据之后新加的"有%d位新粉丝"数据
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<?> refreshedDataByNewFans(List<?> data, int start) {
        // The count row and separator are added only when the logged-in user is viewing their own
        // list and new fans exist; otherwise the page is returned unchanged.
        UserId userId = WupHelper.getUserId();
        if (userId == null || userId.lUid != mUid) {
            return data;
        }
        if (mNewFansLists == null || mNewFansLists.size() <= 0) {
            KLog.info(TAG, "has no new fans");
            return data;
        }
        List<Object> result = new ArrayList<>();
        // With new fans known but an empty page, an empty list is returned instead of the page.
        if (data == null || data.size() <= 0) {
            return result;
        }
        int newFansNumber = mNewFansLists.size();
        // The count row goes only at the top of page 0 and schedules its own removal. Example: new
        // fans [5, 7] and page 0 of Reg 5, Reg 7, Reg 9 give rows 2, Reg 5, Reg 7, "", Reg 9.
        if (start == 0 && newFansNumber > 0) {//判断页码是否为第一页,刷新时需要
            ListUtils.add(result, 0, newFansNumber);//添加新增粉丝数
            mHandler.sendEmptyMessageDelayed(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP, REFRESH_LIST_BY_NEW_FANS_TITLE_TIP_DELAY_TIME);
        }
        int size = data.size();
        // Each row except the last is copied, and a separator follows a new fan whose next row is
        // a fan not in the new list; the last row is added after the loop since it has no next
        // row.
        for (int i = 0; i < size - 1; ++i) {
            Object o1 = ListUtils.get(data, i, null);
            if (o1 != null) {
                ListUtils.add(result, o1);
            }
            Object o2 = ListUtils.get(data, i + 1, null);
            if (o1 instanceof Reg && o2 instanceof Reg
                    && newFansNumber > 0
                    && ListUtils.contains(mNewFansLists, ((Reg) o1).uid)
                    && !ListUtils.contains(mNewFansLists, ((Reg) o2).uid)) {
                ListUtils.add(result, "");//新粉丝与其后的老粉丝之间插入空串作为分隔
            }
        }
        Object lastObj = ListUtils.get(data, size - 1, null);
        if (lastObj != null) {
            ListUtils.add(result, lastObj);
        }
        return result;
    }

    /**
     * 处理关注关注的新增"有%d位新粉丝"5秒后移除
     */
    private void removeNewFansTitleTip() {
        // Runs from MyFansHandler five seconds after the count row was added, doing the same as
        // the close button.
        onNewFansNumberCloseTipClick();
    }
}
