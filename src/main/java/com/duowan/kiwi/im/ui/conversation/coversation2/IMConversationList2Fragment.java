/*
 * Shows the user's private-message conversations, either as the normal message page (isFmChatList
 * -1) or as one of two FM chat tabs (0 office, 1 all). Each refresh goes from startRefresh to the
 * view model's queryData, and its callback runs onGetSessions. FM tabs then fetch extra data
 * first: stranger sessions plus in-room status for the office tab, or on-seat info for the all
 * tab. Every path ends in onGetSessionContinue, which splits sessions into a top and a bottom
 * list, inserts the letter entrance and a divider, and hands the rows to endRefresh. FM tabs also
 * poll on a Handler and react to event-bus events that switch tabs, delete rows or force a
 * refresh.
 */
package com.duowan.kiwi.im.ui.conversation.coversation2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.HUYA.CheckMFUserInGuildRoomBatchRsp;
import com.duowan.HUYA.GetMFOnSeatInfoBatchRsp;
import com.duowan.HUYA.MFOnSeatInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.base.homepage.api.list.Space;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.FmAllMessageInLiveHelper;
import com.duowan.kiwi.im.FmLoveLetterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.events.AddOrRemoveHandler;
import com.duowan.kiwi.im.events.FmCurrentPosition;
import com.duowan.kiwi.im.events.FmMsgDelItem;
import com.duowan.kiwi.im.events.FmMsgRefreshEvent;
import com.duowan.kiwi.im.ui.base.AbsConversationFragment;
import com.duowan.kiwi.im.ui.conversation.IMConversationHolderCreator;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.push.NotificationTipBar;
import com.dallevex.im.api.IsShowFmOfficeRedDot;
import com.dallevex.kiwi.loveletter.api.ILoveLetterComponent;
import com.dallevex.kiwi.loveletter.api.ILoveLetterModule;
import com.dallevex.kiwi.loveletter.api.entity.LetterConversationEntrance;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

import app.core.ArrayUtils2;
import app.core.ConversationBinder;
import app.core.KRouterCore;
import app.core.MessageTimeUtil;
import app.core.MapUtils;
import app.core.NotifyHelper;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;

public class IMConversationList2Fragment extends AbsConversationFragment<Object> {
    /**
     * Row kinds of the mixed list; each constant's ordinal is used as the adapter view type and
     * indexes the layout array from getItemLayoutIds.
     */
    public enum ItemType {
        Conversation(R.layout.im_conversation_item),
        LetterEntrance(R.layout.im_conversation_letter_item),
        Divider(R.layout.im_conversation_divider_item),
        ;

        public final int resId;

        ItemType(int resId) {
            this.resId = resId;
        }
    }

    /**
     * Upper bound on rows handed to the adapter; a page that would go past it is cut to this size
     * and stops further paging.
     */
    public static final int MAX_VIEW_COUNT = 1000;
    public static String TAG = "KiwiIMConversationList2Fragment";
    public IMConversationList2VM mViewModel;

    /**
     * Read once when the fragment is built and sent only as the "version" report prop on
     * conversation clicks.
     */
    public boolean newMsgVersion = ServiceCenter2.getService(IImComponent.class).getMessageModule().getMomentMessageModule().needHideConversationMessage();
    public boolean isRunning;

    /**
     * Poll period in milliseconds for FM tabs, read from dynamic config with a 10 000 ms default.
     */
    public Long fmChatInterval = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("hy_room_chat_time_interval", 10 * 1000L);

    public Runnable mRunnable;
    public Handler mHandler;
    /**
     * Top holds pinned kinds (official, aggregation and collapsed sessions) and bottom holds
     * ordinary chats; both build up across pages and are cleared only on a ReplaceAll result.
     */
    public List<IImModel.MsgSession> mTopSessionList = new ArrayList<>();
    public List<IImModel.MsgSession> mBottomSessionList = new ArrayList<>();
    /**
     * Paging cursor: the id of the last session of the previous result, reset to 0 for a full
     * reload or a delete reload.
     */
    public long mLastSessionId = 0;
    public int mPage = 0;
    /**
     * Guards against overlapping queries; set in startRefresh and cleared only in the queryData
     * callback.
     */
    public boolean mIsRefreshing;

