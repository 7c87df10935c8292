/*
 * Turns pages of message sessions from the IM component into the rows a host list shows, and
 * handles that list's view types, view holders, clicks and long presses. loadSessions asks the IM
 * component for a page using lastSessionId and pageIndex. Its callback runs onGetSessions, then
 * cancels notifications for every held session, then clears the loading flag. onGetSessions sorts
 * sessions into specialSessions and sessions, which persist across pages, and hands the host the
 * combined list through FragmentProxyBridge. The host supplies items back through getItem for view
 * types, clicks and long presses.
 */
package com.duowan.kiwi.im.proxy;

import android.annotation.SuppressLint;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImExternalModule;
import com.duowan.kiwi.im.api.IImModel.MsgCallBack;
import com.duowan.kiwi.im.api.IImModel.MsgSession;
import com.duowan.kiwi.im.db.table.MsgSessionDao;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.ConversationBinder;
import com.duowan.kiwi.im.ui.conversation.IMConversationHolderCreator;
import app.core.MapUtils;
import app.core.MessageTimeUtil;
import app.core.NotifyHelper;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.UnbindViewRefs;

public class IMConversationListFragmentProxy {

    /**
     * Delegates to getConversationItemLayoutId, so the Conversation constant's value comes from
     * the external IM module when the enum is first initialized.
     */
    public static int conversationLayoutId() {
        return getConversationItemLayoutId();
    }

    /**
     * Row kinds in a fixed order. getItemViewType returns a constant's ordinal (Conversation 0,
     * Divider 1) and getItemLayoutIds lists their ints in the same order, so reordering the
     * constants changes both together.
     */
    public enum ItemType {
        Conversation(conversationLayoutId()),
        Divider(2131494473);

        public int resId;

        ItemType(int resId) {
            this.resId = resId;
        }
    }

    public FragmentProxyBridge proxyBridge;
    /**
     * Read once in the constructor and sent as the "version" property ("1" or "0") when a regular
     * session is clicked.
     */
    public boolean needHideConversation = false;

    public IMConversationListFragmentProxy(FragmentProxyBridge proxyBridge) {
        this.proxyBridge = proxyBridge;
        IImComponent imModule = ServiceCenter2.getService(IImComponent.class);
        needHideConversation = imModule.getMessageModule().getMomentMessageModule().needHideConversationMessage();
    }

    /**
     * onGetSessions splits sessions into these two lists. Both keep growing across pages until a
     * replace-all load clears them, and shouldShowDivider and cancelSessionNotifications read
     * them.
     */
    public List<MsgSession> specialSessions = new ArrayList<>();
    public List<MsgSession> sessions = new ArrayList<>();

    /**
     * Paging cursor sent to getImConversationList. lastSessionId is set from the last regular
     * session of the latest non-empty result, and pageIndex counts pages since the last reset in
     * loadSessions.
     */
    public long lastSessionId = 0;
    public int pageIndex = 0;
    /**
     * Set in loadSessions and cleared only in its callback, so a load request made while one is
     * pending is dropped.
     */
    public boolean loading;

    /**
     * Static entry points used by the load callback; each forwards to the instance, and setLoading
     * returns the value it assigned.
     */
    public static void applySessions(IMConversationListFragmentProxy component, Pair<Boolean, List<MsgSession>> pair,
                                     Object type, boolean request) {
        component.onGetSessions(pair, type, request);
    }

    public static void cancelAllNotifications(IMConversationListFragmentProxy component) {
        component.cancelSessionNotifications();
    }

    public static boolean setLoading(IMConversationListFragmentProxy component, boolean state) {
        return component.loading = state;
    }

    public static int getConversationItemLayoutId() {
        return ServiceCenter2.getService(IImExternalModule.class).getConversationItemLayoutId();
    }

