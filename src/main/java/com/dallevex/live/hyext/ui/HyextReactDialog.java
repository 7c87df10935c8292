/*
 * Dialog fragment for the "zs_anchor_panel" mini-app panel. It runs in one of two modes: an
 * ExtMain mode, set up by show(manager, extMain, customParam), or a URL mode, set up by
 * show(manager, url), which clears mExtMain. onStart creates the child React fragment once and
 * registers for push type 1040002; onStop unregisters it. In ExtMain mode, dismiss usually only
 * hides the fragment and its window, so the mini app keeps running. quitExt and the push/event
 * slots close it for real, or show and hide it. From the first ExtMain show until onDestroy, a
 * timer sends a heartbeat every 5 seconds.
 */
package com.dallevex.live.hyext.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.DEV.Message;
import com.duowan.DEV.MessageBody;
import com.duowan.DEV.MessageHeader;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.google.gson.Gson;
import com.dallevex.ciku.apm.util.DeviceInfo;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.live.hyext.common.base.HyextReactContainer;
import com.dallevex.live.hyext.module.wb.RNWhiteBoardEvent;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.ui.callback.HyExtRunListener;
import com.dallevex.live.ui.CommonDialogFragment;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.core.ExtLifeEvent;
import app.core.ExtQueryParams;
import app.core.ExtHeartbeatReporter;
import app.core.ExtQuery;
import app.core.DialogViewUtil;
import app.core.ExtPanelVisibleEvent;
import app.core.ReactViewManager;
import app.core.ReactExtHelper;
import app.core.ExtConfig;
import app.core.MapUtils2;
import app.core.LogUtil3;
import app.core.ExtManager;
import app.core.WindowUtil;
import app.core.ToastUtil3;
import app.core.HyExtPopReturnEvent;
import app.core.ParseUtil2;

public class HyextReactDialog extends CommonDialogFragment implements IPushWatcher, View.OnClickListener {

    public static final String TAG = "HyextReactDialog";
    public DismissInterceptor dismissInterceptor;


    /**
     * Non-null only in URL mode. dismiss treats an empty value plus a created child fragment as an
     * online mini app.
     */
    public String mUrl;
    /**
     * Null in URL mode. Every handler and event slot checks this before acting, so URL panels
     * ignore push messages and events.
     */
    public ExtMain mExtMain;
    public HyextReactContainer mHyextReactContainer;
    /**
     * Created at most once, in onStart. Once it is set, later onStart calls keep the same React
     * fragment across hide and show.
     */
    public Fragment mHyextFragment;
    public Map mCustomParam;
    public HyExtRunListener runListener;
    public RelativeLayout mRlTitle;
    public TextView mTvExtName;
    public ImageView mTvQuit;
    public ReactViewManager mReactViewManager;

    /**
     * Mirrors the hidden argument of onHiddenChanged. The back-key interceptor and onResume use it
     * to tell a hidden panel from a visible one.
     */
    public boolean isHide = false;
    public Timer mReportTimer;
    /**
     * While true, the ExtMain show path creates a new sessionId and starts the heartbeat timer.
     */
    public boolean isFirstShow = true;
    /**
     * Current time in milliseconds as a string, created on show and sent with every heartbeat.
     */
    public String sessionId;
    /**
     * Set by whichever of portLayout or landLayout the base class calls. Both return the same
     * layout.
     */
    public boolean isLand = false;

    public void setRunListener(HyExtRunListener listener){
        runListener = listener;
    }

    public HyExtRunListener getRunListener(){
        return runListener;
    }

    /**
     * Does nothing without a run listener. A null fragment means the launch failed: the run is
     * ended, the panel is removed without a state check, and a failure toast is shown. Otherwise
     * the run is reported as begun.
     */
    private void checkRunResult(Fragment fragment) {
        if (runListener == null) return;
        if (fragment == null){
            runListener.onRunEnd();
            dismissAllowingStateLoss();
            ToastUtil3.showToast(R.string.ext_mini_app_open_fail);
        }else {
            runListener.onRunBegin();
        }
    }

    /**
     * Reuses a fragment already registered under this ext's tag, so the same panel is shown again
     * rather than added twice. A new instance is not yet added.
     */
    public static HyextReactDialog getInstance(FragmentManager manager, ExtMain extMain) {
        HyextReactDialog dialog = (HyextReactDialog) manager.findFragmentByTag(getTag(extMain));
        if (dialog == null) {
            dialog = new HyextReactDialog();
        }
        return dialog;
    }


