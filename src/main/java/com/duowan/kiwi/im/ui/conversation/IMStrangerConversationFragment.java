/*
 * Shows the sessions of messages from strangers, split by tabs into all, fans (for presenters
 * only) and noble filters, and loads them a page at a time through the IM component. Every load
 * goes through startRefreshWithType, which sets the page and filter, marks a request as pending
 * and sends it. The shared callback then replaces or extends mCurMessages, passes the page to
 * endRefresh and may reveal the remind banner. Tab clicks, resume, list-change events and the base
 * class's startRefresh all reload with the selected filter. Mark-all-read and delete-all act on
 * the loaded sessions, and the banner's settings link hides the banner and records the time.
 */
package com.duowan.kiwi.im.ui.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.PullFragment;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.util.callback.CallbackError;
import com.duowan.biz.util.callback.DataCallback;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImComponent;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.ui.base.AbsConversationFragment;
import com.duowan.kiwi.im.ui.widgets.IMActionPopup;
import com.duowan.kiwi.ui.widget.GreyRoundTabLayout;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.BooleanFlag2;
import app.core.ServiceCenter2;
import app.core.ConversationBinder;
import app.core.MessageTimeUtil;
import app.core.ListUtils;
import app.core.MapUtils;

public class IMStrangerConversationFragment extends AbsConversationFragment<IImModel.MsgSession> {
    /**
     * Preference key holding the time in millis when the remind banner was last dismissed;
     * isNeedShowLowerRemind requires at least one whole day since then.
     */
    public static final String KEY_LOWER_REMIND_SHOWN_TIMES_STAMP = "key_lower_remind_shown_times_stamp";

    /**
     * Stays false unless presenter info says otherwise; it decides whether the fans tab exists and
     * so how tab positions map to filters.
     */
    public boolean isPresenter = false;

    /**
     * Smallest size of one returned page that can show the banner: 2 in the test environment, 20
     * otherwise.
     */
    public static final int MAX_TRIGGER_REMIND_SESSION_SIZE = ArkValue.isTestEnv() ? 2 : 20;

    /**
     * Filter codes; they match tab positions only when the fans tab is present.
     */
    public static final int STRANGER_FILTER_ALL = 0;
    public static final int STRANGER_FILTER_FANS = 1;
    public static final int STRANGER_FILTER_NOBLE = 2;
    /**
     * Filter of the selected tab; it can change while a request is pending and then differ from
     * mRequestFilterType.
     */
    public int mCurFilterType = STRANGER_FILTER_ALL;


    public LinearLayout mLowerRemindContainer;

    /**
     * Sessions loaded so far for the current filter, null before the first response; delete-all
     * and mark-read work on this list.
     */
    public List<IImModel.MsgSession> mCurMessages = null;
    /**
     * Page index sent with each request, reset to 0 for ReplaceAll and otherwise advanced unless
     * keepPage is set.
     */
    public int mCurPage;
    public boolean mIsRefreshing;
    /**
     * Type of the pending request, read by the callback to choose between replacing and appending.
     */
    private RefreshType mCurRefreshType = RefreshType.ReplaceAll;
    private int mRequestFilterType = STRANGER_FILTER_ALL;
    /**
     * One callback serves all three filters. A page load adds to the list; other refreshes
     * replace it.
     */
    public IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>> callback = new IImModel.MsgCallBack<Pair<Boolean, List<IImModel.MsgSession>>>() {
        @Override
        public void callBack(int retCode, Pair<Boolean, List<IImModel.MsgSession>> retObj) {
            if (mRequestFilterType != mCurFilterType) {
                // The tab changed while this request was pending, so the selected filter is loaded.
                mIsRefreshing = false;
                startRefreshWithType(RefreshType.ReplaceAll, false, mCurFilterType);
                return;
            }
            // With no earlier list, an append is treated as a replace.
            if (mCurRefreshType == RefreshType.ReplaceAll || mCurMessages == null) {
                mCurMessages = retObj.second;
            } else {
                // A new list is built, so the earlier list object is left unchanged; for example
                // 20 loaded plus a page of 20 gives a list of 40.
                List<IImModel.MsgSession> merged = new ArrayList<>(mCurMessages);
                merged.addAll(retObj.second);
                mCurMessages = merged;
            }
            // Only the returned page is passed on, together with the refresh type, not the merged
            // list.
            endRefresh(retObj.second, mCurRefreshType);

            // The banner test uses the size of this page alone, so in production a page of 20
            // qualifies whatever the total.
            if (getActivity() != null && !getActivity().isFinishing()
                    && isNeedShowLowerRemind(retObj.second.size())
                    && mLowerRemindContainer.getVisibility() != View.VISIBLE) {
                mLowerRemindContainer.setVisibility(View.VISIBLE);
                ServiceCenter2.getService(IReportModule.class).event("Pageview/UnsubscribeMessages/SettingTips");
            }

            // Cleared after the UI work so that the next refresh can start.
            mIsRefreshing = false;
        }
    };

