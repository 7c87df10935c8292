/*
 * Drives the preparation screen shown before a voice-chat room goes live. It restores the saved
 * room name, channel label, location switch, live-notice switch and optional room password. The
 * start button requests audio permission, checks login, network, name and label, then disables
 * itself and asks for presenter configuration. The onGetPresenterConfig slot later hashes the
 * password and posts the join call to the host activity. The event-bus slots only receive between
 * onResume and onPause, where the fragment registers and unregisters itself, and a pending
 * take-over recorded in TakeOverHelper suppresses server popups and the label refresh.
 */
package com.dallevex.channelsetting.voicechat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.duowan.HUYA.GameLiveInfo;
import com.duowan.HUYA.GetPresenterVeriInfoRsp;
import com.duowan.HUYA.LiveInfoReq;
import com.duowan.HUYA.LiveInfoRsp;
import com.duowan.HUYA.PresenterNotifyPopupReq;
import com.duowan.HUYA.PresenterNotifyPopupRsp;
import com.duowan.HUYA.PresenterPopData;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.ark.ui.ArkView;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.dynamicconfig.data.Properties;
import com.duowan.live.music.atmosphere.data.AtmosphereResManager;
import com.duowan.live.room.api.popup.ChannelExportConfig;
import com.duowan.live.voicechat.api.IVoiceChatRoomApi;
import com.duowan.liveroom.LiveRoomBaseFragment;
import com.duowan.liveroom.channelsetting.ChannelConfig;
import com.duowan.liveroom.channelsetting.LivingTipActivity;
import com.dallevex.api.IShareInfoCallback;
import com.dallevex.api.IShareService;
import com.dallevex.channelsetting.voicechat.location.LocationPresenter;
import com.dallevex.component.login.api.ILoginNavigationService;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.IUserService;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.anchor.api.IVerifyService;
import com.dallevex.live.base.ui.widget.LiveTextView;
import com.dallevex.live.biz.wup.ILiveWupApi;
import com.dallevex.live.channelinfo.impl.channeltype.ChannelTypeConstant;
import com.dallevex.live.channelinfo.impl.wup.IChannelInfoWup;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.common.api.share.ShareApi;
import com.dallevex.live.cover.api.ICoverService;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.liveroom.baselive.helper.PopupHelper;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.rxutils.SchedulerUtils;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.permissions.Action;
import com.dallevex.sdk.api.HYSDK;
import com.rxjava.rxlife.RxLife;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;

import core.AudioInfoHelper;
import com.dallevex.sdk.live.AudioRecPermissionDet;
import app.core.ClickThrottle6;
import app.core.EasyTimer2;
import core.CpuUtils;
import app.core.ExtraParams2;
import app.core.LiveConfigManager;
import app.core.LiveConfigStore;
import core.LiveStartTimeHolder;
import app.core.Md5Utils2;
import app.core.MapUtils2;
import app.core.NetworkUtils2;
import com.duowan.biz.util.PermissionUtils;
import app.core.PermissionFacade;
import app.core.PresenterConfigHelper;
import app.core.ReportManager;
import app.core.RotationLock;
import app.core.ServiceCenter;
import app.core.ShareHelper3;
import app.core.StatReporter2;
import com.duowan.ark.util.system.StatusBarUtil;
import core.TakeOverHelper;
import app.core.ToastUtil3;
import app.core.UpdateMobilePropsEvent;
import app.core.ViewInflater;

/**
 * Acts as the click handler for every control bound in initSetting. It is also the
 * LocationPresenter listener, which hands location configuration to onGetLocationPresenterConfig.
 */
public class VoiceChatHomeFragment extends LiveRoomBaseFragment<VoiceChatLiveRoomActivity> implements View.OnClickListener, LocationPresenter.Listener {

    /**
     * Argument key read in onActivityCreated; when the argument is true, initData is skipped on
     * the first onResume because mInitedData already starts as true.
     */
    public static final String KEY_INITED_DATA = "inited_data";
    public static final String FRAGMENT_TAG = "ChannelSettingFragment";
    public static final String TAG = "ChannelSettingFragment";

    /**
     * Delay in milliseconds used twice: before the second popup batch in onResume, and before the
     * join call in onGetPresenterConfig when the config carries a positive timestamp.
     */
    public static final long KWaitTime = 2000L;

