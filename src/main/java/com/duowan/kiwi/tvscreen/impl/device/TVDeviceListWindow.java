/*
 * Shows a bottom-anchored dialog listing cast devices and turns a tap on an entry into casting the
 * current live stream or video. A tap on a virtual entry instead starts download, install or
 * launch steps for the TV app. Callers open it with showDevice, which shows the searching state,
 * then pass results to setDeviceList, which builds or refreshes the adapter, sizes the list and
 * decides whether the download tip shows. Buttons and the back key store a close type in
 * mCloseType before dismissing, and reportDismiss sends one close event per showing with that type
 * and the time since show(). updateVideoId and updateSeekTime choose video playback over live.
 */
package com.duowan.kiwi.tvscreen.impl.device;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.feedback.api.IFeedbackModule;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.ITVScreenComponent;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.api.event.TVScreenEvent;
import com.duowan.kiwi.tvscreen.api.view.IDeviceListWindow;
import com.duowan.kiwi.tvscreen.impl.module.DynamicHelper;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;
import com.duowan.kiwi.tvscreen.state.TVState;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoDataModule;
import com.duowan.kiwi.videocontroller.data.IHYVideoTicket;
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule;
import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.install.Installable;
import com.dallevex.mtp.utils.FP;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.MapUtils;
import app.core.ServiceCenter2;
import ryxq.TvAppDeviceUtils;
import app.core.ViewInflater;

public class TVDeviceListWindow extends Dialog implements IDeviceListWindow {

    public static final String TAG = "TVDeviceListWindow";
    /**
     * Read once, when the dialog is constructed, from dynamic config with a built-in default; both
     * the download tip and unsupported virtual entries open this address through ISpringBoard.
     */
    public final String mClickUrl = ServiceCenter2.getService(IDynamicConfigModule.class).getString("key_cast_click_url", "https://tv.castapp.example/");

    // Device 非空且没有TV应用
    public static final int CHECK_DEVICE_WITHOUT_HUYATV = 2;
    // 空 Device空
    public static final int CHECK_DEVICE_EMPTY = 3;

    /**
     * Together with the two constants above, these are the values reportShow and reportCancel send
     * as "status".
     */
    public static final int CHECK_DEVICE_WITH_HUYATV = 1;

    public static final String HYTVURL = "https://tv.castapp.example/";

    public ListView mDeviceListView;
    public LinearLayout mSearching;
    public View mEmptyView = null;
    public View mBtnReport = null;
    public View mBtnCancel = null;
    public TextView mHeadTV;
    public TextView mHeadTipsTV;

    public Context mContext;
    public long mOnShowTime = 0;

    public TVScreenEvent.OnCastDeviceChange mDataSource;
    public DeviceAdapter mDeviceAdapter;

    public View mDownloadPageView;
    public View mVLineView;
    public Activity mActivity;

    /**
     * Close reason passed to reportPanelClose: 0 after show(), 1 device tap, 2 report button, 3
     * cancel button, 4 dismissDevice(true), 5 back key, 7 stop-casting header, 8 download tip.
     */
    public int mCloseType = 0;

    /**
     * Static, so the value outlives a single dialog; reportShow runs inside show() before any
     * setDeviceList call of that showing, so it sends the value left by the last
     * checkTvAppIfExist.
     */
    public static int mCheckDeviceStatus = CHECK_DEVICE_EMPTY;

    /**
     * Non-zero means a video is being cast and a device tap calls playVideo with mSeekTime; zero
     * means a tap calls playLive.
     */
    public long mVid = 0;
    public long mSeekTime = 0;
    /**
     * Set by the first reportDismiss of a showing and cleared in show(), so dismiss() and the
     * dismiss listener together still send only one close event.
     */
    public AtomicBoolean mHasReport = new AtomicBoolean(false);

    public TVDeviceListWindow(@NonNull Context context) {
        // Theme resource for the dialog; all views and listeners are set up in initView.
        super(context, 2131886792);
        initView(context);
    }

