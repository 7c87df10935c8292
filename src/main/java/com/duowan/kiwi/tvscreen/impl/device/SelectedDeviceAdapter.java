/*
 * Lists found TV devices in the IP-selection dialog with a smaller row than its parent adapter:
 * each row shows only the name and IP of a real device, and rows for virtual or NovaStream-named
 * devices are left blank. It declares its own list, context and HolderView, which hide the
 * parent's members of the same names. getCount, getItem and getView therefore work on this class's
 * list, while inherited methods such as clearAdapterData work on the parent's.
 */
package com.duowan.kiwi.tvscreen.impl.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.tvscreen.api.entity.TVDevice;

import java.util.List;

import app.core.ListUtils;

public class SelectedDeviceAdapter extends DeviceAdapter {

    public static final String TAG = "SelectedDeviceAdapter";
    public Context mContext;
    public List<TVDevice> mDeviceDataList;

    public SelectedDeviceAdapter(Context context, List<TVDevice> deviceDataList) {
        super(context, deviceDataList);
        mContext = context;
        // Stores the same reference the parent got; after refreshDeviceList the two fields can
        // point at different lists.
        mDeviceDataList = deviceDataList;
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

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HolderView holder;
        // The instanceof test names this class's HolderView, so a row made by the parent's
        // HolderView is never reused here.
        if (convertView instanceof HolderView) {
            holder = (HolderView)convertView;
        } else {
            holder = new HolderView(mContext);
        }
        TVDevice device = ListUtils.get(mDeviceDataList, position, null);
        if (device != null) {
            holder.bindDeviceData(device);
        }
        return holder;
    }

    @Override
    public void refreshDeviceList(List<TVDevice> deviceList) {
        if (deviceList == null) {
            KLog.info(TAG, "retrun cause deviceList is null");
            return;
        }
        // Replaces the reference instead of copying, so the adapter shows the caller's list as it
        // is, and later changes to that list appear on the next redraw.
        mDeviceDataList = deviceList;
        KLog.info(TAG, "after addAll mDeviceDataList  :%s", mDeviceDataList.toString());
        notifyDataSetChanged();
    }

    public class HolderView extends LinearLayout {

        public TextView mTvDeviceName;
        public ImageView mImgSelected;
        public TextView mTVip;
        public TextView mTvDownloadTips;

        public HolderView(Context context) {
            this(context,null);
        }

        public HolderView(Context context, @Nullable AttributeSet attrs) {
            super(context, attrs);
            View view = LayoutInflater.from(context).inflate(R.layout.wup_selected_device_item, this );
            mTvDeviceName = view.findViewById(R.id.tv_device_name);
            mImgSelected = view.findViewById(R.id.iv_device_selected);
            mTvDownloadTips = view.findViewById(R.id.tv_device_download_tips);
            mTVip = view.findViewById(R.id.tv_device_ip);
        }

        public void bindDeviceData(TVDevice device) {
            String deviceName = device.getDevice().getFriendlyName();
            // Rows for virtual devices and for names containing NovaStream or NS高清游戏 have both
            // texts cleared, so a recycled row doesn't keep an old device's name.
            if(!device.isVirtual()&&!deviceName.contains("NovaStream") && !deviceName.contains("NS高清游戏")){

                KLog.info("NovaStream","NAME :"+deviceName+",ID:"+device.getDevice().getDeviceId());
                mTvDeviceName.setText(deviceName);
                mTVip.setText(BaseApp.gContext.getString(R.string.tv_screen_tv_ip_format,device.getDevice().getIp()));
                mTVip.setVisibility(VISIBLE);
            } else {
                mTvDeviceName.setText("");
                mTVip.setText("");
            }
        }

    }

}