    /**
     * With request true both lists are cleared first, so the host gets only this result. Otherwise
     * the new page is appended and the host again receives every session held so far. Filtered
     * sessions are skipped. Session types 1 and 4, collapsed stranger sessions when the external
     * module enables collapsing, and collapsed moment-notify sessions go to specialSessions; the
     * rest go to sessions. An empty page sends null to proxyEndRefresh and leaves lastSessionId
     * unchanged.
     */
    private void onGetSessions(Pair<Boolean, List<MsgSession>> pair, Object type, boolean request) {
        boolean replaceAll = request;
        boolean isSplit = false;
        boolean hasMore = false;
        if (replaceAll) {
            ListUtils.clear(specialSessions);
            ListUtils.clear(this.sessions);
        }
        List<MsgSession> sessions = pair.second;
        if (FP.empty(sessions)) {
            proxyBridge.proxyEndRefresh(null, type);
        } else {
            for (MsgSession session : sessions) {
                if (ServiceCenter2.getService(IImExternalModule.class).filterConversationSession(session)) {
                    continue;
                }

                if (session.getSessionType() == 1 || session.getSessionType() == 4
                        || (MsgSessionDao.isCollapseStrangersSession(session) && ServiceCenter2.getService(IImExternalModule.class).collapseStrangersSession())
                        || MsgSessionDao.isCollapseMomNotifySession(session)) {
                    ListUtils.add(specialSessions, session);
                } else {
                    ListUtils.add(this.sessions, session);
                }
            }


            // Special sessions come before regular ones, and each group keeps its arrival order.
            List<MsgSession> proxySessions = new ArrayList<>();

            if (!FP.empty(specialSessions)) {
                ListUtils.addAll(proxySessions, specialSessions, false);
            }

            if (!FP.empty(this.sessions)) {
                if (!FP.empty(specialSessions)) {

                }
                ListUtils.addAll(proxySessions, this.sessions, false);
            }

            List<MsgSession> retSessions = proxySessions;

            // The host gets at most 1000 rows. For example, 1200 held sessions yield the first
            // 1000, and isSplit then forces hasMore to false below.
            if (proxySessions.size() > 1000) {
                retSessions = ListUtils.subListCopy(proxySessions, 0, 1000, new ArrayList<MsgSession>());
                isSplit = true;
            }
            proxyBridge.proxyEndRefresh(retSessions, type);

            // The cursor for the next page comes from the regular list only; when that list is
            // empty, a freshly built MsgSession supplies the id.
            lastSessionId = ListUtils.get(this.sessions, this.sessions.size() - 1, new MsgSession()).getMsgSessionId();
        }

        hasMore = false;
        // More pages are offered only when the IM component reports more (pair.first) and the
        // 1000-row cap cut nothing.
        if (pair.first && !isSplit) {
            hasMore = true;
        }
        proxyBridge.setIncreasable(hasMore);
    }

    /**
     * 清除所有通知栏显示的消息
     */
    public final void cancelSessionNotifications() {
        // Each id is narrowed to int by the cast, which keeps only its low 32 bits, before it is
        // passed to NotifyHelper.
        for (MsgSession session: sessions) {
            NotifyHelper.cancelNotification((int) session.getMsgSessionId());
        }

        for (MsgSession session: specialSessions) {
            NotifyHelper.cancelNotification((int) session.getMsgSessionId());
        }
    }

    /**
     * Builds one int per ItemType in declaration order, so index i matches the ordinal that
     * getItemViewType reports.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public int[] getItemLayoutIds() {
        ItemType[] types = ItemType.values();
        int[] array = new int[types.length];
        for (int i = 0; i < types.length; ++i) {
            ArrayUtils2.setInt(array, i, ArrayUtils2.get(types, i, null).resId);
        }
        return array;
    }

    /**
     * Any item that is not a MsgSession, including null, is treated as a Divider.
     */
    public final ItemType getItemType(Object item) {
        if (item instanceof MsgSession) {
            return ItemType.Conversation;
        }
        return ItemType.Divider;
    }

    public int getItemViewType(int position) {
        return getItemType(proxyBridge.getItem(position)).ordinal();
    }

    /**
     * Only MsgSession items are bound; other items leave the holder untouched. The holder must be
     * an IMConversationHolder, and the divider flag comes from shouldShowDivider.
     */
    public void bindViewHolder(ViewHolder holder, Object item, int position) {
        if (item instanceof MsgSession) {
            MsgSession session = (MsgSession) item;
            ConversationBinder.bindSession((IMConversationHolderCreator.IMConversationHolder) holder, session, shouldShowDivider(session), -1);
        }
    }

    /**
     * Returns null unless the item looked up through getItem(viewType) is a MsgSession, in which
     * case the external module builds the holder.
     */
    public com.duowan.ark.ui.widget.ViewHolder createViewHolder(View itemView, int viewType) {
        com.duowan.ark.ui.widget.ViewHolder holder = null;
        ItemType type = getItemType(proxyBridge.getItem(viewType));
        if (type == ItemType.Conversation) {
            holder = ServiceCenter2.getService(IImExternalModule.class).createIMConversionHolder(itemView);
        }
        return holder;
    }

    public int getLayoutId() {
        return 2131495306;
    }