    public final void initView(Context context) {
        mContext = context;
        View devicesView = ViewInflater.inflate(context, 2131495202);

        mDownloadPageView = devicesView.findViewById(R.id.tv_no_tv_install_tips);
        mVLineView = devicesView.findViewById(R.id.tv_V_line);
        // The download tip closes the dialog with type 8 before opening the configured page, so
        // the close event goes out first.
        mDownloadPageView.setOnClickListener((view) -> {
            mCloseType = 8;
            dismissDevice(false);
            ServiceCenter2.getService(ISpringBoard.class).iStart(mActivity, mClickUrl);
            ServiceCenter2.getService(IReportModule.class).event("usr/click/tvprojectionhdj/liveroom");
        });

        mDeviceListView = devicesView.findViewById(R.id.lv_device_list);

        mSearching = devicesView.findViewById(R.id.ll_searching);
        //设备选择界面
        mEmptyView = devicesView.findViewById(R.id.iv_empty_view);
        mHeadTV = devicesView.findViewById(R.id.tv_hd_cast_device);
        mHeadTipsTV = devicesView.findViewById(R.id.tv_hd_cast_device_Tips);

        mBtnReport = devicesView.findViewById(R.id.iv_device_list_report);
        // Sends the "no device found" feedback before closing, with close type 2 already set for
        // the close event.
        mBtnReport.setOnClickListener(v -> {
            ToastUtil.showResToast(2131821483);
            mCloseType = 2;
            reportNoDeviceFeedback(mContext);
            dismissDevice(false);
        });

        setContentView(devicesView);//设置界面
        this.setCancelable(true);

        this.setCanceledOnTouchOutside(true);
        mBtnCancel = devicesView.findViewById(R.id.tv_cast_cancel);
        mBtnCancel.setOnClickListener((view) -> {
            mCloseType = 3;
            dismissDevice(false);
        });

        /*底部弹出，宽度铺满*/
        Window window = getWindow();
        // Without a window the method returns here, which also skips the layout settings and the
        // dismiss listener below.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        View decorView = window.getDecorView();
        // Clearing the decor padding lets the panel reach the screen edges, together with
        // MATCH_PARENT width.
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Covers closes that do not go through dismiss(), such as touch outside; mHasReport stops
        // a second report when both paths run.
        setOnDismissListener(dialog -> reportDismiss());
    }

    @Override
    public void setDeviceList(TVScreenEvent.OnCastDeviceChange deviceList) {
        // Kept so reportDismiss can pass the latest device list to reportPanelClose.
        mDataSource = deviceList;
        if (mDeviceAdapter == null) {
            // The adapter is created only once, with the activity recorded by showDevice (null if
            // showDevice has not run); later lists go through refreshData.
            initDeviceAdapter(mActivity, deviceList.devices);
        } else {
            refreshData(deviceList.devices);
        }

        if (FP.empty(deviceList.devices)) {
            mDeviceListView.setVisibility(View.GONE);//如果没有数据，显示空视图
            mEmptyView.setVisibility(View.VISIBLE);
            mBtnReport.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
            mDeviceListView.setVisibility(View.VISIBLE);
            mBtnReport.setVisibility(View.GONE);
        }

        // Must run after the visibility switch above, because it sets mCheckDeviceStatus and the
        // download tip from the same list.
        checkTvAppIfExist(mDataSource.devices);

        // Sizes the list only after the adapter holds the new devices, because the height is
        // measured from adapter views.
        adjustListHeight(mDeviceListView);
        // The event carries the device count, for example "3" for three devices, an empty list
        // giving "0".
        ServiceCenter2.getService(IReportModule.class).event("Success/Search/TvScreen",
                String.valueOf(mDataSource.devices.size()));
    }

    /**
     * 判断该设备是否正在TV上播放当前内容
     *
     * @param device 设备的DeviceId
     * @return 是否正在播放
     */
    public final boolean isDevicePlaying(String device) {
        //画面正在TV播放
        if (ServiceCenter2.getService(ITVPlayingModule.class).isTVPlaying()) {
            // True is possible only when the TV is playing, a current device exists, any video on
            // the TV is the one shown here, the IDs match and the status is PLAYING.
            Device curDevice = ServiceCenter2.getService(ITVPlayingModule.class).getCurrentDevice();
            if (curDevice == null) {
                KLog.info(TAG, "isSelected curDevice is null ");
                return false;
            }

            // 点播时，TV正在播放的视频不是当前视频
            if (ServiceCenter2.getService(ITVPlayingModule.class).isTVVideoPlaying() && ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentTVPlayingVideoId() !=
                    ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId()) {
                return false;
            }

            TVStatus tvStatus = ServiceCenter2.getService(ITVPlayingModule.class).getCurrentTVStatus();
            boolean isDeviceMatch = device.equals(curDevice.getDeviceId());
            return isDeviceMatch && tvStatus == TVStatus.PLAYING;
        }

        return false;
    }