    private void initTabLayout() {
        // If no presenter info comes back, isPresenter keeps its value and no fans tab is added.
        IUserInfoModel.PresenterInfo presenterInfo = ServiceCenter2.getService(IUserInfoModule.class).getMyPresenterInfo();
        if (presenterInfo != null) {
            isPresenter = presenterInfo.getIsPresenter() == 1;
        }

        GreyRoundTabLayout tabLayout = (GreyRoundTabLayout) findViewById(R.id.stranger_tabver_titles);
        List<String> tabTitles = new ArrayList<>();
        ListUtils.add(tabTitles, getActivity().getResources().getString(R.string.tab_stranger_all));
        // The tabs end up as all, fans, noble for presenters and as all, noble for everyone else.
        if (isPresenter) {
            ListUtils.add(tabTitles, getActivity().getResources().getString(R.string.tab_stranger_fans));
        }
        ListUtils.add(tabTitles, getActivity().getResources().getString(R.string.tab_stranger_noble));
        tabLayout.setItem(tabTitles);

        tabLayout.setOnItemClickListener(new GreyRoundTabLayout.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull View view, int position, @NotNull String item) {
                onTabItemClick(position);
            }
        });
    }

    private boolean isNeedShowLowerRemind(int size) {
        // In production a page of 19 sessions returns false here.
        if (size < MAX_TRIGGER_REMIND_SESSION_SIZE) {
            return false;
        }
        // 如果未设置屏蔽陌生人消息，则没有必要提醒用户关闭陌生人消息了
        if (!ServiceCenter2.getService(IImComponent.class).getSettingModule().getUnSubscribeSetting().isUnSubscribeReceive()) {
            return false;
        }
        // The default of 0 makes diff the full current epoch time, so a banner never dismissed
        // passes the day check.
        long lastShown = Config.getInstance(BaseApp.gContext).getLong(KEY_LOWER_REMIND_SHOWN_TIMES_STAMP, 0L);
        long now = System.currentTimeMillis();
        long diff = now - lastShown;
        // toDays truncates, so a diff of 23 hours gives 0 and fails, while 25 hours gives 1 and
        // passes.
        return TimeUnit.MILLISECONDS.toDays(diff) >= 1;
    }

    public static IMStrangerConversationFragment newInstance(Intent intent) {
        // The fragment gets an empty arguments bundle.
        Bundle args = new Bundle();
        IMStrangerConversationFragment fragment = new IMStrangerConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onTabItemClick(int position) {
        // tab 点击统计上报
        Map<String, String> map = new HashMap<>();
        // position is the tab index, not a filter code; for non-presenters index 1 is the noble
        // tab, which is why case 1 checks isPresenter.
        switch (position) {
            case STRANGER_FILTER_ALL:
                // 请求接口，然后更新列表
                MapUtils.put(map, "filter", "all");
                startRefreshWithType(RefreshType.ReplaceAll, false, STRANGER_FILTER_ALL);
                break;
            case STRANGER_FILTER_FANS:
                MapUtils.put(map, "filter", isPresenter ? "fan" : "noble");
                startRefreshWithType(RefreshType.ReplaceAll, false, isPresenter ? STRANGER_FILTER_FANS : STRANGER_FILTER_NOBLE);
                break;
            case STRANGER_FILTER_NOBLE:
                MapUtils.put(map, "filter", "noble");
                startRefreshWithType(RefreshType.ReplaceAll, false, STRANGER_FILTER_NOBLE);
                break;
        }

        // Reported on every click, with an empty map if the position matches no case.
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/unsubscribemessageslist/filter", map);
    }

    @Override
    public void deleteAllStrangerConversation(IImModel.MsgSession session) {
        // All loaded sessions of the current filter are deleted, not only the one passed in; that
        // one serves only for the report tag.
        if (FP.empty(mCurMessages)) {
            KLog.info("IM_UI", "deleteAllStrangerConversation session is empty");
            return;
        }

        ServiceCenter2.getService(IImComponent.class).deleteAllStrangerSession(mCurMessages, new IImModel.MsgCallBack<Integer>() {
            @Override
            public void callBack(int all, Integer current) {
                // 200 counts as success; only then is the delete reported, and the list is not
                // reloaded here.
                if (all == 200) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/NoticeCenter/Delete", MessageTimeUtil.getSessionReportTag(session));
                }
            }
        });
    }

    public void markAllSessionRead() {
        KLog.info("IM_UI", "markAllSessionRead button clicked");

        // 点击“全部已读”统计上报
        ServiceCenter2.getService(IReportModule.class).event("Click/UnsubscribeMessages/AllRead");

        // The all filter uses one batch call for every session, while other filters mark only the
        // sessions loaded so far in mCurMessages.
        if (mCurFilterType == STRANGER_FILTER_ALL) {
            KLog.info("IM_UI", "setSessionRead all");
            ServiceCenter2.getService(IImComponent.class).getSessionModule().markSessionReadBatch(new DataCallback<Boolean>() {
                @Override
                public void onError(@NonNull CallbackError error) {
                    KLog.error("IM_UI", "markAllSessionRead error");
                }

                @Override
                public void onResponse(Boolean response, Object extra) {
                    // The toast and reload are posted to the main thread, where the refresh fields
                    // are changed.
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.showToastResId(R.string.mark_all_session_read_succ);
                            startRefresh(RefreshType.ReplaceAll, false);
                        }
                    });
                }
            });
        } else {
            if (!FP.empty(mCurMessages)) {
                KLog.info("IM_UI", "setSessionRead else");
                ServiceCenter2.getService(IImComponent.class).markStrangerMsgSessionsRead(mCurMessages, new IImModel.MsgCallBack<String>() {
                    @Override
                    public void callBack(int resultCode, String retObj) {
                        // Success needs both result code 200 and a non-null result before the list
                        // is reloaded.
                        if (resultCode == 200 && retObj != null) {
                            KLog.error("IM_UI", "markSessionsRead ok");
                            ToastUtil.showToastResId(R.string.mark_all_session_read_succ2);
                            startRefreshWithType(RefreshType.ReplaceAll, false, mCurFilterType);
                        } else {
                            KLog.error("IM_UI", "markSessionsRead error");
                        }
                    }
                });
            } else {
                ToastUtil.showText("当前列表没有会话！");
            }
        }
    }

    public void markRemindShown() {
        // After 200 ms the banner is hidden and the time stored, so isNeedShowLowerRemind returns
        // false until a day has passed.
        mLowerRemindContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLowerRemindContainer.setVisibility(View.GONE);

                Config.getInstance(BaseApp.gContext).setLong(KEY_LOWER_REMIND_SHOWN_TIMES_STAMP, System.currentTimeMillis());
            }
        }, 200L);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onConversationListChanged(BooleanFlag2 flag) {

        // keepPage true leaves mCurPage alone, so after paging to page 2 this reloads page 2 and
        // replaces the list with it.
        startRefreshWithType(RefreshType.ReplaceAll, true, mCurFilterType);
    }

    @Override
    public ViewHolder onCreateViewHolder(View item, int viewType) {
        return IMConversationHolderCreator.createHolder(item);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position counts header views, so they are subtracted to get the adapter index.
        IImModel.MsgSession session = getItem(position - mListView.getHeaderViewsCount());

        IMActionPopup actionPopup = new IMActionPopup(view.getContext());
        actionPopup.setOnButtonClickListener(new OnDeleteButtonClickListener(session));

        actionPopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        return true;
    }

    @Override
    public void onResume() {

        // Every resume reloads the first page of the selected filter before the base class
        // resumes.
        startRefreshWithType(RefreshType.ReplaceAll, false, mCurFilterType);

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLowerRemindContainer = (LinearLayout) findViewById(R.id.stranger_lower_remind_layout);
        TextView jumpTV = (TextView) findViewById(R.id.go_to_im_setting);

        jumpTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelper.toIMPermissionSetting(v.getContext());
                ServiceCenter2.getService(IReportModule.class).event("Click/UnsubscribeMessages/SettingTips");
                // Leaving for the settings page also hides the banner and records the time.
                markRemindShown();
            }
        });

        // Built after the view exists, since it looks up the tab layout and reads its titles from
        // resources.
        initTabLayout();
    }

    @Override
    public void startRefresh(final RefreshType type, final boolean keepPage) {
        // A base-class refresh keeps the filter of the selected tab. It
        // is posted to the main thread because the fragment's fields are only changed there.
        com.duowan.ark.util.thread.ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                startRefreshWithType(type, keepPage, mCurFilterType);
            }
        });
    }

    public void startRefreshWithType(final RefreshType type, final boolean keepPage, int filterType) {
        // Only one request runs at a time. The flag is cleared only in the shared callback, so a
        // refresh made while a request is pending is ignored; a tab switch is loaded when it returns.
        if (mIsRefreshing) {
            // For example, tapping noble while an all request is pending sets only this field; the
            // callback then sees the mismatch and loads noble from page 0.
            mCurFilterType = filterType;
            return;
        }
        mIsRefreshing = true;
        mCurRefreshType = type;
        mRequestFilterType = filterType;
        // ReplaceAll restarts at page 0; any other type moves on one page, for example from 0 to
        // 1.
        if (!keepPage) {
            if (type == RefreshType.ReplaceAll) {
                mCurPage = 0;
            } else {
                mCurPage ++;
            }
        }
        mCurFilterType = filterType;
        switch (mCurFilterType) {
            case STRANGER_FILTER_ALL:
                if (ArkValue.debuggable()) {
                    KLog.debug("IM_UI", "refresh all" );
                }
                ServiceCenter2.getService(IImComponent.class).getAllStrangerMsgSessionList(mCurPage, callback);
                break;
            case STRANGER_FILTER_FANS:
                if (ArkValue.debuggable()) {
                    KLog.debug("IM_UI", "refresh fans" );
                }
                ServiceCenter2.getService(IImComponent.class).getFansStrangerMsgSessionList(mCurPage, callback);
                break;
            case STRANGER_FILTER_NOBLE:
                if (ArkValue.debuggable()) {
                    KLog.debug("IM_UI", "refresh noble" );
                }
                ServiceCenter2.getService(IImComponent.class).getNobleStrangerMsgSessionList(mCurPage, callback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, IImModel.MsgSession session, final int position) {
        // The third argument is false only for the last row.
        ConversationBinder.bindSession((IMConversationHolderCreator.IMConversationHolder)holder,
                session, 
                position != getCount() - 1,
                -1);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_im_stranger_message;
    }

    @Override
    public void onItemClick(IImModel.MsgSession session) {
        // Opens the message list of the tapped session.
        RouterHelper.startIMMessageList(getActivity(), session);

        ServiceCenter2.getService(IReportModule.class).event("Click/UnsubscribeMessages/List");
    }

    @Override
    public int[] getItemLayoutIds() {
        // A single item layout, so the list has one view type.
        return new int[] {
                R.layout.i_ui_conversation_item2
        };
    }
}