    /**
     * Start button; goLiving disables it, and onGetPresenterConfig or onResume (when not already
     * live) enables it again, so a second start cannot be fired while a config request is pending.
     */
    public ArkView<LiveTextView> mJoinChannel;
    public ArkView<ImageView> mIvAvatar;
    public ArkView<ImageView> mIvLocationSwitch;
    public ArkView<ImageView> mIvCover;
    public ArkView<ImageView> mIvBeginLiveNotice;
    public ArkView<ImageView> mIvBack;
    public ArkView<RelativeLayout> mLlPsw;
    public ArkView<ImageView> mIvPwd;
    public ArkView<TextView> mTvChannelShare;
    public ArkView<TextView> mIvPwdTips;
    public ArkView<EditText> mEtLiveName;
    /**
     * Take-over tip overlay; while it is visible, onBackPressed returns false instead of finishing
     * the activity.
     */
    public ArkView<FrameLayout> mFlTakeOverTips;
    public ArkView<View> mViewStatusBar;

    /**
     * Drives the live-info lookup scheduled in onResume; onPause cancels it so no lookup runs
     * while the page is in the background.
     */
    public EasyTimer2 mGetLiveInfoTimer = new EasyTimer2();
    /**
     * Filled by the live-info lookup; a nonzero lLiveId makes the start button open
     * LivingTipActivity instead of starting a new broadcast.
     */
    public GameLiveInfo mSelfLiveInfo = new GameLiveInfo();



    public LocationPresenter mLocationPresenter;
    /**
     * Plain room password chosen on the password screen; null or empty means no password. It is
     * hashed and then cleared in onGetPresenterConfig.
     */
    public String mPassword;
    /**
     * Guards initData so it runs at most once per fragment instance, even though onResume runs on
     * every return to the page.
     */
    public boolean mInitedData;
    /**
     * Creation time of the page, used to report how many seconds passed before the start button
     * was pressed.
     */
    public long mStayTime;

    /**
     * Keeps the location switch in step with LocationPresenter: the switch stops taking clicks
     * from location start until finish or failure, so taps cannot overlap a running lookup. Each
     * callback checks that the view is bound first.
     */
    public LocationPresenter.LocationStateListener mLocationStateListener = new LocationPresenter.LocationStateListener() {
        @Override
        public void onLocationSwitchChanged(boolean isSelected) {
            if (mIvLocationSwitch.get() != null) {
                mIvLocationSwitch.setSelected(isSelected);
            }
        }

        @Override
        public void onLocationStart() {
            if (mIvLocationSwitch.get() != null) {
                mIvLocationSwitch.setClickable(false);
            }
        }

        @Override
        public void onLocationFinished() {
            if (mIvLocationSwitch.get() != null) {
                mIvLocationSwitch.setClickable(true);
            }
        }

        @Override
        public void onLocationFailed() {
            if (mIvLocationSwitch.get() != null) {
                mIvLocationSwitch.setClickable(true);
            }
        }
    };

   /**
    * Current state of the live-notice switch, loaded from and saved back to LiveConfigStore.
    */
   public boolean isBeginLiveNoticeOpen;
   public Runnable delayShowPopups;

   public VoiceChatHomeFragment() {
      // Shows popups of type 2 and first drops any other queued copy of itself. onResume posts it
      // with KWaitTime, and onDestroy removes it so it never runs against a destroyed context.
      this.delayShowPopups = new Runnable() {
         @Override
         public void run() {
            ArkValue.gMainHandler.removeCallbacks(VoiceChatHomeFragment.this.delayShowPopups);
            PopupHelper.showPopupByType(2, (FragmentActivity)VoiceChatHomeFragment.this.mContext);
         }
      };
   }