    @Override
    public void dismissDevice(boolean isIgnoreOnDismiss) {
        try {
            // true marks the close as type 4; with false the type set by the caller stays as it
            // is.
            if (isIgnoreOnDismiss){
                //点击返回
                mCloseType = 4;
            }
           // Errors from dismiss() are swallowed so the adapter clearing and hiding of the
           // searching view below still run.
           dismiss();
        } catch (Throwable e) {
        }
        if (mDeviceAdapter != null) {
            // Clearing the data means the next showDevice starts from an empty list until
            // setDeviceList runs again.
            mDeviceAdapter.clearAdapterData();
        }
        hideSearching();
    }

    @Override
    public void dismiss() {
        // Sent before the window closes so the elapsed time and close type are those of this
        // showing.
        reportDismiss();
        super.dismiss();
        // The cancel event is sent only when the cancel button closed the panel, after the window
        // is gone.
        if (mCloseType == 3) {
            reportCancel();
        }
    }

    @Override
    public void onBackPressed() {
        // Set before super.onBackPressed(), which dismisses the dialog, so the close event sees
        // type 5.
        mCloseType = 5;
        super.onBackPressed();
    }
    @Override
    public void showDevice(Activity activity, boolean isHdCasting) {
        mActivity = activity;
        // show() runs first and triggers reportShow; the old adapter data is cleared afterwards,
        // so the searching view replaces any list from a previous showing.
        show();
        if (mDeviceAdapter != null){
            mDeviceAdapter.clearAdapterData();
        }
        showSearchingState();
        updateHeadView();
        ServiceCenter2.getService(IReportModule.class).event("sys/pageshow/tvprojectionhdj/liveroom");
    }

    public final void showSearchingState() {
        if (null == mSearching){
            return;
        }
        // The empty view and report button are hidden while searching; setDeviceList shows one set
        // or the other when results arrive.
        mSearching.setVisibility(View.VISIBLE);
        mEmptyView.setVisibility(View.GONE);
        mBtnReport.setVisibility(View.GONE);
    }

    @Override
    public void hideSearching() {
        if (null == mSearching){
            return;
        }
        mSearching.setVisibility(View.GONE);
    }

    @Override
    public void updateVideoId(long vid) {
        mVid = vid;
    }

    @Override
    public void updateSeekTime(long seekTime) {
        mSeekTime = seekTime;
    }

