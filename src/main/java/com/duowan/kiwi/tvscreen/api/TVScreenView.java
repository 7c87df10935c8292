/*
 * Builds the floating panel shown while a stream is cast to a TV, and keeps its buttons, status
 * text, quality tip and quality list in step with the casting state. The constructors inflate the
 * layout and wire the click handlers; user actions go to the TVScreenApi service. The
 * ITVPlayingModule service supplies the device, bitrate and barrage data through binders
 * registered in onAttachedToWindow and released in onDetachedFromWindow. refreshView switches the
 * visible controls per TVStatus. Each user action and panel showing also sends a report event
 * carrying a RefInfo whose current location is replaced with this panel's location.
 */
package com.duowan.kiwi.tvscreen.api;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.kiwi.kotlinext.DebounceClickListener;
import com.duowan.kiwi.live.model.MultiBitrateInfo;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.dallevex.cast.control.Device;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.core.ServiceCenter2;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * Acts as the item-click listener of its own rate adapter (see initAdapter), so the overridden
 * methods below answer that adapter's bitrate queries and clicks.
 */
public class TVScreenView extends ConstraintLayout implements AlertTVPlayingRateAdapter.OnItemClickListener {
    public static final String TAG = "TVScreenView";
    public TextView mBtnReconnect;
    public Button mBtnBarrageSwitch;
    public Button mBtnChangeDevice;
    public Button mBtnChangeRate;
    public View mBtnCloseTVPlay;
    public TextView mTvTip;
    public TextView mStatus;
    public RecyclerView mRatePanel;
    public TextView mDeviceName;
    public View mOperPanel;
    public View mBtnChangeDeviceDivider;
    public View mBarrageSwitchDivider;
    @Nullable
    public AlertTVPlayingRateAdapter mAdapter;
    @Nullable
    public List<TVScreenRateData> mBitrateInfo;
    /**
     * Report event keys, sent through INewReportModule.eventWithRef; the show-window key is reused
     * after a device change and after a successful rate change.
     */
    public String CLICK_TOUPIN_RECONNECTION = "click/toupin_reconnection";
    public String SHOW_TOUPIN_RECONNECTION = "show/toupin_reconnection";
    public String CLICK_SWITCH_EQUIPMENT = "click/switch_equipment";
    public String SHOW_TOUPIN_WINDOW = "show/toupin_window";
    public String CLICK_TOUPIN_DEFINITION = "click/toupin_definition";
    public String CLICK_DANMU_SUPPORT_GUIDE_WINDOW = "click/toupin_danmu_switch";

    /**
     * isRateChangePanelShowing lets the touch listener close the quality list. isTipHiding records
     * that showRateChangePanel, not initTvTip, hid the tip, so only that case is undone on close.
     */
    public boolean isRateChangePanelShowing = false;
    public boolean isTipHiding = false;
    /**
     * Set by the change-device button and cleared by the next CONNECTING refresh, which is when
     * the window-show event is reported; hide() also clears it.
     */
    public boolean isChangingDevice = false;
    /**
     * Cached from the barrage status bit so onPlaying does not show a barrage switch the device
     * does not support.
     */
    public boolean barrageEnable = true;
    /**
     * Starts as CONNECTING so setBarrageSwitchStatus keeps the switch hidden until refreshView
     * reports PLAYING.
     */
    public TVStatus mCurrentStatus = TVStatus.CONNECTING;

    public TVScreenView(@NonNull Context context) {
        super(context);
        initAlert(context);
    }

