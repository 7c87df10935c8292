/*
 * Builds the rows of the subscription tab list. The top row is a label for live anchors, followed
 * by those anchors two per row, with an optional recommended hot-live card spliced in. After that
 * comes a label for offline anchors and then one row per offline anchor. Network callbacks hop to
 * the main thread, store the live list and extra info in fields, and hand the response to
 * parseResponse. parseResponse records labels, item lists and the card in mDataStore and pushes
 * the finished rows to the presenter through mergeSubscribeListData. Later sort-order changes and
 * offline-moment results rebuild or patch the list from mDataStore and the presenter's current
 * list without a new list request.
 */
package com.duowan.biz.subscribe.impl.tab;

import android.annotation.SuppressLint;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.HUYA.GetUserLastNHoursMomentRsp;
import com.duowan.HUYA.GetUserSubscriedLivePidsRsp;
import com.duowan.HUYA.MomentInfo;
import com.duowan.HUYA.SubScribeListUserRecItemRsp;
import com.duowan.HUYA.SubscriberExtraInfo;
import com.duowan.HUYA.SubscriberStat;
import com.duowan.HUYA.UserRecItem;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.preference.LongPreference;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.subscribe.impl.component.SubscribeAccompanyMasterComponent;
import com.duowan.biz.subscribe.impl.component.SubscribeHotLiveComponent;
import com.duowan.biz.subscribe.impl.component.SubscribeListComponent;
import com.duowan.biz.subscribe.impl.component.SubscribeOneItemPerLineComponent;
import com.duowan.biz.subscribe.impl.component.SubscribeScrollListComponent;
import com.duowan.biz.subscribe.impl.component.SubscribeTipsComponent;
import com.duowan.biz.subscribe.impl.ui.SubscribeConfig;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.moment.api.IMomentModule;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.common.base.presenter.BaseUseCase;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemFactory;
import com.duowan.kiwi.listframe.component.ListLineItemBuilder;
import com.duowan.kiwi.listline.components.EmptyViewComponent;
import com.duowan.kiwi.listline.components.TitleListComponent;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.ComponentTypeKeys;
import app.core.ItemClickCallback;
import app.core.MapUtils;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.SubscribeHotLiveParser;
import app.core.SubscribePresenter;
import app.core.TipsParser2;

/**
 * Use case driven by a SubscribePresenter held as mUseCaseHub. Every list change goes through
 * mergeSubscribeListData. Its second argument is true for the logged-out, error and empty-response
 * paths, and after a close that leaves the list empty. It is false for normal rebuilds.
 */
public class SubscribeListUseCase extends BaseUseCase<SubscribePresenter> {

    /**
     * Hour window passed to getUserLastNHoursMoment when fetching recent moments of offline
     * anchors.
     */
    public static final int MOMENT_RANGE_IN_HOUR = 72;

    /**
     * Written into mDoNotShowBefore when the hot-live card is closed while a positive value is
     * already stored. parseResponse shows the card only while the current time is greater than the
     * stored value.
     */
    public static final long TIME_STAMP_NEVER = 2534021856000L;

    public static final String TAG = "SubscribeListUseCase";

    public static final String SP_TAG = "DoNotShowSubscribeHotLiveBefore";
    /**
     * Persisted epoch milliseconds before which the hot-live card is not shown. The default 0 lets
     * it show at once. buildKey appends "debug" in the test environment, so test and production
     * values are kept under separate keys.
     */
    public LongPreference mDoNotShowBefore = new LongPreference(0L,buildKey(SP_TAG));

    /**
     * Keeps the label rows, the original and currently shown item lists, and the recommended card
     * with its position, so reorders can rebuild the list without refetching.
     */
    public final SubscribeListDataStore mDataStore = new SubscribeListDataStore();

    /**
     * Live anchors from the last logged-in response. checkNewLives compares against it, and it
     * stays null until the first response arrives.
     */
    public List<UserRecItem> mLivings;

    /**
     * Extra info keyed by anchor uid. A non-empty map is what isMasterExists tests, and it enables
     * sort order 2 and the accompany row type.
     */
    public Map<Long, SubscriberExtraInfo> mExtraInfo;

    /**
     * Set by checkNewLives or setHasNewLiving; read through isHasNewLiving.
     */
    public boolean mHasNewLiving;

    /**
     * Dirty flag set by subscribe events and cleared by hasSubscribeStateUpdate.
     */
    public boolean mSubscribeHasChange;

    public TitleListComponent.OtherOperaLineEvent mTitleLineEvent;

