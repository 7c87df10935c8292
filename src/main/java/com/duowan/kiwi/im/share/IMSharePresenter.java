/*
 * Builds the list of people an IM share can be sent to by merging recent message sessions with a
 * relation list, both fetched asynchronously, and pushes the rows to the share fragment. Each load
 * ends in a merge method that sets its own ready flag, and rebuildLineItems runs only once both
 * flags are set. Subscribe and unsubscribe events patch existing rows in place. Text search runs
 * natively on a worker thread against an index built during the rebuild, then filters the built
 * rows on the main thread.
 */
package com.duowan.kiwi.im.share;

import android.annotation.SuppressLint;
import android.os.Parcelable;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.duowan.HUYA.RelationItem;
import com.duowan.HUYA.RelationListExRsp;
import com.duowan.HUYA.UserProfile;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.extension.Reg;
import com.duowan.kiwi.base.SearchNative;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.im.ui.components.SimpleSubscribeComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.LineItemBuilder;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.ImSearchPool;
import app.core.TextLineItemFactory;
import app.core.ServiceCenter2;
import app.core.LineEventRestorer;
import app.core.ListUtils;
import app.core.MapUtils;

public class IMSharePresenter extends LineEventRestorer {
    /**
     * Rows shown by the fragment, rebuilt in place by rebuildLineItems; when non-empty, index 0 is
     * a plain text row and the rest are subscribe rows.
     */
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItems = new ArrayList<>();
    public SearchNative searchNative = new SearchNative();
    public IMShareFragment shareFragment;
    public String shareTitle;
    public String shareSubtitle;
    public String jumpUrl;
    public long presenterUid;

    /**
     * Page of recent sessions last requested: reset to 0 for ReplaceAll, incremented for any other
     * refresh type.
     */
    public int pageIndex = 0;
    public List<Reg> regList = new ArrayList<>();
    /**
     * Together with hasSessionData, gates rebuilding and searching so rows are never built from
     * only one of the two loads.
     */
    public boolean hasRegData;

    @NonNull
    public List<IImModel.MsgSession> msgSessions = new ArrayList<>();
    public boolean hasSessionData;

    @NonNull
    public final IMShareModule shareModule;
    /**
     * One listener shared by every subscribe row; it reports the share using the values stored by
     * initShareData, then hands the clicked row to shareModule.
     */
    public SimpleSubscribeComponent.SubscribeLineEvent itemEventListener = new SimpleSubscribeComponent.SubscribeLineEvent() {
        @Override
        public void onItemClick(SimpleSubscribeComponent.SimpleSubscribeViewData data) {
            super.onItemClick(data);
            ShareUtils.reportShareSuccess(jumpUrl, shareTitle, shareSubtitle, presenterUid);
            shareModule.clickShareToUser(data);
        }
    };

    public IMSharePresenter(@NonNull IMShareFragment fragment) {
        shareFragment = fragment;
        shareModule = IMShareModuleFactory.create(fragment);
    }

    /**
     * ReplaceAll clears earlier sessions, while other refresh types append the new page. If
     * sessions arrive first, nothing is shown until the relation load calls mergeRegData, which
     * then triggers the rebuild.
     */
    private void mergeMsgSessionData(List<IImModel.MsgSession> dataList, PullFragment.RefreshType refreshType) {
        if (refreshType == PullFragment.RefreshType.ReplaceAll) {
            ListUtils.clear(msgSessions);
        }
        ListUtils.addAll(msgSessions, dataList, false);
        hasSessionData = true;
        if (hasRegData) {
            rebuildLineItems();
        }
    }

    /**
     * Relations are fetched from offset 0 only, so each result replaces the whole list rather than
     * appending.
     */
    private void mergeRegData(List<Reg> list) {
        ListUtils.clear(regList);
        ListUtils.addAll(regList, list, false);
        hasRegData = true;
        if (hasSessionData) {
            rebuildLineItems();
        }
    }