    public TVScreenView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAlert(context);
    }

    public TVScreenView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAlert(context);
    }

    /**
     * Falls back to an empty RefInfo when no report reference is current. It copies the page,
     * previous page, previous location and click location, and sets the current location to
     * getOnAlertShowLocation.
     */
    private RefInfo getCurrentPageRefInfo() {
        RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
        if (refInfo == null) {
            refInfo = new RefInfo();
        }
        String curL = getOnAlertShowLocation(refInfo);
        RefInfo.RefInfoBuilder refInfoBuilder = new RefInfo.RefInfoBuilder(refInfo.curpage)
                .setPrePage(refInfo.prepage)
                .setPreLocation(refInfo.prelocation)
                .setClickLocation(refInfo.clickLocation)
                .setCurLocation(curL);
        return refInfoBuilder.build();
    }

    /**
     * Public and non-final, so a subclass can report a different location; the refInfo argument is
     * not read here.
     */
    public String getOnAlertShowLocation(@NonNull RefInfo refInfo) {
        return "投屏中播放窗";
    }

    /**
     * Finds the first entry in mBitrateInfo with an equal bitrate and returns its display name, or
     * an empty string when the lookup finds none.
     */
    private String getDisplayNameForBitrate(final int bitrate) {
        TVScreenRateData data = FP.find(new FP.Pred<TVScreenRateData>() {
            @Override
            public boolean pred(TVScreenRateData item) {
                return item.getBitrate() == bitrate;
            }
        }, mBitrateInfo);
        return data == null ? "" : data.getDisplayName();
    }

    public String getCurrentRateTitle() {
        // The live flag picks which playing bitrate the module returns, so overriding isLive
        // changes every bitrate lookup in this view.
        int bitrate = ServiceCenter2.getService(ITVPlayingModule.class).getCurrentPlayingBitrate(isLive());
        return getDisplayNameForBitrate(bitrate);
    }

    /**
     * Live/VOD switch used by every module call and by onAttachedToWindow to decide whether the
     * live bitrate list is bound; fixed to true here.
     */
    public boolean isLive() {
        return true;
    }

    /**
     * Reverses showRateChangePanel. The tip comes back only when that method hid it, so a tip
     * hidden by initTvTip for an isNfTv device stays hidden.
     */
    private void hideRateChangePanel() {
        isRateChangePanelShowing = false;
        if (mStatus != null) {
            mStatus.setVisibility(View.VISIBLE);
        }
        if (mDeviceName != null) {
            mDeviceName.setVisibility(View.VISIBLE);
        }
        if (mOperPanel != null) {
            mOperPanel.setVisibility(View.VISIBLE);
        }
        if (mTvTip != null && isTipHiding) {
            isTipHiding = false;
            mTvTip.setVisibility(View.VISIBLE);
        }
        if (mRatePanel != null) {
            mRatePanel.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses any existing adapter but always re-registers this view as its click listener.
     */
    private AlertTVPlayingRateAdapter initAdapter() {
        if (mAdapter == null) {
            mAdapter = new AlertTVPlayingRateAdapter();
        }
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    /**
     * Views must be looked up before the listeners, initTvTip and initRateChangePanel run, since
     * all of them use the fields. The bitrate list is only filled once the view is attached, so
     * the rate title set here is looked up while mBitrateInfo is still null.
     */
    private void initAlert(Context context) {
        LayoutInflater.from(context).inflate(R.layout.alert_tv_playing, this, true);
        setBackgroundResource(R.drawable.alert_dimled_window_bg);
        mBtnBarrageSwitch = findViewById(R.id.btn_barrage_switch);
        mBarrageSwitchDivider = findViewById(R.id.barrage_switch_divider);
        mBtnChangeDevice = findViewById(R.id.btn_change_divice);
        mBtnChangeDeviceDivider = findViewById(R.id.change_device_divider);
        mBtnCloseTVPlay = findViewById(R.id.btn_close);
        mBtnChangeRate = findViewById(R.id.btn_definition);
        mBtnReconnect = findViewById(R.id.btn_reconnect);
        mDeviceName = findViewById(R.id.device_name);
        mRatePanel = findViewById(R.id.tl_definition);
        mStatus = findViewById(R.id.status_title);
        mOperPanel = findViewById(R.id.opera_panel);
        mTvTip = findViewById(R.id.tip);
        mBtnChangeRate.setText(getCurrentRateTitle());
        // The new barrage state is the inverse of the button's selected flag. The button's look is
        // not changed here; it changes when bindTVBarrageSwitch delivers the new status.
        mBtnBarrageSwitch.setOnClickListener(view -> {
            boolean isChecked = !view.isSelected();
            reportBarrageSwitchClick(isChecked);
            RefInfo refInfo = getCurrentPageRefInfo();
            ServiceCenter2.getService(TVScreenApi.class).switchTVBarrage(isLive(), isChecked, refInfo);
        });
        // The 300 ms debounce keeps rapid taps from starting several device changes; the flag
        // makes the following CONNECTING refresh send the window-show report.
        mBtnChangeDevice.setOnClickListener(new DebounceClickListener(300L, view -> {
            isChangingDevice = true;
            reportOnChangeDeviceClick();
            ServiceCenter2.getService(TVScreenApi.class).changeTVDevices();
            return null;
        }));
        mBtnCloseTVPlay.setOnClickListener(new DebounceClickListener(300L, view -> {
            showTVCloseAlert();
            return null;
        }));
        mBtnChangeRate.setOnClickListener(new DebounceClickListener(300L, view -> {
            showRateChangePanel();
            return null;
        }));
        mBtnReconnect.setOnClickListener(new DebounceClickListener(300L, view -> {
            reportOnReconnectClick();
            ServiceCenter2.getService(TVScreenApi.class).reconnect();
            return null;
        }));
        // While the quality list is open, any touch on the panel closes it and is consumed;
        // otherwise the touch passes on.
        setOnTouchListener((v, event) -> {
            if (isRateChangePanelShowing) {
                hideRateChangePanel();
                return true;
            }
            return false;
        });
        Device device = ServiceCenter2.getService(ITVPlayingModule.class).getCurrentDevice();
        initTvTip(device);
        initRateChangePanel();
    }

    private void initRateChangePanel() {
        if (mRatePanel != null) {
            mRatePanel.setAdapter(initAdapter());
            mRatePanel.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
    }

    /**
     * Sends an empty extra map with the close request.
     */
    public void showTVCloseAlert() {
        RefInfo refInfo = getCurrentPageRefInfo();
        HashMap<String, String> extMap = new HashMap<>();
        ServiceCenter2.getService(TVScreenApi.class).closeTVPlaying(refInfo, extMap);
    }

    /**
     * Hides status, device name and buttons and shows the list. The tip is hidden only when
     * visible, with isTipHiding noting this for hideRateChangePanel. The adapter then gets the
     * latest mBitrateInfo, which may be null or empty before the bitrate binder has fired.
     */
    public void showRateChangePanel() {
        isRateChangePanelShowing = true;
        if (mStatus != null) {
            mStatus.setVisibility(View.GONE);
        }
        if (mDeviceName != null) {
            mDeviceName.setVisibility(View.GONE);
        }
        if (mOperPanel != null) {
            mOperPanel.setVisibility(View.GONE);
        }
        if (mRatePanel != null) {
            mRatePanel.setVisibility(View.VISIBLE);
        }
        if (mTvTip != null && mTvTip.getVisibility() == View.VISIBLE) {
            isTipHiding = true;
            mTvTip.setVisibility(View.GONE);
        }
        if (mAdapter != null) {
            mAdapter.updateData(mBitrateInfo);
        }
    }

    public void hideCloseBtn() {
        mBtnCloseTVPlay.setVisibility(View.GONE);
    }

    /**
     * Shared by the non-playing states. The barrage switch and quality button are hidden. The
     * reconnect button is always shown and enabled only when canReconnect is true, and device
     * change is offered only then. The reconnect-show event is reported on every call, including
     * CONNECTING and RECONNECTING.
     */
    private void onConnecting(boolean canReconnect) {
        if (mBtnBarrageSwitch != null) {
            mBtnBarrageSwitch.setVisibility(GONE);
        }
        if (mBarrageSwitchDivider != null) {
            mBarrageSwitchDivider.setVisibility(GONE);
        }
        if (mBtnChangeRate != null) {
            mBtnChangeRate.setVisibility(GONE);
        }
        if (mBtnChangeDevice != null) {
            if (canReconnect) {
                if (mBtnChangeDeviceDivider != null) {
                    mBtnChangeDeviceDivider.setVisibility(VISIBLE);
                }
                mBtnChangeDevice.setVisibility(VISIBLE);
            } else {
                mBtnChangeDevice.setVisibility(GONE);
                if (mBtnChangeDeviceDivider != null) {
                    mBtnChangeDeviceDivider.setVisibility(GONE);
                }
            }
        }
        if (mBtnReconnect != null) {
            mBtnReconnect.setVisibility(VISIBLE);
            mBtnReconnect.setEnabled(canReconnect);
            reportOnReconnectShow();
        }
    }

    /**
     * The barrage switch comes back only when barrageEnable is set; the reconnect button is
     * removed.
     */
    private void onPlaying() {
        if (barrageEnable) {
            if (mBtnBarrageSwitch != null) {
                mBtnBarrageSwitch.setVisibility(VISIBLE);
            }
            if (mBarrageSwitchDivider != null) {
                mBarrageSwitchDivider.setVisibility(VISIBLE);
            }
        }
        if (mBtnChangeRate != null) {
            mBtnChangeRate.setVisibility(VISIBLE);
        }
        if (mBtnChangeDevice != null) {
            mBtnChangeDevice.setVisibility(VISIBLE);
        }
        if (mBtnChangeDeviceDivider != null) {
            mBtnChangeDeviceDivider.setVisibility(VISIBLE);
        }
        if (mBtnReconnect != null) {
            mBtnReconnect.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the list with a new empty one, dropping any entries from the bitrate binder.
     */
    public void initBitrateList() {
        mBitrateInfo = new ArrayList<>();
    }

    /**
     * Example: DISCONNECT and FAILED call onConnecting(true), so reconnect is enabled and device
     * change is shown; CONNECTING and RECONNECTING call onConnecting(false), so reconnect is
     * visible but disabled and device change is hidden.
     */
    public void refreshView(TVStatus tvStatus) {
        mCurrentStatus = tvStatus;
        String deviceName = ServiceCenter2.getService(ITVPlayingModule.class).getCurrentDeviceName();
        mDeviceName.setText(deviceName);
        switch (tvStatus) {
            case CONNECTING:
                onConnecting(false);
                if (mStatus != null) {
                    mStatus.setText(BaseApp.gContext.getResources().getString(R.string.screenbug_connecting_status));
                }
                // Reports the window once after a user-started device change, when the new
                // connection begins.
                if (isChangingDevice) {
                    isChangingDevice = false;
                    reportOnAlertShow();
                }
                break;
            case PLAYING:
                onPlaying();
                if (mStatus != null) {
                    mStatus.setText(BaseApp.gContext.getResources().getString(R.string.screenbug_playing_status));
                }
                break;
            case RECONNECTING:
                onConnecting(false);
                if (mStatus != null) {
                    mStatus.setText(BaseApp.gContext.getResources().getString(R.string.screenbug_recoonecting_status));
                }
                break;
            case DISCONNECT:
                onConnecting(true);
                if (mStatus != null) {
                    mStatus.setText(BaseApp.gContext.getResources().getString(R.string.screenbug_disconnect_status));
                }
                break;
            case FAILED:
                onConnecting(true);
                if (mStatus != null) {
                    mStatus.setText(BaseApp.gContext.getResources().getString(R.string.screenbug_error_status));
                }
                break;
            default:
                break;
        }
    }

    // bit 0: barrage supported, bit 2: barrage currently on
    private void setBarrageSwitchStatus(int barrageStatus) {
        // Example: status 5 sets barrageEnable and marks the switch on; status 1 shows it as off;
        // status 4 clears barrageEnable and hides the switch and divider without touching the
        // text.
        barrageEnable = (barrageStatus & 1) > 0;
        if (barrageEnable) {
            // Outside PLAYING the switch stays hidden; onPlaying shows it later through
            // barrageEnable.
            if (mCurrentStatus == TVStatus.PLAYING) {
                mBtnBarrageSwitch.setVisibility(VISIBLE);
                mBarrageSwitchDivider.setVisibility(VISIBLE);
            }
            setBarrageSwitchText((barrageStatus & 4) > 0);
        } else {
            mBtnBarrageSwitch.setVisibility(GONE);
            mBarrageSwitchDivider.setVisibility(GONE);
        }
    }

    /**
     * The selected flag stores the on/off state read by the switch click and by reportOnAlertShow;
     * the text offers the opposite action.
     */
    private void setBarrageSwitchText(boolean isChecked) {
        if (isChecked) {
            mBtnBarrageSwitch.setSelected(true);
            mBtnBarrageSwitch.setText(R.string.screenbug_barrage_close);
        } else {
            mBtnBarrageSwitch.setSelected(false);
            mBtnBarrageSwitch.setText(R.string.screenbug_barrage_open);
        }
    }

    /**
     * A null bitrate leaves the text unchanged. An empty list is replaced by a new empty list
     * before the lookup, and the text is set only when an entry matches.
     */
    private void setBitrateText(final Integer bitrate) {
        if (bitrate == null) {
            return;
        }
        if (FP.empty(mBitrateInfo)) {
            initBitrateList();
        }
        TVScreenRateData data = FP.find(new FP.Pred<TVScreenRateData>() {
            @Override
            public boolean pred(TVScreenRateData item) {
                return item.getBitrate() == bitrate;
            }
        }, mBitrateInfo);
        if (data != null && mBtnChangeRate != null) {
            mBtnChangeRate.setText(data.getDisplayName());
        }
    }

    /**
     * isNfTv devices get no tip; other devices get a tip naming the maximum bitrate name from the
     * module.
     */
    private void initTvTip(Device curDevice) {
        if (isNfTv(curDevice)) {
            mTvTip.setVisibility(GONE);
        } else {
            mTvTip.setVisibility(VISIBLE);
            String maxQualityName = ServiceCenter2.getService(ITVPlayingModule.class).getMaxBitrateName(isLive());
            mTvTip.setText(BaseApp.gContext.getResources().getString(R.string.tv_playing_tip, maxQualityName));
        }
    }

    public boolean isNfTv(Device curDevice) {
        return ServiceCenter2.getService(TVScreenApi.class).isNfTv(curDevice);
    }

    public void reportOnAlertShow() {
        reportOnAlertShow(getCurrentRateTitle());
    }

    /**
     * danmu_status is "1" only when the barrage switch is enabled and selected. status is the
     * TVStatus id, and type is "1" for isNfTv devices.
     */
    public void reportOnAlertShow(String definition) {
        Device currentDevice = ServiceCenter2.getService(ITVPlayingModule.class).getCurrentDevice();
        RefInfo refInfo = getCurrentPageRefInfo();
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "status", String.valueOf(mCurrentStatus.getId()));
        MapUtils.put(map, "type", isNfTv(currentDevice) ? "1" : "0");
        MapUtils.put(map, "definition", definition);
        int danmuStatus = mBtnBarrageSwitch.isEnabled() && mBtnBarrageSwitch.isSelected() ? 1 : 0;
        MapUtils.put(map, "danmu_status", danmuStatus == 0 ? "0" : "1");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(SHOW_TOUPIN_WINDOW, refInfo, map);
    }

    private void reportOnChangeDeviceClick() {
        RefInfo refInfo = getCurrentPageRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(CLICK_SWITCH_EQUIPMENT, refInfo);
    }

    private void reportOnChangeRate(String beforeLevel, String afterLevel) {
        RefInfo refInfo = getCurrentPageRefInfo();
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "before_level", beforeLevel);
        MapUtils.put(map, "after_level", afterLevel);
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(CLICK_TOUPIN_DEFINITION, refInfo, map);
    }

    private void reportOnReconnectClick() {
        RefInfo refInfo = getCurrentPageRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(CLICK_TOUPIN_RECONNECTION, refInfo);
    }

    private void reportOnReconnectShow() {
        RefInfo refInfo = getCurrentPageRefInfo();
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(SHOW_TOUPIN_RECONNECTION, refInfo);
    }

    private void reportBarrageSwitchClick(boolean isChecked) {
        RefInfo refInfo = getCurrentPageRefInfo();
        Map<String, String> map = new HashMap<>();
        MapUtils.put(map, "type", isChecked ? "1" : "0");
        ServiceCenter2.getService(INewReportModule.class).eventWithRef(CLICK_DANMU_SUPPORT_GUIDE_WINDOW, refInfo, map);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only in live mode is the list rebuilt from each MultiBitrateInfo delivery; a null
        // delivery leaves the previous list in place.
        if (isLive()) {
            ServiceCenter2.getService(ITVPlayingModule.class).bindBitrateInfo(this, new ViewBinder<TVScreenView, List<MultiBitrateInfo>>() {
                @Override
                public boolean bindView(TVScreenView view, List<MultiBitrateInfo> infos) {
                    if (infos == null) {
                        return false;
                    }
                    mBitrateInfo = new ArrayList<>();
                    for (MultiBitrateInfo info : infos) {
                        ListUtils.add(mBitrateInfo, new TVScreenRateData(info.getBitrate(), info.getDisplayName()));
                    }
                    return true;
                }
            });
        }
        // Each device update refreshes the tip. In non-live mode it also resets the bitrate list
        // and fills an empty quality button from the current playing bitrate.
        ServiceCenter2.getService(ITVPlayingModule.class).bindCurrentDevice(this, new ViewBinder<TVScreenView, Device>() {
            @Override
            public boolean bindView(TVScreenView view, Device device) {
                if (mTvTip == null) {
                    return false;
                }
                initTvTip(device);
                if (!isLive() && device != null) {
                    initBitrateList();
                    if (FP.empty(mBtnChangeRate.getText())) {
                        int bitrate = ServiceCenter2.getService(ITVPlayingModule.class).getCurrentPlayingBitrate(isLive());
                        setBitrateText(bitrate);
                    }
                }
                return true;
            }
        });
        // Barrage status and current bitrate updates feed setBarrageSwitchStatus and
        // setBitrateText; the live flag selects which source is bound.
        ServiceCenter2.getService(ITVPlayingModule.class).bindTVBarrageSwitch(isLive(), this, new ViewBinder<TVScreenView, Integer>() {
            @Override
            public boolean bindView(TVScreenView view, Integer status) {
                setBarrageSwitchStatus(status);
                return false;
            }
        });
        ServiceCenter2.getService(ITVPlayingModule.class).bindTVBitrate(isLive(), this, new ViewBinder<TVScreenView, Integer>() {
            @Override
            public boolean bindView(TVScreenView view, Integer bitrate) {
                setBitrateText(bitrate);
                return false;
            }
        });
    }

    /**
     * Each binder registered in onAttachedToWindow is released here, with the same live flag, so
     * the module stops updating a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ServiceCenter2.getService(ITVPlayingModule.class).unbindBitrateInfo(this);
        ServiceCenter2.getService(ITVPlayingModule.class).unbindCurrentDevice(this);
        ServiceCenter2.getService(ITVPlayingModule.class).unbindTVBarrageSwitch(isLive(), this);
        ServiceCenter2.getService(ITVPlayingModule.class).unbindTVBitrate(isLive(), this);
    }

    @Override
    public int getMaxBitrateForNormalDevice() {
        if (isLive()) {
            return ServiceCenter2.getService(ITVPlayingModule.class).getMaxLivePlayingBitrateForNormalDevice();
        } else {
            return ServiceCenter2.getService(ITVPlayingModule.class).getMaxVodPlayingBitrateForNormalDevice();
        }
    }

    @Override
    public boolean isItemSelected(@NonNull TVScreenRateData data) {
        return ServiceCenter2.getService(ITVPlayingModule.class).getCurrentPlayingBitrate(isLive()) == data.getBitrate();
    }

    @Override
    public int getRealBitrate(int bitrate) {
        if (isLive()) {
            int bitrate1 = ServiceCenter2.getService(ITVPlayingModule.class).getOriginalBitrate(bitrate);
            return bitrate1;
        }
        return bitrate;
    }

    @Override
    public void onClick(@NotNull View view, @NotNull TVScreenRateData data, boolean isSelected, int position, boolean needTVApp) {
        reportOnChangeRate(getDisplayNameForBitrate(ServiceCenter2.getService(ITVPlayingModule.class).getCurrentPlayingBitrate(isLive())), data.getDisplayName());
        KLog.info(TAG, "onBitrateChange isSelected:%s, needTVApp:%s, bitrate:%s", isSelected, needTVApp, data.toString());
        hideRateChangePanel();
        if (isSelected) {
            return;
        }
        onBitrateSelected(view, data);
    }

    /**
     * The window-show report uses the chosen display name, not getCurrentRateTitle, and is sent
     * only when changeRate returns true.
     */
    public void onBitrateSelected(View view, TVScreenRateData data) {
        boolean isSuccess = ServiceCenter2.getService(TVScreenApi.class).changeRate(data.getBitrate(), data.getDisplayName());
        if (isSuccess) {
            reportOnAlertShow(data.getDisplayName());
        }
    }

    /**
     * Only clears the device-change flag, so a later CONNECTING refresh will not report the
     * window.
     */
    public void hide() {
        isChangingDevice = false;
    }
}