    private boolean checkPermission(String permission) {
        return ContextCompat.checkSelfPermission(getActivity(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }


    private void clickLocation() {
        mLocationPresenter.onClickLocationSwitch();
    }

    @Override
    public int getLayoutId() {
        return 2131494025;
    }

    /**
     * Returns false so key presses are never consumed here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }

    /**
     * Builds the string "ACME" + password + "LIVE" and returns the MD5 of its UTF-8 bytes. For
     * example, password 1234 hashes "ACME1234LIVE". It returns null when there is no password or
     * when hashing throws.
     */
    private String getPasswordMd5() {
        String str = null;
        if (mPassword != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("ACME");
            sb.append(mPassword);
            sb.append("LIVE");
            String sb2 = sb.toString();
            try {
                str = Md5Utils2.getMD5(sb2.getBytes(StandardCharsets.UTF_8));
            } catch (Exception e) {
                L.error(TAG, "passwordMd5 error", e);
            }
        }
        return str;
    }

    /**
     * Obtain user profile
     */
    private void getUserProfile() {
        // Triggers a profile fetch on IO threads bound to this fragment's lifecycle; the result is
        // not read here.
        IUserService userPropService = ServiceCenter.getInstance().getService(IUserService.class);
        if (userPropService != null) {
            userPropService.getUserProfile(LoginApi.getUid())
                    .compose(SchedulerUtils.ioio())
                    .as(RxLife.as(this))
                    .subscribe(new WupObserver());
        }
    }

    private void goLiving() {
        // Stores the start moment in a shared holder before any other start work.
        LiveStartTimeHolder.startTime.set(System.currentTimeMillis());
        // When the audio-permission property is on and the detector reports its case, only the
        // audio info is logged; the start continues either way.
        if (Properties.checkAudioPermission.get() && new AudioRecPermissionDet().IsRecordPermitCase0(mContext)) {
            L.info(TAG, "checkAVPermission " + AudioInfoHelper.getAudioInfo());
        }
        // Blocks repeated starts until a presenter-config slot call re-enables the button.
        mJoinChannel.setEnabled(false);
        HYSDK.getInstance().resetAudioEngine();
        // Requests presenter configuration for the type-B channel.
        PresenterConfigHelper.fetchPresenterConfig((int) ChannelTypeConstant.CHANNEL_TYPE_ID_B);
    }

    /**
     * Handles the result of request code 15: an empty or missing password extra clears mPassword.
     * A non-empty one stores it, refreshes the icon and text, shows a toast and shows the password
     * row.
     */
    private void handlePasswordIntent(Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            String psw = intent.getStringExtra("password_data");
            if (TextUtils.isEmpty(psw)) {
                mPassword = null;
            } else {
                mPassword = psw;
                setPasswordTipsInfo(true, psw);
                mLlPsw.get().setVisibility(View.VISIBLE);
            }
        }
    }

    private void handleVoiceChatPreviewClick() {
        IVoiceChatRoomApi voiceChatRoomApi = ServiceCenter.getInstance().getService(IVoiceChatRoomApi.class);
        if (voiceChatRoomApi == null) {
            return;
        }
        // Acts as a toggle: with no password it opens the password screen for a result, and with
        // one set it clears the password and shows the "cleared" toast.
        if (TextUtils.isEmpty(mPassword)) {
            // Request code 15 is the one onActivityResult routes to handlePasswordIntent.
            voiceChatRoomApi.startPasswordForResult((FragmentActivity) mContext, false, 15);
        } else {
            mPassword = null;
            setPasswordTipsInfo(true, null);
            mLlPsw.get().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Initialize extra data
     */
    private void initData() {
        // Queries server popups using the last saved label id as the live type.
        doQueryPopupData(ChannelInfoConfig.getLastChannelLabelData().getLabelId());

        requestPresentVerifyInfo();

        // Refreshes the channel label only when no take-over is pending.
        if (TakeOverHelper.getInstance().getTakeOverTime() <= 0) {
            mLocationPresenter.updateChannelLabel();
        }
    }

    private void initSetting() {
        mJoinChannel.get().setOnClickListener(this);
        mTvChannelShare.get().setOnClickListener(this);
        mLlPsw.setOnClickListener(this);
        mIvAvatar.get().setOnClickListener(this);
        mIvLocationSwitch.get().setOnClickListener(this);
        mIvCover.get().setOnClickListener(this);
        mIvBeginLiveNotice.get().setOnClickListener(this);
        mIvBack.get().setOnClickListener(this);

        // Forces the saved label to the type-B channel with a default name whenever it is another
        // type or has no name, so the label checks at start time pass.
        ChannelInfoConfig.LastChannelLabel lastChannelLabel = ChannelInfoConfig.getLastChannelLabelData();
        if (lastChannelLabel.getLabelId() != ChannelTypeConstant.CHANNEL_TYPE_ID_B || TextUtils.isEmpty(lastChannelLabel.getLabelName())) {
            ChannelInfoConfig.setLastChannelLabelNoType(getString(2131823877), (int)ChannelTypeConstant.CHANNEL_TYPE_ID_B, false);
        }
        // Fills the name field from the saved per-user name, or stores a default name so the
        // empty-name checks in start and share do not fail on first use.
        String liveName = ChannelInfoConfig.getLastLiveName(LoginApi.getUid());
        if (TextUtils.isEmpty(liveName)) {
            String lastLiveName = String.format(mContext.getString(2131822728));
            mEtLiveName.get().setText(lastLiveName);
            ChannelInfoConfig.setLastLiveName(LoginApi.getUid(), lastLiveName);
        } else {
            mEtLiveName.get().setText(liveName);
        }

        mEtLiveName.get().setSelection(mEtLiveName.get().getText().length());
        // Saves every edit under the user id; text that trims to nothing is saved as "", which
        // start and share then reject with a toast.
        mEtLiveName.get().addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (s != null && s.toString().trim().length() != 0) {
                    ChannelInfoConfig.setLastLiveName(LoginApi.getUid(), s.toString().trim());
                } else {
                    ChannelInfoConfig.setLastLiveName(LoginApi.getUid(), "");
                }
            }
        });
    }

