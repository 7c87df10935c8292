/*
 * Runs the portrait task-center page, which shows treasure boxes, tasks, daily sign-in and the
 * user's level, driven by the login state, the box-module bindings and bus events. onViewCreated
 * binds the login state and the box-task template. The first LiveBoxPageInfo event then builds the
 * RecyclerView adapter, whose BoxTaskInfoManager becomes mManager, and onDestroyView undoes these
 * steps. onVisibleToUser registers the fragment on the ArkUtils bus and onInVisibleToUser
 * unregisters it. The sign-in path runs handleUserSign, then handleUserSignReal, then getAdInfo,
 * then showSignAnimView, with an optional wait for an ad-task result before the animation.
 */
package com.duowan.kiwi.treasurebox.impl.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.AwardRevenueLiveBoxPopupWindowReq;
import com.duowan.HUYA.AwardRevenueLiveBoxPopupWindowRsp;
import com.duowan.HUYA.BadgeItemDetail;
import com.duowan.HUYA.BadgeItemRsp;
import com.duowan.HUYA.GetADTaskRsp;
import com.duowan.HUYA.GetOldUserBackSignRecordReq;
import com.duowan.HUYA.GetOldUserBackSignRecordRsp;
import com.duowan.HUYA.GetUserLevelPrivilegePageReq;
import com.duowan.HUYA.GetUserLevelPrivilegePageRsp;
import com.duowan.HUYA.LiveBoxInfo;
import com.duowan.HUYA.LiveBoxPannel;
import com.duowan.HUYA.ObtainBadgeItemInfo;
import com.duowan.HUYA.OldUserBackAward;
import com.duowan.HUYA.OldUserBackSignReq;
import com.duowan.HUYA.OldUserBackSignRsp;
import com.duowan.HUYA.PrivilegeUserBaseInfo;
import com.duowan.HUYA.UpdateUserLevelTaskProgressRsp;
import com.duowan.HUYA.UserLevelPrivilegeNotify;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.data.transporter.Transporter;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.ui.ComponentListEmptyView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.videoad.api.IHyVideoAdModule;
import com.duowan.biz.videoad.api.event.VideoAdEvent;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.badge.IBadgeComponent;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.common.event.Event_Web;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.liveinfo.api.ILiveInfo;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.oakweb.IKiwiOakWebActivity;
import com.duowan.kiwi.pay.event.OnSuperFansOpenSuccess;
import com.duowan.kiwi.props.api.bean.PropsSendFrom;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.props.api.events.PropsEvents;
import com.duowan.kiwi.springboard.api.SpringBoardEvent;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxComponent;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.event.GameLiveTreasureCallback;
import com.duowan.kiwi.treasurebox.api.event.TreasureBoxCallback;
import com.duowan.kiwi.treasurebox.impl.report.TreasureStatistic;
import com.duowan.kiwi.treasurebox.impl.view.CustomBoxFragmentDialog;
import com.duowan.kiwi.treasurebox.impl.view.QuestionDialogView;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxAwardDialogView;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxGuideView;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxLuckyMultipleView;
import com.duowan.kiwi.treasurebox.impl.view.TreasureBoxPreviewDialogView;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxListViewHolder;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxTabTaskInfoHelper;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxTaskInfoManager;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxTaskRecycleAdapter;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxTaskTabListAdapter;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.BoxTaskViewHolder;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.UserSignAnimView;
import com.duowan.kiwi.treasurebox.impl.view.taskcenter.UserSignPrizePreviewItem;
import com.duowan.kiwi.treasurebox.impl.wupfunction.WupFunction;
import com.duowan.kiwi.userinfo.base.api.usererinfo.EventUserExInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.facebook.react.bridge.UiThreadUtil;
import com.google.gson.reflect.TypeToken;
import com.dallevex.huyaui.dialog.HuyaDialog;
import com.dallevex.kiwiui.dialog.KiwiDialog;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.duowan.ark.util.thread.ThreadUtils;
import com.dallevex.mtp.utils.json.JsonUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import com.facebook.drawee.span.DraweeSpanStringBuilder;
import facebook.drawee.span.EasySpanKt;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.core.GameItemSendEvent;
import app.core.ListUtil;
import app.core.MapUtils;
import app.core.CloseInteractionPanelEvent;
import app.core.ParseUtil2;
import app.core.ShowTaskTipsEvent;
import app.core.ListUtils;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.ShowTaskAwardDialogEvent;

public class PortraitBoxListFragmentNew extends BaseBoxListFragment {
    /**
     * Used as the log tag, and also passed as the source of the CloseInteractionPanelEvent sent
     * from setVisible.
     */
    public static final String TAG = "PortraitBoxListFragment";
    public TreasureBoxGuideView mTreasureBoxGuideView;
    public TreasureBoxPreviewDialogView mTreasureBoxPreviewDialogView;
    public RecyclerView mBoxTaskRecyclerView;
    public BoxTaskRecycleAdapter mBoxTaskAdapter;
    public FrameLayout mBoxListContainer;
    public ComponentListEmptyView mEmptyText;
    public UserSignPrizePreviewItem mUserSignPrizePreviewItem;
    public UserSignAnimView mUserSignAnimView;
    /**
     * Set once the first page-info event has built the list. onDestroyView resets it, so the next
     * view's first event builds a fresh adapter.
     */
    public boolean mHasInitializedRecyclerView;
    /**
     * Set when a failed sign-in opens a verification URL. requestOldUserInvitation consumes it to
     * retry the sign-in after the web page closes.
     */
    public boolean mJumpedSafeAuthUrl;
    /**
     * The first LoggedIn state only flips this flag, because onViewCreated already requested the
     * level info. Each later LoggedIn state, such as after a logout and login, requests it again.
     */
    public boolean needQueryBoxInfo = false;
    /**
     * Makes the first onVisibleToUser skip the whole box-and-task query, leaving the initial load
     * to the LoggedIn branch of onLoginStateChanged. Later visibilities query again.
     */
    public boolean isFirstVisibleToUser = true;
    /**
     * Taken from the adapter in initRecyclerView and null before then, which is why the template
     * binder and the sign callbacks check it before use.
     */
    public BoxTaskInfoManager mManager;
    public QuestionDialogView mQuestionDialogView;