    @Override
    public void updateTvTips(String selectedId) {
        KLog.info(TAG, "onUpdateTvTips");
        if (mDeviceAdapter != null) {
            // Marks which virtual entry's address the adapter treats as selected for the install
            // tips, then redraws the rows.
            mDeviceAdapter.setSelectedDownloadIp(selectedId);
            mDeviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reSetSelectedItemID() {
        if (mDeviceAdapter == null) {
            return;
        }
        // Only redraws, so rows re-read the casting state; no selection is stored here.
        mDeviceAdapter.notifyDataSetChanged();
    }

    /**
     * 根据当前投屏状态更新头部视图
     */
    public final void updateHeadView() {
        // The header becomes a stop-casting button when a device is current and the TV is either
        // playing live or playing the same video shown here.
        if (TVScreenHelper.getInstance().getCurrentDevice() != null && (ServiceCenter2.getService(ITVPlayingModule.class).isTVLivePlaying() || (ServiceCenter2.getService(ITVPlayingModule.class).isTVVideoPlaying()
                && ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentTVPlayingVideoId() == ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId()))) {
            mHeadTipsTV.setVisibility(View.GONE);
            mHeadTV.setGravity(Gravity.CENTER);
            mHeadTV.setText(mContext.getResources().getString(2131821287));
            mHeadTV.setTextColor(mContext.getResources().getColor(2131100832));
            mHeadTV.setOnClickListener((view) -> {
                // Casting stops whether or not the dialog is open; the dialog is closed with type
                // 7 only while it is showing.
                TVScreenHelper.getInstance().stopCasting();
                ServiceCenter2.getService(IReportModule.class).event("Click/toupin/Close");
                if (isShowing()) {
                    mCloseType = 7;
                    dismiss();
                }
            });
        } else {
            mHeadTipsTV.setVisibility(View.VISIBLE);
            mHeadTV.setText(mContext.getResources().getString(2131825888));
            // Removing the listener keeps taps on the plain header from stopping casting.
            mHeadTV.setOnClickListener(null);
        }
    }

    private void initDeviceAdapter(Activity activity, List<TVDevice> deviceList) {

        KLog.info(TAG, "initDeviceAdapter");
        // A second call keeps the existing adapter and its click listener.
        if (mDeviceAdapter != null) {
            return;
        }
        mDeviceAdapter = new DeviceAdapter(activity, deviceList);
        mDeviceListView.setAdapter(mDeviceAdapter);

        mDeviceListView.setOnItemClickListener((((parent, view, position, id) -> {
            TVDevice tvDevice = (TVDevice) mDeviceAdapter.getItem(position);
            if (tvDevice == null) {
                KLog.warn(TAG, "return warning null == tvDevice || extraIp is empty");
                return;
            }
            KLog.info(TAG, "onItem Click  position ：%d,deviceName : %s,deviceIP:%s", position, tvDevice.getDevice().getFriendlyName(), tvDevice.getDevice().getIp());
            // Checked before any branch, so neither install steps nor playback start without a
            // network.
            if (!TVScreenHelper.getInstance().isNetworkEnable()) {
                KLog.info(TAG, "isNetWorkEnable is false");
                ToastUtil.showToast("网络异常");
                return;
            }

            Enum<?> currentState = TVScreenHelper.getInstance().getCurrentState();

            if (tvDevice.isVirtual()) {
                //点击的是安装TV能力的item
                Installable installable = TVScreenHelper.getInstance().getInstallable(tvDevice.getExtraIp());
                // No installable for this address, or an unsupported one, sends the user to the
                // web page instead of installing on the TV.
                if ( null == installable ||  installable.isUnsupported() ){
                    try {
                        ServiceCenter2.getService(ISpringBoard.class).iStart(mActivity, mClickUrl);
                        ServiceCenter2.getService(IReportModule.class).event("Click/toupin/TvList/InstallationH5");
                    } catch (Exception e) {
                        KLog.error(TAG, "Excetion =" + e.toString());
                    }
                    return;
                }

                String installIp = TVScreenHelper.getInstance().getInstallIp();
                // Runs when no install target is recorded or a different device was recorded; both
                // branches handle the states with the same calls, this one being the path that
                // changes the target.
                if (TextUtils.isEmpty(installIp) || !tvDevice.getExtraIp().equals(installIp)) {
                    KLog.info(TAG, "InstallIpAdr is null and currentState =" + currentState.toString());
                    // Each state maps to the next step: DOWNLOADING pauses, INSTALL_SUCCESS
                    // launches, VERIFY_ERROR or DOWNLOAD_SUCCESS installs, INVALID or
                    // DOWNLOAD_FAIL downloads, LAUNCH_FAIL and PUSHING or INSTALLING only toast,
                    // INSTALL_FAIL reinstalls, DOWNLOAD_PAUSE resumes.
                    if (currentState == TVState.DOWNLOADING) {
                        // 正在下载，点击暂停下载
                        TVScreenHelper.getInstance().setInstallIp(tvDevice.getExtraIp());
                        mDeviceAdapter.setSelectedDownloadIp(tvDevice.getExtraIp());
                        TVScreenHelper.getInstance().pauseDownload();
                        mDeviceAdapter.notifyDataSetChanged();
                    } else if (currentState == TVState.INSTALL_SUCCESS) {
                        // 安装成功，点击打开即可；
                        TVScreenHelper.getInstance().setInstallIp(tvDevice.getExtraIp());
                        TVScreenHelper.getInstance().launchApp(activity);
                        mDeviceAdapter.setSelectedDownloadIp(tvDevice.getExtraIp());
                        mDeviceAdapter.notifyDataSetChanged();
                    } else if (currentState == TVState.VERIFY_ERROR || currentState == TVState.DOWNLOAD_SUCCESS) {
                        // 点击安装
                        TVScreenHelper.getInstance().installApp(tvDevice.getExtraIp());
                        mDeviceAdapter.setSelectedDownloadIp(tvDevice.getExtraIp());
                        mDeviceAdapter.notifyDataSetChanged();
                    } else if (currentState == TVState.INVALID || currentState == TVState.DOWNLOAD_FAIL) {
                        // 点击下载
                        TVScreenHelper.getInstance().startDownload(tvDevice.getExtraIp());
                    } else if (currentState == TVState.LAUNCH_FAIL) {
                        ToastUtil.showCustomToast(BaseApp.gContext.getString(2131825870), true);
                    } else if (currentState == TVState.PUSHING || currentState == TVState.INSTALLING) {
                        // 正在传输或安装时，只做提示
                        ToastUtil.showToast(BaseApp.gContext.getString(2131825856));
                    } else if (currentState == TVState.INSTALL_FAIL) {
                        // 安装失败， 重新安装
                        TVScreenHelper.getInstance().installApp(tvDevice.getExtraIp());
                    } else if (currentState == TVState.DOWNLOAD_PAUSE) {
                        // 下载暂停， 继续下载
                        TVScreenHelper.getInstance().startDownload(tvDevice.getExtraIp());
                    }
                } else {
                    // The tapped device is already the install target, so the same state steps
                    // continue on it.
                    KLog.info(TAG, "currentState =" + currentState.toString());
                    if (currentState == TVState.DOWNLOADING) {
                        // 正在下载，点击暂停下载
                        TVScreenHelper.getInstance().setInstallIp(tvDevice.getExtraIp());
                        TVScreenHelper.getInstance().pauseDownload();
                        mDeviceAdapter.setSelectedDownloadIp(tvDevice.getExtraIp());
                        mDeviceAdapter.notifyDataSetChanged();
                    } else if (currentState == TVState.INSTALL_SUCCESS) {
                        // 安装成功，点击打开即可；
                        TVScreenHelper.getInstance().setInstallIp(tvDevice.getExtraIp());
                        TVScreenHelper.getInstance().launchApp(activity);
                        mDeviceAdapter.setSelectedDownloadIp(tvDevice.getExtraIp());
                        mDeviceAdapter.notifyDataSetChanged();
                    } else if (currentState == TVState.VERIFY_ERROR || currentState == TVState.DOWNLOAD_SUCCESS) {
                        // 点击安装
                        TVScreenHelper.getInstance().installApp(tvDevice.getExtraIp());
                        mDeviceAdapter.setSelectedDownloadIp(tvDevice.getExtraIp());
                        mDeviceAdapter.notifyDataSetChanged();
                    } else if (currentState == TVState.INVALID || currentState == TVState.DOWNLOAD_FAIL) {
                        // 点击下载
                        TVScreenHelper.getInstance().startDownload(tvDevice.getExtraIp());
                    } else if (currentState == TVState.LAUNCH_FAIL) {
                        ToastUtil.showCustomToast(BaseApp.gContext.getString(2131825870), true);
                    } else if (currentState == TVState.PUSHING || currentState == TVState.INSTALLING) {
                        // 正在传输或安装时，只做提示
                        ToastUtil.showToast(BaseApp.gContext.getString(2131825856));
                    } else if (currentState == TVState.INSTALL_FAIL) {
                        // 安装失败， 重新安装
                        TVScreenHelper.getInstance().installApp(tvDevice.getExtraIp());
                    } else if (currentState == TVState.DOWNLOAD_PAUSE) {
                        // 下载暂停， 继续下载
                        TVScreenHelper.getInstance().startDownload(tvDevice.getExtraIp());
                    }
                }
                // A virtual entry never reaches playback and never closes the dialog, so the user
                // can follow the install progress.
                return;
            }

            KLog.info(TAG, "selected Item : %s", tvDevice.getDevice().getDeviceId());
            //已经在播放的画面点击暂不处理，Report数据不需要处理
            if (!isDevicePlaying(tvDevice.getDevice().getDeviceId())) {

                mDeviceAdapter.notifyDataSetChanged();
                if (mVid != 0) {
                    // The previous device is read before selectDevice replaces it, because
                    // playVideo is given both the old and the new device.
                    Device device = TVScreenHelper.getInstance().getCurrentDevice();
                    TVScreenHelper.getInstance().selectDevice(tvDevice.getDevice(), mVid, false, false);
                    KLog.info(TAG, "play video id : %s  , seekTime : %s", mVid, mSeekTime);
                    IHYVideoTicket videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(mVid);
                    // When no ticket is stored for mVid, the ticket is looked up from the activity
                    // instead.
                    if (videoTicket == null && mActivity != null) {
                        videoTicket = ServiceCenter2.getService(IHYVideoDataModule.class).getVideoTicket(mActivity);
                    }

                    TVScreenHelper.getInstance().setCurrentTVDevice(tvDevice);
                    TVScreenHelper.getInstance().playVideo(device, tvDevice.getDevice(), videoTicket, mSeekTime);
                } else {
                    TVScreenHelper.getInstance().setCurrentTVDevice(tvDevice);
                    TVScreenHelper.getInstance().playLive(tvDevice.getDevice());
                }

                ServiceCenter2.getService(IReportModule.class).event("Click/toupin/TvList");
                if (TvAppDeviceUtils.hasTvApp(tvDevice.getDevice())) {
                    ServiceCenter2.getService(IReportModule.class).event("Click/toupin/TvList/HuyaTv");
                }
            }
            // Every non-virtual tap ends here, closing the dialog as a device selection.
            mCloseType = 1;
            dismissDevice(false);

        })));
    }


    /**
     * 判断Device 是否存在装有TV应用的设备，并处理弹窗的头部
     */
    private void checkTvAppIfExist(List<TVDevice> devices) {
        //初始化为false
        boolean hasHuyaTVApp = false;

        // An empty or null list gives CHECK_DEVICE_EMPTY; otherwise the loop stops at the first
        // non-virtual device that has the TV app.
        if (!FP.empty(devices)) {
            Iterator<TVDevice> iterator = devices.iterator();
            while (iterator.hasNext()) {
                TVDevice tvDevice = iterator.next();
                // Virtual entries are skipped, as they stand for install steps, not real devices.
                if (tvDevice.isVirtual() || !TvAppDeviceUtils.hasTvApp(tvDevice.getDevice())) {
                    continue;
                }
                //hit
                hasHuyaTVApp = true;
                break;
            }

            if (hasHuyaTVApp) {
                mCheckDeviceStatus = CHECK_DEVICE_WITH_HUYATV;
            } else {
                mCheckDeviceStatus = CHECK_DEVICE_WITHOUT_HUYATV;
            }
        } else {
            mCheckDeviceStatus = CHECK_DEVICE_EMPTY;
        }

        // For video casting the tip can be turned off through dynamic config, whatever the device
        // list holds.
        if ((mVid != 0) && !DynamicHelper.isShowDownloadTipForVideo()) {
            mDownloadPageView.setVisibility(View.GONE);
            mVLineView.setVisibility(View.GONE);
            return;
        }

        // The tip and its separator show only when no listed device has the TV app, including an
        // empty list.
        if (hasHuyaTVApp) {
            mDownloadPageView.setVisibility(View.GONE);
            mVLineView.setVisibility(View.GONE);
        } else {
            mDownloadPageView.setVisibility(View.VISIBLE);
            mVLineView.setVisibility(View.VISIBLE);
        }
    }

    public final void adjustListHeight(ListView listView) {
        // The cast assumes the list uses a DeviceAdapter; before setDeviceList there is no adapter
        // and nothing is resized.
        DeviceAdapter adapter = (DeviceAdapter) listView.getAdapter();
        if (adapter == null) {
            // pre-condition
            return;
        }


        int totalHeight = 0;
        int i = 0;
        // 最多显示的item个数
        int maxItems = ArkValue.gScreenWidth > ArkValue.gScreenHeight ? 3 : 5;
        for (int size = adapter.getCount(); i < size && i != maxItems; i++) {
            View listItem = adapter.getView(i, null, listView);
            // Spec 0 is UNSPECIFIED, so each row reports its natural height.
            listItem.measure(0, 0);
            // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight();//统计所有子项的总高度
        }

        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        try {
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Example: 4 devices in portrait with 60px rows and a 2px divider give 240 + 2 × 3 =
            // 246px.
            params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1)) + 0;
            listView.setLayoutParams(params);
        } catch (Exception e) {
            KLog.error(TAG, "Excetion " + e.toString());
        }
    }