    private void initView() {
        if (mIvLocationSwitch.get() != null) {
            // Restores the location switch from the stored preference before listeners are
            // attached.
            mIvLocationSwitch.setSelected(LiveConfigStore.isLocationOpen());
        }

        initSetting();

        setContentTopMargin();

        setPreviewInfo();
    }

    private void onJoinChannelClickedImpl() {
        JSONObject params = new JSONObject();
        try {
            // Builds the start-click statistics: orientation H or V, live id, rotation lock on or
            // off, and whole seconds on the page. For example, 45,300 ms since mStayTime reports
            // 45.
            MapUtils2.put(params, "rotate", LiveConfigManager.getInstance().isLandscape() ? "H" : "V");
            MapUtils2.put(params, "gid", LiveConfigManager.getInstance().getLiveId());
            MapUtils2.put(params, "lock", RotationLock.isRotationLocked(mContext) ? "on" : "off");
            MapUtils2.put(params, "time", (System.currentTimeMillis() - mStayTime) / 1000);
            // Any exception while building or sending the detailed event is swallowed, so
            // statistics never block the start.
            StatReporter2.event("Click/Setting/Play", "\u70b9\u51fb/\u914d\u7f6e\u9875/\u5f00\u64ad", "", params.toString());
        } catch (Exception e) {
        }
        StatReporter2.event("Click/Setting/Play", "\u70b9\u51fb/\u914d\u7f6e\u9875/\u5f00\u64ad");

        ChannelInfoConfig.LastChannelLabel currentLabel = ChannelInfoConfig.getLastChannelLabelData();
        StatReporter2.event("Status/Setting/ScreenChange", "\u72b6\u6001/\u914d\u7f6e\u9875/\u6a2a\u7ad6\u5c4f\u5207\u6362", currentLabel != null ? currentLabel.getLabelName() : "");

        // Checks run in order — login with nonzero uid, network, non-empty room name, then label
        // id not -1 — and each failure shows its toast and stops before goLiving.
        if (LoginApi.isLogined() && LoginApi.getUid() != 0) {
            if (!NetworkUtils2.isNetworkAvailable(mContext)) {
                ToastUtil3.show(2131823317);
                return;
            } else if (ChannelInfoConfig.getLastLiveName(LoginApi.getUid()).isEmpty()) {
                ToastUtil3.show(2131822724);
                return;
            }
            if (-1L == currentLabel.getLabelId()) {
                ToastUtil3.show(2131822725);
                return;
            }
            if (currentLabel.getLabelName() == null) {
                L.error(TAG, "game label null");
            }
            // Reports the chosen label, then starts the live flow.
            ReportManager.getInstance().reportLabel(currentLabel.getLabelName());
            goLiving();

        } else {
            // A missing login or zero uid shows the re-login dialog instead of starting.
            onUidInvalid();
        }

    }