    public ImageView mUserLevelImg;
    public ViewGroup mUserLevelContainer;
    public TreasureBoxLuckyMultipleView mTreasureBoxMultipleView;

    /**
     * Set when the user taps the join button of the fans-upgrade dialog. onFansJoinAward needs
     * both this and sendGiftSuccess before it asks for the revenue popup. onInVisibleToUser clears
     * both flags.
     */
    public boolean clickSendGift = false;
    public TreasureBoxAwardDialogView mTreasureBoxAwardDialogView;
    public boolean sendGiftSuccess = false;
    /**
     * Holds the ad-task observer created by getAdInfo, so onDestroyView can unsubscribe it if no
     * matching result has arrived yet.
     */
    public DependencyProperty.Observer<VideoAdEvent.GetAdTaskResult> mTaskObserver;
    public LinearLayout mPrizePoolBoxContainer;

    @Override
    public int getLayoutResId() {
        return R.layout.box_list_fragment_with_task_layout_new2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All views are looked up before any binder or query can use them. Handlers later touch
        // mEmptyText, mBoxListContainer and the overlay views without null checks.
        mBoxListContainer = (FrameLayout) view.findViewById(R.id.box_list_container);
        mEmptyText = (ComponentListEmptyView) view.findViewById(R.id.empty_container);
        mEmptyText.setEmptyText(R.string.box_task_list_empty_info, R.string.box_task_list_empty_info, R.string.box_task_list_empty_info);
        mTreasureBoxGuideView = (TreasureBoxGuideView) view.findViewById(R.id.treasure_awards_center_view);
        mUserSignAnimView = view.findViewById(R.id.got_award_anim_view);
        // Login state drives whether the list or the empty view is shown. onDestroyView calls
        // unBindLoginState to remove this binding.
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().bindLoginState(this, new ViewBinder<PortraitBoxListFragmentNew, EventLogin.LoginState>() {
            @Override
            public boolean bindView(PortraitBoxListFragmentNew portraitBoxListFragmentNew, EventLogin.LoginState loginState) {
                onLoginStateChanged(loginState);
                return false;
            }
        });

        // Template updates reach the list through the manager. Before initRecyclerView runs there
        // is no manager, and initRecyclerView reads the current template from the module itself.
        ServiceCenter2.getService(ITreasureBoxComponent.class).getModule().bindBoxTaskTemplate(this, new ViewBinder<PortraitBoxListFragmentNew, LiveBoxPannel>() {
            @Override
            public boolean bindView(PortraitBoxListFragmentNew portraitBoxListFragmentNew, LiveBoxPannel liveBoxPannel) {
                if (mManager != null && liveBoxPannel != null) {
                    mManager.setBoxTaskTemplate(liveBoxPannel, true);
                }
                return false;
            }
        });

        mUserSignPrizePreviewItem= view.findViewById(R.id.view_user_sign_prize_preview);
        mTreasureBoxMultipleView = (TreasureBoxLuckyMultipleView) view.findViewById(R.id.view_multiple);
        mQuestionDialogView = (QuestionDialogView) view.findViewById(R.id.question_panel_view);
        mTreasureBoxAwardDialogView = view.findViewById(R.id.view_dialog_gift_receive_box_award);
        mTreasureBoxPreviewDialogView = view.findViewById(R.id.view_dialog_box_preview);
        mBoxTaskRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_task_recyclerView);

        // Requested here at view creation, which is why onLoginStateChanged skips the request on
        // its first LoggedIn state.
        queryUserLevelInfo();

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        mBoxTaskRecyclerView.setItemAnimator(itemAnimator);