    /**
     * Example: extUuid "abc" gives "HyextReactDialogabc". A null ExtMain gives plain TAG, which is
     * also the tag URL mode uses.
     */
    public static String getTag(ExtMain extMain) {
        if (extMain == null) {
            return TAG;
        }
        return TAG + extMain.extUuid;
    }

    @Override
    public String getFragmentTag() {
        return getTag(mExtMain);
    }

    @Override
    public int portLayout() {
        isLand = false;
        return R.layout.layout_ext_vertical_dialog_react;
    }

    @Override
    public int landLayout() {
        isLand = true;
        return R.layout.layout_ext_vertical_dialog_react;
    }

    @Override
    public int getWindowWidth() {
        return DialogViewUtil.getLandDialogWidth();
    }

    @Override
    public int getWindowHeight() {
        return DialogViewUtil.getDialogWidth();
    }

    @Override
    public void initViews() {
        setHideWhenPause(false);
        mHyextReactContainer = (HyextReactContainer) findViewById(R.id.hyext_container);
        mRlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        // The title bar starts from the config flag. It is forced on if the ext's uuid appears, as
        // a substring, in the configured list, or if extVersionType is 1 or lower. Example:
        // versionType 1 shows the title even when the flag is false.
        boolean needShowDefaultTitle = ExtConfig.showDefaultTitle.get();
        String emptyTitleMiniAppList = ExtConfig.emptyTitleMiniAppList.get();
        if (mExtMain != null) {
            //当前小程序在配置为空标题的小程序列表中，仍然显示标题栏
            if ((emptyTitleMiniAppList != null && emptyTitleMiniAppList.contains(mExtMain.extUuid))) {
                needShowDefaultTitle = true;
            }

            //当前是原生形态
            if (mExtMain.extVersionType <= 1) {
                needShowDefaultTitle = true;
            }
        }else {
            // In URL mode this returns before the name and quit views are bound, so the quit
            // button gets no listener and mTvExtName stays null. onStart only uses mTvExtName in
            // ExtMain mode.
            L.error(TAG, "initViews: extMain == null!!!");
            return;
        }
        mRlTitle.setVisibility(needShowDefaultTitle ? View.VISIBLE : View.GONE);
        mTvExtName = (TextView) findViewById(R.id.tv_ext_name);
        mTvQuit = (ImageView) findViewById(R.id.hyext_quit);
        mTvQuit.setOnClickListener(this);
    }

    @Override
    public void onCastPush(int type, byte[] data) {
        // Only push type 1040002 is handled, the same code that onStart registers. The payload is
        // a JCE-encoded Message.
        if (type == 1040002) {
            Message message = new Message();
            message.readFrom(new JceInputStream(data));
            ReactLog.info(TAG, "onHYExtMessagePush " + message);
            onHYExtSystemMessagePush(message);
        }
    }