    private void requestPresentVerifyInfo() {
        IVerifyService verifyService = ServiceCenter.getInstance().getService(IVerifyService.class);
        if (verifyService != null) {
            verifyService.getPresenterVeriInfo().compose(SchedulerUtils.net())
                    .as(RxLife.as(this))
                    .subscribe(new WupObserver<GetPresenterVeriInfoRsp>() {

                        @Override
                        public void onNext(GetPresenterVeriInfoRsp rsp) {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    private void setContentTopMargin() {
        // Sizes the spacer view to the status bar height so content starts below the transparent
        // status bar.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams layoutParams = mViewStatusBar.get().getLayoutParams();
        layoutParams.height = statusBarHeight;
        mViewStatusBar.get().setLayoutParams(layoutParams);
    }

    /**
     * Always refreshes the password icon and text; when show is true, the toast resource depends
     * on whether content is empty (cleared) or not (set).
     */
    private void setPasswordTipsInfo(boolean show, String content) {
        setPreviewInfo();
        if (show) {
            ToastUtil3.showToast(mContext.getString(TextUtils.isEmpty(content) ? 2131823585 : 2131823584), true);
        }
    }

    /**
     * preview info
     */
    private void setPreviewInfo() {
        int tipResId;
        int iconResId;
        // Picks one icon and tip text for "no password" and another pair for "password set".
        if (TextUtils.isEmpty(mPassword)) {
            tipResId = 2131823906;
            iconResId = 2131234625;
        } else {
            tipResId = 2131823905;
            iconResId = 2131234624;
        }
        mIvPwd.get().setImageResource(iconResId);
        mIvPwdTips.get().setText(tipResId);
    }

    /**
     * Returns early when the activity is gone or finishing, since the share dialog needs its
     * fragment manager.
     */
    private void shareToFriend() {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (ChannelInfoConfig.getLastLiveName(LoginApi.getUid()).isEmpty()) {
            ToastUtil3.show(2131822724);
        } else {
            IShareService shareService = ServiceCenter.getInstance().getService(IShareService.class);
            if (shareService != null) {
                shareService.showChannelShareDialog(getActivity().getSupportFragmentManager());
            }
        }
    }
    /**
     * Builds a popup query with session ids 0 and the given live type. The response reaches
     * onQueryPopupData on the main thread, and RxLife ties the subscription to this fragment's
     * lifecycle.
     */
    public void doQueryPopupData(int liveType) {
        PresenterNotifyPopupReq req = new PresenterNotifyPopupReq();
        req.tId = UserApi.getUserId();
        req.lSid = 0L;
        req.lSubSid = 0L;
        req.iLiveType = liveType;
        req.iFromType = 2;
        req.iProceesId = 0;
        // Subscribes on IO and observes on the main thread because onQueryPopupData shows dialogs.
        NS.get(IChannelInfoWup.class).queryPopupData(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).as(RxLife.as(this)).subscribe(new WupObserver<PresenterNotifyPopupRsp>() {
            public void onError(Throwable e) {
                super.onError(e);
                L.error("ChannelSettingFragment", "query popup data error %s", e.toString());
            }

            public void onNext(PresenterNotifyPopupRsp resp) {
                if (resp == null) {
                    L.warn("ChannelSettingFragment", "query popup data resp null");
                } else {
                    L.info("ChannelSettingFragment", "query popup data resp " + resp);
                    onQueryPopupData(resp);
                }
            }
        });
    }


    @Override
    public void afterCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the stay-time clock used by the start-click statistics.
        mStayTime = System.currentTimeMillis();
        L.info("page_time_stat", "ChannelSettingContainer create start");
        if (getArguments() != null) {
            mInitedData = getArguments().getBoolean(KEY_INITED_DATA, false);
        }

        // The presenter gets the state listener for switch clickability and this fragment as its
        // Listener; onDestroy detaches both.
        mLocationPresenter = new LocationPresenter(getActivity(), mLocationStateListener);
        mLocationPresenter.onCreate();
        mLocationPresenter.setListener(this);
        if (mTintManager != null) {
            // Makes the status bar tint fully transparent.
            mTintManager.setStatusBarTintColor(Color.parseColor("#00000000"));
        }

        long uid = LoginApi.getUid();
        long lastChannel = ChannelInfoConfig.getLastChannel(uid);
        ChannelInfoConfig.LastChannelLabel label = ChannelInfoConfig.getLastChannelLabelData();
        // Sends the mobile-properties event only for a saved nonzero label, passing the last
        // channel as both channel ids and the label id as the sub channel.
        if (label != null && label.getLabelId() != 0) {
            int subChannel = label.getLabelId();
            ArkUtils.send(
                    new UpdateMobilePropsEvent(uid, lastChannel, lastChannel, subChannel));
        }

        initView();

      // Restores the live-notice switch from storage.
      isBeginLiveNoticeOpen = LiveConfigStore.isNoticeModeOn();
      mIvBeginLiveNotice.setSelected(isBeginLiveNoticeOpen);

        StatReporter2.event("sys/pageshow/creatroompage", "\u7cfb\u7edf/\u9875\u9762\u5c55\u793a/\u5f00\u64ad\u51c6\u5907\u9875");
        AtmosphereResManager.initRes();
      IReactService reactService = ServiceCenter.getInstance().getService(IReactService.class);
      if (reactService != null) {
         reactService.getGlobalExtManager().request();
      }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        L.info(TAG, "onActivityResult :" + data);
        // Lets the share API see every result before the result-code check, so share callbacks
        // still arrive on cancel.
        BaseApi.getShareApi().onActivityResult((FragmentActivity) mContext, requestCode, resultCode, data);
        // Only OK results reach the request-code switch.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 15: {
                handlePasswordIntent(data);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Leaves the back press unconsumed while take-over tips are visible; otherwise it finishes
        // the activity and reports it handled.
        if (mFlTakeOverTips != null && mFlTakeOverTips.getVisibility() == View.VISIBLE) {
            return false;
        }
        if (mActivity != null) {
            mActivity.finish();
        }
        return true;
    }

   /**
    * Flips the notice flag, reports on or off, shows a toast, saves the new state and updates the
    * switch, in that order.
    */
   public void onBeginLiveNotice() {
      this.isBeginLiveNoticeOpen = !this.isBeginLiveNoticeOpen;
      if(this.isBeginLiveNoticeOpen) {
         StatReporter2.event("Usr/Click/Livenotice/Preview", "用户/点击/开播提醒/准备页", "on");
      } else {
         StatReporter2.event("Usr/Click/Livenotice/Preview", "用户/点击/开播提醒/准备页", "off");
      }

      this.showBeginLivePopUpTip(this.isBeginLiveNoticeOpen);
      LiveConfigStore.setNoticeMode(this.isBeginLiveNoticeOpen);
      this.mIvBeginLiveNotice.setSelected(this.isBeginLiveNoticeOpen);
   }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.join_channel) {
            // An existing live room found by the lookup diverts the click to the living-tip
            // screen.
            if (mSelfLiveInfo.lLiveId != 0L) {
                LivingTipActivity.start(getActivity(), mSelfLiveInfo.sGameName, mSelfLiveInfo.sLiveDesc, mSelfLiveInfo.lUid, mSelfLiveInfo.lLiveId);
                StatReporter2.event("Click/QRScan/LivingTpi");
                return;
            }

            StatReporter2.event("usr/click/creatroom/creatroompage", "用户/点击/开播准备页/开始直播按钮");
            // Requests audio permission non-strictly; only on grant does the start logic run, and
            // denial does nothing.
            PermissionFacade.with(this)
                    .runtime()
                    .request(PermissionUtils.AUDIO_PERMISSIONS)
                    .strict(false)
                    .onGranted(new Action<Void>() {
                        @Override
                        public void onAction(@Nullable Void data) {
                            onJoinChannelClickedImpl();
                        }
                    }).onDenied(new Action<Void>() {
                @Override
                public void onAction(@Nullable Void data) {
                }
            }).start();
        } else if (id == R.id.tv_channel_share) {
            // Share runs only when the click throttle allows it.
            if (ClickThrottle6.allowFastClick()) {
                // The share-info callback's success opens the channel share dialog and reports the
                // click.
                ShareHelper3.share(mContext, new IShareInfoCallback() {
                    @Override
                    public void onSuccess() {
                        shareToFriend();
                        StatReporter2.event(
                                "Click/Setting/Share", "\u70b9\u51fb/\u914d\u7f6e\u9875/\u5206\u4eab\u7ed9\u597d\u53cb");
                    }
                });
            }
        } else if (id == R.id.iv_location_switch) {
            clickLocation();
            L.info(TAG, "clickLocation after");
            StatReporter2.event("Click/Setting/Location", "\u70b9\u51fb/\u914d\u7f6e\u9875/\u5b9a\u4f4d");
        } else if (id == R.id.iv_cover) {
            ICoverService coverService = ServiceCenter.getInstance().getService(ICoverService.class);
            if (coverService != null) {
            // Opens the cover screen for the last saved label id.
            coverService.coverActivity(getActivity(), false, ChannelInfoConfig.getLastLabelId());
            }
            StatReporter2.event("Click/Setting/Cover", "Click/Setting/Cover");
        } else if (id == R.id.iv_begin_live_notice) {
            onBeginLiveNotice();
        } else if (id == R.id.ll_psw) {
            handleVoiceChatPreviewClick();
        } else if (id == R.id.iv_back) {
            mActivity.finish();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the pending popup runnable before teardown so it cannot run against a destroyed
        // context.
        ArkValue.gMainHandler.removeCallbacks(delayShowPopups);
        if (mLocationPresenter != null) {
            // Detaches the listener before destroying the presenter, then drops the reference so
            // onDestroy can run safely again.
            mLocationPresenter.setListener(null);
            mLocationPresenter.onDestroy();
            mLocationPresenter = null;
        }
        super.onDestroy();
        L.info(TAG, "onDestroy " + System.identityHashCode(this));
    }


    @Override
    public void onGetLocationPresenterConfig(Map<String, String> params) {
        // On an invalid CPU, unless x86 devices are enabled by property, it warns and exits the
        // whole process.
        if (CpuUtils.isCpuInvalid() && !Properties.enableX86Device.get()) {
            ToastUtil3.showWarning(mContext.getString(2131823356));
            L.info(TAG, "cpu invalid!");
            Runtime.getRuntime().exit(0);
            return;
        }
        // Shows the password row only when the encryption property is on.
        mLlPsw.get().setVisibility(LiveProperties.encryptionPower.get() ? View.VISIBLE : View.GONE);

    }

    /**
     * Runs on the bus executor with id 1. It re-enables the start button before the null check, so
     * a config with no params still unlocks the button.
     */
    @IASlot(executorID = 1)
    public void onGetPresenterConfig(ExtraParams2 params) {
        mJoinChannel.setEnabled(true);
        if (params == null || params.params == null) {
            return;
        }

        mLlPsw.get().setVisibility(LiveProperties.encryptionPower.get() ? View.VISIBLE : View.GONE);
        int channelType = ChannelInfoConfig.getLastChannelLabelData().getLabelId();
        // The hash is taken before mPassword is cleared; the posted runnable uses this captured
        // value.
        final String passwordMd5 = getPasswordMd5();
        // reset
        mPassword = null;
        // The join delay is 1 ms by default and KWaitTime when a timestamp is present. For
        // example, a timestamp of 0 waits 1 ms, and any positive value waits 2000 ms.
        long delay = 1L;
        if (params.timestamp > 0) {
            delay = KWaitTime;
        }
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                L.info(TAG, "send JoinChannel event");
                // Skips the join when the activity is already gone or finishing by the time the
                // delay ends.
                if (mActivity != null && !mActivity.isFinishing()) {
                    mActivity.onJoinChannel(
                            passwordMd5, params.timestamp);
                }
            }
        }, delay);
        // Clears a pending take-over once its join has been scheduled.
        if (TakeOverHelper.getInstance().getTakeOverTime() > 0) {
            TakeOverHelper.getInstance().setTakeOverTime(0);
        }
    }

