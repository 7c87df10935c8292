/*
 * Decides whether a report may be sent by checking, in order, the activity, the network, the login
 * and the channel state, and returns false at the first check that fails.
 */
package com.duowan.kiwi.tipoff.impl.utils;

import android.app.Activity;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.login.ui.ILoginUI;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.dallevex.mtp.utils.NetworkUtils;

import app.core.ServiceCenter2;

public class TipOffUtil {

    /**
     * 举报请求的回调
     */
    public interface UploadCallback {
    }

    /**
     * 能否举报
     * <p>
     * 需要考虑的情况: 1. 无网络 2.未登陆
     */
    public static boolean canTipOff(Activity ac) {
        // A null activity fails with only a log line, unlike the network and channel checks, which
        // show a toast.
        if (null == ac) {
            KLog.info("TipOffActionHelper", "===canTipOff activity is null===");
            return false;
        }
        // 检测网络
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showLongToastResId(2131824796);
            return false;
        }

        // 检查登录
        if (!ServiceCenter2.getService(ILoginUI.class).loginAlert(ac, 2131826178)) {
            return false;
        }
        boolean isLiving = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isLiving();
        // Rejects only a live broadcast watched from outside the channel; when the broadcast is
        // not live, being outside the channel still passes.
        if (!ServiceCenter2.getService(ILiveInfoModule.class).isInChannel() && isLiving) {
            ToastUtil.showLongToastResId(2131824169);
            return false;
        }
        return true;
    }

}
