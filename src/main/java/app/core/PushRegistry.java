/*
 * Static entry points that hand push and network settings to HySignalProxy and NetworkDispatcher.
 * registerPushListener and unregisterPushListener pass a URI straight through. updateRegisterUris
 * first turns a pipe-separated string of numeric ids into a set of Longs with
 * getCareHistoryMsgUriSet, then hands that set over. updateIpList forwards the IPv4 and IPv6 lists
 * unchanged.
 */
package app.core;

import com.duowan.networkmars.hysignal.HySignalProxy;
import com.dallevex.mtp.hyns.api.NSRegisterApi;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PushRegistry {
    // 注册要监听的push信息
    public static void registerPushListener(String pushMessageUri, NSRegisterApi.RegisterPushMsgListener
            pushMessageListener) {
        HySignalProxy.getInstance().registerPushMsgListener(pushMessageUri, pushMessageListener);
    }

    // 取消监听的某项push信息
    public static void unregisterPushListener(String pushMessageUri) {
        HySignalProxy.getInstance().unregisterPushMsgListener(pushMessageUri);
    }

    public static void updateRegisterUris(String urls)
    {
        final Set<Long> msgSet = getCareHistoryMsgUriSet(urls);
        HySignalProxy.getInstance().updateRegisterMsgUriSet(msgSet);
    }

    /**
     * Returns a new set each time, left empty when the input yields no numeric tokens.
     */
    public static Set<Long> getCareHistoryMsgUriSet(String carePushUids) {
        Set<Long> needCareHistoryMsgUriSet = new HashSet<>();
        if (!FP.empty(carePushUids)) {
            // split takes a regex, so the pipe must be escaped; trailing empty tokens are dropped
            // by split itself.
            String uriArray[] = carePushUids.split("\\|");
            for (int i = 0; i < uriArray.length; ++i) {
                if (!FP.empty(uriArray[i])) {
                    try {
                        // Duplicates collapse in the HashSet: tokens 101, abc, 101, 202 give {101,
                        // 202}, because abc fails parseLong and the exception is swallowed.
                        needCareHistoryMsgUriSet.add(Long.parseLong(uriArray[i]));
                    }catch(Exception iex) {
                        // 跳过无法解析为数字的 uri
                    }
                }
            }
        }
        return needCareHistoryMsgUriSet;
    }

    public static void updateIpList(ArrayList<String> ipList, ArrayList<String> ipListV6) {
        NetworkDispatcher.getInstance().updateIpList(ipList, ipListV6);
    }
}
