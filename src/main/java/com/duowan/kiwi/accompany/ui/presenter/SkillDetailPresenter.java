/*
 * Drives an accompany-master skill detail page: it reads the master and skill ids from the launch
 * Bundle, asks the master page module for the skill licence and the relation service for the
 * follow state, and pushes results into the ISkillDetailView. Data comes back on two paths. A
 * ViewBinder bound in onCreate delivers the licence entity to the view's endRequest. Event-bus
 * handlers update mUserRelation and redraw the subscribe button. Click handlers for share, follow,
 * chat, order, avatar, voice and images read the ids and the cached licence, so request should
 * have run with a non-zero master id first; onDestroy undoes the bindings and releases the audio
 * player.
 */
package com.duowan.kiwi.accompany.ui.presenter;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentActivity;

import com.duowan.HUYA.ACSkillLicenceInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.accompany.api.AccompanyEvent;
import com.duowan.kiwi.accompany.api.AccompanyRouter;
import com.duowan.kiwi.accompany.api.IAccompanyComponent;
import com.duowan.kiwi.accompany.api.IAccompanyMasterPageModule;
import com.duowan.kiwi.accompany.api.entity.MasterSkillLicenceEntity;
import com.duowan.kiwi.accompany.player.AccompanyAudioPlayer;
import com.duowan.kiwi.accompany.ui.iview.ISkillDetailView;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.utils.ShareReportHelper;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback;
import com.duowan.kiwi.basesubscribe.api.constants.SubscribeSourceType;
import com.duowan.kiwi.basesubscribe.api.event.CloseLivePushEvent;
import com.duowan.kiwi.basesubscribe.api.event.OpenLivePushEvent;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.im.api.IImModel;
import com.duowan.kiwi.im.api.IRelation;
import com.duowan.kiwi.listframe.BaseListPresenter;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.system.AppConstant;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.AppUtils3;
import app.core.BundleKeys;
import app.core.SkillDetailDynamicEvent;
import app.core.KiwiShareParams;
import app.core.LoginResult;
import app.core.MapUtils;
import app.core.QueryUserRelationEvent;
import app.core.ReportHelper2;
import app.core.ServiceCenter2;
import app.core.ShareParamsProvider;
import app.core.SkillDetailCommentCountEvent;

public class SkillDetailPresenter extends BaseListPresenter<ISkillDetailView> {

    public static final String TAG = "SkillDetailPresenter";

    public static final String SHARE_IMAGE_URL = "http://static.example/logo.png";


    /**
     * Resolved from BaseApp.gContext when the class is loaded, so the application context must
     * already be set before this class is first touched; the same rule holds for SHARE_TITLE_SUB
     * and GAME_MARGIN_TOP.
     */
    public static final String SHARE_TITLE = BaseApp.gContext.getString(R.string.share_skill_title);
    public static final String SHARE_TITLE_SUB = BaseApp.gContext.getString(R.string.share_skill_titlt_sub);
    //H5地址测试与正式环境区分
    public static final String SHARE_URL_TEST = "http://share.example/h5/accompanyH5_test/index.html?";
    public static final String SHARE_URL_PRODUCT = "https://share.example/h5/accompanyH5/index.html?";
    public static final String SHARE_URL_PITAYA_TEST = "http://share.example/h5/peiwan_share/test/index.html?";
    public static final String SHARE_URL_PITAYA_PRODUCT = "https://share.example/h5/peiwan_share/H5/index.html?";
    /**
     * The master id is inserted with %s and the skill id with %d, so mMasterId 123 and mSkillId 7
     * give "pid=123&skillid=7", which is appended to one of the four H5 base URLs above.
     */
    public static final String SHARE_URL_PARAMS = "pid=%s&skillid=%d";
    /**
     * Values for mScrollStatus; DEFAULT is only the starting state, and onAppBarScroll moves
     * between OVER and NORMAL.
     */
    public static final int APPBAR_STATUS_OVER = 2;
    public static final int APPBAR_STATUS_NORMAL = 1;
    public static final int APPBAR_STATUS_DEFAULT = 0;