    private void onHYExtSystemMessagePush(Message message) {
        //没有展示界面就不处理
        if (!isShow()) {
            return;
        }

        MessageHeader header = message.header;
        if (header == null) {
            return;
        }
        String extUuid = header.extUuid;
        //ext实例不同时不需要执行操作
        if (mExtMain == null || !mExtMain.extUuid.equals(extUuid)) {
            return;
        }
        LogUtil3.infof(TAG, "received hyext message\n%s", message);
        MessageBody messageBody = message.body;
        if (messageBody == null) {
            LogUtil3.error(TAG, "onHYExtSystemMessagePush body == null");
            return;
        }
        String event = messageBody.event;
        // The content JSON lists version types separated by commas. Each entry equal to this ext's
        // type shows a non-cancelable alert. Example: " 1, 2 " trims and splits into "1" and "2",
        // so a type-2 ext gets one alert. With "2,2" it gets two. Entries that can't be read
        // become 0 through ParseUtil2's default.
        if ("ext_close".equals(event)) { //小程序下线信息
            String content = messageBody.content;
            ExtMessageBodyContent extMessageBodyContent = new Gson().fromJson(content, ExtMessageBodyContent.class);
            String[] typeArray = extMessageBodyContent.extVersionType.trim().split(",");
            for (String type : typeArray) {
                try {
                    int typeInt = ParseUtil2.parseInt(type.trim(), 0);
                    if (mExtMain.extVersionType == typeInt) {
                        String msg = extMessageBodyContent.msg;
                        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
                        builder.setTitle(R.string.ext_mini_app_notice);
                        builder.setMessage(msg);
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.ext_i_know);
                        builder.setOnClickListener(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // This calls the overridden dismiss, so an online mini app may
                                // only be hidden rather than destroyed.
                                dismiss();
                            }
                        });
                        builder.create().show();
                    }
                } catch (NumberFormatException e) {
                    //塞脏数据也不怕
                }
            }
        } else if ("ext_component_status_notice".equals(event)) { //小程序组件状态通知
            // Forwards the pushed params to listeners as a HyExtPopReturnEvent. A missing params
            // object is replaced with an empty map, so receivers never get null.
            String content = messageBody.content;
            ExtMessageBodyContent extMessageBodyContent = new Gson().fromJson(content, ExtMessageBodyContent.class);
            //params为空时给一个空map
            if (extMessageBodyContent.params == null) {
                extMessageBodyContent.params = new HashMap();
            }
            ArkUtils.send(new HyExtPopReturnEvent(extMessageBodyContent.params, mExtMain, "zs_anchor_panel"));
        }
    }

    @Override
    public void onClick(View v) {
        // The positive button runs quitExt to close the mini app for good. The negative button
        // closes only the confirmation alert.
        if (v.getId() == R.id.hyext_quit) {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
            builder.setMessage(R.string.ext_quit_mini_app);
            builder.setPositiveButton(R.string.ext_i_know);
            builder.setNegativeButton(R.string.ext_cancel);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if(which == DialogInterface.BUTTON_POSITIVE){
                        quitExt();
                    }else if(which == DialogInterface.BUTTON_NEGATIVE){
                        dialog.dismiss();
                    }
                }
            });
            builder.show();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // ReactRNDialog sends back-key and touch-outside cancels through the interceptor. It
        // always returns true, so Dialog.cancel itself never runs. A hidden panel passes the back
        // press to the activity; a visible one goes through dismiss, which may only hide it.
        ReactRNDialog dialog = new ReactRNDialog(getActivity(), getTheme());
        dialog.setCancelInterceptor(new CancelInterceptor() {
            @Override
            public boolean intercept() {
                // 隐藏状态下把返回事件交给Activity处理
                if (isHide) {
                    getActivity().onBackPressed();
                } else {
                    dismiss();
                }
                return true;
            }
        });
        return dialog;
    }

    private void quitExt(){
        // Calls the base dismissAllowingStateLoss directly, skipping this class's hide-only
        // dismiss, so the panel is actually removed. It then reports the close, stops the React
        // view if a manager was set, and tells ExtManager.
        super.dismissAllowingStateLoss();
        if(mExtMain != null){
            MiniAPM.Code.report(mExtMain.extUuid, "zs_anchor_panel",
                    MiniAPM.Code.FROM_CLICK,
                    MiniAPM.Code.CLOSEEXT_SUCCESS,null);
            if(mReactViewManager != null){
                /**
                 * app未被销毁，小程序被销毁时需要在这里销毁对应的js和java
                 */
                mReactViewManager.stopReactView(null, mExtMain);
            }
            ExtManager.getInstance().onExtClosed(mExtMain);
        }
    }


    @Override
    public void dismiss() {
        // The online mini-app path needs a created child fragment and no URL. The device key joins
        // the model and Android release, for example model "M1" and release "10" give "M1&&10". A
        // listed device destroys the React view and the dialog. Any other device only hides, so
        // showing it again does not reload the mini app.
        if(mHyextFragment != null && FP.empty(mUrl)){//线上的小程序处理
            String key = String.format("%s&&%s", DeviceInfo.device , Build.VERSION.RELEASE);
            if(ExtConfig.dismissDeviceList.get().contains(key)){//命中机型列表时直接销毁
                if(mExtMain != null){
                    /**
                     * app未被销毁，小程序被销毁时需要在这里销毁对应的js和java
                     */
                    mReactViewManager.stopReactView(null, mExtMain);
                }
                super.dismiss();
            }else {
                // commitAllowingStateLoss lets the hide run even after the activity's state has
                // been saved.
                FragmentManager fragmentManager = this.getSupportFragmentManager();
                if (fragmentManager != null) {
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    if (fragmentTransaction != null) {
                        fragmentTransaction.hide(this).commitAllowingStateLoss();
                    }
                }
                if(getDialog() != null && getDialog().getWindow() != null){
                    // FLAG_NOT_TOUCHABLE lets touches pass through the hidden window. Both show
                    // methods and the visibility event clear it again.
                    getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    WindowUtil.setWindowHidden(getDialog().getWindow(),true);
                    getDialog().hide();
                }
            }
        }else {
            // Covers URL mode, and ExtMain mode before the child fragment exists. Both are fully
            // dismissed.
            super.dismiss();
            //web,原生以及其他方式都应该被销毁
            if(mExtMain != null){
                /**
                 * app未被销毁，小程序被销毁时需要在这里销毁对应的js和java
                 */
                mReactViewManager.stopReactView(null, mExtMain);
            }
        }
    }

    @Override
    public void hide() {
        L.info(TAG, "hide");
        super.hide();
    }

    public void show(FragmentManager manager, ExtMain extMain, Map customParam) {
        // Ignores repeat calls while the fragment is added or already marked shown. mShown comes
        // from the base class.
        if (isAdded() || mShown) {
            return;
        }

        if(getDialog() != null && getDialog().getWindow() != null){
            // Clears the untouchable flag a previous hide-only dismiss may have left on the
            // window.
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        mShown = true;
        mExtMain = extMain;
        L.info(TAG, "show: extMain=" + extMain + " customParam=" + customParam);
        mCustomParam = customParam;
        // A null URL selects ExtMain mode in onStart and in dismiss.
        mUrl = null;
        super.show(manager, getTag(extMain));
        if(isFirstShow) {
            sessionId = String.valueOf(System.currentTimeMillis());
            heartBeatReport();
            ExtHeartbeatReporter.reportToolStartup(extMain, "zs_anchor_panel");
        }
    }


    @Override
    public void show(FragmentManager manager, String url) {
        if (isAdded() || mShown) {
            return;
        }

        if(getDialog() != null && getDialog().getWindow() != null){
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        mShown = true;
        // URL mode clears mExtMain, so title logic, push handling, event slots and heartbeats all
        // skip this panel.
        mUrl = url;
        mExtMain = null;
        super.show(manager, TAG);
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs on every start, but the child is built only while mHyextFragment is null.
        // The caller's map is changed in place: isFullScreen is forced to false and
        // hadNativeNavBar to true, overriding what was passed in.
        if (mExtMain != null && mHyextFragment == null) {
            if (mCustomParam == null) {
                mCustomParam = new HashMap();
            }
            MapUtils2.put(mCustomParam, "isFullScreen", false);
            MapUtils2.put(mCustomParam, "hadNativeNavBar", true);
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager == null) {
                return;
            }
            mHyextFragment = ReactExtHelper.showExtDefault(
                    mHyextReactContainer,
                    childFragmentManager,
                    mExtMain,
                    mCustomParam, "zs_anchor_panel");

            // Success reports the bundle-download code, lets checkRunResult signal onRunBegin, and
            // shows the ext's name in the title.
            if(mHyextFragment != null){
                MiniAPM.Code.report(mExtMain.extUuid, "zs_anchor_panel",
                        MiniAPM.Code.FROM_CLICK,
                        MiniAPM.Code.DOWNLOAD_BUNDLE, null);

                ExtMain runExt = mExtMain;
                checkRunResult(mHyextFragment);

                mTvExtName.setText(runExt.extName);
            }else {
                // Failure reports the failure code with the localized message. checkRunResult then
                // closes the panel and shows a toast, but only if a run listener is set.
                MiniAPM.Code.report(mExtMain.extUuid, "zs_anchor_panel",
                        MiniAPM.Code.FROM_CLICK,
                        MiniAPM.Code.CLICK_MINIAPP_FAILD,ArkValue.gContext.getString(R.string.ext_mini_app_open_fail));
                checkRunResult(mHyextFragment);
            }
        } else if (!TextUtils.isEmpty(mUrl)) {
            FragmentManager childFragmentManager = getChildFragmentManager();
            if (childFragmentManager == null) {
                return;
            }
            // In URL mode the container loads the URL itself, and nothing is reported.
            mHyextFragment = mHyextReactContainer.show(childFragmentManager, mUrl);
        }

        // Registered on each start and removed in onStop, so push messages arrive only while the
        // panel is started.
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.registerWatcher(this, 1040002);
        }
        // Undoes the setWindowHidden(true) applied by the hide-only dismiss.
        WindowUtil.setWindowHidden(getDialog().getWindow(),false);
    }

    @Override
    public void onStop() {
        super.onStop();
        TransmitService transmitService = TransmitService.getInstance();
        if (transmitService != null) {
            transmitService.unregisterWatcher(this, 1040002);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The heartbeat timer repeats until cancelled here.
        if(mReportTimer != null){
            mReportTimer.cancel();
            mReportTimer = null;
        }

        if (mExtMain != null) {
            ArkUtils.send(new ExtPanelVisibleEvent(false, mExtMain.extUuid));
        }
        L.info(TAG, "onDestroy");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the panel again also shows the Dialog that dismiss hid. Every change is
        // broadcast as ExtPanelVisibleEvent for this ext.
        isHide = hidden;
        if (getDialog() != null && !isHide) {
            getDialog().show();
            WindowUtil.setWindowHidden(getDialog().getWindow(), false);
        }
        if (mExtMain != null) {
            ArkUtils.send(new ExtPanelVisibleEvent(!isHide, mExtMain.extUuid));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A panel resumed while hidden goes through dismiss again. For an online mini app this
        // reapplies the fragment hide and the window flags.
        if(getDialog() != null && isHide){
            dismiss();
        }
    }

    public void setDismissInterceptor(DismissInterceptor dismissInterceptor) {
        this.dismissInterceptor = dismissInterceptor;
    }

    @IASlot(executorID = 1)
    public void UnSupportMultiWhiteBoard(RNWhiteBoardEvent.EmptyHolder event){
        // A hidden panel shows no alert.
        if (isHidden()){
            return;
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setMessage(R.string.ext_only_support_one);
        builder.setPositiveButton(R.string.ext_i_know);
        builder.show();
    }

    @IASlot(executorID = 1)
    public void onHYExtUpdateRestartEvent(ExtQuery event) {
        // Reloads the mini app only when the fragment is attached and the restart event names this
        // panel's ext and the "zs_anchor_panel" query. It reuses mCustomParam from the first
        // launch.
        if(isAdded()){
            // mExtMain is null in url mode, so there is nothing to restart then.
            if(mExtMain != null && event.extMain.extUuid.equals(mExtMain.extUuid) && event.query.equals("zs_anchor_panel")){
                ReactExtHelper.showExtIfAttached(
                        getSupportFragmentManager(),
                        getChildFragmentManager(),
                        mHyextReactContainer,
                        event.extMain,
                        mCustomParam,event.query);
            }
        }
    }

    public void setReactViewManager(ReactViewManager reactViewManager) {
        this.mReactViewManager = reactViewManager;
    }

    /**
     * Gson fills this from the push content JSON by field name, so the field names must match the
     * JSON keys.
     */
    public static final class ExtMessageBodyContent implements NoProguard {
        /**
         * 逗号分隔的版本类型
         */
        public String extVersionType;
        /**
         * 文案内容
         */
        public String msg;
        public int startTime;
        public int endTime;
        public int closeObj;
        public int closeType;

        public long uid;

        /**
         * 透传给小程序的参数
         */
        public Map params;
    }

    /** 定时上报心跳包，每5秒一次 */
    private void heartBeatReport() {
        // The first run comes after 5000 ms and then every 5000 ms, on the Timer's background
        // thread. mExtMain is read on each tick, so no heartbeat is sent while it is null.
        mReportTimer = new Timer();
        mReportTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 主播端请求间隔为5秒
                if(mExtMain == null){
                    return;
                }
                ExtHeartbeatReporter.reportFirstHeartbeat(mExtMain, "zs_anchor_panel", sessionId);
            }
        }, 5000L, 5000L);
    }

    /**
     * 根据事件显示或隐藏面板
     */
    @IASlot(executorID = 1)
    public void onHYExtLocalControlVisibleEvent(ExtQueryParams event){
        // Acts only on events for this ext with extra "zs_anchor_panel". Disabled while visible:
        // dismiss, which may only hide. Enabled while not visible: show the fragment and make its
        // window touchable again. onHiddenChanged then shows the Dialog.
        if(mExtMain != null && TextUtils.equals(event.extMain.extUuid, mExtMain.extUuid)
                && TextUtils.equals(event.extra, "zs_anchor_panel")){
            if(isVisible() && !event.enabled){
                dismiss();
            }else if(!isVisible() && event.enabled){
                FragmentManager manager = this.getSupportFragmentManager();
                if (manager == null) {
                    return;
                }
                // Like the hide path, commitAllowingStateLoss lets this run after state is saved.
                manager.beginTransaction().show(this).commitAllowingStateLoss();
                if(getDialog() != null && getDialog().getWindow() != null){
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            }
        }
    }

    /**
     * 收到小程序销毁事件时关闭主播端的面板
     */
    @IASlot(executorID = 1)
    public void onHyExtLifeEvent(ExtLifeEvent event) {
        // A life event for this ext and query with state 2 runs quitExt, which fully removes the
        // panel and stops its React view.
        if (mExtMain != null && TextUtils.equals(event.query, "zs_anchor_panel")
                && TextUtils.equals(event.extMain.extUuid, mExtMain.extUuid) && event.state == 2) {
            L.info(TAG, "onHyExtLifeEvent destroy ext");
            quitExt();
        }
    }
}
