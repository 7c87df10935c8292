/*
 * Picks the IP to use for a domain lookup, either from a server response or from a fallback. A
 * response goes through onIpResponse. It reports the outcome, cancels the pending timeout and
 * hands the callback the first listed IP, or defaultIp when the list is empty or the response is
 * null. onTimeout runs through timeoutTask and gives the callback defaultIp instead.
 */
package com.dallevex.live.streampolicy;

import android.util.ArrayMap;

import com.duowan.HUYA.GetIpByDomainRsp;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.one.util.SafeRunnable;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.live.streampolicy.report.StreamRTMP;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.MapUtils2;

public class IpGetter {

    public interface IpCallback {
        void onIpSelected(String ip);

        void onIpList(List<String> ipList);
    }

    public final IpCallback callback;
    public ArrayList<String> ipList = new ArrayList<>();
    /**
     * Fallback address; it stays null unless assigned from outside.
     */
    public String defaultIp;

    public IpGetter(IpCallback callback) {
        this.callback = callback;
    }

    public final void onIpResponse(GetIpByDomainRsp rsp) {
        ArrayMap extra = new ArrayMap<>();
        MapUtils2.put(extra, "iplist", rsp != null ? rsp.vIpDomain : "");
        Func.report(rsp != null ? StreamRTMP.Code.IP_RSP_SUCC : StreamRTMP.Code.IP_RSP_FAIL, extra);

        // The timeout is cancelled before the callback check, so a pending timeout cannot call
        // onIpSelected a second time after this response.
        removeTimeout();
        if (callback == null) {
            return;
        }
        String ip;
        if (rsp == null) {
            callback.onIpSelected(defaultIp);
            return;
        }
        if (rsp.iResult == 0 && rsp.vIpDomain != null) {
            L.info("IpGetter", "ip list=%s", rsp.vIpDomain);
        }
        // Replaces the stored list even when iResult is nonzero, and the list may be null here.
        ipList = rsp.vIpDomain;
        // For example, a list of two addresses yields the first one, while an empty or null list
        // yields defaultIp.
        ip = FP.empty(ipList) ? defaultIp : CrashSafeListUtil.get(ipList, 0, "");
        callback.onIpSelected(ip);
        // Called after onIpSelected, with an empty list passed in place of null.
        callback.onIpList(ipList == null ? new ArrayList<String>() : ipList);
    }

    /**
     * Its runImpl calls onTimeout on this getter, and removeTimeout cancels it on
     * ArkValue.gMainHandler.
     */
    public Runnable timeoutTask = new Runnable(this);

    public static class Runnable extends SafeRunnable<IpGetter> {
        private Runnable(IpGetter wrapper) {
            super(wrapper);
        }

        @Override
        public void runImpl() {
            mWrapper.get().onTimeout();
        }
    }

    public final void removeTimeout() {
        ArkValue.gMainHandler.removeCallbacks(timeoutTask);
    }

    public final void onTimeout() {
        L.info("IpGetter", "timeout");
        removeTimeout();
        if (callback == null) {
            return;
        }
        callback.onIpSelected(defaultIp);
    }
}
