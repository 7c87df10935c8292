/*
 * Hosts a portrait voice-chat broadcast, switching one container between a channel-setting page
 * (VoiceChatHomeFragment) and the live fragment supplied by IVoiceChatRoomApi. onCreate prepares
 * the live configuration and reports any saved state, and onResume shows the setting page whenever
 * no fragment is current. onJoinChannel reads the last label and builds a LiveCreator for the live
 * fragment. Close and end-living signals return to the setting page, and finish tears down every
 * fragment and the delayed-start service. The current fragment is kept in the inherited
 * mCurrFragment, which every transition replaces or clears.
 */
package com.dallevex.channelsetting.voicechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.duowan.HUYA.PopupButtonInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.ark.ui.ArkView;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.live.one.module.live.LiveCreator;
import com.duowan.live.voicechat.api.IVoiceChatRoomApi;
import com.duowan.liveroom.BaseLiveFragment;
import com.duowan.liveroom.BaseLiveRoomActivity;
import com.duowan.liveroom.LiveRoomBaseFragment;
import com.duowan.liveroom.api.IDelayStartApi;
import com.duowan.liveroom.api.PopupData;
import com.dallevex.anchor.live.baseverify.verify.HYVerifyHelper;
import com.dallevex.channelsetting.R;
import com.dallevex.component.login.api.ILoginNavigationService;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.channelinfo.impl.channeltype.ChannelTypeConstant;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.feedback.api.IFeedbackApiService;
import com.dallevex.live.liveroom.baselive.helper.PopupHelper;
import com.dallevex.live.room.api.LiveRoomEvent;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.ArrayList;

import app.core.ChannelTypeUtils;
import app.core.EndLiveEvent;
import app.core.ListUtils;
import app.core.LiveConfigHelper;
import app.core.LiveSettings;
import app.core.LiveConfigManager;
import app.core.LiveConfigStore;
import app.core.ServiceCenter;
import app.core.StatReporter2;
import app.core.StatusBarTintManager;
import com.duowan.ark.util.system.StatusBarUtil;

public class VoiceChatLiveRoomActivity extends BaseLiveRoomActivity implements View.OnClickListener {

    /**
     * Target of onSetLivingBackground; releaseFragments sets it to null.
     */
    public ArkView<ImageView> mIvBackground;
    /**
     * Time in milliseconds of the last accepted goVoiceChatLiving call, used to drop repeated
     * taps.
     */
    public long lastTime;
    public boolean mInitedData;
    public static String TAG = "LiveRoomActivity";
    /**
     * Intent extra key written by start(Context, String) and read in onCreate and onNewIntent.
     */
    public static final String KEY_FAIL_REASON = "fail_reason";

    @Override
    public int getFragmentContainerViewId() {
        return R.id.fragment_container;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_voice_chat_room;
    }

    @Override
    public ViewGroup getRnContainer() {
        return null;
    }