    /**
     * Clearing first keeps repeated rebuilds from duplicating rows. Sessions come before the
     * remaining relations; for example, session uids 1,2 and relation uids 2,3 give rows: text, 1,
     * 2, 3.
     */
    public final void rebuildLineItems() {
        if (!hasSessionData || !hasRegData) {
            return;
        }
        ListUtils.clear(lineItems);

        //RegList会包含IM列表里的关注，要去除下面列表里的关注
        List<Reg> dstRegList = distinctRegList(msgSessions, regList);
        //使用全量数据（recent+contact）建立搜索索引
        ImSearchPool.getInstance().buildIMSearchPool(msgSessions, dstRegList);
        //增加到主列表
        ListUtils.addAll(lineItems, buildLineItemListFromSession(msgSessions), false);
        ListUtils.addAll(lineItems, buildLineItemListFromReg(dstRegList), false);

        if (!FP.empty(lineItems)) {//列表非空时在首位插入文本项
            ListUtils.add(lineItems, 0, TextLineItemFactory.buildSimpleTextLineItem());
        }
        //同步到UI层
        shareFragment.flushDataToView(lineItems, PullFragment.RefreshType.ReplaceAll);
    }

    /**
     * Keeps only relation entries whose uid is not a session id, so a user with both a session and
     * a relation appears once, as a session row.
     */
    private List<Reg> distinctRegList(List<IImModel.MsgSession> finalSessions, List<Reg> dstRegList) {
        List<Long> sessionUidList = changeSesssionListToUidList(finalSessions);
        List<Reg> finalRegList = new ArrayList<>();
        for (Reg reg : dstRegList) {
            if (!ListUtils.contains(sessionUidList, reg.uid)) {
                ListUtils.add(finalRegList, reg);
            }
        }
        return finalRegList;
    }