    public SubscribeListUseCase(SubscribePresenter presenter) {
        super(presenter);
        // Applies the dynamic config to the shared SubscribeConfig singleton on construction,
        // before any sort order is read from it.
        SubscribeConfig.INSTANCE.applyConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());
    }

    private String buildKey(String key){
        return key + (ArkValue.isTestEnv() ? "debug" : "");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void subscribeStateChange(SubscribeCallback.SubscribeStatusUpdate event) {
        // Any subscription status update marks the list as needing a refresh; the event bus
        // delivers this on the main thread.
        mSubscribeHasChange = true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void unSubscribeStateChange(SubscribeCallback.UnSubscribeAnchorSuccess event) {
        // Unsubscribing also marks the list dirty, through the same flag as subscription updates.
        mSubscribeHasChange = true;
    }

    /**
     * Read-and-clear: returns true once after one or more events, then false until another event
     * arrives.
     */
    public boolean hasSubscribeStateUpdate() {
        boolean result = mSubscribeHasChange;
        mSubscribeHasChange = false;
        return result;
    }

    public void setHasNewLiving(boolean hasNewLiving) {
        mHasNewLiving = hasNewLiving;
    }

    public boolean isHasNewLiving() {
        return mHasNewLiving;
    }

    public Map<Long, SubscriberExtraInfo> getExtraInfo() {
        return mExtraInfo;
    }

    public void setTitleLineEvent(TitleListComponent.OtherOperaLineEvent titleLineEvent) {
        mTitleLineEvent = titleLineEvent;
    }

    public void getSubscribeUserList() {
        // The local login state picks between the real list request and the single tips row shown
        // to logged-out users.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLocalLogin()) {
            getLoginUserSubscribeUserList();
        } else {
            getUnLoginUserSubscribeList();
        }
    }

    public void getUserSubscribedLivePids() {
        // Fetches the pids of subscribed anchors that are live now, recomputes mHasNewLiving
        // against mLivings, then tells the presenter the check is done. Errors are ignored and
        // leave the flag as it was.
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeListModule().getUserSubscribedLivePids(new DataCallback<GetUserSubscriedLivePidsRsp>() {
            @Override
            public void onResponse(GetUserSubscriedLivePidsRsp getUserSubscribedLivePidsRsp, Object extra) {
                checkNewLives(getUserSubscribedLivePidsRsp.vPid);
                ((SubscribePresenter) mUseCaseHub).onNewLivingChecked();
            }

            @Override
            public void onError(@NonNull CallbackError dataCallbackError) {

            }
        });
    }

    /**
     * An empty or null pid list returns early and keeps the previous flag. Otherwise the flag is
     * true when no live list is known, when more pids came back than known live anchors, or when
     * hasNewPid finds an unmatched pid.
     */
    private void checkNewLives(ArrayList<Long> pids){
        if (FP.empty(pids)) {
            return;
        }
        if (FP.empty(mLivings) || pids.size() > mLivings.size() || hasNewPid(pids)) {
            mHasNewLiving = true;
            return;
        }
        mHasNewLiving = false;
    }

    /**
     * Counts the known live uids that appear in newPids and compares that count with newPids'
     * size. Example: mLivings uids {1,2,3} with newPids {2,4} gives exists {2}, and 2 > 1 returns
     * true. With newPids {1,2}, exists has two entries, so the result is false.
     */
    private boolean hasNewPid(ArrayList<Long> newPids) {
        ArrayList<Long> exists = new ArrayList<>();
        for (UserRecItem userRecItem : mLivings) {
            if (ListUtils.contains(newPids, userRecItem.lUid)) {
                ListUtils.add(exists, userRecItem.lUid);
            }
        }
        //在不更新列表的情况下，如果所有新的pid都在原有pid中，表示没有新的pid
        return newPids.size() > exists.size();

    }

    private void getLoginUserSubscribeUserList() {
        // The uid is captured at request time for logs and for parseResponse. Each callback
        // re-reads the uid, and a value of 0 means the user logged out meanwhile, so the result is
        // only logged.
        final long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeListModule().getSubscribeList(new DataCallback<SubScribeListUserRecItemRsp>() {

            @Override
            public void onError(@NonNull final CallbackError dataCallbackError) {
                // Errors are handled on the main thread, like the event handlers and the success
                // path, so fields and the presenter list are only touched from one thread.
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.error(TAG, "getLoginUserSubscribeUserList  onError [%d],[%s],[%d],[%b]",
                                dataCallbackError.getErrorCode(), dataCallbackError.getException(), uid, dataCallbackError.isFromCache());
                        final long newUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                        // Shows the error row only while someone is still logged in; after logout
                        // the failure is just logged.
                        if (newUid != 0) {
                            parseError(uid, dataCallbackError.getErrorCode(), dataCallbackError.getException(), false);
                        } else {
                            KLog.error(TAG, "getLoginUserSubscribeUserList2  onError but user quit login [%d],[%b]", uid, dataCallbackError.isFromCache());
                        }
                    }
                });

            }

            @Override
            public void onResponse(final SubScribeListUserRecItemRsp subScribeListUserRecItemRsp, final Object extra) {
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        final long newUid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
                        if (newUid != 0) {
                            // Both fields must be stored before the order checks below, because
                            // isMasterExists reads mExtraInfo.
                            mLivings = subScribeListUserRecItemRsp.vLiveSubscribers;
                            mExtraInfo = subScribeListUserRecItemRsp.mExtraInfo;
                            // order 2 (accompany master) falls back to 0 when no extra info is present
                            if (SubscribeConfig.INSTANCE.getLivingSubscribeOrder() == 2 && !isMasterExists()) {
                                SubscribeConfig.INSTANCE.setLivingSubscribeOrder(0);
                            }

                            // The offline order gets the same fallback as the live order, and it
                            // runs before parseResponse builds labels and sorted rows.
                            if (SubscribeConfig.INSTANCE.getUnLivingSubscribeOrder() == 2 && !isMasterExists()) {
                                SubscribeConfig.INSTANCE.setUnLivingSubscribeOrder(0);
                            }
                            // Runs after the order fallbacks so that labels and sorting see the
                            // corrected orders.
                            parseResponse(uid, subScribeListUserRecItemRsp, false);

                            // Moments are requested only when offline anchors exist.
                            // requestUnliveMomentsByUids reads the offline rows that parseResponse
                            // just stored, so it must come after it.
                            if (!FP.empty(subScribeListUserRecItemRsp.vUnLiveSubscribers)) {
                                requestUnliveMomentsByUids();
                            }
                        } else {
                            KLog.error(TAG, "getLoginUserSubscribeUserList2  onResponse but user quit login [%d],[%s]", uid, extra);
                        }

                    }
                });

            }
        }, false);
    }

    private void getUnLoginUserSubscribeList() {
        // Logged-out users get a single tips row, merged with the flag set to true.
        KLog.info(TAG, "getUnLoginUserSubscribeList");
        List<LineItem<?, ? extends ItemClickCallback>> data = new ArrayList<LineItem<?, ? extends ItemClickCallback>>();

        LineItem lineItem = buildUnLoginItem();
        ListUtils.add(data, lineItem);

        mUseCaseHub.mergeSubscribeListData(data, true);
    }

    public LineItem<BaseViewObject, ItemClickCallback> buildUnLoginItem() {
        // A tips row using variant 2 of SubscribeTipsComponent's view type with an empty
        // BaseViewObject.
        LineItem<BaseViewObject, ItemClickCallback> lineItem = new LineItem<BaseViewObject, ItemClickCallback>(
                ComponentTypeKeys.getViewType(SubscribeTipsComponent.class.getName(), 2),
                new BaseViewObject(), -1);
        return lineItem;
    }


    public LineItem<TitleListComponent.LabelBean, ItemClickCallback> getEmptyLivingItem() {
        // Variant 2 TitleListComponent row carrying the label bean for an empty live section.
        LineItem<TitleListComponent.LabelBean, ItemClickCallback> item
                = LineItemFactory.buildLineItemWithCode(TitleListComponent.class.getName(), 2);
        item.setViewObject(new TitleListComponent.LabelBean(-1, 2131101044,
                BaseApp.gContext.getString(2131825955), 1
                , 3, 1));

        return item;
    }

    private LineItem buildCheckAllLabelItem() {
        TitleListComponent.LabelBean bean = new TitleListComponent.LabelBean(2131236818, 2131101045
                , BaseApp.gContext.getString(2131825960), 1
                , 2);
        // This click action string is how the label's tap is identified; the row is built through
        // ListLineItemBuilder instead of LineItemFactory.
        bean.clickAction = "subscribe_list_action";

        LineItem lineItem = new ListLineItemBuilder()
                .setLineViewType(ComponentTypeKeys.getViewType(TitleListComponent.class.getName(), 2))
                .setListLineItems(bean).createListLineItem();

        return lineItem;
    }

    public LineItem buildEmptyUnLivingItem() {
        return TipsParser2.parseTitleContentEmpty(2131825965, 2131825996,
                2131166049, 2131165882, 2131165435, 2131101451);
    }

    final void parseError(long uid, int errorCode, String errMsg, boolean isFromCache) {
        // Replaces the whole list with one EmptyViewComponent row of type ERROR, whatever the
        // error code.
        List<LineItem<?, ? extends ItemClickCallback>> data = new ArrayList<LineItem<?, ? extends ItemClickCallback>>();

        LineItem errorItem = LineItemFactory.buildLineItem(EmptyViewComponent.class.getName());
        errorItem.setViewObject(new EmptyViewComponent.EmptyViewBean(EmptyViewComponent.EmptyViewObjectType.ERROR, 2131825970));
        ListUtils.add(data, errorItem);

        mUseCaseHub.mergeSubscribeListData(data, true);
    }


    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getPrefetchData() {
        // Synchronous path: reads the subscribe list module's prefetched response for the current
        // uid and converts it into rows.
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();

        SubScribeListUserRecItemRsp rsp = ServiceCenter2.getService(ISubscribeComponent.class).
                getSubscribeListModule().getPrefetchData(uid);
        return parsePrefetchData(uid, rsp);
    }

    /**
     * Lays out the same rows as parseResponse, but without reporting or the hot-live card, and
     * returns them instead of merging. It returns null when the response is null or both lists are
     * empty. It still fills mDataStore, so later reorders work from prefetched data.
     */
    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> parsePrefetchData(final long uid, final SubScribeListUserRecItemRsp subScribeListUserRecItemRsp) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data;
        if (subScribeListUserRecItemRsp != null &&
                (!FP.empty(subScribeListUserRecItemRsp.vLiveSubscribers) || !FP.empty(subScribeListUserRecItemRsp.vUnLiveSubscribers))) {
            data = new ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>>();

            List<UserRecItem> vLiveSubscribers = subScribeListUserRecItemRsp.vLiveSubscribers;

            //已开播
            int liveCount = FP.empty(vLiveSubscribers) ? 0 : vLiveSubscribers.size();
            LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> lineItem
                    = buildLiveLabelItem(liveCount);

            mDataStore.setMLivingLabelItem(lineItem);
            mDataStore.updateLivingItems(vLiveSubscribers);

            ListUtils.add(data, lineItem);

            if (!FP.empty(vLiveSubscribers)) {
                // Sorted by the current live order, then grouped two anchors per row.
                List<LineItem<?, ? extends ItemClickCallback>> lives = parseSubscribeList(getLivingItems(SubscribeConfig.INSTANCE.getLivingSubscribeOrder()));
                mDataStore.updateCurShowLivingItems(lives);

                ListUtils.addAll(data, lives, false);
            }
            int unLiveCount = FP.empty(subScribeListUserRecItemRsp.vUnLiveSubscribers) ? 0 :
                    subScribeListUserRecItemRsp.vUnLiveSubscribers.size();
            //未开播
            LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> unLiveTitleItem = buildUnLivingLabelItem(unLiveCount);

            mDataStore.setMUnLivingLabelItem(unLiveTitleItem);

            ListUtils.add(data, unLiveTitleItem);

            if (!FP.empty(subScribeListUserRecItemRsp.vUnLiveSubscribers)) {
                // All offline rows are stored first. getUnLivingItems then reads them back from
                // the store in the current order, so this order of calls is required.
                List<LineItem<Reg, ? extends ItemClickCallback>> unLiveItems = parseUnSubscribeListOneItemPerLine(subScribeListUserRecItemRsp.vUnLiveSubscribers);
                mDataStore.updateUnLivingItems(unLiveItems);
                unLiveItems = getUnLivingItems(SubscribeConfig.INSTANCE.getUnLivingSubscribeOrder());
                mDataStore.updateCurShowUnLivingItem(unLiveItems);
                ListUtils.addAll(data, unLiveItems, false);
            } else {
                // Empty lists are stored so a later reorder cannot show offline rows from an
                // earlier response.
                List<LineItem<Reg, ? extends ItemClickCallback>> unLiveItems = new ArrayList<>();
                mDataStore.updateUnLivingItems(unLiveItems);
                mDataStore.updateCurShowUnLivingItem(unLiveItems);

            }
        } else {
            data = null;
        }

        return data;
    }


    /**
     * Turns a list response into the full row list and merges it with the flag set to false. A
     * null response returns without any merge, and two empty lists merge an empty list with the
     * flag set to true.
     */
    final void parseResponse(final long uid, final SubScribeListUserRecItemRsp subScribeListUserRecItemRsp, final boolean fromCache) {
        if (subScribeListUserRecItemRsp == null) {
            return;
        } else {
            HashMap<String, String> props = new HashMap<String, String>();
            // Reports "1" or "0" depending on whether the response carries recommended items. This
            // runs before the empty-list return, so blank responses are reported too.
            MapUtils.put(props, "display", subScribeListUserRecItemRsp.tRecModule != null && !FP.empty(subScribeListUserRecItemRsp.tRecModule.vRecItem) ? "1" : "0");
            ServiceCenter2.getService(IReportModule.class).eventWithProps("status/subscribe/recommend", props);
        }

        List<UserRecItem> vLiveSubscribers = subScribeListUserRecItemRsp.vLiveSubscribers;
        List<SubscriberStat> vUnLiveSubscribers = subScribeListUserRecItemRsp.vUnLiveSubscribers;

        if (FP.empty(vLiveSubscribers) && FP.empty(vUnLiveSubscribers)) {
            List<LineItem<?, ? extends ItemClickCallback>> data = new ArrayList<LineItem<?, ? extends ItemClickCallback>>();
            ServiceCenter2.getService(IReportModule.class).event("Click/Subscribe/Blank");
            mUseCaseHub.mergeSubscribeListData(data, true);
            return;
        }
        List<LineItem<?, ? extends ItemClickCallback>> data = new ArrayList<LineItem<?, ? extends ItemClickCallback>>();


        //在线
        int liveCount = FP.empty(vLiveSubscribers) ? 0 : vLiveSubscribers.size();
        LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> lineItem
                = buildLiveLabelItem(liveCount);

        mDataStore.setMLivingLabelItem(lineItem);

        ListUtils.add(data, lineItem);
        mDataStore.updateLivingItems(vLiveSubscribers);

        //看看有没有缓存，有缓存的话就不显示订阅热播了，7天后再显示
        long doNotShowBefore = mDoNotShowBefore.get();
        KLog.info(TAG,"do not show before " + doNotShowBefore);
        //服务端传过来的推荐，而且没有被点击过
        int pos = 0;
        LineItem hotLiveItem = null;
        // The card is built only when recommendations exist and the current time has passed the
        // stored suppression time.
        if (subScribeListUserRecItemRsp.tRecModule != null && !FP.empty(subScribeListUserRecItemRsp.tRecModule.vRecItem) && subScribeListUserRecItemRsp.tRecModule != null
                && System.currentTimeMillis() > doNotShowBefore) {
            //服务端下发的pos是立即插入的pos,现在插入的位置为前2个。故除以2
            int recPos = subScribeListUserRecItemRsp.tRecModule.iPos >= 0 ? Math.round(subScribeListUserRecItemRsp.tRecModule.iPos / 2f) : subScribeListUserRecItemRsp.tRecModule.iPos;
            // The close callback suppresses the card, removes it from the shown list, and clears
            // it from the store so reorders don't bring it back.
            hotLiveItem = SubscribeHotLiveParser.parse(subScribeListUserRecItemRsp.tRecModule.vRecItem, subScribeListUserRecItemRsp.tRecModule, new DoNotShowBeforeCallback() {
                @Override
                public void onClick() {
                    long current = mDoNotShowBefore.get();
                    KLog.info(TAG,"DoNotShowBeforeCallback onClick do not show before current " +current);
                    ServiceCenter2.getService(IReportModule.class).event("click/subscribe/recommend/more/close");
                    long hasShownBefore = current;
                    // On the first close the stored value is 0, so it becomes now plus 604800000
                    // ms (7 days). On any later close the stored value is already positive, so
                    // TIME_STAMP_NEVER is written instead.
                    mDoNotShowBefore.set(hasShownBefore > 0 ? TIME_STAMP_NEVER
                            : (System.currentTimeMillis() + 604800000L));
                    //找到被插入的热播，删除
                    Iterator<LineItem<?, ? extends ItemClickCallback>> iterator = ListUtils.iterator(mUseCaseHub.getSubscribeList());
                    while (iterator.hasNext()) {
                        LineItem<?, ? extends ItemClickCallback> curLineItem = iterator.next();
                        if (curLineItem.getListLineItemViewType() == ComponentTypeKeys.getViewTypeFromClass(SubscribeHotLiveComponent.class)) {
                            iterator.remove();
                            KLog.info(TAG, "removed SubscribeHotLiveComponent");
                        }
                    }
                    mUseCaseHub.mergeSubscribeListData(new ArrayList(mUseCaseHub.getSubscribeList()), mUseCaseHub.getSubscribeList().size() <= 0);

                    // Clears the store so updateItemOrder cannot reinsert the closed card.
                    mDataStore.setMCurRecLivingItem(null);
                    mDataStore.setMCurRecLivingPos(0);
                }
            });
            // The card and its position are stored for updateItemOrder, which applies the same
            // placement on reorder.
            mDataStore.setMCurRecLivingItem(hotLiveItem);
            mDataStore.setMCurRecLivingPos(recPos);
            pos = recPos;
            KLog.info(TAG, "recPos:" + recPos + " , rsp.tRecModule.iPos:" + subScribeListUserRecItemRsp.tRecModule.iPos);
        } else {
            KLog.error(TAG, "recModule is empty.");
            // No card this time, so the store is cleared and a reorder does not show a card from
            // an earlier response.
            mDataStore.setMCurRecLivingItem(null);
            mDataStore.setMCurRecLivingPos(0);
        }

        boolean isHotLiveInserted = false;
        List<LineItem<?, ? extends ItemClickCallback>> subscribeLivingListData = null;
        if (!FP.empty(vLiveSubscribers)) {
            subscribeLivingListData = parseSubscribeList(getLivingItems(SubscribeConfig.INSTANCE.getLivingSubscribeOrder()));
            mDataStore.updateCurShowLivingItems(subscribeLivingListData);

            // The card goes inside the live rows only when pos > 0 and there are more rows than
            // pos. Example: pos 2 with 3 rows (5 or 6 anchors) inserts it before the third row.
            // With 2 rows it falls through to the fallback below.
            if (pos > 0 && !FP.empty(subscribeLivingListData) && subscribeLivingListData.size() > pos && hotLiveItem != null) {
                ListUtils.add(subscribeLivingListData, pos, hotLiveItem);
                isHotLiveInserted = true;
            }
            ListUtils.addAll(data, subscribeLivingListData, false);
        }
        // Fallback placement: a negative pos puts the card at index 0, ahead of the live label.
        // Otherwise, including pos 0 or too few rows, it goes after the live rows and before the
        // offline label.
        if (!isHotLiveInserted) {
            if(hotLiveItem != null){
                if (pos < 0 ) {
                    ListUtils.add(data, 0, hotLiveItem);
                }else{
                    ListUtils.add(data, hotLiveItem);
                }
            }
        }

        // Passes whether the card landed inside the live rows; hotLiveItem is null when there is
        // no card.
        SubscribeHotLiveParser.updateHotLiveInsertStatus(hotLiveItem, isHotLiveInserted);

        int unLiveCount = FP.empty(vUnLiveSubscribers) ? 0 : vUnLiveSubscribers.size();
        LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> unLiveTitleItem = buildUnLivingLabelItem(unLiveCount);

        mDataStore.setMUnLivingLabelItem(unLiveTitleItem);

        ListUtils.add(data, unLiveTitleItem);

        if (!FP.empty(vUnLiveSubscribers)) {
            List<LineItem<Reg, ? extends ItemClickCallback>> unLiveItems = parseUnSubscribeListOneItemPerLine(vUnLiveSubscribers);
            mDataStore.updateUnLivingItems(unLiveItems);
            unLiveItems = getUnLivingItems(SubscribeConfig.INSTANCE.getUnLivingSubscribeOrder());
            mDataStore.updateCurShowUnLivingItem(unLiveItems);
            ListUtils.addAll(data, unLiveItems, false);
        } else {
            List<LineItem<Reg, ? extends ItemClickCallback>> unLiveItems = new ArrayList<>();
            mDataStore.updateUnLivingItems(unLiveItems);
            mDataStore.updateCurShowUnLivingItem(unLiveItems);

        }

        mUseCaseHub.mergeSubscribeListData(data, false);

    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void refreshWithUnliveMoments(Map<Long, MomentInfo> moments) {
        List<LineItem<?, ? extends ItemClickCallback>> data = new ArrayList(mUseCaseHub.getSubscribeList());
        for (int i = 0; i < data.size(); i++) {
            LineItem lineItem = ListUtils.get(data, i, null);
            if (lineItem.getLineItem() instanceof Reg) {
                Reg subscribeData = (Reg) lineItem.getLineItem();
                subscribeData.momentInfo = MapUtils.get(moments, subscribeData.uid, null);
            }
        }
        mUseCaseHub.mergeSubscribeListData(data, false);
    }

    final void requestUnliveMomentsByUids() {
        // Uids are collected from the currently shown offline rows in display order, skipping rows
        // with no payload.
        List<LineItem<Reg, ? extends ItemClickCallback>> showUnliveList = mDataStore.getCurShowUnLivingItems();
        final List<Long> uids = new ArrayList<>();
        for (LineItem<Reg, ? extends ItemClickCallback> lineItem : showUnliveList) {
            Reg unSubscribeData = lineItem.getLineItem();
            if (unSubscribeData != null) {
                ListUtils.add(uids, unSubscribeData.uid);
            }
        }
        ServiceCenter2.getService(IMomentModule.class).getUserLastNHoursMoment(MOMENT_RANGE_IN_HOUR, uids, new DataCallback<GetUserLastNHoursMomentRsp>() {
            @Override
            public void onError(@NonNull CallbackError errorData) {
                // A failed moment request only logs; the list keeps its current moments.
                KLog.error(TAG, "getUserLastNHoursMoment onError");
            }

            @Override
            public void onResponse(GetUserLastNHoursMomentRsp rsp, Object extra) {
                // A null response or a null map leaves the list untouched.
                if (rsp == null || rsp.mpUserid2Moment == null) {
                    KLog.error(TAG, "getUserLastNHoursMoment rsp == null");
                    return;
                }
                refreshWithUnliveMoments(rsp.mpUserid2Moment);
            }
        });

    }


    /**
     * The live label title is formatted with the count. When the count is above 0, the action text
     * follows the live order: 1 picks one string, 2 with extra info picks another, and 0 or 2
     * without extra info use the default. mTitleLineEvent must be set before parsing, or the row
     * gets null.
     */
    private LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> buildLiveLabelItem(int count) {
        TitleListComponent.LabelBean.LabelBuilder builder = new TitleListComponent.LabelBean.LabelBuilder();
        builder.setRes(2131237678);
        builder.setTitle(BaseApp.gContext.getString(2131825978, count));
        builder.setType(1);
        if (count > 0) {
            int subscribeOrder = SubscribeConfig.INSTANCE.getLivingSubscribeOrder();
            String action = BaseApp.gContext.getString(2131824254);
            if (subscribeOrder == 1) {
                action = BaseApp.gContext.getString(2131824253);
            } else if (subscribeOrder == 2 && isMasterExists()) {
                action = BaseApp.gContext.getString(2131825995);
            }
            builder.setActionIconRes(2131235242);
            builder.setActionText(action);
        }

        LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> lineItem
                = LineItemFactory.buildLineItemWithCode(TitleListComponent.class.getName(), 2, builder.build());

        lineItem.setLineEvent(mTitleLineEvent);
        return lineItem;
    }

    public List<LineItem<Reg, ? extends ItemClickCallback>> getOriginalUnLivingItems() {
        return mDataStore.getOriginalUnLivingItems();
    }

    public List<UserRecItem> getOriginalLivingItems() {
        return mDataStore.getOriginalLivingItems();
    }

    /**
     * Mirrors buildLiveLabelItem for the offline section, using type 2, its own strings and the
     * offline order.
     */
    private LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> buildUnLivingLabelItem(int count) {
        TitleListComponent.LabelBean.LabelBuilder builder = new TitleListComponent.LabelBean.LabelBuilder();
        builder.setRes(2131237679);
        builder.setTitle(BaseApp.gContext.getString(2131826010, count));
        builder.setType(2);
        if (count > 0) {
            int subscribeOrder = SubscribeConfig.INSTANCE.getUnLivingSubscribeOrder();
            String action = BaseApp.gContext.getString(2131826502);
            if (subscribeOrder == 1) {
                action = BaseApp.gContext.getString(2131826501);
            } else if (subscribeOrder == 2 && isMasterExists()) {
                action = BaseApp.gContext.getString(2131825995);
            }

            builder.setActionIconRes(2131235242);
            builder.setActionText(action);
        }

        LineItem<TitleListComponent.LabelBean, TitleListComponent.OtherOperaLineEvent> lineItem = LineItemFactory.buildLineItemWithCode(TitleListComponent.class.getName(), 2, builder.build());

        lineItem.setLineEvent(mTitleLineEvent);
        return lineItem;
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    private List<LineItem<?, ? extends ItemClickCallback>> parseSubscribeList(List<UserRecItem> vLiveSubscribers) {
        List<LineItem<?, ? extends ItemClickCallback>> data = new ArrayList<>();
        int size = 0;
        List<UserRecItem> tempList = null;
        // two living anchors per line
        for (int i = 0; i < vLiveSubscribers.size(); i++) {
            if (tempList == null) {
                tempList = new ArrayList<>();
            }
            ListUtils.add(tempList, ListUtils.get(vLiveSubscribers, i, null));

            size++;
            if (size == 2 || i == vLiveSubscribers.size() - 1) {
                LineItem lineItem = LineItemFactory.buildLineItem(SubscribeListComponent.class.getName(),
                        new SubscribeListComponent.ViewObject(tempList));
                ListUtils.add(data, lineItem);
                size = 0;
                tempList = null;
            }
        }
        return data;
    }

    private LineItem parseUnSubscribeList(List<SubscriberStat> vUnLiveSubscribers) {

        // Wraps all offline anchors into a single horizontally scrolling row.
        return LineItemFactory.buildLineItem(SubscribeScrollListComponent.class.getName(),
                new SubscribeScrollListComponent.ViewObject(vUnLiveSubscribers));
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private List<LineItem<Reg, ? extends ItemClickCallback>> parseUnSubscribeListOneItemPerLine(List<SubscriberStat> vUnLiveSubscribers) {
        List<LineItem<Reg, ? extends ItemClickCallback>> data = new ArrayList<>();
        for (SubscriberStat stat : vUnLiveSubscribers) {
            boolean isAccompany = false;
            if(isMasterExists()){
                SubscriberExtraInfo extraInfo = MapUtils.get(mExtraInfo, stat.tUserProfile.tUserBase.lUid,null);
                if (extraInfo != null ){
                    LineItem<Reg, ? extends ItemClickCallback> lineItem = (LineItem<Reg, ? extends ItemClickCallback>)
                            LineItemFactory.buildLineItem(SubscribeAccompanyMasterComponent.class.getName(),new Reg(stat,extraInfo));
                    ListUtils.add(data, lineItem);
                    isAccompany = true;
                }
            }

            if (!isAccompany){
                LineItem lineItem = LineItemFactory.buildLineItem(SubscribeOneItemPerLineComponent.class.getName(), new Reg(stat));
                ListUtils.add(data, lineItem);
            }
        }
        return data;
    }

    // order 2 sorts by accompany master when extra info exists, otherwise order 0 selects the default sorting
    private List<UserRecItem> getLivingItems(int order){
        if (order == 2 && isMasterExists()) {
            return mDataStore.getLivingItemsByAccompany(mExtraInfo);
        }
        // Only order 0 passes true. Order 1 and order 2 without extra info both reach here with
        // false.
        return mDataStore.getLivingItems(order == 0);
    }

    private ArrayList<LineItem<Reg, ? extends ItemClickCallback>> getUnLivingItems(int order) {
        // Same selection as getLivingItems, but over the stored offline rows; order 2 needs a
        // non-empty extra info map.
        if (order == 2 && isMasterExists()) {
            return mDataStore.getUnLivingItemsByAccompany();
        }
        return mDataStore.getUnLivingItems(order == 0);
    }

    public boolean isMasterExists(){
        // A null or empty extra info map disables order 2 and the accompany rows.
        return mExtraInfo != null
                && !mExtraInfo.isEmpty();
    }

    /**
     * Rebuilds the full list from the stored label rows and recommended card plus the given lives
     * and unLives, using the same card placement as parseResponse. When both lists are empty it
     * returns without merging, so the shown list stays unchanged. The card is inserted into the
     * passed lives list itself.
     */
    private void updateItemOrder(List<LineItem<?, ? extends ItemClickCallback>> lives, List<LineItem<Reg, ? extends ItemClickCallback>> unLives) {
        if (FP.empty(lives) && FP.empty(unLives)) {
            return;
        }
        List<LineItem<?, ? extends ItemClickCallback>> mergeData = new ArrayList<>();
        LineItem curRecLivingItem = mDataStore.getMCurRecLivingItem();
        int curRecLivingPos = mDataStore.getMCurRecLivingPos();
        ListUtils.add(mergeData,mDataStore.getMLivingLabelItem());
        boolean isHotLiveInserted = false;
        //已开播
        if(!FP.empty(lives)){
            mDataStore.updateCurShowLivingItems(lives);
            if (curRecLivingPos > 0 && lives.size() > curRecLivingPos && curRecLivingItem != null){
                ListUtils.add(lives,curRecLivingPos,curRecLivingItem);
                isHotLiveInserted = true;
            }
            ListUtils.addAll(mergeData,lives,false);
        }
        //insert subscribe hot live card before
        if (!isHotLiveInserted) {
            if(curRecLivingItem != null){
                if (curRecLivingPos < 0 ) {
                    //在头部插入热播
                    ListUtils.add(mergeData, 0, curRecLivingItem);
                }else{
                    ListUtils.add(mergeData, curRecLivingItem);
                }
            }
        }

        ListUtils.add(mergeData,mDataStore.getMUnLivingLabelItem());

        if (!FP.empty(unLives)) {
            ListUtils.addAll(mergeData, unLives, false);
        }

        mUseCaseHub.mergeSubscribeListData(mergeData, false);

    }



    /**
     * 修改已开播排序
     */
    public void updateLivingItemOrder(int order) {
        // Returns early when the order is unchanged. Otherwise the new order is saved to
        // SubscribeConfig before regrouping the stored live anchors into rows of two.
        if (SubscribeConfig.INSTANCE.getLivingSubscribeOrder() == order) {
            return;
        }
        SubscribeConfig.INSTANCE.setLivingSubscribeOrder(order);
        List<LineItem<?, ? extends ItemClickCallback>> data = parseSubscribeList(getLivingItems(order));
        mDataStore.updateCurShowLivingItems(data);
        // The offline section is reused as currently shown.
        updateItemOrder(data, mDataStore.getCurShowUnLivingItems());
    }

    /**
     * 修改未开播排序
     */
    public void updateUnLivingItemOrder(int order) {
        // Returns early when the order is unchanged. Otherwise the new order is saved, and the
        // stored offline rows are re-sorted without being parsed again, so existing moment info on
        // Reg objects is kept.
        if (SubscribeConfig.INSTANCE.getUnLivingSubscribeOrder() == order) {
            return;
        }
        SubscribeConfig.INSTANCE.setUnLivingSubscribeOrder(order);

        ArrayList<LineItem<Reg, ? extends ItemClickCallback>> data = getUnLivingItems(order);
        mDataStore.updateCurShowUnLivingItem(data);

        // The live rows are taken from the store and passed through a raw cast to fit
        // updateItemOrder's parameter type.
        updateItemOrder((List)mDataStore.getCurShowLivingItems(), data);
    }

    /**
     * Implemented in parseResponse to hide the hot-live card, record the suppression time and drop
     * the card from the list.
     */
    public interface DoNotShowBeforeCallback {
        void onClick();
    }

}