    // extra attrs
    /**
     * -1 not fm
     * 0 fm office
     * 1 fm all
     */
    public int isFmChatList = -1;

    /**
     * Uids of the current live room's guild that the in-room check reported with status 1; the
     * office tab shows only sessions whose id is in this list.
     */
    public ArrayList<Long> fmOnMicInRoom = new ArrayList<>();

    /**
     * Index of the FM tab currently selected, set by event-bus events; a fragment whose
     * isFmChatList differs from it skips binding and the FM-only data branches.
     */
    public int currentFmListType = 0;
    /**
     * Set by a delete event and cleared when a query starts; if still set when a query returns, a
     * delete reload is started.
     */
    public boolean isFmDelMsg = false;

    @Nullable
    public Function2<Context, Bundle, Boolean> isFmChatClick;

    public NotificationTipBar mNotifyTipBar;

    /**
     * isFromFm marks a refresh started by the poll, and isFirstFmShow marks the first refresh
     * after showing or re-adding the poll; either lets an FM tab pass the gate in startRefresh and
     * take the FM data branch.
     */
    public boolean isFromFm;
    public boolean isFirstFmShow;

    public IMConversationList2Fragment(){}

    /**
     * FM constructor; setting isFirstFmShow lets the first refresh pass the FM gate in
     * startRefresh.
     */
    public IMConversationList2Fragment(int isFmChatList, @Nullable Function2<Context, Bundle, Boolean> chatClick) {
        this.isFmChatList = isFmChatList;
        this.isFmChatClick = chatClick;
        isFirstFmShow = true;
    }