    /**
     * Pixel offset used both as part of the show-title threshold and as the lower bound that hides
     * the title again in onAppBarScroll.
     */
    public static final int GAME_MARGIN_TOP = BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.margin_appbar);

    public int mSkillId;
    /**
     * Relation flags read through IRelation.RelationType; 0 is used as "no relation" after logout
     * or when the viewer is the master.
     */
    public int mUserRelation;
    /**
     * Stored by request so the binder callback can hand the same mode back to endRequest when the
     * licence arrives later.
     */
    public RefreshListener.RefreshMode mRefreshMode;
    /**
     * 0 means no master was supplied; request and doShareClick then do nothing.
     */
    public long mMasterId;
    public int mSrcType;
    /**
     * Defaults to 1 when the Bundle has no report-server entry.
     */
    public int mReportServer = 1;
    public AccompanyAudioPlayer mAudioPlayer;
    /**
     * Both flags must become true, in either order, before checkIfShouldChangeTab selects a tab,
     * and mHasSetSelected keeps that selection to a single call.
     */
    public boolean mDynamicRequest = false;
    public boolean mCommentRequest = false;
    public boolean mHasSetSelected = false;
    public int mScrollStatus = APPBAR_STATUS_DEFAULT;
    /**
     * Cached show-title threshold; 0 means not yet computed, so the first scroll callback fills it
     * from that call's header height.
     */
    public int mGamePaddingTopOver = 0;
    public long mPreviousClickTime = 0;
    /**
     * Read once at construction from dynamic config with a default of false; the binder copies it
     * onto every licence entity it delivers.
     */
    public boolean mShowComment = ServiceCenter2.getService(IDynamicConfigModule.class).getBoolean("key_master_skill_detail_comment", false);

    public SkillDetailPresenter(Bundle bundle, ISkillDetailView viewAble) {
        super(viewAble);
        // mMasterId is still 0 here, so parseParam always reads the Bundle during construction.
        parseParam(bundle);
    }

    /**
     * Mutates and returns the same params object, so callers can chain it while sharing one
     * instance.
     */
    public static KiwiShareParams withShareType(final KiwiShareParams params, KiwiShareType shareType) {
        params.type = shareType;
        return params;
    }

    /**
     * Builds the report record for the share dialog from the finished share params, so it must be
     * called after title, imageUrl and url are filled; a new trace id is generated on every call.
     */
    private ShareReportParam generateShareReportParam(@NonNull KiwiShareParams shareParams) {
        return new ShareReportParam.Builder()
                .setEventId("click/share/entry")
                .setPosition("master_skill_detail")
                .setContentType("h5")
                .setShareTitle(shareParams.title)
                .setImageUrl(shareParams.imageUrl)
                .setActionUrl(shareParams.url)
                .setShareUid(ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid())
                .setShareTraceId(ShareReportHelper.generateTraceId())
                .build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate; the event-bus registration and licence binder made here
        // are undone in onDestroy through unBindValues.
        bindValues();
        ReportHelper2.reportEvent("sys/pageshow/peiwan_skillpage");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBindValues();
    }


    @Override
    public void request(RefreshListener.RefreshMode refreshMode) {
        // The mode is saved before the id check, so even a request that returns early updates what
        // a later binder callback reports.
        mRefreshMode = refreshMode;
        if (mMasterId == 0) {
            return;
        }
        // Both calls are fire-and-forget; the licence returns through the binder set in bindValues
        // and the follow state through the relation event handlers.
        requestBaseMessage();
        requestSubscribe();
    }

    public void doShareClick() {
        if (mMasterId == 0) {
            return;
        }
        Activity activity = mIBaseListView.getActivity();
        if (checkNoneActivity()) {
            return;
        }

        // Uses the licence last cached by the master page module; if none has arrived yet, the
        // share is skipped.
        ACSkillLicenceInfo entity = ServiceCenter2.getService(IAccompanyMasterPageModule.class).masterSkillLicenceEntity();
        if (entity == null) {
            return;
        }

        // Missing user or skill parts fall back to empty strings, so the format calls below always
        // get non-null arguments.
        String nickName = "";
        if (entity.tUserBase != null) {
            nickName = entity.tUserBase.sNickName;
        }

        String skillName = "";
        if (entity.tDetail != null && entity.tDetail.tBase != null) {
            skillName = entity.tDetail.tBase.sName;
        }

        KiwiShareParams params = new KiwiShareParams(null);
        params.title = String.format(getShareTitle(), nickName, skillName);
        params.message = String.format(SHARE_TITLE_SUB, skillName);
        // The master's avatar is preferred; an absent user or empty avatar URL uses the fixed logo
        // image.
        if (entity.tUserBase != null && !FP.empty(entity.tUserBase.sAvatarUrl)) {
            params.imageUrl = entity.tUserBase.sAvatarUrl;
        } else {
            params.imageUrl = SHARE_IMAGE_URL;
        }

        // The base URL is picked from two flags, app variant and test environment, giving four
        // possible hosts before the pid and skill query is appended.
        if (AppConstant.getPitaya()) {
            params.url = ArkValue.isTestEnv()
                    ? SHARE_URL_PITAYA_TEST
                    : SHARE_URL_PITAYA_PRODUCT;
        } else {
            params.url = ArkValue.isTestEnv()
                    ? SHARE_URL_TEST
                    : SHARE_URL_PRODUCT;
        }

        final String pid = String.format(SHARE_URL_PARAMS, mMasterId, mSkillId);
        params.url += pid;

        final ShareParamsProvider shareParamsProvider = new ShareParamsProvider(params);
        // The dialog needs a FragmentActivity; for any other activity no dialog opens, but the
        // click is still reported below.
        if (activity instanceof FragmentActivity) {
            ServiceCenter2.getService(IShareComponent.class).getShareUI().showShareDialog((FragmentActivity) activity,
                    shareParamsProvider,
                    generateShareReportParam(params), null, null);
        }

        ReportHelper2.reportEvent("usr/click/share/skillpage");
    }


    public void doAvatarClick() {
        Activity activity = mIBaseListView.getActivity();
        if (checkNoneActivity()) {
            return;
        }
        // No master-id check here, so with a missing id the personal page is opened with 0.
        RouterHelper.personalPage(activity,mMasterId,mSkillId);
    }

    /**
     * Checks run in order: live activity, loaded licence, login prompt, self-follow. Only then
     * does it branch on the current relation, so an unloaded page or a logged-out user never
     * reaches the subscribe service.
     */
    public void doSubscribeClick() {
        Activity activity = mIBaseListView.getActivity();
        if (checkNoneActivity()) {
            return;
        }

        ACSkillLicenceInfo entity = ServiceCenter2.getService(IAccompanyMasterPageModule.class).masterSkillLicenceEntity();
        if (entity == null) {
            return;
        }

        // When loginAlert returns false the click ends here.
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(activity, R.string.login_alert_msg_subscribe)) {
            return;
        }

        // A master cannot follow themselves; the toast explains this and no request is sent.
        if (mMasterId == ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid()) {
            ToastUtil.showToastResId(R.string.subscribe_tip_sub_you);
            return;
        }

        // Already following: the action module handles unfollow and live-push options, told
        // whether push is currently closed. Otherwise a plain follow is sent, and its outcome
        // arrives through onSubscribeSuccess or onSubscribeFail.
        if (IRelation.RelationType.isSubscribeTo(mUserRelation)) {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule()
                    .onClickSubscribeAndLivePush(activity, mMasterId, false,
                            IRelation.RelationType.isCloseLivePush(mUserRelation), SubscribeSourceType.ACCOMPANY_SKILL_MASTER,null);
        } else {
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(
                    mMasterId, "", null);

            ReportHelper2.reportEvent("usr/click/follow/skillpage");
        }

    }

    /**
     * True when there is no activity or it is finishing; every UI action checks this before
     * touching the activity.
     */
    private boolean checkNoneActivity() {
        Activity activity = mIBaseListView.getActivity();
        return activity == null || activity.isFinishing();
    }


    public String getShareTitle() {
        return BaseApp.gContext.getString(R.string.share_skill_title);
    }

    /**
     * Only fills fields while mMasterId is 0; a null Bundle leaves every id at its default, so the
     * page stays inert.
     */
    private void parseParam(Bundle bundle) {
        if (mMasterId != 0) {
            return;
        }

        if (bundle != null) {
            mMasterId = bundle.getLong(BundleKeys.KEY_MASTER_ID);
            mSkillId = bundle.getInt(BundleKeys.KEY_SKILL_ID);
            mSrcType = getSourceType(bundle);
            mReportServer = bundle.getInt(BundleKeys.KEY_REPORT_SERVER, 1);
            KLog.info(TAG, "====master params> mMasterId:%s, mSkillId:%d, mSrcType:%d, mReportServer:%d====", mMasterId, mSkillId, mSrcType, mReportServer);
        }

    }

    /**
     * Public and non-final, so a subclass can read the source type from a different key.
     */
    public int getSourceType(Bundle bundle) {
        return bundle.getInt(BundleKeys.KEY_SOURCE_TYPE);
    }

    /**
     * Returns true when the action must stop: no live activity, no network, or loginAlert
     * returning false for the given message.
     */
    private boolean checkNoneLogin(@StringRes int alertMsgRes) {
        if (checkNoneActivity()) {
            return true;
        }

        if (!AppUtils3.checkNetwork()) {
            KLog.info(TAG, "checkNoneLogin");
            return true;
        }

        return !ServiceCenter2.getService(ILoginUI.class).loginAlert(mIBaseListView.getActivity(), alertMsgRes);
    }

    private void requestBaseMessage() {
        ServiceCenter2.getService(IAccompanyComponent.class).getMasterPageModule().
                requestMasterSkillLicence(mMasterId, mSkillId);
    }

    private void requestSubscribe() {
        // Relation is only queried for a logged-in user; the callback passed is empty, and
        // mUserRelation changes only in this presenter's event handlers.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            ServiceCenter2.getService(IRelation.class).getRelation(mMasterId,
                    new IImModel.EmptyMsgCallback<Integer>());
        }
    }

    private void unBindValues() {
        ArkUtils.unregister(this);
        // Unbinding with the same owner used in bindValues stops further licence deliveries to
        // this presenter.
        ServiceCenter2.getService(IAccompanyComponent.class).getMasterPageModule().unbindMasterSkillLicence(this);
        if (mAudioPlayer != null) {
            mAudioPlayer.release();
        }
    }

    private void bindValues() {
        ArkUtils.register(this);
        // The binder passes each non-null licence to the view with the refresh mode saved by
        // request; null values are dropped, and the method always returns false.
        ServiceCenter2.getService(IAccompanyComponent.class).getMasterPageModule().bindMasterSkillLicence(this, new ViewBinder<SkillDetailPresenter, MasterSkillLicenceEntity>() {
            @Override
            public boolean bindView(SkillDetailPresenter viewHolder, MasterSkillLicenceEntity value) {
                if(null != value){
                    //评论开关以本地动态配置为准
                   value.mShowComment = mShowComment;
                    mIBaseListView.endRequest(value, mRefreshMode);
                }
                return false;
            }
        });
    }

    /**
     * A followed master shows the "already" icon, with the push-closed variant when live push is
     * off; any relation without the follow flag shows the plain follow button.
     */
    private void updateSubscribeView() {
        int subscribeImgResId = IRelation.RelationType.isCloseLivePush(mUserRelation) ?
                R.drawable.ic_subscribe_already_push_blue : R.drawable.ic_subscribe_already_blue;
        if (IRelation.RelationType.isSubscribeTo(mUserRelation)) {
            mIBaseListView.setSubscribeView(true, subscribeImgResId);
        } else {
            mIBaseListView.setSubscribeView(false, R.drawable.ic_subscribe_bg_btn);
        }
    }

    public void toPrivateChat() {
        Activity activity = mIBaseListView.getActivity();
        // The chat-login message is also used by toOrderActionPage; the report below runs only
        // after navigation was started.
        if (checkNoneLogin(R.string.login_alert_msg_chat)) {
            return;
        }
        RouterHelper.startIMMessageList(activity, IImModel.MsgSession.newSession(mMasterId), "skill");

        Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "src_type", "" + mSrcType);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/sendmessage/skillpage", params);
    }

    public void toOrderActionPage() {
        Activity activity = mIBaseListView.getActivity();
        if (checkNoneLogin(R.string.login_alert_msg_chat)) {
            return;
        }

        AccompanyRouter.startPayActivity(activity, mMasterId, mSkillId, mSrcType, "", "");

        Map<String, String> params = new HashMap<>();
        MapUtils.put(params, "src_type", "" + mSrcType);
        ServiceCenter2.getService(IReportModule.class).eventWithProps("usr/click/order/skillpage", params);
    }

    /**
     * 用户点击播放或停止技能音频
     *
     * @param playUrl
     */
    public void playVoice(String playUrl) {
        // The player is created lazily and only when the network is up, so a first tap offline
        // leaves mAudioPlayer null.
        if (mAudioPlayer == null) {
            if (!AppUtils3.checkNetwork()) {
                KLog.info(TAG, "playVoice no net work");
                return;
            }
            mAudioPlayer = new AccompanyAudioPlayer();
        }

        // Acts as a toggle: a playing clip is stopped, otherwise the clip restarts from playUrl.
        // Its completion callback clears the play animation so the view returns to idle when
        // playback ends.
        if (mAudioPlayer.isPlaying()) {
            mAudioPlayer.stopPlayAudio();
            mIBaseListView.setPlayAnimation(false);
        } else {
            if (!AppUtils3.checkNetwork()) {
                KLog.info(TAG, "playVoice no net work");
                return;
            }
            mAudioPlayer.restartPlayAudio(playUrl, () -> {
                mIBaseListView.setPlayAnimation(false);
                return null;
            });
            mIBaseListView.setPlayAnimation(true);
        }
    }

    /**
     * Uses two thresholds so the title does not flicker. With headerHeight 300 and a 40px margin,
     * reaching offset 340 shows the skill name and sets OVER. It is hidden again, as NORMAL, only
     * once the offset drops to 40 or less, and offsets between 41 and 339 change nothing.
     */
    public void onAppBarScroll(int verticalOffset, int headerHeight) {
        if (mGamePaddingTopOver == 0) {
            mGamePaddingTopOver = headerHeight + GAME_MARGIN_TOP;
        }
        if (verticalOffset >= mGamePaddingTopOver) {
            // The view is only told on the transition into OVER, not on every scroll event past
            // the threshold.
            if (mScrollStatus != APPBAR_STATUS_OVER) {
                mIBaseListView.showTitleSkillName(true);
            }
            mScrollStatus = APPBAR_STATUS_OVER;
        } else if (mScrollStatus == APPBAR_STATUS_OVER &&
                verticalOffset <= GAME_MARGIN_TOP) {
            mIBaseListView.showTitleSkillName(false);
            mScrollStatus = APPBAR_STATUS_NORMAL;
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onUserLogin(LoginResult event) {
        // After login the viewer may be the master; then the relation is cleared instead of
        // queried, since self-follow is refused in doSubscribeClick.
        long uid = ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getUid();
        if (mMasterId != uid) {
            ServiceCenter2.getService(IRelation.class).getRelation(mMasterId,
                    new IImModel.EmptyMsgCallback<Integer>());
        } else {
            mUserRelation = 0;
            updateSubscribeView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public final void onUserLogout(EventLogin.LoginOut event) {
        mUserRelation = 0;
        updateSubscribeView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQueryUserRelation(QueryUserRelationEvent event) {
        // Failed queries leave the previous relation and button untouched.
        if (event.isSuccess()) {
            mUserRelation = event.getRelation();
            updateSubscribeView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancelSubscribeSuccess(SubscribeCallback.UnSubscribeAnchorSuccess s) {
        KLog.info(TAG, "[onCancelSubscribeSuccess] uid=%d", s.mUid);
        // Subscribe events are broadcast for any anchor, so each handler ignores those whose uid
        // is not this page's master; onCancelSubscribeFail has no such check and toasts for any
        // failure.
        if (s.mUid != mMasterId) {
            return;
        }
        mUserRelation = s.mNewRelation;
        ToastUtil.showLongToastResId(R.string.subscribe_tip_cancel_success);
        updateSubscribeView();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCancelSubscribeFail(SubscribeCallback.UnSubscribeAnchorFail s) {
        KLog.info(TAG, "[onCancelSubscribeFail]");
        ToastUtil.showLongToastResId(R.string.subscribe_tip_cancel_failed);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onOpenLivePushComplete(OpenLivePushEvent s) {
        KLog.info(TAG, "[onOpenLivePushComplete]");
        if (s.uid != mMasterId) {
            return;
        }
        // The relation is only replaced on success; a failure is logged and the button keeps its
        // old state.
        if (!s.isSuccess) {
            KLog.error(TAG, "[onOpenLivePushComplete] failed");
        } else {
            mUserRelation = s.newRelation;
            updateSubscribeView();
        }

    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onCloseLivePushComplete(CloseLivePushEvent s) {
        KLog.info(TAG, "[onCloseLivePushComplete]");
        if (s.uid != mMasterId) {
            return;
        }
        if (!s.isSuccess) {
            KLog.error(TAG, "[onCloseLivePushComplete] failed");
        } else {
            mUserRelation = s.newRelation;
            updateSubscribeView();
        }

    }

    private void checkIfShouldChangeTab() {
        // Selects a tab once, after both the comment-count and the dynamic events have arrived;
        // later events only update flags and counts.
        if (!mHasSetSelected && mDynamicRequest && mCommentRequest) {
            mHasSetSelected = true;
            mIBaseListView.selectWhichTab();
        }
    }
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSkillDetailCommentCountEvent(SkillDetailCommentCountEvent event) {
        KLog.info(TAG, "======onSkillDetailCommentCountEvent:%d, %b, %b=======", event.count, mDynamicRequest, mHasSetSelected);
        // The count is shown on every event, even after the tab has already been selected.
        mIBaseListView.updateCommentCount(event.count);
        mDynamicRequest = true;
        checkIfShouldChangeTab();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSkillDetailDynamicEvent(SkillDetailDynamicEvent event) {
        KLog.info(TAG, "======onSkillDetailDynamicEvent:%b, %b=======", mCommentRequest, mHasSetSelected);
        mCommentRequest = true;
        checkIfShouldChangeTab();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSkillDetailFinishEvent(AccompanyEvent.SkillDetailFinishEvent event) {
        KLog.info(TAG, "======onSkillDetailFinishEvent=======");
        Activity activity = mIBaseListView.getActivity();
        if (checkNoneActivity()) {
            return;
        }
        // Any SkillDetailFinishEvent closes this page if its activity is still alive.
        activity.finish();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops audio when the page leaves the foreground but keeps the player; it is released
        // only in onDestroy.
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.stopPlayAudio();
            mIBaseListView.setPlayAnimation(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeSuccess(SubscribeCallback.SubscribeAnchorSuccess s) {
        if (s.mUid != mMasterId) {
            return;
        }
        mUserRelation = s.mNewRelation;
        ToastUtil.showLongToastResId(R.string.subscribe_tip_sub_success);
        updateSubscribeView();

        KLog.info(TAG, "==onSubscribeSuccess==");
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSubscribeFail(SubscribeCallback.SubscribeAnchorFail s) {
        if (s.mUid != mMasterId) {
            return;
        }
        KLog.error(TAG, "==onSubscribeFail==");
        Activity activity = mIBaseListView.getActivity();
        // The shared failure handling runs only while the activity is alive, and it is given the
        // failure event itself.
        if(null != activity && !activity.isFinishing()){
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeActionModule().commonActionOnSubscribeFail(true, s);
        }
    }

    public void doSkillImageClick(String url) {
        //入参 : 图片 url
        //注意： 误操作保护， 避免二级页面 多次被打开
        long currentTime = System.currentTimeMillis();
        // Taps within 800 ms of the last accepted tap are dropped, so clicks at 1000 and 1500 ms
        // open one image, and a tap at 1900 ms opens another; dropped taps do not reset the timer.
        if (currentTime - mPreviousClickTime < 800) {
            return;
        }
        mPreviousClickTime = currentTime;
        mIBaseListView.showDetailImageUi(url);
    }
}
