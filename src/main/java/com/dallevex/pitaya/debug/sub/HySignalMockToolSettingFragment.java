/*
 * Toggles a signal proxy whose settings live in Config under three keys: ip, port and an enabled
 * flag. init loads the stored ip (default empty), port (default 4434) and flag into the fields and
 * the button's selected state. Disabling writes false right away. Enabling first validates both
 * fields and saves all three keys only when they pass. Either change schedules
 * RestartAppKt::restart 100 ms later on the main thread. A failed validation shows an error toast
 * and leaves the stored values and the button unchanged.
 */
package com.dallevex.pitaya.debug.sub;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.ArkView;
import com.duowan.biz.util.ToastUtil;
import com.duowan.system.RestartAppKt;
import com.dallevex.mtp.utils.Config;
import com.dallevex.pitaya.app.R;
import com.dallevex.pitaya.debug.BaseDebugFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HySignalMockToolSettingFragment extends BaseDebugFragment implements View.OnClickListener {
    public static final int DEFAULT_DEBUG_PORT = 4434;
    public static final String TAG = "MOCK_TOOL";
    public static final String HY_SIGNAL_PROXY_IP = "hysignal_proxy_ip";
    public static final String HY_SIGNAL_PROXY_PORT = "hysignal_proxy_port";
    public static final String HY_SIGNAL_PROXY_STATUS = "hysignal_proxy_status";

    public ArkView<EditText> mEtProxyIp;
    public ArkView<EditText> mEtProxyPort;

    public String ip;
    /**
     * These fields are set only after validation passes, so they hold the last saved values, not
     * whatever is in the inputs.
     */
    public int port;
    public ArkView<Button> mBtnEnableHysignalProxy;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_debug_hysignal_mock_tool_setting;
    }

    @Override
    public void init(View view) {
        ip = Config.getInstance(BaseApp.gContext).getString(HY_SIGNAL_PROXY_IP, "");
        port = Config.getInstance(BaseApp.gContext).getInt(HY_SIGNAL_PROXY_PORT, DEFAULT_DEBUG_PORT);
        this.mEtProxyIp.get().setText(ip);
        this.mEtProxyPort.get().setText(String.valueOf(port));
        mBtnEnableHysignalProxy.get().setOnClickListener(this);
        mBtnEnableHysignalProxy.get().setSelected(Config.getInstance(BaseApp.gContext).getBoolean(HY_SIGNAL_PROXY_STATUS, false));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_enable_hysignal_proxy) {
            // The selected state mirrors the stored flag, so tapping an already selected button
            // disables the proxy.
            if (v.isSelected()) {
                disableProxy();
            } else {
                enableProxy();
            }
        }
    }

    private void disableProxy() {
        Config.getInstance(BaseApp.gContext).setBoolean(HY_SIGNAL_PROXY_STATUS, false);
        ToastUtil.showToastResId(R.string.disable_hysignal_mock_proxy);
        mBtnEnableHysignalProxy.get().setSelected(false);
        // The short delay lets the toast and the button state show before the restart.
        BaseApp.runOnMainThreadDelayed(RestartAppKt::restart, 100);
    }

    private void enableProxy() {
        if (checkProxyInfo()) {
            ToastUtil.showToastResId(R.string.enable_hysignal_mock_proxy);
            mBtnEnableHysignalProxy.get().setSelected(true);
            BaseApp.runOnMainThreadDelayed(RestartAppKt::restart, 100);
        } else {
            ToastUtil.showToastResId(R.string.enable_hysignal_mock_proxy_error);
        }
    }


    private boolean checkProxyInfo() {
        String ip = this.mEtProxyIp.get().getText().toString();
        try {
            // Non-numeric or empty text throws NumberFormatException, and the catch turns that
            // into false. The port must be between 1 and 65535, so "0" is rejected and "65535" is
            // accepted.
            int port = Integer.parseInt(this.mEtProxyPort.get().getText().toString());
            if (port > 65535 || port <= 0) return false;
            if (!isIpStr(ip)) return false;
            this.ip = ip;
            this.port = port;
            // All three keys are written together, only after both checks pass, so a rejected
            // input never overwrites a stored value.
            Config.getInstance(BaseApp.gContext).setString(HY_SIGNAL_PROXY_IP, this.ip);
            Config.getInstance(BaseApp.gContext).setInt(HY_SIGNAL_PROXY_PORT, this.port);
            Config.getInstance(BaseApp.gContext).setBoolean(HY_SIGNAL_PROXY_STATUS, true);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean isIpStr(String ip) {
        Pattern p = Pattern.compile("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}");
        Matcher m = p.matcher(ip);
        return m.matches();
    }
}