    /**
     * Copies the intent's extras into the arguments; the FM mode and click handler are kept only
     * in fields, and -1 selects the default constructor.
     */
    public static IMConversationList2Fragment newInstance(Intent intent, int isFmChatList, @Nullable Function2<Context, Bundle, Boolean> chatClick) {
        Bundle arguments = new Bundle();
        Bundle extras = intent.getExtras();
        arguments.putAll(extras);
        IMConversationList2Fragment fragment;
        if(isFmChatList != -1){
            fragment = new IMConversationList2Fragment(isFmChatList, chatClick);
        } else {
            fragment = new IMConversationList2Fragment();
        }
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getContentViewId() {
        return R.layout.im_conversation_list2_fragment;
    }

    /**
     * Builds the layout id array in ordinal order, e.g. Conversation 0, LetterEntrance 1, Divider
     * 2, so the type returned by getItemViewType picks the matching layout.
     */
    @Override
    public int[] getItemLayoutIds() {
        ItemType[] itemTypes = ItemType.values();
        int[] intArray = new int[itemTypes.length];
        for (int i = 0; i < itemTypes.length; i++) {
            ArrayUtils2.setInt(intArray, i, ArrayUtils2.get(itemTypes, i, ItemType.Conversation).resId);
        }
        return intArray;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(getItem(position)).ordinal();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, Object item, int position) {
        if (item instanceof IImModel.MsgSession) {
            IImModel.MsgSession session = (IImModel.MsgSession) item;
            if(isFmChatList != -1){
                KLog.info(TAG, "isFmChatList --- %s,===this.hashcode ----%s", isFmChatList, hashCode());

                if(isFmChatList != currentFmListType){
                    return;
                }

                ConversationBinder.bindSession((IMConversationHolderCreator.IMConversationHolder) holder, session, showDivider(session), isFmChatList);
            } else {
                ConversationBinder.bindSession((IMConversationHolderCreator.IMConversationHolder) holder, session, showDivider(session), -1);
            }
        } else if (item instanceof LetterConversationEntrance) {
            ConversationBinder.bindLetterEntrance((IMConversationHolderCreator.IMLetterEntranceHolder) holder, (LetterConversationEntrance) item, isFmChatList);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(View view, int viewType) {
        if (getItemType(getItem(viewType)) == ItemType.Conversation) {
            return IMConversationHolderCreator.createHolder(view);
        } else if (getItemType(getItem(viewType)) == ItemType.LetterEntrance) {
            return new IMConversationHolderCreator.IMLetterEntranceHolder(view);
        }
        return null;
    }

    /**
     * Anything that is neither a session nor the letter entrance, such as the divider object
     * inserted between the top and bottom lists, maps to Divider.
     */
    private ItemType getItemType(Object item) {
        if (item instanceof IImModel.MsgSession) {
            return ItemType.Conversation;
        } else if (item instanceof LetterConversationEntrance) {
            return ItemType.LetterEntrance;
        }

        return ItemType.Divider;
    }

    @Override
    public void onItemClick(Object item) {

        if (item instanceof IImModel.MsgSession) {
            IImModel.MsgSession session = (IImModel.MsgSession) item;
            int newMsgCount = session.getNewMsgCount();

            // Session id -2 is the interaction entry and session type -1 the stranger entry; both
            // open their own screens instead of a chat.
            if (session.getMsgSessionId() == -2L) {
                // 消息互动
                RouterHelper.imInteract(getActivity());
                //点击数据上报
                ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/List/Interact");
            } else if (session.getSessionType() == -1) {
                // 陌生人消息
                RouterHelper.strangerConversation(getActivity(), false);
                //点击数据上报
                ServiceCenter2.getService(IReportModule.class).event("Click/UnsubscribeMessages");
            } else {
                if (session.isAggregationSessionType()) {
                    String action = session.getMsgAction();
                    // An empty or missing action becomes the empty string before it is passed to
                    // the router, and the session is marked read up to its latest message id.
                    if (FP.empty(action)) {
                        action = "";
                    }

                    KRouterCore.builderFromString(action).navigate(getActivity());

                    ServiceCenter2.getService(IImComponent.class).markMsgSessionRead(session.getLatestMsgId(), session.getMsgSessionId(), null);
                } else {
                    Bundle bundle = RouterHelper.createExtraFromMsgSession(session);

                    // The default message-list screen opens when no FM click handler is set or
                    // when it returns false.
                    if(isFmChatClick == null || !isFmChatClick.invoke(getContext(), bundle)){
                        RouterHelper.startIMMessageList(getActivity(), session);
                    }
                }

            }

            Map<String, String> props = new HashMap<>();
            if (session.getMsgSessionId() == -2L) {
                // Both branches send "1" only when there are unread messages, e.g. 3 unread gives
                // "1" and 0 gives "0".
                MapUtils.put(props, "new", newMsgCount <= 0 ? "0" : "1");
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/interaction/noticelist", props);
            } else {
                MapUtils.put(props, "anchor_uid", String.valueOf(session.getMsgSessionId()));
                MapUtils.put(props, "new", newMsgCount > 0 ? "1" : "0");
                MapUtils.put(props, "label", MessageTimeUtil.getSessionReportTag(session));//tag标签
                MapUtils.put(props, "version", newMsgVersion ? "1" : "0");//版本号
                MapUtils.put(props, "momentid", String.valueOf(session.getMsgSessionId()));

                // The default ref is taken from the unbound view refs keyed by list position; FM
                // tabs replace it with a ref under their own popup path, all messages for tab 1
                // and in-room messages for tab 0.
                RefInfo refInfo = UnbindViewRefs.takeUnbindViewRef("私信/index" + getPosition(item));

                if (isFmChatList == 1) {
                    refInfo = RefManager.getInstance()
                            .getUnBindViewRef("私信消息弹窗/全部消息",
                                    "index" + getPosition(item));
                } else if (isFmChatList == 0) {
                    refInfo = RefManager.getInstance()
                            .getUnBindViewRef("私信消息弹窗/厅内消息",
                                    "index" + getPosition(item));
                }

                ServiceCenter2.getService(INewReportModule.class)
                        .eventWithRef("Click/NoticeCenter/List", refInfo, props);
            }
        } else if (item instanceof LetterConversationEntrance) {
            //小情书
            if (getContext() != null) {
                ILoveLetterModule loveLetterModule = ServiceCenter2.getService(ILoveLetterComponent.class).getModule();
                // The love-letter page opens with mode 1 when the user has FindBoss authority and
                // 0 otherwise; the report below is sent even when there is no context.
                loveLetterModule.toLoveLetter(getContext(), loveLetterModule.isAuthority(ILoveLetterModule.Scene.FindBoss) ? 1 : 0);
            }

            LetterConversationEntrance entrance = (LetterConversationEntrance) item;

            Map<String, String> props = new HashMap<>();
            MapUtils.put(props, "new", entrance.getUnReadCount() <= 0 ? "0" : "1");
            MapUtils.put(props, "label", "小情书");
            RefInfo refInfo = UnbindViewRefs.takeUnbindViewRef("私信/index" + getPosition(item));

            RefInfo finalRefInfo = refInfo;
            // Only the FM all tab overrides the ref here, since the office tab never shows the
            // letter entrance.
            if (isFmChatList == 1) {
                finalRefInfo = RefManager.getInstance()
                        .getUnBindViewRef("私信消息弹窗/全部消息",
                                "index" + getPosition(item));
            }

            ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/NoticeCenter/List", finalRefInfo, props);
        }
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // AdapterView positions count header views, so they are subtracted first, e.g. one header
        // and position 3 gives item 2.
        int posi = position - mListView.getHeaderViewsCount();
        Object item = getItem(posi);
        if (item instanceof IImModel.MsgSession) {
            IImModel.MsgSession session = (IImModel.MsgSession) item;
            // The interaction entry cannot be deleted; returning false leaves the long press
            // unconsumed.
            if (session.getMsgSessionId() == -2L) {
                return false;
            }
            IMActionPopup popupWindow = new IMActionPopup(view.getContext());
            // The popup's delete button acts on this captured session object rather than on a
            // position, so later list changes do not shift its target.
            popupWindow.setOnButtonClickListener(new OnDeleteButtonClickListener(session));
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Event-bus subscription lives as long as the view, matching the unregister in
        // onDestroyView.
        ArkUtils.register(this);
        mNotifyTipBar = view.findViewById(R.id.rl_tips_container);

        // The view model is scoped to this fragment and is created after super.onViewCreated;
        // startRefresh skips querying while it is still null.
        mViewModel = new ViewModelProvider(this).get(IMConversationList2VM.class);
    }

    @Override
    public void onDestroyView() {
        // Unregisters and stops FM polling before the base class tears the view down, so no queued
        // poll runs on a destroyed view.
        ArkUtils.unregister(this);
        removeHandler();
        super.onDestroyView();
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        // FM tabs restart polling each time they become visible; the normal page reports a
        // page-show event instead.
        if (isFmChatList != -1) {
            fmToRoundQuery();
        }

        if (mNotifyTipBar != null) {
            mNotifyTipBar.showNotificationTipsIfNeed("message_page_push_tip");
        }

        if(isFmChatList == -1){
            RefInfo refInfo = RefManager.getInstance().getFragmentRefWithLocation(this, "私信");
            ServiceCenter2.getService(INewReportModule.class).eventWithRef("sys/pageshow/noticelist", refInfo);
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        removeHandler();
        KLog.info(TAG, "onInVisibleToUser this.hashcode = %s", hashCode());
    }

    @Override
    public void onResume() {
        // A logged-out user closes the hosting activity; the refresh below is still started.
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            getActivity().finish();
        }
        // Each resume reloads from the first page.
        startRefresh(PullFragment.RefreshType.ReplaceAll, false);
        super.onResume();
    }

    /**
     * Session ids are cast to int and used as notification ids, so a loaded session's system
     * notification is cancelled once the list shows it.
     */
    private void dismissIMNotificationIfNeeded() {
        for(IImModel.MsgSession session : mBottomSessionList){
            NotifyHelper.cancelNotification((int) session.getMsgSessionId());
        }
        for(IImModel.MsgSession session : mTopSessionList){
            NotifyHelper.cancelNotification((int) session.getMsgSessionId());
        }
    }

    @Override
    public void startRefresh(PullFragment.RefreshType type, boolean isDel) {
        // FM tabs refresh only on first show, from the poll, or after a delete, so a resume or
        // pull on a hidden FM tab is dropped.
        if(isFmChatList != -1){
            if(!isFirstFmShow && !isFromFm && !isFmDelMsg){
                return;
            }
        }
        if (mIsRefreshing) {
            return;
        }
        mIsRefreshing = true;
        // The delete flag is consumed only once a query starts, so a delete that arrives during a
        // running refresh is retried when that refresh ends.
        isFmDelMsg = false;
        if (isDel) {
            mLastSessionId = 0;
        } else if (type == PullFragment.RefreshType.ReplaceAll) {
            mPage = 0;
            mLastSessionId = 0;
        } else {
            mPage++;
        }

        if (mViewModel != null) {
            KLog.info(TAG, "queryData mLastSessionId = " + mLastSessionId + ", mPage = " + mPage);
            // The callback finishes the list, cancels matching notifications and only then clears
            // the busy flag, so a delete that came in meanwhile restarts a reload here.
            mViewModel.queryData(mLastSessionId, mPage, bean -> {
                onGetSessions(bean.getResponse(), bean.getLetterEntrance(), type);
                dismissIMNotificationIfNeeded();
                mIsRefreshing = false;
                if (isFmDelMsg) {
                    startRefresh(PullFragment.RefreshType.ReplaceAll, true);
                }
            });
        }
    }

    /**
     * A session draws a divider unless it is the last one in its own list, e.g. in a top list of
     * three only the first two get one.
     */
    private boolean showDivider(IImModel.MsgSession session) {
        return
            ListUtils.contains(mTopSessionList, session) && ListUtils.indexOf(mTopSessionList, session) != mTopSessionList.size() - 1
                    ||
            ListUtils.contains(mBottomSessionList, session) && ListUtils.indexOf(mBottomSessionList, session) != mBottomSessionList.size() - 1;
    }

    /**
     * A ReplaceAll result clears both lists first; other types append to what earlier pages left.
     */
    private void onGetSessions(Pair<Boolean, List<IImModel.MsgSession>> response, @Nullable LetterConversationEntrance loveLetterEntrance, PullFragment.RefreshType type) {
        KLog.info(TAG, "onGetSessions response first = " + response.first + ", second size = " + FP.size(response.second) + " loveLetterEntrance unReadCount = " + loveLetterEntrance);
        if(type == PullFragment.RefreshType.ReplaceAll){
            ListUtils.clear(mTopSessionList);
            ListUtils.clear(mBottomSessionList);
        }

        List<IImModel.MsgSession> result = response.second;
        // With no sessions the list shows just the love-letter entrance when there is one,
        // otherwise nothing.
        if (FP.empty(result)) {
            if (loveLetterEntrance != null) {
                endRefresh(Collections.singletonList(loveLetterEntrance), type);
            } else {
                endRefresh(null, type);
            }
        } else {
            HashMap<Long, MFOnSeatInfo> mpUid2Info = new HashMap<>();

            KLog.debug(TAG, "isFirstFmShow  = %s,- this.hashcode = %s", isFirstFmShow, hashCode());
            KLog.debug(TAG, "currentFmListType = %s,- this.hashcode = %s", currentFmListType, hashCode());
            KLog.debug(TAG, "isFromFm = %s,- this.hashcode = %s", isFromFm , hashCode());

            // The FM branches run only for the selected tab and only on first show or a poll; the
            // flags are reset right after the async work starts, before its callback runs.
            if(isFmChatList == 0 && (isFirstFmShow || isFromFm) && currentFmListType == 0) {
                handleFmOfficeMessage(mPage, response,result, loveLetterEntrance, type);
                resetFmSetting();
            } else if(isFmChatList == 1 && (isFirstFmShow || isFromFm) && currentFmListType == 1) {
                handleFmAllMessage(response, result, mpUid2Info, loveLetterEntrance, type );
                resetFmSetting();
            }else{
                onGetSessionContinue(response.first, result, loveLetterEntrance, type, null);
            }

        }
    }

    /**
     * Asks, for the current live room's presenter uid, which session users are in the room, then
     * continues with the same result list.
     */
    private void handleFmOfficeData(Pair<Boolean, List<IImModel.MsgSession>> response, List<IImModel.MsgSession> result, @Nullable LetterConversationEntrance loveLetterEntrance, PullFragment.RefreshType type) {
        KLog.info(TAG, "[handleFmOfficeMessage] - action hashcode -> %s", hashCode());
        long groupId = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();

        ArrayList<Long> batchQueryUid = new ArrayList<>();

        // Only positive ids are checked, which leaves out special entries such as -2.
        for(IImModel.MsgSession session: result){
            if(session.getMsgSessionId() > 0){
                ListUtils.add(batchQueryUid ,session.getMsgSessionId());
            }
        }

        FmLoveLetterHelper.checkMFInRoomUser(groupId, batchQueryUid, 0, new DataCallback<CheckMFUserInGuildRoomBatchRsp>() {
            @Override
            public void onResponse(CheckMFUserInGuildRoomBatchRsp rsp, Object o) {
                ThreadUtils.runOnMainThread(() -> {
                    // A null response returns without calling onGetSessionContinue, so the list
                    // stays as it was.
                    if(rsp == null){
                        KLog.error(TAG, "inFMChatListInOffice rsp is null ,so return");
                        return;
                    }

                    ArrayList<Long> onMicInRoom = new ArrayList<>();

                    // An empty map clears the in-room list, which leaves the office tab with no
                    // bottom rows.
                    if (FP.empty(rsp.mpUid2InRoom)) {
                        ListUtils.clear(fmOnMicInRoom);
                        onGetSessionContinue(response.first, result, loveLetterEntrance, type, null);
                        return;
                    }
                    for (Map.Entry<Long, Integer> entry : MapUtils.entrySet(rsp.mpUid2InRoom)) {
                        long uid = entry.getKey();
                        int status = entry.getValue();
                        // Only status 1 counts as in the room.
                        if (status == 1) {
                            ListUtils.add(onMicInRoom, uid);
                        }
                    }
                    ListUtils.clear(fmOnMicInRoom);
                    ListUtils.addAll(fmOnMicInRoom, onMicInRoom, false);

                    onGetSessionContinue(response.first, result, loveLetterEntrance, type, null);
                });
            }
            @Override
            public void onError(@NonNull CallbackError error) {
                ThreadUtils.runOnMainThread(() -> {
                    KLog.error(TAG, "===checkMFInRoomUser=== error");
                    // On error the previous in-room list is kept and reused for filtering.
                    onGetSessionContinue(response.first, result, loveLetterEntrance, type, null);
                });
            }
        });
    }

    private void handleFmOfficeMessage(int pageIndex, Pair<Boolean, List<IImModel.MsgSession>> response, List<IImModel.MsgSession> result, @Nullable LetterConversationEntrance loveLetterEntrance, PullFragment.RefreshType type) {
        // The stranger sessions for page pageIndex are appended to result, so office rows combine the
        // normal and stranger lists. The normal response's hasMore flag is passed on.
        ServiceCenter2.getService(IImComponent.class).getAllStrangerMsgSessionList(pageIndex, new IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>>() {
            @Override
            public void callBack(int position, Pair<Boolean, List<IImModel.MsgSession>> strangerConversationData) {
                List<IImModel.MsgSession> data = strangerConversationData.second;
                ListUtils.addAll(result, data, false);

                handleFmOfficeData(response, result, loveLetterEntrance, type);
            }
        });
    }

    /**
     * Collects up to 500 positive session ids for one batch on-seat query, then merges the
     * returned info into the map passed in.
     */
    private void handleFmAllMessage(Pair<Boolean, List<IImModel.MsgSession>> response, List<IImModel.MsgSession> result, HashMap<Long, MFOnSeatInfo> mpUid2Info, @Nullable LetterConversationEntrance loveLetterEntrance, PullFragment.RefreshType type) {
        KLog.info(TAG, "[handleFmAllMessage] - action action hashcode -> %s", hashCode());

        ArrayList<Long> arrayList = new ArrayList<>();
        for (IImModel.MsgSession session : result) {
            // The limit is checked before each add, so the loop stops once 500 ids are collected.
            if(ListUtils.size(arrayList) >= 500){
                break;
            }
            if(session.getMsgSessionId() > 0){
                ListUtils.add(arrayList, session.getMsgSessionId());
            }
        }

        FmAllMessageInLiveHelper.getUserOnSeatInfo(arrayList, new DataCallback<GetMFOnSeatInfoBatchRsp>() {
            @Override
            public void onResponse(GetMFOnSeatInfoBatchRsp rsp, Object o) {
                ThreadUtils.runOnMainThread(() -> {
                    if (rsp == null) {
                        KLog.error(TAG, "===getUserOnSeatInfo=== is null");
                        // A null response ends here without finishing the list.
                        return;
                    }

                    if (!FP.empty(rsp.mpUid2Info)) {
                        MapUtils.putAll(mpUid2Info, rsp.mpUid2Info);
                    }

                    onGetSessionContinue(response.first, result, loveLetterEntrance, type, mpUid2Info);
                });
            }

            @Override
            public void onError(@NonNull CallbackError error) {
                ThreadUtils.runOnMainThread(() -> {
                    KLog.error(TAG, "===getUserOnSeatInfo=== error");
                    // On error the map stays as it was, normally empty, so no on-seat info is
                    // attached.
                    onGetSessionContinue(response.first, result, loveLetterEntrance, type, mpUid2Info);
                });
            }
        });
    }

    /**
     * Sorts one page into the top and bottom lists, builds the final rows and updates paging; all
     * FM paths and the normal path end here.
     */
    private void onGetSessionContinue(
            Boolean hasMore,
             List<IImModel.MsgSession> result,
             @Nullable LetterConversationEntrance loveLetterEntrance,
            PullFragment.RefreshType type, HashMap<Long, MFOnSeatInfo> mpUid2Info) {

        IImModel.MsgSession officalSession = null;
        boolean isRetTab = false;
        for (int x = 0; x < result.size(); x++) {
            // The interaction entry (-2) is never placed in either list here.
            if (result.get(x).getMsgSessionId() == -2L) {
                continue;
            }
            // On the all tab the collapsed-strangers session is remembered as the only row the top
            // list will keep; if several appear, the last wins.
            if (isFmChatList == 1 && MsgSessionDao.isCollapseStrangersSession(result.get(x))) {
                officalSession = result.get(x);
            }

            // Session types 1 and 4, aggregation sessions and the collapsed moment-notify session
            // are pinned; the collapsed-strangers session is pinned only on the normal page.
            if (result.get(x).getSessionType() == 1
                    || result.get(x).getSessionType() == 4
                    || result.get(x).isAggregationSessionType()
                    || MsgSessionDao.isCollapseMomNotifySession(result.get(x))) {
                ListUtils.add(mTopSessionList, result.get(x));
            } else if (MsgSessionDao.isCollapseStrangersSession(result.get(x)) && isFmChatList == -1) {
                ListUtils.add(mTopSessionList, result.get(x));
            } else {
                // The all tab attaches on-seat info where the map has the id and keeps only normal
                // or anchor sessions.
                if (isFmChatList == 1) {

                    if(!FP.empty(mpUid2Info) && MapUtils.containsKey(mpUid2Info, result.get(x).getMsgSessionId(), false)
                    && result.get(x).getMsgSessionId() > 0) {
                        result.get(x).setLiveOnSeat(MapUtils.getOrNull(mpUid2Info, result.get(x).getMsgSessionId()));
                    }

                    if (result.get(x).isNormalSessionType() || result.get(x).isAnchorSessionType()) {
                        ListUtils.add(mBottomSessionList, result.get(x));
                    }
                } else if (isFmChatList == 0) {
                    // The office tab keeps only sessions of in-room users, and any unread count or
                    // red dot among them sets the office red-dot flag.
                    if (!FP.empty(fmOnMicInRoom) && ListUtils.contains(fmOnMicInRoom, result.get(x).getMsgSessionId())) {
                        result.get(x).setLiveOnSeat(null);

                        if(result.get(x).getNewMsgCount() > 0 || result.get(x).isShowRedDot()){
                            isRetTab = true;
                        }
                        ListUtils.add(mBottomSessionList, result.get(x));
                    }
                }else{
                    // The normal page clears any on-seat info left from an FM list and keeps every
                    // remaining session.
                    if(result.get(x).getLiveOnSeat() != null){
                        result.get(x).setLiveOnSeat(null);
                    }
                    ListUtils.add(mBottomSessionList, result.get(x));
                }
            }

        }

        if(isFmChatList != -1){
            // FM tabs drop every pinned session, including earlier pages', keeping at most the
            // collapsed-strangers session from the all tab.
            ListUtils.clear(mTopSessionList);
            if (officalSession != null) {
                ListUtils.add(mTopSessionList, officalSession);
            }

            if(isFmChatList == 0){
                // Sent on every office result, so the tab's red dot follows the latest in-room
                // unread state.
                ArkUtils.send(new IsShowFmOfficeRedDot(isRetTab));
            }
        }

        List<Object> dataList = new ArrayList<>();
        // Row order is letter entrance (not on the office tab), pinned sessions, a divider when
        // anything comes before them, then ordinary sessions.
        if (loveLetterEntrance != null && isFmChatList != 0) {
            ListUtils.add(dataList, loveLetterEntrance);
        }

        // In FM lists the lists are de-duplicated through a LinkedHashSet, which keeps the original
        // order. The normal page keeps server order and any duplicates.
        if (!FP.empty(mTopSessionList)) {
            if(isFmChatList != -1){
                getDistinctList(mTopSessionList);
            }
            ListUtils.addAll(dataList, mTopSessionList, false);
        }

        if (!FP.empty(mBottomSessionList)) {
            if (!FP.empty(dataList)) {
                ListUtils.add(dataList, Space.LIVE_PAIR_DIVIDER);
            }
            if(isFmChatList != -1){
                getDistinctList(mBottomSessionList);
            }
            ListUtils.addAll(dataList, mBottomSessionList, false);
        }

        boolean isMax = false;
        // E.g. 1005 rows are cut to the first 1000 and paging is switched off even if the server
        // has more.
        if (dataList.size() > MAX_VIEW_COUNT) {
            dataList = ListUtils.subListCopy(dataList, 0, MAX_VIEW_COUNT, new ArrayList<>());
            isMax = true;
        }

        endRefresh(dataList, type);

        // The cursor is the id of the last raw session of this page, including filtered-out ones;
        // an empty page would give the id of a blank session.
        mLastSessionId = ListUtils.get(result, result.size() - 1, new IImModel.MsgSession()).getMsgSessionId();
        setIncreasable(hasMore && !isMax);

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "[onGetSessions] mTopSessionList:" + mTopSessionList + "\nmBottomSessionList:" + mBottomSessionList);
        }
        notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAddOrRemoveHandler(AddOrRemoveHandler addOrRemoveHandler){
        if(addOrRemoveHandler.getAddHandler()){
            isFirstFmShow = true;
            fmToRoundQuery();
        }else{
            removeHandler();
        }
    }

    /**
     * Any earlier poll is cancelled first; the new Handler is created on the calling thread, and
     * the runnable fires at once and then every fmChatInterval ms, marking each refresh as coming
     * from the poll.
     */
    private void fmToRoundQuery() {
        removeHandler();

        mHandler = new Handler();
        KLog.debug(TAG, "from FM - [fmToRoundQuery]");
        mRunnable = new Runnable() {
            @Override
            public void run() {
                if(isRunning){
                    isFromFm = true;
                    startRefresh(PullFragment.RefreshType.ReplaceAll, false);
                    mHandler.postDelayed(this, fmChatInterval);
                }
            }
        };
        isRunning = true;
        mHandler.post(mRunnable);
    }

    private void removeHandler(){
        // Clears every pending callback, but only for FM tabs.
        if(mHandler != null && isFmChatList != -1){
            if(ArkValue.debuggable()){
                KLog.debug(TAG, "from FM - [removeHandler]");
            }
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private void resetFmSetting(){
        isFirstFmShow = false;
        isFromFm = false;
    }

    /**
     * Rebuilds the list from a LinkedHashSet, so equal sessions collapse to one and the resulting
     * order follows the first-seen server order.
     */
    private void getDistinctList(List<IImModel.MsgSession> list){
        LinkedHashSet set = new LinkedHashSet(list);
        int listSize = ListUtils.size(list);
        ListUtils.clear(list);
        Iterator it = set.iterator();
        while(it.hasNext()){
            ListUtils.add(list, (IImModel.MsgSession) it.next());
        }
        int setSize = CollectionUtils.size(set);
        if(listSize != setSize){
            KLog.info(TAG, "FmMessageList -> [getDistinctList] list.size != set.size , list.size = %s , set.size = %s", listSize, setSize);
        }
        // The set is cleared once the list is rebuilt; a size mismatch is only logged.
        CollectionUtils.clear(set);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFmDelMsg(FmMsgDelItem fmMsgDelItem){
        // Sets the flag before refreshing so the delete still reloads if a query is already
        // running.
        isFmDelMsg = true;
        startRefresh(PullFragment.RefreshType.ReplaceAll, true);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSetCurrentPosition(FmCurrentPosition fmCurrentPosition){
        // Changes only which tab binds rows and takes the FM branches; no refresh is started.
        currentFmListType = fmCurrentPosition.getPosition();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRefresh(FmMsgRefreshEvent fmMsgRefreshEvent){
        if(isFmChatList != -1){
            currentFmListType = fmMsgRefreshEvent.getPosition();
            // Selecting this tab as current and rerunning the visibility steps restarts polling
            // and shows the notification tip.
            onVisibleToUser();
        }
    }
}