        // Paired with mTreasureBoxGuideView.unregister in onDestroyView.
        if (mTreasureBoxGuideView != null) {
            mTreasureBoxGuideView.register();
        }
    }

    @Override
    public boolean isChannelPagePortrait() {
        return true;
    }

    /**
     * A logged-in user gets the list shown and a fresh box-and-task query from the module. Any
     * other state hides the list and the guide view and shows the empty view with its loading
     * indicator turned off.
     */
    private void onLoginStateChanged(EventLogin.LoginState loginState) {
        KLog.info(TAG, "onLoginStateChanged loginState: " + loginState);
        if (loginState == EventLogin.LoginState.LoggedIn) {
            mEmptyText.setVisibility(View.GONE);
            mBoxListContainer.setVisibility(View.VISIBLE);
            ITreasureBoxModule treasureBoxModule = ServiceCenter2.getService(ITreasureBoxModule.class);
            treasureBoxModule.queryWholeBoxAndTaskInfo();

            // First LoggedIn state: only mark the flag, since the level info was already
            // requested. Later LoggedIn states: request it again.
            if (!needQueryBoxInfo) {
                needQueryBoxInfo = true;
            } else {
                queryUserLevelInfo();
            }
        } else {
            mEmptyText.showLoadingIfNeed(false);
            mEmptyText.setVisibility(View.VISIBLE);
            mBoxListContainer.setVisibility(View.GONE);
            mTreasureBoxGuideView.setVisibility(View.GONE);
        }
    }

    private void handleUserLevelInfo(PrivilegeUserBaseInfo info) {
    }

    /**
     * Maps the level onto six badge images in bands of ten. For example, 7 gives the first image,
     * 25 the third, 49 the fifth, and 50 or more the sixth. Negative levels fall into the first
     * band.
     */
    private void handleLevelImg(int level) {
        if (level < 10) {
            mUserLevelImg.setImageResource(R.drawable.user_level_one);
        } else if (level < 20) {
            mUserLevelImg.setImageResource(R.drawable.user_level_two);
        } else if (level < 30) {
            mUserLevelImg.setImageResource(R.drawable.user_level_three);
        } else if (level < 40) {
            mUserLevelImg.setImageResource(R.drawable.user_level_four);
        } else if (level < 50) {
            mUserLevelImg.setImageResource(R.drawable.user_level_five);
        } else {
            mUserLevelImg.setImageResource(R.drawable.user_level_six);
        }
    }

    /**
     * Sign-in in two requests. The first fetches today's sign record. If that record shows the
     * user has not signed, a second request signs in, and the result runs through
     * handleUserSignReal. Otherwise the existing record is handed to the manager. Failures are
     * reported as unsuccessful sign-ins.
     */
    private void handleUserSign() {
        // 先把签到的动画隐藏
        mUserSignAnimView.setVisibility(View.GONE);
        // Both requests send iFrom = 1 and the current room id, which is taken from the live info
        // at call time.
        GetOldUserBackSignRecordReq req = new GetOldUserBackSignRecordReq();
        final ILiveInfo liveInfo = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo();
        req.iFrom = 1;
        req.lRoomId = liveInfo.getRoomid();
        KLog.info(TAG, "onVisibleToUser handleUserSign");
        new WupFunction.WupUIFunction.GetOldUserBackSignRecord(req) {
            @Override
            public void onResponse(final GetOldUserBackSignRecordRsp data, boolean fromCache) {
                super.onResponse(data, fromCache);
                KLog.info(TAG, "handleUserSign GetOldUserBackSignRecord :%s", data);
                if (data == null) {
                    return;
                }
                ITreasureBoxModule treasureBoxModule = ServiceCenter2.getService(ITreasureBoxModule.class);
                // Stores today's index for the module, falling back to 0 when the response has no
                // panel.
                treasureBoxModule.setTodayUserSignIndex(data.tPannel != null ? data.tPannel.iTodayIdx : 0);
                // data.iSignStatus == 0 未签到
                if (data.iSignStatus == 0) {
                    KLog.info(TAG, "handleUserSign goto real sign");
                    OldUserBackSignReq oldUserBackSignReq = new OldUserBackSignReq();
                    oldUserBackSignReq.iGameId = liveInfo.getGameId();
                    oldUserBackSignReq.lRoomId = liveInfo.getRoomid();
                    oldUserBackSignReq.iFrom = 1;
                    // The sign request adds the live room's game id to the room id and source used
                    // by the record query.
                    new WupFunction.WupUIFunction.OldUserBackSign(oldUserBackSignReq) {
                        @Override
                        public void onResponse(OldUserBackSignRsp oldUserBackSignRsp, boolean fromCache) {
                            super.onResponse(oldUserBackSignRsp, fromCache);
                            // Work moves to the main thread because handleUserSignReal and the
                            // manager refresh touch views.
                            ThreadUtils.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    KLog.info(TAG, "handleUserSign OldUserBackSign :%s", oldUserBackSignRsp);
                                    if (oldUserBackSignRsp != null) {
                                        TreasureBoxCallback.UserSignResultEvent signResultEvent = new TreasureBoxCallback.UserSignResultEvent(oldUserBackSignRsp);
                                        handleUserSignReal(signResultEvent);
                                    }

                                    // The manager refreshes its sign data whether or not the sign
                                    // response was null.
                                    if (mManager != null) {
                                        mManager.requestOldUserBackSign();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(DataException e, boolean fromCache) {
                            super.onError(e, fromCache);
                            KLog.error(TAG, "handleUserSign OldUserBackSign error error:%s", e);
                            ServiceCenter2.getService(ITreasureBoxModule.class).setIsUserSignSuccess(false);
                            // 签到失败
                            reportUserSignResult(data.iUserType, 0, "", false);
                            OldUserBackSignRsp rsp = null;
                            try {
                                // The error may carry a response body. When it parses as an
                                // OldUserBackSignRsp, its description is shown as a toast. A
                                // nonzero iUdbCode means its data field holds a JSON map whose
                                // "url" entry, when present, is opened and sets mJumpedSafeAuthUrl
                                // so that a later retry can happen.
                                WupError wupError = AppUtils3.getWupError(e);
                                if (wupError != null) {
                                    rsp = WupHelper.parseJce(wupError.mResponse.toByteArray(), new OldUserBackSignRsp());
                                    KLog.error(TAG, "handleUserSign OldUserBackSign rsp:%s", rsp);
                                    if (rsp != null) {
                                        ToastUtil.showToast(rsp.sDes);
                                        if (rsp.iUdbCode != 0) {
                                            Type type = new TypeToken<Map<String, String>>() {
                                            }.getType();
                                            Map<String, String> udbMap = JsonUtils.parseJson(rsp.data, type);
                                            String url = MapUtils.get(udbMap, "url", "");
                                            KLog.info(TAG, "udbMap:%s | url:%s", udbMap, url);
                                            if (!TextUtils.isEmpty(url)) {
                                                mJumpedSafeAuthUrl = true;
                                                RouterHelper.web(getActivity(), url);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e1) {
                                KLog.error(TAG, e1);
                            }
                        }
                    }.execute();
                } else {
                    // 已签到
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mManager != null) {
                                mManager.setOldUserBackSignRecordRsp(data);
                            }
                            ServiceCenter2.getService(ITreasureBoxModule.class).setIsUserSignSuccess(true);
                        }
                    });
                }
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                reportUserSignResult(0, 0, "", false);
                KLog.error(TAG, "handleUserSign GetOldUserBackSignRecord error error:%s", e);
            }
        }.execute();
    }

    /**
     * Handles a level-up notify: passes the new user info on, then lets the user-info module show
     * the level-up dialog over the current activity.
     */
    private void onUserPriviegeUp(UserLevelPrivilegeNotify msg) {
        if (msg == null) {
            return;
        }
        KLog.info(TAG, "onUserPriviegeUp msg:%s", msg);
        handleUserLevelInfo(msg.tUserInfo);
        ServiceCenter2.getService(IUserInfoModule.class).showUserLevelUpdateDialog(getActivity(), msg);
    }

    /**
     * Asks for the level page and delivers tUserInfo to handleUserLevelInfo on the main thread. It
     * is called at view creation, on re-login, on every visibility, and after box or task awards,
     * so each of these refreshes the level area.
     */
    private void queryUserLevelInfo() {
        GetUserLevelPrivilegePageReq req = new GetUserLevelPrivilegePageReq();
        new WupFunction.WupUIFunction.getUserLevelPrivilegePage(req) {
            @Override
            public void onResponse(final GetUserLevelPrivilegePageRsp b, boolean fromCache) {
                super.onResponse(b, fromCache);

                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        KLog.info(TAG, "queryUserLevelInfo getUserLevelPrivilegePage :%s", b);
                        if (b != null) {
                            handleUserLevelInfo(b.tUserInfo);
                        }
                    }
                });
            }

            @Override
            public void onError(DataException e, boolean fromCache) {
                super.onError(e, fromCache);
                KLog.error(TAG, "queryUserLevelInfo getUserLevelPrivilegePage error error:%s", e);
            }
        }.execute();
    }

    /**
     * Tears down in the opposite order to setup: holders first, then the adapter, the manager, the
     * login and template bindings, the guide view, any pending ad observer, and finally the shared
     * tab-list adapter.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mBoxTaskRecyclerView != null && mBoxTaskAdapter != null) {
            // findViewHolderForLayoutPosition returns null for positions that are not laid out, so
            // only holders that currently exist are unregistered. The holder type decides which
            // unregister method to call.
            for (int i = 0; i < mBoxTaskAdapter.getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = mBoxTaskRecyclerView.findViewHolderForLayoutPosition(i);
                if (viewHolder != null && viewHolder instanceof BoxListViewHolder) {
                    KLog.info(TAG, "onDestroyView BoxListViewHolder unRegister");
                    BoxListViewHolder boxListViewHolder = (BoxListViewHolder) viewHolder;
                    boxListViewHolder.unRegisterList();
                } else if (viewHolder != null && viewHolder instanceof BoxTaskViewHolder) {
                    KLog.info(TAG, "onDestroyView BoxListViewHolder unRegister");
                    BoxTaskViewHolder boxTaskViewHolder = (BoxTaskViewHolder) viewHolder;
                    boxTaskViewHolder.unregister();
                }
            }
        }
        // Clearing the adapter field together with mHasInitializedRecyclerView lets the next
        // view's first page-info event pass initRecyclerView's guard.
        if (mBoxTaskAdapter != null) {
            mBoxTaskAdapter.unRegister();
            mBoxTaskAdapter = null;
        }
        mHasInitializedRecyclerView = false;
        if (mManager != null) {
            mManager.unregisterEvents();
        }
        ServiceCenter2.getService(ILoginComponent.class).getLoginModule().unBindLoginState(this);
        ServiceCenter2.getService(ITreasureBoxComponent.class).getModule().unbindBoxTaskTemplate(this);
        if (mTreasureBoxGuideView != null) {
            mTreasureBoxGuideView.unregister();
        }
        if (mTaskObserver != null){
            ServiceCenter2.getService(IHyVideoAdModule.class).unSubscribeAdTask(mTaskObserver);
        }
        BoxTaskTabListAdapter.releaseAdapter();
    }

    @Override
    public int getMessageLifeCycle() {
        return 4;
    }

    /**
     * Builds the list from the page info only once per view. This handler runs while the fragment
     * is on the bus, which happens between onVisibleToUser and onInVisibleToUser.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWholeBoxInfoChanged(TreasureBoxCallback.LiveBoxPageInfo info) {
        KLog.info(TAG, "Zenvale** onWholeBoxInfoChanged");
        // The list is built only from the first page-info event after each view creation. Later
        // events do not rebuild it.
        // Refreshes reach the list through the adapter and the manager instead.
        if (!mHasInitializedRecyclerView) {
            // The raw box count from the event is stored on the helper before the adapter is
            // built. A missing task module counts as an empty list, so the size is 0. A null vBox
            // skips the store.
            List<LiveBoxInfo> beforeAssembleCustomBoxList = info.liveBoxTaskModule != null ? info.liveBoxTaskModule.vBox : new ArrayList<>();
            if (beforeAssembleCustomBoxList != null) {
                BoxTabTaskInfoHelper.INSTANCE.setPreCustomBoxListSize(beforeAssembleCustomBoxList.size());
            }
            initRecyclerView(info);
            mHasInitializedRecyclerView = true;
        }
    }

    /**
     * Retries the sign-in after a web page quits, but only if this fragment had opened a
     * verification URL and a page whose URL contains "safe_auth" is still found in the activity
     * stack. If no such page is found, the flag stays set for a later quit event.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void requestOldUserInvitation(Event_Web.WebQuitEvent2 event) {
        if (mJumpedSafeAuthUrl) {
            boolean safeAuthPageRunning = isSafeAuthPageRunning();
            if (safeAuthPageRunning) {
                mJumpedSafeAuthUrl = false;
                handleUserSign();
            }
        }
    }

    /**
     * Scans the app's activity stack for a web activity whose URL contains "safe_auth". The
     * references are copied into a local list before the loop. Cleared weak references yield null,
     * which fails the instanceof test. Any exception during the scan results in false.
     */
    public static boolean isSafeAuthPageRunning() {
        try {
            List<WeakReference<Activity>> sRefList = new ArrayList<>();
            ListUtils.addAll(sRefList, BaseApp.gStack.getActivities(), false);
            for (WeakReference<Activity> activityRef : sRefList) {
                Activity activity = activityRef.get();
                if (activity instanceof IKiwiOakWebActivity) {
                    String url = ((IKiwiOakWebActivity) activity).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        if (url.contains("safe_auth")) {
                            KLog.info(TAG, "isSafeAuthPageRunning is true");
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "isSafeAuthPageRunning error : " + e);
        }
        KLog.info(TAG, "isSafeAuthPageRunning is false");
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void awardBoxResponse(GameLiveTreasureCallback.AwardResponseCallback response) {
        KLog.info(TAG, "awardBoxResponse");
        queryUserLevelInfo();
    }

    /**
     * Also reached directly from the sign callback in handleUserSign. It marks the sign-in
     * successful, starts the ad-or-animation step, and reports the award as a comma-joined text.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void handleUserSignReal (TreasureBoxCallback.UserSignResultEvent event) {
        if (event == null || event.mOldUserBackSignRsp == null) {
            KLog.error(TAG, "handleUserSignReal is null");
            return;
        }
        KLog.info(TAG, "handleUserSignReal");
        OldUserBackSignRsp data = event.mOldUserBackSignRsp;
        // Success is recorded before the ad-task wait, so the module reflects the sign-in even if
        // the animation is delayed.
        ServiceCenter2.getService(ITreasureBoxModule.class).setIsUserSignSuccess(true);
        getAdInfo(data);
        OldUserBackAward award = data.tAward;
        // Each nonzero award field adds its label, its amount and a comma. For example, experience
        // 10 and points 5, with the others at 0, give the two labelled amounts joined by a comma.
        // The trailing comma is stripped on the next lines. All zero fields give an empty string.
        StringBuilder text = new StringBuilder();
        if (award.iExpAdd != 0) {
            text.append("经验");
            text.append(award.iExpAdd);
            text.append(",");
        }
        if (award.iSilverBeanCount != 0) {
            text.append("银豆");
            text.append(award.iSilverBeanCount);
            text.append(",");
        }
        if (award.iIntegralAdd != 0) {
            text.append("积分");
            text.append(award.iIntegralAdd);
            text.append(",");
        }
        if (award.iTigerFoodCount != 0) {
            text.append("虎粮");
            text.append(award.iTigerFoodCount);
            text.append(",");
        }
        String award1 = text.toString();
        award1 = award1.endsWith(",") ? award1.substring(0, award1.length() - 1) : award1;
        reportUserSignResult(data.iType, data.iDayNum, award1, true);
    }

    /**
     * Builds the sign-in report. The user types 0, 1 and 2 map to three labels, and any other
     * value leaves the label empty. The day number is placed inside a fixed label, and source is
     * fixed at "29".
     */
    private void reportUserSignResult(int userType, int dayTime, String award, boolean isSuccess) {
        KLog.info(TAG, "reportUserSignResult: userType:%s dayTime:%s award:%s isSuccess:%s", userType, dayTime, award, isSuccess);
        Map<String, String> map = new HashMap<>();
        String sUserType = "";
        switch (userType) {
            case 0:
                sUserType = "老用户";
                break;
            case 1:
                sUserType = "新用户";
                break;
            case 2:
                sUserType = "普通用户";
                break;
        }
        MapUtils.put(map, "userType", sUserType);
        MapUtils.put(map, "daytime", "签到第" + String.valueOf(dayTime) + "天");
        MapUtils.put(map, "source", "29");
        MapUtils.put(map, "award", award);
        MapUtils.put(map, "result", isSuccess ? "成功" : "失败");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/signin/taskcenter", map);
    }

    /**
     * A null event is ignored. A debug build also logs it.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void userLevelUpdateWithPrivilege(EventUserInfo.SendUserLevelUpdateWithPrivilege sendUserLevelUpdateWithPrivilege) {
        if (sendUserLevelUpdateWithPrivilege == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "userLevelUpdateWithPrivilege is null");
            }
            return;
        }
        onUserPriviegeUp(sendUserLevelUpdateWithPrivilege.srcNotify);
    }

    @Override
    public void setVisible(boolean visible) {
        if (!visible) {
            ArkUtils.send(new TreasureBoxCallback.CloseBoxPopupTipEvent());
            ArkUtils.send(new TreasureBoxCallback.GameBoxInVisibleToUserEvent());
            ArkUtils.send(new CloseInteractionPanelEvent(TAG));
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showUserSignPreviewItem(TreasureBoxCallback.UserSignPrizePreviewEvent event) {
        if (event == null || event.mDayAwardAt == null) {
            KLog.error(TAG, "showUserSignPreviewItem is null");
            return;
        }
        mUserSignPrizePreviewItem.setVisibility(View.VISIBLE);
        mUserSignPrizePreviewItem.refreshUserSignPrizePreviewInfo(event.mDayAwardAt, event.mIndex);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void showUserReceiveUserSignBox(TreasureBoxCallback.EnsureAwardGameAccountResultEvent event) {
        if (event == null || event.mDayAwardAt == null) {
            KLog.error(TAG, "showUserReceiveUserSignBox is null");
            return;
        }
        mUserSignAnimView.setVisibility(View.VISIBLE);
        mUserSignAnimView.showUserSignBoxReceiveResult(event.mDayAwardAt, event.mIndex);
    }

    /**
     * Runs on a background thread. Negative task ids are ignored. The progress update goes out
     * with NetOnly, so a cached response is never used.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onUpdateTaskProgress(SpringBoardEvent.UpdateTaskProgressEvent event) {
        KLog.info(TAG, "update task progress...");
        if (event.taskId < 0) {
            return;
        }
        // Sends the event's business and task ids with the fixed extra arguments 0 and 1. The list
        // is redrawn only when the response reports iSuccess == 1.
        new WupFunction.KiwiCommuiUiWupFunction.UpdateUserLevelTaskProgress(event.bizId, event.taskId, 0, 1) {
            @Override
            public void onError(DataException e, Transporter<?, ?> transporter) {
                super.onError(e, transporter);
                KLog.error(TAG, "update task progress onError, taskId: " + event.taskId + ", bizId = " + event.bizId);
            }

            @Override
            public void onResponse(UpdateUserLevelTaskProgressRsp b, boolean fromCache) {
                super.onResponse(b, fromCache);
                if (null == b) {
                    return;
                }
                KLog.info(TAG, "update task progress onResponse, iSuccess: " + b.iSuccess + ", taskId: " + event.taskId + ", bizId = " + event.bizId);
                if (b.iSuccess == 1) {
                    // The adapter refresh is posted to the UI thread because this callback is not
                    // guaranteed to run there. The adapter is cleared in onDestroyView.
                    UiThreadUtil.runOnUiThread(() -> {
                        if (mBoxTaskAdapter != null) {
                            mBoxTaskAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }.execute(CacheType.NetOnly);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ArkUtils.send(new TreasureBoxCallback.CloseBoxPopupTipEvent());
        ArkUtils.send(new TreasureBoxCallback.GameBoxInVisibleToUserEvent());
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        ArkUtils.register(this);

        KLog.info(TAG, "onVisibleToUser");
        if (isFirstVisibleToUser) {
            isFirstVisibleToUser = false;
        } else {
            ServiceCenter2.getService(ITreasureBoxModule.class).queryWholeBoxAndTaskInfo();
        }

        if (mTreasureBoxGuideView != null) {
            mTreasureBoxGuideView.onVisibleToUser();
        }
        queryUserLevelInfo();
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "source", "29");
        ServiceCenter2.getService(IReportModule.class).eventWithProps("sys/pageshow/taskcenter/my", map);
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeUIExtender().getFansBadgeTipManager().setFansBadgeTipInvisible(false);
    }

    /**
     * Hides the overlay views and popups, clears both gift flags so that the next visit needs a
     * fresh click and send, hides the fans-badge tip, and leaves the bus last.
     */
    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        ArkUtils.send(new TreasureBoxCallback.CloseBoxPopupTipEvent());
        ArkUtils.send(new TreasureBoxCallback.GameBoxInVisibleToUserEvent());
        mUserSignAnimView.setVisibility(View.GONE); // 弹签到获取状态的控件要隐藏
        mTreasureBoxPreviewDialogView.setVisibility(View.GONE); // 弹礼包预览的控件要隐藏
        sendGiftSuccess = false;
        clickSendGift = false;
        ServiceCenter2.getService(IBadgeComponent.class).getBadgeUIExtender().getFansBadgeTipManager().setFansBadgeTipInvisible(true);
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowDialog(GameLiveTreasureCallback.ShowLuckyDialog info) {
        if (info == null) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "invalid info");
            }
            return;
        }

        if (mTreasureBoxMultipleView != null) {
            mTreasureBoxMultipleView.setVisibility(View.VISIBLE);
            mTreasureBoxMultipleView.show(info);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowQuestionDialog(ShowTaskTipsEvent event) {
        if (mQuestionDialogView != null) {
            mQuestionDialogView.show(event.vPrize, event.sTitle, event.sBody, event.sButtonText, event.onClickListener);
        }
    }

    /**
     * Shows the fans-group join dialog. It needs a popup window, a badge item with obtain info and
     * a nonzero item type, and a non-null price detail. The discounted detail is used when
     * iDiscount == 1, and the original otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowRevenuePopupWindow(GameLiveTreasureCallback.ShowRevenuePopupWindow event) {
        if (event.window == null) {
            return;
        }
        BadgeItemRsp badgeItem = ServiceCenter2.getService(IBadgeComponent.class).getBadgeModule().getBadgeItem();
        if (badgeItem == null) {
            KLog.info(TAG, "getBadgeItem is null");
            return;
        }
        KLog.info(TAG, "ShowRevenuePopupWindow: " + badgeItem);
        ObtainBadgeItemInfo obtainItem = badgeItem.tObtainItem;
        if (obtainItem == null || badgeItem.iItemType == 0) {
            return;
        }
        BadgeItemDetail itemDetail = obtainItem.iDiscount == 1 ? obtainItem.tDiscount : obtainItem.tOriginal;
        if (itemDetail == null) {
            return;
        }
        // The gift icon is turned into an image span so it can sit inline in the positive button's
        // text, between "send" and the item count.
        DraweeSpanStringBuilder propIcon = EasySpanKt.createSpan(requireActivity(),
                ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getSmallPropIconUri(itemDetail.iItemType),
                BaseApp.gContext.getResources().getDimensionPixelSize(2131165570),
                BaseApp.gContext.getResources().getDimensionPixelSize(2131165570));
        // The price is iItemCount * iGreenBeanPrice divided by 1000, formatted with at most two
        // decimals. For example, 2 items at 1000 give "2", and 1 item at 1500 gives "1.5".
        String priceText = String.format("(%s 虎牙币)",
                new DecimalFormat("#.##").format(itemDetail.iItemCount * itemDetail.iGreenBeanPrice / 1000.0F));
        HuyaDialog dialog = new KiwiDialog()
                .withCustomize(HuyaDialog.CustomAreaStyle.TOP, event.window.sImage,
                        new Size(DensityUtil.dip2px(BaseApp.gContext, 280.0F), DensityUtil.dip2px(BaseApp.gContext, 184.0F)))
                .withPositive("%1$s%2$s%3$s%4$s%5$s",
                        new Object[]{"加入粉丝团\n送", propIcon, "x", String.valueOf(itemDetail.iItemCount), priceText}, () -> {
                            ArkUtils.send(new PropsEvents.SendPropsPage(itemDetail.iItemType, itemDetail.iItemCount, 2,
                                    PropsSendFrom.FANS_BOX.getSource()));
                            TreasureStatistic.INSTANCE.clickFansUpgrade("join");
                            clickSendGift = true;
                            return Boolean.TRUE;
                        })
                .withSubContent("不再提醒", new Object[0], () -> null)
                .withSubCheckBox(false, checked -> {
                    if (checked) {
                        ServiceCenter2.getService(ITreasureBoxModule.class).setFansUpgradeDlgStatus(false);
                    }
                    return null;
                })
                .cancelTouchOutside(true)
                .withClose(true)
                .onCloseClick(view -> TreasureStatistic.INSTANCE.clickFansUpgrade("close"))
                .withButtonStyle(HuyaDialog.ButtonStyle.HORIZONTAL);
        dialog.setPositiveBtnStyle(2131886357);
        dialog.setPositiveBtnTextColor(2131100268);
        dialog.show(requireActivity(), null);
        TreasureStatistic.INSTANCE.showFansUpgrade();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowTreasureBoxAwardDialog(GameLiveTreasureCallback.ShowTreasureBoxAwardDialog info) {
        if (FP.empty(info.liveBoxAward)) {
            return ;
        }
        if (mTreasureBoxAwardDialogView != null) {
            mTreasureBoxAwardDialogView.setVisibility(View.VISIBLE);
            mTreasureBoxAwardDialogView.showLiveBoxAward(BaseApp.gStack.getCurrentActivity(),
                                                         info.liveBoxAward,
                                                         info.boxCount,
                                                         info.boxName,
                                                         (view) -> {
                                                             reportClickAwardDialogEvent(info.boxType);
                                                         });
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowTreasureBoxPreviewDialog(GameLiveTreasureCallback.ShowTreasureBoxPreviewDialog info) {
        if (info.rsp == null) {
            return;
        }
        if (null != mTreasureBoxPreviewDialogView) {
            mTreasureBoxPreviewDialogView.setVisibility(View.VISIBLE);
            mTreasureBoxPreviewDialogView.showAwardPreview(BaseApp.gStack.getCurrentActivity(), info.rsp, info.type);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAwardCustomBoxFailed(GameLiveTreasureCallback.AwardCustomBoxGamePrizeFailed event) {
        if (event.mBoxAuthInfo == null) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            KLog.info(TAG, "onAwardCustomBoxFailed show");
            CustomBoxFragmentDialog.Companion.showFragment(fragmentManager, event.mBoxAuthInfo, event.taskId, new CustomBoxFragmentDialog.CustomBoxFragmentDialogCallback() {
                @Override public void onSelect(int selectedIndex, boolean isReportClick) {
                    mManager.reportDoubleTipsClick(selectedIndex, isReportClick);
                }
            });
            mManager.reportDoubleTipsShow(event.taskId);
        } else {
            KLog.info(TAG, "FragmentManager is null");
        }
    }

    /**
     * Reports a top-navigation click together with the current reference info.
     */
    public void reportClickTreasureTopNaviEvent() {
        RefInfo ri = RefManager.getInstance().getCurrentReportRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("click/treasure_topnavi", ri);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowTaskAwardDialog(ShowTaskAwardDialogEvent event) {
        if (ListUtil.isEmpty(event.vPrize)) {
            return;
        }
        if (mTreasureBoxAwardDialogView != null) {
            mTreasureBoxAwardDialogView.setVisibility(View.VISIBLE);
            mTreasureBoxAwardDialogView.show(BaseApp.gStack.getCurrentActivity(),
                                             event.vPrize,
                                             event.sButtonAction,
                                             5,
                                             null,
                                             event.sButtonText,
                                             null,
                                             true,
                                             event.onPositiveClickListener,
                                             event.onNegativeClickListener,
                                             event.onShowListener,
                                             event.onDismissListener);
        }
    }

    /**
     * The anchor view in the event picks the animation. The guide view's gift view plays its own
     * gift animation. The level image pulses its scale through 1, 0.7, 1.3 and back to 1 over 750
     * ms. Views compare by identity here, and any other anchor is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onBoxTaskAwardReceiveAnimStartEvent(TreasureBoxCallback.BoxTaskAwardReceiveAnimStartEvent startEvent) {
        if (startEvent == null || startEvent.mNeedAnimAnchorView == null) {
            return;
        }

        KLog.info(TAG, "onBoxTaskAwardReceiveAnimStartEvent");
        if (Objects.equals(startEvent.mNeedAnimAnchorView, mTreasureBoxGuideView.getGiftView())) {
            KLog.info(TAG, "onBoxTaskAwardReceiveAnimStartEvent gift");
            mTreasureBoxGuideView.startGiftAnim();
        } else if (Objects.equals(startEvent.mNeedAnimAnchorView, mUserLevelImg)) {
            KLog.info(TAG, "onBoxTaskAwardReceiveAnimStartEvent exp");
            ObjectAnimator anim1 = ObjectAnimator.ofFloat(mUserLevelImg, View.SCALE_X, 1f, 0.7f, 1.3f, 1f);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(mUserLevelImg, View.SCALE_Y, 1f, 0.7f, 1.3f, 1f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.playTogether(anim1, anim2);
            animSet.setDuration(750);
            animSet.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onFansJoinAward(EventUserExInfo.FansBadgeScoreChangedCallBack fansBadgeScoreChangedCallBack) {
        if (fansBadgeScoreChangedCallBack.badgeScoreChanged.iNewBadge == 0) {
            return ;
        }
        if (clickSendGift && sendGiftSuccess) {
            // The request carries the user id, type 1 and the current presenter's uid. The
            // response is shown on the main thread.
            AwardRevenueLiveBoxPopupWindowReq req = new AwardRevenueLiveBoxPopupWindowReq();
            req.tId = WupHelper.getUserId();
            req.iType = 1;
            req.lPid = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
            new WupFunction.TreasureBoxUiWupFunction.AwardRevenueLiveBoxPopupWindow(req){
                @Override
                public void onResponse(AwardRevenueLiveBoxPopupWindowRsp b, boolean fromCache) {
                    super.onResponse(b, fromCache);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            KLog.info(TAG, "AwardRevenueLiveBoxPopupWindow: " + b);
                            // An empty body shows nothing. The popup needs a
                            // non-empty award list and lottery info.
                            if (mTreasureBoxAwardDialogView != null && b != null && !FP.empty(b.vAward)) {
                                if (b.tLottery != null) {
                                    mTreasureBoxAwardDialogView.setVisibility(View.VISIBLE);
                                    mTreasureBoxAwardDialogView.showLiveBoxAwardExtra(BaseApp.gStack.getCurrentActivity(), b.vAward, b.tLottery.iCount, b.tLottery.sName);
                                }
                            }
                        }
                    });
                }

                @Override
                public void onError(DataException e, boolean fromCache) {
                    super.onError(e, fromCache);
                    KLog.info(TAG, "AwardRevenueLiveBoxPopupWindow: " + e);
                }
            }.execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUserSignAwardReceiveAnimStartEvent(TreasureBoxCallback.UserSignAwardReceiveAnimStartEvent startEvent) {
        if (startEvent == null ) {
            return;
        }

        KLog.info(TAG, "onUserSignAwardReceiveAnimStartEvent");
        KLog.info(TAG, "onBoxTaskAwardReceiveAnimStartEvent exp");
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(mUserLevelImg, View.SCALE_X, 1f, 0.7f, 1.2f, 0.8f,1f);
        ObjectAnimator anim2 = ObjectAnimator.ofFloat(mUserLevelImg, View.SCALE_Y, 1f, 0.7f, 1.2f, 0.8f,1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(anim1, anim2);
        animSet.setInterpolator(new LinearInterpolator());
        animSet.setDuration(800);
        animSet.start();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveTaskAwardSuccess(TreasureBoxCallback.ReceiveTaskAward receiveTaskAward) {
        KLog.info(TAG, "onReceiveTaskAwardSuccess");
        queryUserLevelInfo();
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onSuperFansOpenSuccess(OnSuperFansOpenSuccess event) {
        int totalPay = ParseUtil2.parseInt(event.getTotalPay(), 0);
        TreasureStatistic.INSTANCE.reportInteractiveCoreBehavior("pay", null, null, String.valueOf(totalPay * 100));
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSendGiftSuccess(GameItemSendEvent event) {
        if (event != null) {
            sendGiftSuccess = true;
            TreasureStatistic.INSTANCE.reportInteractiveCoreBehavior("sendgift", null, event.payId, String.valueOf(event.amount));
        }
    }

    /**
     * Reports a click on the award-success window with a fixed button type "0", source "5" and the
     * given box type.
     */
    private void reportClickAwardDialogEvent(String boxType) {
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "button_type", "0");
        MapUtils.put(map, "box_type", boxType);
        MapUtils.put(map, "source", "5");
        ServiceCenter2.getService(INewReportModule.class).eventWithProps("click/get_success_window", map);
    }

    /**
     * Builds the vertical list once. A null page info, or an existing adapter on either the view
     * or the field, stops the build. The adapter is given the level image and the guide view's
     * gift view, the same views that onBoxTaskAwardReceiveAnimStartEvent compares anchors with.
     */
    private void initRecyclerView(TreasureBoxCallback.LiveBoxPageInfo info) {
        if (info == null) {
            KLog.error(TAG, "init treasure box recyclerview failed, cause of null whole box info rsp");
            return;
        }
        if (mBoxTaskRecyclerView.getAdapter() != null || mBoxTaskAdapter != null) {
            KLog.info(TAG, "the recycler view has initialized");
            return;
        }
        // 控制内含item距离屏幕下边的位置
        mBoxTaskRecyclerView.setPadding(0, 0, 0, BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.default_24dp));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mBoxTaskRecyclerView.setLayoutManager(layoutManager);

        ITreasureBoxModule treasureBoxModule = ServiceCenter2.getService(ITreasureBoxModule.class);
        LiveBoxPannel boxPannel = treasureBoxModule.getBoxTaskTemplate();
        mBoxTaskAdapter = new BoxTaskRecycleAdapter(this, mUserLevelImg,
                mTreasureBoxGuideView.getGiftView(), boxPannel, info, mBoxTaskRecyclerView);
        mBoxTaskRecyclerView.setAdapter(mBoxTaskAdapter);
        // Registering the adapter and the manager's events is reversed in onDestroyView by
        // unRegister and unregisterEvents.
        mBoxTaskAdapter.register();
        mManager = mBoxTaskAdapter.getManager();
        if (mManager != null) {
            mManager.registerEvents();
        }
    }

    private void getAdInfo(OldUserBackSignRsp rsp) {
        if (rsp == null) {
            return;
        }
        // With an ad task, the animation waits for the matching ad-task result, business 3. The
        // observer unsubscribes itself after that result; results for other businesses are
        // ignored.
        if (rsp.iHasADTask == 1) {
            // The observer runs the animation on the main thread and unsubscribes itself.
            // mTaskObserver keeps a reference so that onDestroyView can unsubscribe it if no
            // matching result has arrived.
            mTaskObserver = new DependencyProperty.Observer<VideoAdEvent.GetAdTaskResult>() {
                @Override
                public void onPropChange(VideoAdEvent.GetAdTaskResult value) {
                    if (value != null && value.iBusiness == 3) {
                        com.duowan.ark.util.thread.ThreadUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                showSignAnimView(rsp, value.mAdTask);
                            }
                        });
                        ServiceCenter2.getService(IHyVideoAdModule.class).unSubscribeAdTask(this);
                    }
                }
            };
            ServiceCenter2.getService(IHyVideoAdModule.class).subscribeAdTask(mTaskObserver);
            // Asks the ad module for the task under business 3, passing the response's ad task id
            // as a string. The subscription is made first so that the result is not missed.
            ServiceCenter2.getService(IHyVideoAdModule.class).requestAdTask(3, String.valueOf(rsp.iADTaskId), 0, 0);
        } else {
            showSignAnimView(rsp, null);
        }
    }

    /**
     * Makes the sign animation view visible and starts it on the level image. adTaskRsp is null
     * when the sign response has no ad task.
     */
    final void showSignAnimView(OldUserBackSignRsp rsp ,GetADTaskRsp adTaskRsp) {
        mUserSignAnimView.setVisibility(View.VISIBLE);
        mUserSignAnimView.startAnim(mUserLevelImg, this, adTaskRsp, rsp, new UserSignAnimView.AnimEndCallBack(){});
    }
}