    @Override
    public void onNewIntent(Intent intent) { //activity obtain the new intent
        if (BaseApi.getApi(ShareApi.class) != null) {
            BaseApi.getApi(ShareApi.class).onNewIntent(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregisters from the bus, so the slot methods stop receiving until the next onResume.
        ArkUtils.unregister(this);
        // Hides the take-over tips unless a take-over is still pending.
        if (TakeOverHelper.getInstance().getTakeOverTime() <= 0) {
            mFlTakeOverTips.setVisibility(View.GONE);
        }
        ViewInflater.hideKeyboard(mEtLiveName.get());
        // Stops the live-info lookup while paused.
        mGetLiveInfoTimer.cancel();
    }

    @IASlot(executorID = 1)
    public void onQueryPopupData(PresenterNotifyPopupRsp resp) {
        if (resp == null || resp.data == null) {
            return;
        }
        // No popups are shown while a take-over is pending.
        if (TakeOverHelper.getInstance().getTakeOverTime() > 0) {
            return;
        }
        // Popups with interval 0 show only once ever per id. Others show when lNowTime minus the
        // last shown time exceeds the interval. For example, last 1000, now 5000 and interval 3600
        // gives 4000 > 3600, so it shows; an interval of 5000 does not show. Each shown popup
        // records lNowTime.
        for (PresenterPopData popData : resp.data) {
            long lastPopupTime = ChannelExportConfig.lastPopupTime(popData.lId);
            L.info(String.format(Locale.US, "popData lastPopupTime %d", lastPopupTime));
            if (popData.iPopInterval == 0) {
                if (lastPopupTime == 0) {
                    PopupHelper.showPopup((FragmentActivity) mContext, popData.sTitle, popData.sContent, popData.vButtonInfo);
                    ChannelExportConfig.setLastPopupTime(popData.lId, popData.lNowTime);
                } else {
                    L.info(String.format(Locale.US, "popData whose iPopInterval is 0 and id is %d has shown.", popData.lId));
                }
            } else {
                if (popData.lNowTime - lastPopupTime > popData.iPopInterval) {
                    PopupHelper.showPopup((FragmentActivity) mContext, popData.sTitle, popData.sContent, popData.vButtonInfo);
                    ChannelExportConfig.setLastPopupTime(popData.lId, popData.lNowTime);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers for bus slots; this pairs with the unregister in onPause.
        ArkUtils.register(this);

        // A logged-out user is sent to login and the page finishes; nothing below runs.
        if (!LoginApi.isLogined()) {
            ILoginNavigationService loginNavigationService =
                    ServiceCenter.getInstance().getService(ILoginNavigationService.class);
            if (loginNavigationService != null) {
                loginNavigationService.login(getActivity());
            }
            mActivity.finish();
            return;
        }

        // Re-enables the start button after returning if no broadcast is active.
        if (!mJoinChannel.isEnabled() && !LiveConfigManager.getInstance().isLiveState()) {
            mJoinChannel.setEnabled(true);
        }

        //当前时候已经有开播的直播间了
        mGetLiveInfoTimer.schedule(10 * 1000, new Runnable() {
            @Override
            public void run() {
                // Looks up the user's current live room only when a uid exists; errors are only
                // logged.
                if (LoginApi.getUid() != 0) {
                    LiveInfoReq req = new LiveInfoReq();
                    req.tId = UserApi.getUserId();
                    req.lUid = LoginApi.getUid();
                    ILiveWupApi wupLive = NS.get(ILiveWupApi.class);
                    wupLive.getLiveInfoByUid(req)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new WupObserver<LiveInfoRsp>() {
                                @Override
                                public void onError(Throwable e) {
                                    L.error(TAG, "getLiveInfoByUid:" + e);
                                }

                                @Override
                                public void onNext(LiveInfoRsp resp) {
                                    long sid = 0;
                                    if (resp.tLiveInfo != null && resp.tLiveInfo.lLiveId != 0) {
                                        sid = resp.tLiveInfo.lLiveId;
                                    }

                                    // Keeps the room info only when its live id is nonzero and
                                    // differs from decodeId of the uid; otherwise it stores an
                                    // empty info, so the start button proceeds normally.
                                    if (sid != 0 && ChannelConfig.decodeId(LoginApi.getUid()) != sid) {
                                        mSelfLiveInfo = resp.tLiveInfo;
                                    } else {
                                        mSelfLiveInfo = new GameLiveInfo();
                                    }
                                }
                            });
                }
            }
        });

        // Refreshes the user profile on every resume.
        getUserProfile();

        // Shows type 0 popups immediately; type 2 follows after KWaitTime through delayShowPopups.
        PopupHelper.showPopupByType(0, (FragmentActivity) mContext);

        ArkValue.gMainHandler.postDelayed(delayShowPopups, KWaitTime);
        // Resolves any take-over before initData, because initData checks the take-over time.
        processTakeOver();
        // Sets the flag before initData, so the popup query and label refresh happen once per
        // instance.
        if (!mInitedData) {
            mInitedData = true;
            initData();
        }
        L.info(TAG, "onResume " + System.identityHashCode(this));
    }

    @Override
    public void onStart() {
        super.onStart();
        L.info(TAG, "onStart " + System.identityHashCode(this));
        L.info("page_time_stat", "ChannelSettingFragment onStart");
    }

    /**
     * Shows a non-cancelable dialog whose positive button opens login and finishes the activity.
     */
    public void onUidInvalid() {
        KiwiAlert.Builder builder = new KiwiAlert.Builder(mContext);
        builder.setTitle(2131823779);
        builder.setMessage(2131823809);
        builder.setCancelable(false);
        builder.setPositiveButton(2131822747);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    ILoginNavigationService loginNavigationService =
                            ServiceCenter.getInstance().getService(ILoginNavigationService.class);
                    if (loginNavigationService != null) {
                        loginNavigationService.login(getActivity(), false);
                    }
                    ((FragmentActivity) mContext).finish();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Does nothing with no take-over pending. For another user it clears the time and uid; for the
     * current user it shows the tips and fetches type-B config with the take-over time.
     */
    public void processTakeOver() {
        if (TakeOverHelper.getInstance().getTakeOverTime() <= 0) {
            return;
        }
        if (TakeOverHelper.getInstance().getTakeOverUid() != LoginApi.getUid()) {
            TakeOverHelper.getInstance().setTakeOverTime(0);
            TakeOverHelper.getInstance().setTakeOverUid(0);
        } else {
            updateTakeOverTipsVisibility(View.VISIBLE);
            PresenterConfigHelper.fetchPresenterConfigForUid((int) ChannelTypeConstant.CHANNEL_TYPE_ID_B,
                    TakeOverHelper.getInstance().getTakeOverTime());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        L.debug(TAG, "setUserVisibleHint " + isVisibleToUser);
    }

    /**
     * Shows one toast text for notice on and another for notice off.
     */
    public void showBeginLivePopUpTip(boolean isBeginLiveNoticeOpen) {
        ToastUtil3.show(getResources().getString(isBeginLiveNoticeOpen?2131823374:2131822739));
    }

    /**
     * Null-checks the wrapper so it can be called before views are bound.
     */
    public void updateTakeOverTipsVisibility(int visibility) {

        if (mFlTakeOverTips != null) {
            mFlTakeOverTips.setVisibility(visibility);
        }
    }
}
