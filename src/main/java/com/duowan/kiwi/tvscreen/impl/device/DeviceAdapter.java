/*
 * Shows a list of found TV devices, one row per TVDevice, each row a HolderView inflated from a
 * layout and filled by bindDeviceData. The list is held by reference and refilled in place by
 * refreshDeviceList, which then tells the ListView to redraw. Each bind reads the playing state
 * from ITVPlayingModule and the video module to mark the device now playing. It also reads install
 * progress from the TVScreenHelper singleton to show install tips and status text.
 * mSelectedDownloadIp is shared by all rows, so it picks the one virtual device whose row shows
 * download or install status.
 */
package com.duowan.kiwi.tvscreen.impl.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tvscreen.api.ITVPlayingModule;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper;
import com.duowan.kiwi.tvscreen.state.TVState;
import com.duowan.kiwi.tvscreen.tvplay.TVStatus;
import com.duowan.kiwi.videocontroller.data.IHyScreencastVideoInfoModule;
import com.dallevex.mtp.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public class DeviceAdapter extends BaseAdapter {

    public static final String TAG = "DeviceAdapter";
    public Context mContext;
    public List<TVDevice> mDeviceDataList;
    /**
     * IP of the virtual device whose row shows download or install status. It is filled lazily
     * from TVScreenHelper.getPlayRef in bindDeviceData while empty, or set directly by
     * setSelectedDownloadIp.
     */
    public String mSelectedDownloadIp = null;
    public DeviceAdapter(Context context, List<TVDevice> deviceDataList){
        mContext = context;
        // A non-null list is kept by reference, not copied, so clearAdapterData and
        // refreshDeviceList change the caller's list. A null list becomes an empty one, so
        // getCount never meets null.
        if (deviceDataList != null) {
            mDeviceDataList = deviceDataList;
        } else {
            mDeviceDataList = new ArrayList<>(1);
        }

    }

    public void clearAdapterData() {
        if (null != mDeviceDataList) {
            ListUtils.clear(mDeviceDataList);
        }
    }

    @Override
    public int getCount() {
        return mDeviceDataList.size();
    }

    @Nullable
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public Object getItem(int position) {
        return ListUtils.get(mDeviceDataList, position, null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<TVDevice> getList() {
        // Returns a snapshot copy, so callers can't change the adapter's backing list through it.
        return new ArrayList<>(mDeviceDataList);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        // A convertView is reused only when it is already a HolderView; any other view is ignored
        // and a new row is inflated.
        if (convertView instanceof HolderView) {
            holder = (HolderView)convertView;
        } else {
            holder = new HolderView(mContext);
        }
        TVDevice device = ListUtils.get(mDeviceDataList, position, null);
        // With no device at this position the row is returned without binding, so a recycled row
        // keeps what it showed before.
        if (device != null) {
            holder.bindDeviceData(device);
        }
        return holder;
    }

    public void refreshDeviceList(List<TVDevice> deviceList){
        if (deviceList == null) {
            KLog.info(TAG, "return cause deviceList is null");
            return;
        }
        // Clears and refills the same list instance rather than replacing it, so anyone holding
        // the list passed to the constructor sees the new contents. A null argument leaves the
        // current rows untouched.
        ListUtils.clear(mDeviceDataList);
        boolean isadd = ListUtils.addAll(mDeviceDataList, deviceList, false);
        KLog.info(TAG, "after addAll mDeviceDataList is add :%b,size :%s", isadd,mDeviceDataList.toString());
        notifyDataSetChanged();
    }


    public class HolderView extends LinearLayout {

        public TextView mTvDeviceName;
        public ImageView mImgSelected;
        public TextView mTvRecommend;
        public TextView mTVip;
        public TextView mTvDownloadTips;
        public TextView mTvDownloadStatus;

        public HolderView(Context context) {
            this(context,null);
        }

        public HolderView(Context context,@Nullable AttributeSet attrs) {
            super(context, attrs);
            View view = LayoutInflater.from(context).inflate(R.layout.wup_connect_device_item, this );
            mTvDeviceName = view.findViewById(R.id.tv_device_name);
            mImgSelected = view.findViewById(R.id.iv_device_selected);
            mTvRecommend = view.findViewById(R.id.tv_device_recommend);
            mTvDownloadTips = view.findViewById(R.id.tv_device_download_tips);
            mTVip = view.findViewById(R.id.tv_device_ip);
            mTvDownloadStatus = view.findViewById(R.id.tv_download_status);
        }

        public void bindDeviceData(TVDevice device){
            // Debug builds append the device's cache flag to the name, for example "Name-true".
            if (ArkValue.debuggable()) {
                mTvDeviceName.setText(device.getDevice().getFriendlyName() + "-" + device.getDevice().isCache());
            } else {
                mTvDeviceName.setText(device.getDevice().getFriendlyName());
            }
            // Virtual devices show their extra IP; real ones show the IP of the underlying device.
            if (device.isVirtual()) {
                mTVip.setText(BaseApp.gContext.getString(R.string.tv_screen_tv_ip,device.getExtraIp()));
            } else {
                mTVip.setText(BaseApp.gContext.getString(R.string.tv_screen_tv_ip,device.getDevice().getIp()));
            }

            // The selected mark only shows for the device that is currently playing, with status
            // PLAYING. If a device is set but nothing matching is playing, the mark is hidden.
            mImgSelected.setVisibility(GONE);
            // The video case counts only when the video id the TV plays equals the id of the video
            // currently open.
            if(ServiceCenter2.getService(ITVPlayingModule.class).getCurrentDevice() != null){
                if (ServiceCenter2.getService(ITVPlayingModule.class).isTVLivePlaying() || (ServiceCenter2.getService(ITVPlayingModule.class).isTVVideoPlaying() && ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentTVPlayingVideoId() == ServiceCenter2.getService(IHyScreencastVideoInfoModule.class).getCurrentVideoId())) {
                    if (device.getDevice().getDeviceId().equals(ServiceCenter2.getService(ITVPlayingModule.class).getCurrentDevice().getDeviceId())){
                        if (ServiceCenter2.getService(ITVPlayingModule.class).getCurrentTVStatus()== TVStatus.PLAYING) {
                            mImgSelected.setVisibility(VISIBLE);
                        }
                    } else {
                        mImgSelected.setVisibility(GONE);
                    }
                }
            } else {
                mImgSelected.setVisibility(GONE);
            }
            // Every branch below sets the visibility of the recommend, tips, IP and status views,
            // so a recycled row carries nothing over from the device it showed before.
            if (TVScreenHelper.getInstance().isNeedShowInstallBtn(device)&& NetworkUtils.isWifiActive()) { // 一键安装
                // In the install path any name containing NovaStream gets the recommend label.
                if (device.getDevice().getFriendlyName().contains("NovaStream")) {
                    mTvRecommend.setVisibility(VISIBLE);
                } else {
                    mTvRecommend.setVisibility(GONE);
                }
                mTvDownloadTips.setVisibility(VISIBLE);
                mTVip.setVisibility(VISIBLE);
                TVState state = TVScreenHelper.getInstance().getTvState();
                // The first row bound while the field is empty seeds it from the helper's play
                // reference, and later rows reuse that value.
                if (TextUtils.isEmpty(mSelectedDownloadIp)) {
                    mSelectedDownloadIp = TVScreenHelper.getInstance().getPlayRef();
                }

                // Status text appears only on the virtual row whose extra IP equals the selected
                // IP. Binding that row also records the IP as the last play target in
                // TVScreenHelper, so this runs again on every redraw of that row.
                if (!TextUtils.isEmpty(mSelectedDownloadIp) &&
                    device.isVirtual() && !TextUtils.isEmpty(device.getExtraIp()) && mSelectedDownloadIp.equals(device.getExtraIp())) {
                    TVScreenHelper.getInstance().setLastPlayInfo(mSelectedDownloadIp);
                    // DOWNLOADING gives the wait-for-download text, INSTALLING or PUSHING give
                    // wait-for-install, VERIFY_ERROR or INSTALL_FAIL give the fail text, and any
                    // other state hides the label.
                    if (state == TVState.DOWNLOADING) {
                        mTvDownloadStatus.setVisibility(VISIBLE);
                        mTvDownloadStatus.setText(BaseApp.gContext.getString(R.string.tv_screen_wait_for_download));
                    } else if (state == TVState.INSTALLING || state == TVState.PUSHING) {
                        mTvDownloadStatus.setVisibility(VISIBLE);
                        mTvDownloadStatus.setText(BaseApp.gContext.getString(R.string.tv_screen_wait_for_install));
                    } else if (state == TVState.VERIFY_ERROR || state == TVState.INSTALL_FAIL) {
                        mTvDownloadStatus.setVisibility(VISIBLE);
                        mTvDownloadStatus.setText(BaseApp.gContext.getString(R.string.tv_screen_download_fail));
                    } else {
                        mTvDownloadStatus.setVisibility(GONE);
                    }
                } else {
                    mTvDownloadStatus.setVisibility(GONE);
                }
            } else {
                mTvDownloadStatus.setVisibility(GONE);
                mTvDownloadTips.setVisibility(GONE);
                // Outside the install path only a real device named exactly NovaStreamTV shows the
                // recommend label, and its IP line is hidden.
                if ("NovaStreamTV".equals(device.getDevice().getFriendlyName()) && !device.isVirtual()) {
                    mTvRecommend.setVisibility(VISIBLE);
                    mTVip.setVisibility(GONE);
                } else {
                    mTVip.setVisibility(VISIBLE);
                    mTvRecommend.setVisibility(GONE);
                }
            }
        }
    }

    /**
     * The change shows only after the list is next redrawn, since nothing here calls
     * notifyDataSetChanged.
     */
    public void setSelectedDownloadIp(String ip) {
        mSelectedDownloadIp = ip;
    }
}