    @NonNull
    private List<Long> changeSesssionListToUidList(List<IImModel.MsgSession> msgSessions) {
        List<Long> sessionUidList = new ArrayList<>();
        for (IImModel.MsgSession session : msgSessions) {
            ListUtils.add(sessionUidList, session.getMsgSessionId());
        }
        return sessionUidList;
    }

    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildLineItemListFromSession(List<IImModel.MsgSession> finalSessions) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItems = new ArrayList<>();
        for (IImModel.MsgSession item : finalSessions) {
            ListUtils.add(lineItems, buildIMShareLineItem(item));
        }
        return lineItems;
    }

    /**
     * Marks a session row as a contact when its session id matches any uid in the full regList,
     * not the deduplicated one, so followed users with sessions are still flagged.
     */
    private LineItem<SimpleSubscribeComponent.SimpleSubscribeViewData, SimpleSubscribeComponent.SubscribeLineEvent> buildIMShareLineItem(final IImModel.MsgSession sub) {
        SimpleSubscribeComponent.SimpleSubscribeViewData data = SimpleSubscribeComponent.SimpleSubscribeViewData.fromMsgSession(sub);
        data.isInContactList = FP.findIndex(new FP.Pred<Reg>() {
            @Override
            public boolean pred(Reg reg) {
                return reg.uid == sub.getMsgSessionId();
            }
        }, regList) != -1;

        return new LineItemBuilder().setLineViewType(SimpleSubscribeComponent.class)
                .setViewObject(data)
                .setLineEvent(itemEventListener)
                .build();
    }

    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> buildLineItemListFromReg(List<Reg> regList) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItems = new ArrayList<>();
        for (Reg reg : regList) {
            ListUtils.add(lineItems, buildRegLineItem(reg));
        }
        return lineItems;
    }

    /**
     * Relation rows always come from the contact list, so the flag is set unconditionally.
     */
    public final LineItem buildRegLineItem(Reg regedUser) {
        SimpleSubscribeComponent.SimpleSubscribeViewData data = SimpleSubscribeComponent.SimpleSubscribeViewData.fromReg(regedUser);
        data.isInContactList = true;
        return new LineItemBuilder().setLineViewType(SimpleSubscribeComponent.class)
                .setViewObject(data)
                .setLineEvent(itemEventListener)
                .build();
    }

    /**
     * An empty jumpUrl logs and returns before any field is written, leaving the earlier share
     * values in place for the click listener.
     */
    public void initShareData(String shareTitle, String shareSubtitle, String shareDesc, String jumpUrl, long userId) {
        if (FP.empty(jumpUrl)) {
            KLog.error("IMSharePresenter", "initJumpData,jump url is empty");
            return;
        }
        this.shareTitle = shareTitle;
        this.shareSubtitle = shareSubtitle;
        this.jumpUrl = jumpUrl;
        this.presenterUid = userId;
    }

    @Override
    public void updateLineEventOnRestoreIfNeed(ViewHolder viewHolder, LineItem lineItem) {
    }

    /**
     * Reuses the already built rows when both loads have finished and produced rows; otherwise
     * starts a full reload.
     */
    public void refreshShareList() {
        if (hasSessionData && hasRegData && !FP.empty(lineItems)) {
            shareFragment.flushDataToView(lineItems, PullFragment.RefreshType.ReplaceAll);
        } else {
            reloadData(PullFragment.RefreshType.ReplaceAll);
        }
    }

    /**
     * Both flags are reset before the requests go out, so a rebuild waits for both new responses
     * instead of pairing fresh sessions with stale relations.
     */
    public void reloadData(PullFragment.RefreshType refreshType) {
        hasSessionData = false;
        hasRegData = false;
        loadRecentSessions(refreshType);
        loadRelationList();
    }

    public final void loadRecentSessions(final PullFragment.RefreshType type) {
        if (type == PullFragment.RefreshType.ReplaceAll) {
            pageIndex = 0;
        } else {
            pageIndex++;
        }
        // The callback ignores results once the fragment reference is gone.
        ServiceCenter2.getService(IImComponent.class).getRecentlyMsgSessionList(pageIndex, new IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>>() {
            @Override
            public void callBack(int resultCode, Pair<Boolean, List<IImModel.MsgSession>> booleanListPair) {
                if (shareFragment == null) {
                    return;
                }
                // A -1 result merges an empty list, so the session flag is still set and the
                // rebuild can proceed with relations alone; under ReplaceAll this also clears
                // earlier sessions.
                if (resultCode == -1) {
                    mergeMsgSessionData(new ArrayList<IImModel.MsgSession>(), type);
                } else {
                    // The first element of the pair decides whether the fragment offers loading
                    // another page.
                    if (booleanListPair.first) {
                        shareFragment.setCanLoadMore(true);
                    } else {
                        shareFragment.setCanLoadMore(false);
                    }
                    mergeMsgSessionData(booleanListPair.second, type);
                }
            }
        });
    }

    /**
     * Changes the view data objects in place and does not rebuild rows or the search index, so
     * callers must notify the fragment afterwards. When there are no rows, it only logs.
     */
    @SuppressWarnings("SameParameterValue")
    public final void updateRelation(long uid, int relation) {
        if (FP.empty(lineItems)) {
            KLog.error("IMSharePresenter", "updateSessionRelation");
            return;
        }

        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> lineItem : lineItems) {
            if (lineItem.getLineItem() instanceof SimpleSubscribeComponent.SimpleSubscribeViewData) {
                SimpleSubscribeComponent.SimpleSubscribeViewData item = (SimpleSubscribeComponent.SimpleSubscribeViewData) lineItem.getLineItem();
                if (item.uid == uid) {
                    item.userRelation = relation;
                    // The contact flag is derived from the new relation, so unsubscribing can turn
                    // a row's flag off.
                    item.isInContactList = IRelation.RelationType.isContact(relation);
                }
            }
        }
    }

    /**
     * Requests the logged-in user's relations of the type from getRelationListType, starting at
     * offset 0.
     */
    public final void loadRelationList() {
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        ServiceCenter2.getService(IRelation.class).getRelationListEx(uid, getRelationListType(), 0, new IImModel.MsgCallBack<RelationListExRsp>() {
            @Override
            public void callBack(int resultCode, RelationListExRsp rspData) {
                if (shareFragment == null) {
                    return;
                }
                hasRegData = true;
                // Any code other than 200 merges an empty list so the rebuild still runs with
                // sessions only.
                if (resultCode != 200) {
                    mergeRegData(new ArrayList<Reg>());
                } else {
                    List<Reg> processRspList = parseResponse(rspData);
                    mergeRegData(processRspList);
                }
            }
        });

    }

    @SuppressWarnings("SameParameterValue")
    @SuppressLint("AvoidExMethodDefaultNull")
    private List<Reg> parseResponse(RelationListExRsp data) {
        List<Reg> regList = new ArrayList<>();
        for (RelationItem item : data.vItems) {
            UserProfile profile = MapUtils.get(data.mUserProfile, item.lUid, null);
            if (profile != null) {
                ListUtils.add(regList, new Reg(profile));
            } else {
                KLog.error(this, "there is no UserProfile match " + item);
            }
        }
        return regList;
    }

    public final int getRelationListType() {
        return 3;
    }

    /**
     * Patches matching rows and redraws without rebuilding, so row order and the search index stay
     * as they were.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(final SubscribeCallback.SubscribeAnchorSuccess SubscribeSuccess) {
        updateRelation(SubscribeSuccess.mUid, SubscribeSuccess.mNewRelation);
        shareFragment.notifyDataSetChanged();
    }

    /**
     * Failure handling runs only while the fragment is visible to the user.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(final SubscribeCallback.SubscribeAnchorFail subscribeFail) {
        if (shareFragment.isVisibleToUser()) {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().commonActionOnSubscribeFail
                    (true, subscribeFail);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeSuccess(final SubscribeCallback.UnSubscribeAnchorSuccess unSubscribeAnchorSuccess) {
        KLog.info(this, "onUnSubscribeSuccess");
        updateRelation(unSubscribeAnchorSuccess.mUid, unSubscribeAnchorSuccess.mNewRelation);
        shareFragment.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUnSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail unSubscribeAnchorFail) {
        // The network error toast is shown only when the fragment is visible.
        if (shareFragment.isVisibleToUser()) {
            ToastUtil.showToastResId(R.string.network_error);
        }
    }

    /**
     * Searching needs the index that rebuildLineItems builds and a non-empty keyword; otherwise it
     * only logs, and the screen keeps its current rows.
     */
    public void searchByText(final String keyword) {
        ThreadUtils.runAsync(new Runnable() {
            @Override
            public void run() {
                if ((ImSearchPool.getInstance().getIMSearchPool() != null) && !FP.empty(keyword)) {
                    List<String> searchResult = searchNative.searchUsingGiveCacheData(ImSearchPool.getInstance().getIMSearchPool(), keyword);
                    onSearchResultPrepare(searchResult);
                } else {
                    KLog.error("IMSharePresenter", "searchData text:%s,but search pool or text is null", keyword);
                }
            }
        });
    }

    @WorkerThread
    private void onSearchResultPrepare(final List<String> searchResult) {
        // Results are posted back to the main thread, where lineItems and the fragment are used.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The null check is made on the main thread because the search may finish
                // after the fragment reference has been dropped.
                if (shareFragment == null) {
                    return;
                }
                // If either load has been reset by a reload since the search started, the result
                // is dropped rather than filtering a half-built list.
                if (hasRegData && hasSessionData) {
                    final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> matched = findLineItemByKeywords(lineItems, searchResult);
                    if (FP.empty(matched)) {
                        shareFragment.showEmpty();
                    } else {
                        shareFragment.flushDataToView(matched, PullFragment.RefreshType.ReplaceAll);
                    }
                }
            }
        });
    }

    /**
     * Search results are strings matched exactly against each subscribe row's title; the leading
     * text row is never matched. For example, titles "A" and "B" with result ["B"] give one row,
     * and an empty result gives an empty list, which leads to showEmpty.
     */
    private List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> findLineItemByKeywords(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> src, List<String> keywordList) {
        List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> matched = new ArrayList<>();
        if (FP.empty(keywordList)) {
            return matched;
        }
        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> item : src) {
            if (item.getLineItem() instanceof SimpleSubscribeComponent.SimpleSubscribeViewData) {
                if (ListUtils.contains(keywordList, ((SimpleSubscribeComponent.SimpleSubscribeViewData) item.getLineItem()).title)) {
                    ListUtils.add(matched, item);
                }
            }
        }
        return matched;
    }
}
