package com.dallevex.pitaya.debug.sub;

import android.view.View;
import android.widget.TextView;

import com.dallevex.pitaya.app.R;
import com.dallevex.pitaya.debug.BaseDebugFragment;

import app.core.DeviceIdManager;

/**
 * Shows the device id from DeviceIdManager, appended to the label's text from the layout. Refresh
 * resets the label to a fixed prefix and appends a freshly fetched id.
 */
public class TestDidSdkFragment extends BaseDebugFragment {

    public TextView mTvOaid;
    public TextView mTvQmei16;
    public TextView mTvQmei36;
    public TextView mBtnRefresh;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_debug_test_did_sdk;
    }

    @Override
    public void init(View view) {
        mTvOaid = view.findViewById(R.id.tv_oaid);
        mTvQmei16 = view.findViewById(R.id.tv_qmei_16);
        mTvQmei36 = view.findViewById(R.id.tv_qmei_36);
        mBtnRefresh = view.findViewById(R.id.btn_refresh);
        mTvOaid.setText(mTvOaid.getText() + DeviceIdManager.getInstance().getDeviceId());
        mBtnRefresh.setOnClickListener(v -> {
            // The label is reset first so that repeated refreshes replace the id and do not keep
            // appending to it.
            mTvOaid.setText("获取oaid:");
            mTvOaid.setText(mTvOaid.getText() + DeviceIdManager.getInstance().getDeviceId());
        });
    }
}