    public static void reportNoDeviceFeedback(Context context) {
        // The feedback carries the user's yy number and nickname with a fixed category and
        // message.
        IUserInfoModel.UserBaseInfo userInfo = ServiceCenter2.getService(IUserInfoModule.class).getUserBaseInfo();
        ServiceCenter2.getService(IFeedbackModule.class).report(context,
                "其他", "[投屏]找不到设备。", null, false, 0L, 0L, "" + userInfo.getYy(), userInfo.getNickName());
    }

    public final void reportDismiss() {
        // getAndSet lets only the first caller per showing through, whichever path closes the
        // dialog.
        boolean hasReported = mHasReport.getAndSet(true);
        if (hasReported) {
            return;
        }
        // Time since show(); mOnShowTime is set right after super.show().
        long timing = System.currentTimeMillis() - mOnShowTime;
        TVScreenHelper.getInstance().reportPanelClose(mDataSource, timing, mCloseType, mVid);
    }

    public final void reportShow() {
        RefInfo refInfo = ServiceCenter2.getService(ITVScreenComponent.class).getUI().getViewRefInfo();
        String location;
        // The current page picks the location label; any page other than the two named ones gets
        // the list panel label.
        if (TextUtils.equals(refInfo.curpage, "首页")) {
            location = "有料/TV投屏弹窗";
        } else if (TextUtils.equals(refInfo.curpage, "沉浸式播放页")) {
            location = "TV投屏弹窗";
        } else {
            location = "投屏列表弹窗";
        }
        RefInfo ref = new RefInfo.RefInfoBuilder(refInfo.curpage)
                .setPrePage(refInfo.prepage)
                .setPreLocation(refInfo.prelocation)
                .setClickLocation(refInfo.clickLocation)
                .setCurLocation(location).build();
        Map<String, String> props = new HashMap<>();
        MapUtils.put(props, "status", String.valueOf(mCheckDeviceStatus));
        // "0" marks live content and "1" video, based on mVid.
        MapUtils.put(props, "content_type", mVid == 0 ? "0" : "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("show/toupin_panel", ref, props);
    }

    public final void reportCancel() {
        // Builds the reference the same way as reportShow, so show and cancel events share
        // location and properties.
        RefInfo refInfo = ServiceCenter2.getService(ITVScreenComponent.class).getUI().getViewRefInfo();
        String location;
        if (TextUtils.equals(refInfo.curpage, "首页")) {
            location = "有料/TV投屏弹窗";
        } else if (TextUtils.equals(refInfo.curpage, "沉浸式播放页")) {
            location = "TV投屏弹窗";
        } else {
            location = "投屏列表弹窗";
        }
        RefInfo ref = new RefInfo.RefInfoBuilder(refInfo.curpage)
                .setPrePage(refInfo.prepage)
                .setPreLocation(refInfo.prelocation)
                .setClickLocation(refInfo.clickLocation)
                .setCurLocation(location).build();
        Map<String, String> props = new HashMap<>();
        MapUtils.put(props, "status", String.valueOf(mCheckDeviceStatus));
        MapUtils.put(props, "content_type", mVid == 0 ? "0" : "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef("Click/toupin/TvList/Cancel", ref, props);
    }

    private void refreshData(List<TVDevice> deviceList) {
        KLog.info(TAG, "refreshData deviceList :%s", deviceList.toString());
        // The adapter replaces its rows with the new list; setDeviceList then redraws visibility
        // and height.
        mDeviceAdapter.refreshDeviceList(deviceList);
    }

    @Override
    public void showInstallGuide(@NonNull FragmentManager fm, int code) {

    }

    @Override
    public void showDevice(@NonNull FragmentManager fm, int code) {

    }
    @Override
    public void show() {
        // Cleared before super.show() so the next close of this showing is reported.
        mHasReport.set(false);
        super.show();
        // Timestamp and close type are reset for this showing before reportShow sends the show
        // event.
        mOnShowTime = System.currentTimeMillis();
        mCloseType = 0;
        reportShow();
    }

}
