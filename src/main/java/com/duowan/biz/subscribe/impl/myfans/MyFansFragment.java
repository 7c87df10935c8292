/*
 * Shows a pull-to-refresh list of fans, or of followed users when the subscribe argument is set,
 * fetched page by page through a list presenter. onViewCreated builds three presenters: the list
 * presenter, a subscribe presenter and a new-fans presenter. onResume registers all three, onPause
 * unregisters them, and onDestroyView detaches them. For the viewer's own fan list, a refresh
 * first queries the uids of new fans; refreshNewFansList stores them and then requests a page.
 * updateData keeps only the expected page and, through refreshedDataByNewFans, adds a count tip
 * and a divider around new fans. FansHandler removes the tip after five seconds, or the user
 * closes it.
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
import com.duowan.biz.ui.PullListFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeBaseModule;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.push.IPushModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.ListIndexUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeViewBinder;

public final class MyFansFragment extends PullListFragment<Object> implements MyFansContract.View, FansSubscribeContract.View, NewFansSubscribeContract.View, IHuyaRefTracer.RefLabel {

    public static final String TAG = "MyFansFragment";

    //默认最大刷新时间
    public static final int DEFALUT_MAX_REFRESH_TIME = 2000;
    //显示新增粉丝列表多久之后消失
    public static final int REFRESH_LIST_BY_NEW_FANS_TITLE_TIP_DELAY_TIME = 5000;
    public MyFansContract.Presenter mPresenter;
    public FansSubscribeContract.SubScribePresenter mSubScribePresenter;
    public NewFansSubscribeContract.NewFansSubscribePresenter mNewFansPresenter;
    /**
     * Created in onCreate. Its only message removes the new-fans count tip from the list.
     */
    public FansHandler mHandler;
    /**
     * Read from the "isUserMyself" argument and true by default. Only when it is true does
     * prefetchData run and startRefresh query new fans.
     */
    public boolean mIsMyself = true;
    /**
     * Owner of the shown list, from "fansListUid". refreshedDataByNewFans decorates the list only
     * when this equals the logged-in uid.
     */
    public long mUid;
    /**
     * True while no new-fans query is in flight. startRefresh clears it before querying, and
     * endRefresh(RefreshType) sets it again.
     */
    public boolean mEnableRefresh = true;
    /**
     * Number of the page expected next. updateData ignores pages with any other index, and a
     * ReplaceAll refresh resets it to 0.
     */
    public int mNextPage = 0;
    //新增粉丝uid列表
    public List<Long> mNewFansLists = new ArrayList<>();
    //触发此页面的入口是否为Pitaya，默认值是false
    public boolean mPitaya = false;
    /**
     * When true, onViewCreated uses app.core.MyFansPresenter and startRefresh skips the new-fans
     * query.
     */
    public boolean mSubscribe = false;//我的关注

    /**
     * Time in milliseconds of the last new-fans query, which startRefresh compares with
     * DEFALUT_MAX_REFRESH_TIME.
     */
    public long mStartRefreshTime = 0;

    /**
     * The value of the only message that FansHandler handles.
     */
    public static final int REFRESH_LIST_BY_NEW_FANS_TITLE_TIP = 0;

    public static MyFansFragment newFragment() {
        return new MyFansFragment();
    }

    /**
     * Sets only these three arguments. onCreate therefore falls back to true for "isUserMyself"
     * and to -1 for the privacy status.
     */
    public static MyFansFragment newFragment(boolean ispitaya, boolean isSubscribe, long fansListUid) {
        MyFansFragment fragment = new MyFansFragment();
        final Bundle args = new Bundle();
        args.putBoolean("pitaya", ispitaya);
        args.putBoolean("subscribe", isSubscribe);
        args.putLong("fansListUid", fansListUid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int[] getItemLayoutIds() {
        return new int[]{
                R.layout.item_my_fans,
                R.layout.item_my_fans_title_tip,
                R.layout.item_my_fans_over_100_tip,
                R.layout.item_my_fans_divide
        };
    }

    /**
     * The returned index selects from getItemLayoutIds, so the instanceof order and that array
     * must stay in step: Reg is a fan row, Integer the new-fans count tip, String the divider,
     * anything else the title tip.
     */
    @Override
    public int getItemViewType(int position) {
        Object data = getItem(position);
        if (data instanceof Reg) {
            return 0;
        } else if (data instanceof String) {
            return 3;
        } else if (data instanceof Integer) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * 按uid判断本地数据与新数据是否为同一个数据
     *
     * @param localData 本地数据
     * @param newData   新数据
     * @return 是否为同一个数据
     */
    @Override
    public boolean compareWithNewData(Object localData, Object newData) {
        // Non-Reg items such as the count tip or the divider never match, even when two tips hold
        // equal counts.
        if (localData instanceof Reg && newData instanceof Reg) {
            return ((Reg) localData).uid == ((Reg) newData).uid;
        }
        return false;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_my_fans;
    }

    @Override
    public void bindViewInfo(View view, final Object b, int position) {
        if (b instanceof Reg) {
            final Reg fans = (Reg) b;
            SubscribeViewBinder.bindSubscribeItem(view, fans);

            // The button toggles: subscribe() unsubscribes when the row is already followed and
            // subscribes otherwise.
            final View subView = view.findViewById(R.id.subscribe);
            subView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean logined = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
                    // Records a ref trail of this page, the row's index among items of its type,
                    // and a fixed label. This happens before the login check, so it is recorded
                    // for logged-out users too.
                    ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().addRefs(getCRef(), String.valueOf(ListIndexUtils.indexOfItemWithType(getAdapter().getDataSourceCopy(), b)), getString(R.string.cSubsFans));
                    if (logined) {
                        subscribe(fans.bSubscribedTo, fans.uid, fans.mIsPresenter);
                    } else {
                        ServiceCenter2.getService(ILoginHelper.class).login(getActivity());
                    }
                    ServiceCenter2.getService(IReportModule.class).event("click/homepage/fanList/sub", fans.mIsPresenter ? "Anchor" : "Viewer");
                }
            });
            // No subscribe button is shown on the logged-in user's own row.
            final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
            subView.setVisibility(fans.uid == uid ? View.GONE : View.VISIBLE);
        } else if (b instanceof Integer) {
            //新增粉丝数量tip
            SubscribeViewBinder.setFansCount(view, (Integer) b);
            // The close button drops the tip at once, by the same path the five-second timer
            // takes.
            view.findViewById(R.id.fans_over_100_tip_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onNewFansNumberCloseTipClick();
                    ServiceCenter2.getService(IReportModule.class).event("Click/Fanlist/TipOff");
                }
            });
            // Fires a page-view event every time the tip row is bound, including rebinds after
            // replaceAll.
            ServiceCenter2.getService(IReportModule.class).event("Pageview/Fanlist/Tip");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Blank empty text until a load picks the no-content, no-network or privacy message.
        setEmptyTextWithType("", EmptyType.NO_CONTENT);
        setValidTime(Integer.MAX_VALUE);
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().changePage(getCRef());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPitaya = bundle.getBoolean("pitaya", false);
            mSubscribe = bundle.getBoolean("subscribe", false);
            mUid = bundle.getLong("fansListUid", 0);
            int otherPersonPrivacy = bundle.getInt("pirvacy_status_Other", -1);
            mIsMyself = bundle.getBoolean("isUserMyself", true);
            KLog.info(TAG, "mUid: " + mUid + " mOtherPersonPrivacy: " + otherPersonPrivacy);
        } else {
            KLog.info(TAG, "arguments is null");
        }

        // Built on the main thread in onCreate, so the no-argument Handler constructor ties it to
        // that looper, and the delayed tip removal runs on the UI thread.
        mHandler = new FansHandler(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The subscribe flag selects the app.core presenter, which is given mUid. Otherwise the
        // presenter from this package is used, built without a uid.
        if (mSubscribe) {
            mPresenter = new app.core.MyFansPresenter(this, mUid);
        } else {
            mPresenter = new MyFansPresenter(this);
        }

        // Presenters must exist and be attached here before onResume registers them; prefetchData
        // also relies on mPresenter being set.
        mPresenter.attachToView(this);

        mSubScribePresenter = new SubscribePresenter(this);
        mSubScribePresenter.attachToView(this);
        mNewFansPresenter = new NewFansListPresenter(this, mUid);
        mNewFansPresenter.attachToView(this);

        prefetchData();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private List<?> refreshedDataByNewFans(@NonNull List<?> list, int pageIndex) {
        UserId userId = WupHelper.getUserId();
        // A null user id also returns the page untouched.
        if (userId == null || userId.lUid != mUid) {
            //只管理自己的粉丝列表
            return list;
        }
        if (mNewFansLists == null || mNewFansLists.size() <= 0) {
            KLog.info(TAG, "has no new fans");
            return list;
        }

        //数据顺序：新增粉丝数量tip > 新增粉丝 > 分隔 > 其余粉丝
        List<Object> refreshedList = new ArrayList<>();
        // An empty page yields a fresh empty list, not the input.
        if (list == null || list.size() <= 0) {
            return refreshedList;
        }

        int newFansCount = mNewFansLists.size();
        // The tip holds the total number of new fans, not how many appear on this page. Each
        // page-0 load with new fans schedules another removal.
        if (pageIndex == 0 && newFansCount > 0) {
            //加上新增粉丝数量tip
            ListUtils.add(refreshedList, 0, newFansCount);

            //5s之后移除新增粉丝tip提示
            mHandler.sendEmptyMessageDelayed(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP, REFRESH_LIST_BY_NEW_FANS_TITLE_TIP_DELAY_TIME);
        }

        int dataSize = list.size();
        // Walks adjacent pairs up to the second-to-last item, so a divider can follow a new fan
        // whose next row is an older fan. The last item is appended after the loop. Null items are
        // skipped.
        for (int i = 0; i < dataSize - 1; ++i) {
            Object firstData = ListUtils.get(list, i, null);
            if (firstData != null) {
                ListUtils.add(refreshedList, firstData);
            }
            Object secondData = ListUtils.get(list, i + 1, null);
            if (firstData instanceof Reg && secondData instanceof Reg) {
                // In the example, at i=1 B is new and C is not, so "" goes after B. At i=0 both A
                // and B are new, so nothing is added.
                if (newFansCount > 0 && ListUtils.contains(mNewFansLists, ((Reg) firstData).uid)
                        && !ListUtils.contains(mNewFansLists, ((Reg) secondData).uid)) {
                    ListUtils.add(refreshedList, "");
                }
            }
        }

        // For a one-item page the loop does nothing and only this append runs.
        Object lastData = ListUtils.get(list, dataSize - 1, null);
        if (lastData != null) {
            ListUtils.add(refreshedList, lastData);
        }
        return refreshedList;
    }

    /**
     * 移除新增粉丝tip
     */
    private void removeNewFansTitleTip() {
        // Removes only item 0, and only if it is the Integer tip. If the tip is already gone, the
        // list is set again unchanged.
        onNewFansNumberCloseTipClick();
    }

    /**
     * 点击tip中的关闭按钮，关闭tip
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private void onNewFansNumberCloseTipClick() {
        ArkAdapter<Object, ViewHolder> adapter = getAdapter();
        if (adapter == null) {
            KLog.info(TAG, "adapter is null");
            return;
        }
        // Edits a copy and pushes it back through replaceAll, which also updates the empty-state
        // text.
        List<Object> dataSource = adapter.getDataSourceCopy();
        if (dataSource == null || dataSource.size() <= 0) {
            KLog.info(TAG, "dataSource is null");
            return;
        }
        Object object = ListUtils.get(dataSource, 0, null);
        if (object instanceof Integer) {
            ListUtils.remove(dataSource, object);
        }
        replaceAll(dataSource);
    }

    private void prefetchData() {
        // Only for the viewer's own list, once per view creation.
        if (mIsMyself) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "prefetchData");
            }
            mPresenter.preFetchData();
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.info(TAG, "onVisibleToUser");
        // With no network and nothing shown, ends the refresh with an empty list and shows the
        // no-network message.
        if (!NetworkUtils.isNetworkAvailable() && isAdapterEmpty()) {
            endRefresh(new ArrayList<Object>());
            setEmptyTextResIdWithType(R.string.ark_empty_net_is_unavailable, PullAbsListFragment.EmptyType.NO_NETWORK);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenters stay registered only between onResume and onPause.
        mNewFansPresenter.register();
        mPresenter.register();
        mSubScribePresenter.register();
    }

    private void subscribe(boolean isSubscribed, long uid, boolean isAnchor) {
        // Checks login again. When logged out nothing happens here, since the click handler has
        // already started login.
        boolean logined = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin();
        if (logined) {
            if (isSubscribed) {
                // Unsubscribing goes through the shared subscribe module, which may show an alert
                // first; subscribing goes through mSubScribePresenter.
                ServiceCenter2.getService(ISubscribeBaseModule.class).unSubscribeOrShowAlert(getActivity(), uid, isAnchor);
            } else {
                //订阅主播
                mSubScribePresenter.subscribe(uid);
            }
        }
    }

    @Override
    public void refreshViewBySubscribe(boolean isSubscribed, long uid) {
        KLog.info(TAG, "[refreshViewBySubscribe] isSubscribed: " + isSubscribed + " uid: " + uid);
        // The toast is shown before the adapter check, so it appears even if the list isn't set
        // up.
        ToastUtil.showToast(BaseApp.gContext.getString(isSubscribed ? R.string.subscribe_toast : R.string.cancel_subscribe_toast));

        ArkAdapter<Object, ViewHolder> adapter = getAdapter();
        if (adapter == null) {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List<Object> dataSource = adapter.getDataSourceCopy();
        if (dataSource == null) {
            KLog.info(TAG, "dataSource is null");
            return;
        }
        // Updates every row with this uid. Bit 0 of relation marks following, and the follower
        // count moves by one. Example: relation 2 with count 10 becomes 3 with count 11 on
        // subscribe, and back to 2 with count 10 on unsubscribe.
        for (int i = 0; i < dataSource.size(); i++) {
            Object object = ListUtils.get(dataSource, i, null);
            if (object instanceof Reg && ((Reg) object).uid == uid) {
                Reg reg = (Reg) object;
                reg.bSubscribedTo = isSubscribed;
                if (isSubscribed) {
                    reg.relation |= 1;
                    reg.subscribedCount += 1;
                } else {
                    reg.relation &= ~1;
                    reg.subscribedCount -= 1;
                }
            }
        }
        // Pushing the edited list makes the rows rebind with the new button state.
        replaceAll(dataSource);
    }

    @Override
    public void hideLoadingByGetFans() {
        hideLoading(false);
    }

    @Override
    public void hideLoadingByQueryNewFansList(RefreshType refreshType) {
        refreshDataByRefreshType(refreshType);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels a pending tip removal. The tip then stays until it is closed or until the next
        // page-0 load schedules a new removal.
        mHandler.removeMessages(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP);
        mPresenter.unregister();
        mSubScribePresenter.unregister();
        mNewFansPresenter.unregister();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mHandler.removeMessages(REFRESH_LIST_BY_NEW_FANS_TITLE_TIP);
        // A null token clears every pending message and callback, so nothing touches the list
        // after the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        mPresenter.detachFromView();
        mSubScribePresenter.detachFromView();
        mNewFansPresenter.detachFromView();
    }

    @Override
    public void onItemClick(Object item) {
        // Presenter rows open through the springboard with the Reg parsed as a model. Other rows
        // open the user's personal home page.
        if (item != null && item instanceof Reg) {
            if (getActivity() != null) {
                ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateRef(getCRef());
                Reg fan = (Reg) item;
                if (fan.mIsPresenter) {
                    ServiceCenter2.getService(ISpringBoard.class).iStart(getActivity(), ServiceCenter2.getService(ISpringBoard.class).parseModelReg(fan, "reg"));
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/Fan/Fanlist", "Anchor");
                } else {
                    RouterHelper.goPersonalHome(getActivity(), fan.uid, fan.nick, fan.avatar);
                    ServiceCenter2.getService(IReportModule.class).event("Click/My/Fan/Fanlist", "Viewer");
                }
            }
        }
    }

    /**
     * 关注成功后，如果关注的是主播，则需弹窗提示
     *
     * @param uid 主播id
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void showNotifyDialogAfterSubscribeSuccess(long uid) {
        // Acts only while visible, and only for a row whose user is a presenter. The push module
        // is then told of the subscription with that user's nick.
        if (!isVisibleToUser()) {
            KLog.info(TAG, "not showing because my fans fragment not visible");
            return;
        }
        ArkAdapter<Object, ViewHolder> adapter = getAdapter();
        if (adapter == null) {
            KLog.info(TAG, "adapter is null");
            return;
        }
        List<Object> dataSource = adapter.getDataSourceCopy();
        if (dataSource == null) {
            KLog.info(TAG, "dataSource is null");
            return;
        }
        for (int i = 0; i < dataSource.size(); i++) {
            Object object = ListUtils.get(dataSource, i, null);
            if (object instanceof Reg && ((Reg) object).uid == uid) {
                Reg fans = (Reg) object;
                if (fans.mIsPresenter) {
                    ServiceCenter2.getService(IPushModule.class).getPushApplyOpportunity().onSubscribed(getActivity(), fans.nick);
                }
            }
        }
    }

    @Override
    public void updateData(@NonNull List<?> list, int index, int type, boolean needToChangeAdapter) {

    }

    @Override
    public void updateData(@NonNull List<?> list, int index) {
        // Only the page numbered mNextPage is taken. Example: after pages 0 and 1, mNextPage is 2,
        // so a late repeat of page 1 is dropped.
        if (index != mNextPage) {
            return;
        }
        List<?> refreshedList = refreshedDataByNewFans(list, index);
        // Page 0 replaces the list, and later pages are appended.
        if (index == 0) {
            endRefresh(refreshedList, RefreshType.ReplaceAll);
        } else {
            endRefresh(refreshedList, RefreshType.LoadMore);
        }
        mNextPage = index + 1;
    }

    /**
     * Any type other than ReplaceAll continues from mNextPage.
     */
    private void refreshDataByRefreshType(RefreshType refreshType) {
        if (refreshType == RefreshType.ReplaceAll) {
            mNextPage = 0;
            mPresenter.refreshData(mUid, 0);
        } else {
            mPresenter.refreshData(mUid, mNextPage);
        }
    }

    @Override
    public void startRefresh(RefreshType refreshType) {
        KLog.info(TAG, "mIsMyself: " + mIsMyself + " refreshType: " + refreshType);
        // A query is sent when the last refresh has ended, or more than 2000 ms after the last
        // query. Example: with a query sent at t=0 and still running, a pull at t=1500 is ignored
        // and one at t=2100 is sent. An ignored pull requests nothing at all.
        if (mIsMyself && !mSubscribe) {
            //查询新增粉丝列表
            long currentTime = System.currentTimeMillis();
            if (currentTime - mStartRefreshTime > DEFALUT_MAX_REFRESH_TIME || mEnableRefresh) {
                mEnableRefresh = false;
                mNewFansPresenter.queryNewFansList(mUid, true, refreshType);
                mStartRefreshTime = currentTime;
            }
        } else {
            refreshDataByRefreshType(refreshType);
        }
    }

    @Override
    public void refreshNewFansList(List<Long> newFansLists, RefreshType refreshType) {
        // Replaces the stored uids rather than merging them, then loads the page that
        // refreshedDataByNewFans will mark.
        ListUtils.clear(mNewFansLists);
        ListUtils.addAll(mNewFansLists, newFansLists, false);
        refreshDataByRefreshType(refreshType);
    }

    @Override
    public boolean isAdapterEmpty() {
        if (getAdapter() == null) {
            return true;
        }
        return FP.empty(getAdapter().getDataSourceCopy());
    }

    @Override
    public void replaceAll(List<?> dataSource) {
        super.replaceAll(dataSource);
        // The error message appears only when null was passed and the list shows nothing. An empty
        // non-null list gives the no-content text.
        showErrorOrEmpty(dataSource == null && getCount() == 0);
    }

    /**
     * 显示错误或者空的界面
     *
     * @param error true：显示错误 false：显示空界面
     */
    private void showErrorOrEmpty(boolean error) {
        if (error) {
            setEmptyTextResIdWithType(R.string.ark_empty_net_is_unavailable, PullAbsListFragment.EmptyType.NO_NETWORK);
        } else {
            setEmptyTextResIdWithType(R.string.empty_no_content, PullAbsListFragment.EmptyType.NO_CONTENT);
        }
    }

    @Override
    public void endRefresh(RefreshType refreshType) {
        // Lets the next startRefresh query new fans without waiting out the 2000 ms.
        super.endRefresh(refreshType);
        mEnableRefresh = true;
    }

    @Override
    public void showNoPrivacy() {
        // The empty list stops the refresh before the privacy message replaces the empty text.
        endRefresh(new ArrayList<Object>());
        setEmptyTextResIdWithType(R.string.privacy_no_content, PullAbsListFragment.EmptyType.NO_CONTENT);
    }

    @Override
    public void showEmpty() {
        endRefresh(new ArrayList<Object>());
        setEmptyTextResIdWithType(R.string.empty_no_content, PullAbsListFragment.EmptyType.NO_CONTENT);
    }

    @Override
    public void setIncreaseable(boolean mIsHasMore) {
        super.setIncreasable(mIsHasMore);
    }

    /**
     * Static and holding only a weak reference, so a pending delayed message doesn't keep the
     * fragment reachable. Messages that arrive after it is collected are dropped.
     */
    public static class FansHandler extends Handler {

        public WeakReference<MyFansFragment> fragmentRef;

        public FansHandler(MyFansFragment fragment) {
            super();
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragmentRef.get() == null) {
                return;
            }
            super.handleMessage(msg);
            switch (msg.what) {
                case REFRESH_LIST_BY_NEW_FANS_TITLE_TIP:
                    fragmentRef.get().removeNewFansTitleTip();
                    break;
            }
        }

    }

    @Override
    public String getCRef() {
        return getString(R.string.cFansList);
    }
}