    /**
     * Navigation depends on the session. Id -2 opens the interaction page, any session type other
     * than -1 opens its message list, and type -1 calls RouterHelper.strangerConversation.
     */
    public void onItemClick(Object item) {
        if (item instanceof MsgSession) {
            MsgSession session = (MsgSession) item;
            if (session.getMsgSessionId() == -2L) {
                RouterHelper.imInteract(proxyBridge.getActivity());
                ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/List/Interact");
            } else if (session.getSessionType() != -1) {
                RouterHelper.startIMMessageList(proxyBridge.getActivity(), session);
            } else {
                RouterHelper.strangerConversation(proxyBridge.getActivity(), false);
                ServiceCenter2.getService(IReportModule.class).event("Click/UnsubscribeMessages");
            }

            // A second report follows navigation. The -2 session sends only the "new" flag ("1"
            // when it has unread messages); other sessions also send the report tag, the
            // needHideConversation flag and the session id, along with a ref taken from
            // UnbindViewRefs.
            if (session.getMsgSessionId() == -2L) {
                HashMap<String, String> props = new HashMap<>();
                MapUtils.put(props, "new", session.getNewMsgCount() > 0 ? "1" : "0");
                ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/interaction/noticelist", props);
            } else {
                HashMap<String, String> props = new HashMap<>();
                MapUtils.put(props, "new", session.getNewMsgCount() > 0 ? "1" : "0");
                MapUtils.put(props, "label", MessageTimeUtil.getSessionReportTag(session));
                MapUtils.put(props, "version", needHideConversation? "1" : "0");
                MapUtils.put(props, "momentid", String.valueOf(session.getMsgSessionId()));
                RefInfo info = UnbindViewRefs.takeUnbindViewRef("私信/index0");
                ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/NoticeCenter/List", info, props);
            }
        }
    }

    /**
     * A logged-out user has the activity finished, but the load is still requested afterwards, as
     * a fresh first page with replaceAll true.
     */
    public void refresh(Object refreshType) {
        if (!ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            proxyBridge.getActivity().finish();
        }

        loadSessions(refreshType, false, true);
    }

    /**
     * && binds tighter than ||, so any special session gets a divider, and a regular session gets
     * one unless it is last in sessions. With sessions [a, b, c], a and b return true and c
     * returns false. Items in neither list return false.
     */
    public final boolean shouldShowDivider(MsgSession session) {
        return ListUtils.contains(specialSessions, session) || ListUtils.contains(sessions, session)
                && ListUtils.indexOf(sessions, session) != sessions.size() - 1;
    }

    /**
     * hasMore true resets only lastSessionId and keeps pageIndex; replaceAll resets both to zero;
     * otherwise pageIndex advances by one. replaceAll is also passed on to onGetSessions, where it
     * decides whether the lists are cleared.
     */
    public void loadSessions(Object refreshType, boolean hasMore, boolean replaceAll) {
        if (loading) {
            return;
        }
        loading = true;
        if (hasMore) {
            lastSessionId = 0;
        } else if (replaceAll) {
            pageIndex = 0;
            lastSessionId = 0;
        } else {
            pageIndex++;
        }
        ServiceCenter2.getService(IImComponent.class).getImConversationList(lastSessionId, pageIndex, new MsgCallBack<Pair<Boolean, List<MsgSession>>>() {
            @Override
            public void callBack(int resultCode, Pair<Boolean, List<MsgSession>> objectList) {
                // Sessions are applied before notifications are cancelled, so the cancellation
                // also covers the newly added sessions; loading is cleared only after both steps.
                applySessions(IMConversationListFragmentProxy.this, objectList, refreshType, replaceAll);
                cancelAllNotifications(IMConversationListFragmentProxy.this);
                setLoading(IMConversationListFragmentProxy.this, false);
            }
        });
    }

    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions include header views, so the header count is subtracted; with one header,
        // position 3 maps to item 2.
        final Object item = proxyBridge.getItem(position - proxyBridge.getListView().getHeaderViewsCount());
        if (item instanceof MsgSession) {
            MsgSession session = (MsgSession) item;
            // The -2 session gets no popup, and returning false leaves the long press unhandled.
            if (session.getMsgSessionId() == -2L) {
                return false;
            }

            IMActionPopup popup = new IMActionPopup(view.getContext());
            popup.setOnButtonClickListener(proxyBridge.getButtonClickListener((MsgSession) item));
            popup.showAtLocation(view, Gravity.CENTER, 0, 0);
            // Returning true tells the AdapterView the long press was consumed.
            return true;
        }
        return false;
    }
}