    @Override
    public void showFailReason(String failReason) {

        // Null or empty reasons show nothing.
        if (TextUtils.isEmpty(failReason)) {
            return;
        }
        // create popup data
        if (!LoginApi.isLogined()) {
            PopupData popupData = new PopupData();
            popupData.setSContent(failReason);
            popupData.setSTitle(getString(R.string.liveroom_tip));

            ArrayList<PopupButtonInfo> buttonInfos = new ArrayList<>();
            PopupButtonInfo buttonInfo = new PopupButtonInfo();
            buttonInfo.sTitle = getString(R.string.ok);
            // The single button has an empty action URL, so it only closes the popup.
            buttonInfo.sActionUrl = "";
            buttonInfo.iLoginStatus = 0;
            ListUtils.add(buttonInfos, buttonInfo);
            popupData.setVButtonInfo(buttonInfos);
            PopupHelper.showPopupData(3, popupData);
        } else {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(this);
            builder.setTitle(R.string.liveroom_tip);
            builder.setMessage(failReason);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.ok);
            builder.create().show();
        }
    }


    @Override
    public ArrayMap<String, Object> onChangeScreenOrientations() {
        return null;
    }

    @Override
    public ArrayMap<String, Object> onChangeChannelTypes(boolean forceAddChannel,boolean isCreateLiveRoom) {
        return null;
    }

    @Override
    public void onChangeChangeCamera(boolean isOpen) {

    }

    public final void initStatusBar(){
        StatusBarUtil.setImmersionMode(this, true);
        mTintManager = new StatusBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        // All-zero ARGB is fully transparent, so the content shows behind the status bar under
        // immersion mode.
        mTintManager.setStatusBarTintColor(Color.parseColor("#00000000"));
    }


    /**
     * Removes the current live fragment and shows the channel setting page again.
     */
    public final void returnToSettingPage(){
        if (mCurrFragment instanceof BaseLiveFragment) {
            if (mCurrFragment != null) {
                FragmentManager fm = getSupportFragmentManager();
                try {
                    // The state-loss variant lets this run after onSaveInstanceState, for example
                    // when an end-live signal arrives while the activity is in the background.
                    fm.beginTransaction().remove(mCurrFragment).commitAllowingStateLoss();
                } catch (Exception e) {
                    L.error(TAG, e);
                }
            }
            mCurrFragment = null;
        }
        LiveConfigManager.getInstance().setBufferIndex(1);
        // Puts the app back into preview mode, as onCreate does, before the setting page appears.
        LiveProperties.isLivePreviewMode.set(true);
        showChannelSettingFragment();
    }

    public final void showChannelSettingFragment() {
        L.info("page_time_stat","liveRoomActivity gotoChannelSetting");

        VoiceChatHomeFragment channelSettingFragment = new VoiceChatHomeFragment();
        Bundle bundle = new Bundle();
        // Passes the current mInitedData flag to the setting page under "inited_data".
        bundle.putBoolean("inited_data", mInitedData);
        showLiveRoomFragment(channelSettingFragment, "ChannelSettingFragment", bundle);
    }

    @Override
    public void finish() {
        // Fragments are released after super.finish(), so they are removed while the activity is
        // already finishing.
        super.finish();
        releaseFragments();
    }

    public final void startLivingWithLabel(String gameName, long tackOverSessionId) {
        // The label comes from the stored last-channel data that prepareLiveConfig writes during
        // onCreate.
        ChannelInfoConfig.LastChannelLabel lastComicTypeInfo = ChannelInfoConfig.getLastChannelLabelData();
        int labelId = lastComicTypeInfo.getLabelId();
        String labelName = lastComicTypeInfo.getLabelName();
        if (labelName == null) {
            L.error(TAG, "game label null");
            // A missing label name becomes an empty string so the LiveCreator never gets a null
            // password.
            labelName = "";
        }
        goVoiceChatLiving(labelId, labelName, gameName, tackOverSessionId);
    }

    public void goVoiceChatLiving(int gameId, String labelName, String gameName, long tackOverSessionId) {

        // Debounce: with a call accepted at 5000 ms, a call at 5600 ms (600 < 1000) is ignored and
        // one at 6100 ms goes through. lastTime is updated before the service lookup, so a call is
        // counted even if no fragment is shown.
        if (System.currentTimeMillis() - lastTime < 1000) {
            return;
        }

        lastTime = System.currentTimeMillis();

        long lastChannel = ChannelInfoConfig.getLastChannel(LoginApi.getUid());
        String lastTitle = ChannelInfoConfig.getLastLiveName(LoginApi.getUid());
         ChannelInfoConfig.LastChannelLabel lastComicTypeInfo = ChannelInfoConfig.getLastChannelLabelData();
        Bundle extras = new Bundle();
        // The LiveCreator travels to the live fragment as a Serializable extra. The last channel
        // serves as both sid and subId, the label name goes in as the password, and orientation is
        // fixed to portrait.
        extras.putSerializable("LiveCreator",
            new LiveCreator().setTopic(lastTitle).setEnableFaceActivity(true)
                .setSid(lastChannel).setSubId(lastChannel)
                .setEnableHardWare(LiveProperties.enableHardEncode.get(), true).setGameId(gameId)
                .setLandscape(false)
                .setPraiseOn(LiveConfigHelper.isPraiseOn())
                .setIsGame(ChannelTypeUtils.isGameType(lastComicTypeInfo.getLabelType(),
                    lastComicTypeInfo.getLabelId()))
                .setMirror(LiveConfigManager.getInstance().isMirror2())
                .setAppId(ArkValue.debuggable() ? 10060 : 10057)
                .setOwn(true)
                .setPassWord(labelName)
                .setFrontCamera(LiveConfigManager.getInstance().isFrontCamera())
                .setGameName(gameName)
                .setDulCamera(LiveConfigHelper
                    .isDualCamera(LoginApi.getUid(), LiveConfigManager.getInstance().getLiveId()))
                .setTackOverSessionId(tackOverSessionId));

        IVoiceChatRoomApi voiceChatRoomApi =  ServiceCenter.getInstance().getService(IVoiceChatRoomApi.class);
        // Without the voice-chat service no live fragment is shown, but the statistics below are
        // still reported.
        if (null != voiceChatRoomApi) {
            LiveRoomBaseFragment fragment = voiceChatRoomApi.getVoiceChatLiveFragment();
            showLiveRoomFragment(fragment, fragment.getFragmentTag(), extras);
        }

        StatReporter2.event("Click/Setting/Direction", "", "vertical");

        // The tag value is formatted as "gameName-gameId", for example "Chat-12".
        StatReporter2.event("Click/Live/Tag", "点击/配置页/标签",
            String.format("%s-%d", gameName, gameId));

        StatReporter2.event("Click/Setting/Encode", "",
            LiveProperties.enableHardEncode.get() ? "hardware" : "software");
    }

    /**
     * Closing the live session returns to the setting page.
     */
    @IASlot(executorID = 1)
    public void onCloseLive(EndLiveEvent signal) {
        returnToSettingPage();
    }

    @IASlot(executorID = 1)
    public void onEndLiving(LiveRoomEvent.EndLiving signal) {
        returnToSettingPage();
    }

    @Override
    public void onJoinChannel(String gameName, long tackOverSessionId) {
        L.info(TAG, "onJoinChannel ");
        // Channel join goes through the stored label rather than taking a label from the caller.
        startLivingWithLabel(gameName, tackOverSessionId);
    }

    public final void prepareLiveConfig() {
        // Overwrites the stored last-channel label with the voice-chat default label and type ID,
        // so the read that follows and later startLivingWithLabel calls use this label.
        ChannelInfoConfig.setLastChannelLabelNoType(
            getString(R.string.voice_chat_default_label),
            (int) ChannelTypeConstant.CHANNEL_TYPE_ID_B, false);

        ChannelInfoConfig.LastChannelLabel lastComicTypeInfo = ChannelInfoConfig.getLastChannelLabelData();
        LiveSettings liveConfig = new LiveSettings();
        liveConfig.setAppId(ArkValue.debuggable() ? 10060 : 10057);
        liveConfig.setPraiseOn(LiveConfigHelper.isPraiseOn());
        liveConfig.setLandscape(false);
        liveConfig.setVoiceChat(true);
        liveConfig.setGameId(lastComicTypeInfo.getLabelId());
        liveConfig.setLabelType(lastComicTypeInfo.getLabelType());
        // Swaps the new portrait, voice-chat settings into LiveConfigManager as its active
        // settings.
        LiveConfigManager.getInstance().swapSettings(liveConfig);
    }

    @IASlot(executorID = 1)
    public void onSetLivingBackground(LiveRoomEvent.SetLivingBackground signal) {
        // Not null-checked, so this relies on the view being set and still alive when the signal
        // arrives.
        mIvBackground.get().setImageDrawable(signal.drawable);
    }

    public final void releaseFragments() {

        // The current fragment is removed with an asynchronous commit. The loops below then remove
        // every fragment the manager still holds with synchronous commits.
        if (mCurrFragment != null) {
            L.debug(TAG, "remove_mCurrFragment: " + mCurrFragment);
            FragmentManager fm = getSupportFragmentManager();
            try {
                fm.beginTransaction().remove(mCurrFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                L.error(TAG, e);
            }
            mCurrFragment = null;
        }

        // remove Android O 8.0 Fragments
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                L.debug(TAG, "remove_all " + fragment);
                try {
                    getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
                } catch (Exception e) {
                    L.error(TAG, e);
                }
            }
        }

        // remove Support Fragments
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            L.debug(TAG, "remove_all_support " + fragment);
            try {
                getSupportFragmentManager().beginTransaction().remove(fragment).commitNowAllowingStateLoss();
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }
        mIvBackground = null;

        //释放延迟开播
        IDelayStartApi api = BaseApi.getApi(IDelayStartApi.class);
        if (api != null) {
            api.onRelease();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        L.info(TAG, "onActivityResult :" + data);

        // The result is forwarded so the current fragment sees it even when it started the request
        // through the activity.
        if (null != mCurrFragment) {
            mCurrFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        L.info(TAG, "onCreate");
        L.info("page_time_stat","liveRoomActivity onCreate start");

        // Called before super.onCreate, presumably so the base class registers the @IASlot methods
        // during its own setup.
        setSignalRegisterLifeCycle(1);
        if (savedInstanceState != null) {
            // Drops the saved fragment state so the system does not recreate old fragments;
            // onResume then shows a fresh setting page because mCurrFragment is null.
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);

        initStatusBar();

        String reason = "";
        if (getIntent() != null) {
            reason = getIntent().getStringExtra(KEY_FAIL_REASON);
        }

        postFailReason(reason);

        // Without a global application context the activity finishes at once, after the fail
        // reason has already been posted.
        if(ArkValue.gContext == null) {
            finish();
            return;
        }

        LiveProperties.isLivePreviewMode.set(true);

        String lastState = LiveConfigStore.getLastLivingMsgState();
        L.info(TAG, "lastLiveState %s ...", lastState);

        IFeedbackApiService feedbackApiService = ServiceCenter.getInstance().getService(IFeedbackApiService.class);
        // A stored last-living state is cleared before it is sent, so it is reported only once. It
        // goes to feedback with the last live ID and the current time. With no stored state, only
        // the log-upload check runs.
        if (!TextUtils.isEmpty(lastState)) {
            LiveConfigStore.clearLastLivingMsgState();
            if (feedbackApiService != null) {
                feedbackApiService.sendFeedback(getString(R.string.live_room_feedback_type),
                    lastState, LiveConfigStore.getLastLiveId(LoginApi.getUid()), System.currentTimeMillis());
            }
        } else {
            if (feedbackApiService != null) {
                feedbackApiService.isNeedUploadLog();
            }
        }

        HYVerifyHelper.checkVerifyState(BaseApi.getUserId());

        IDelayStartApi delayStartApi = BaseApi.getApi(IDelayStartApi.class);
        if (delayStartApi != null) {
            delayStartApi.onDelayStart();
        }
        // Runs last, after the verification check and the delayed-start hook.
        prepareLiveConfig();

        L.info("page_time_stat","liveRoomActivity onCreate end");
    }

    @Override
    public void onResume() {
        L.info(TAG, "onResume");
        L.info("page_time_stat","liveRoomActivity onResume start");
        super.onResume();
        // A logged-out user is sent to login and this activity finishes, so the setting page is
        // never shown without a login.
        if (!LoginApi.isLogined()) {
            ILoginNavigationService service = ServiceCenter.getInstance().getService(ILoginNavigationService.class);
            if (null != service) {
                service.login(this);
            }
            finish();
        } else {
            // Shows the setting page only when nothing is current, so a resume during a broadcast
            // keeps the live fragment.
            if (mCurrFragment == null) {
                showChannelSettingFragment();
            }
            L.info("page_time_stat","liveRoomActivity onResume end");
        }
    }

    @Override
    public void onStart() {
        L.info(TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.info(TAG, "onDestroy");
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key cannot finish the activity here; it
        // only reaches the current fragment.
        if (mCurrFragment != null) {
            if (!mCurrFragment.onBackPressed()) {
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras.
        setIntent(intent);
        String reason = "";
        if (intent != null) {
            reason = intent.getStringExtra(KEY_FAIL_REASON);
        }

        postFailReason(reason);

        // The current fragment also receives the new intent.
        if (mCurrFragment != null) {
            mCurrFragment.onNewIntent(intent);
        }
    }

    public static void start(Context context) {
        start(context,null);
    }

    public static void start(Context context,String reason) {
        try {
            L.info("startPush LiveRoomActivity");
            Intent i = new Intent(context, VoiceChatLiveRoomActivity.class);
            // NEW_TASK allows starting from a non-activity context. CLEAR_TOP with SINGLE_TOP
            // reuses an existing instance, which then receives the reason through onNewIntent
            // instead of onCreate.
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // A null reason is stored as is; showFailReason treats null as nothing to show.
            i.putExtra(KEY_FAIL_REASON,reason);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTransferHome(Bundle bundle) {
        // Broadcasts the end of the live session; this activity's own onEndLiving slot takes the
        // same event type and returns to the setting page. The home fragment is then shown with
        // the caller's bundle instead of the default one.
        ArkUtils.send(new LiveRoomEvent.EndLiving());
        showLiveRoomFragment(new VoiceChatHomeFragment(), "ChannelSettingFragment", bundle);
    }
}
