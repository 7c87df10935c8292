/*
 * Sends a device-description request to the server and blocks the calling thread until the reply
 * arrives or 20 seconds pass. buildRequestInfo fills the request from device properties and the
 * stored solution timestamp. fetchAdapterInfo sends it with command 3010 through the shared
 * request service and waits on a latch. The callback saves any successful reply and notifies the
 * solution store before it releases the latch, and hasAdapterInfo reports whether such a fetch
 * returned a result.
 */
package app.core;

import dualsim.common.DualSimManager;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import pelmelix.common.TMDUALSDKContext;

import pelmelix.dual.by;
import pelmelix.dual.v;
import pelmelix.dual.w;

/**
 * 向服务器查询双卡适配信息
 */
public class DualSimFetchHelper {
    public static w fetchAdapterInfo() {
        // A one-element array lets the anonymous callback hand its result back to this method; it
        // stays null unless the callback gets a successful reply.
        final w[] resp1 = new w[1];
        final v rqInfo = buildRequestInfo();
        if (rqInfo == null) return resp1[0];
        SharkRequestManager instance = PelmelixInit.getService();

        // Without the service no request can be sent, so the method returns null.
        if (instance == null) {
            return null;
        }

        AppLog3.d("DualSimFetchHelper", "fetchAdapterInfo::guid=" + instance.getSessionId());
        final CountDownLatch countDownLatch = new CountDownLatch(1);

        instance.sendRequest(3010, rqInfo, new w(), 0, new OnTreasureEventListener() {
            @Override
            public void onTreasureEvent(int serviceType, int commandId, int retCode, int dataRetcode, by responseJce) {
                AppLog3.d("DualSimFetchHelper", "shark onFinish, retCode:[" + retCode + "],dataRetcode:[" + dataRetcode + "]");
                // Only a zero return code with a reply of the expected type is stored; any other
                // outcome leaves the result null.
                if (retCode == 0) {
                    if (responseJce != null && responseJce instanceof w) {
                        w solution = (w) responseJce;
                        // an: 适配方案列表, al: 方案时间戳
                        AppLog3.d("DualSimFetchHelper", "onFinish() size=" + (solution.an == null ? "null" : solution.an.size()) + " solutionTimestamp="+solution.al);
                        resp1[0] = solution;
                        DualSimCloudStore.saveSolution(solution);
                        SolutionStore.getInstance().onSolutionUpdated();
                    }

                }
                if (DualSimManager.getSinglgInstance(TMDUALSDKContext.getApplicaionContext()).isDual())
                    ;
                if (DualSimManager.getSinglgInstance(TMDUALSDKContext.getApplicaionContext()).isSingle())
                    ;
                // Counted down on every callback, whether it succeeded or not, so the waiting
                // thread wakes as soon as the server answers.
                countDownLatch.countDown();
            }
        });
        try {
            // On timeout the method returns whatever the callback has set so far, usually null; a
            // late reply is still saved to the store after this method has returned.
            countDownLatch.await(20, TimeUnit.SECONDS);
        }
        catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
        return resp1[0];

    }

    public static v buildRequestInfo() {
        v request = new v();
        request.ag = DeviceInfoUtil.getManufacturer(); // manufacturer
        request.ah = DeviceInfoUtil.getModel(); // phoneModel
        request.sdkVersion = AndroidVersion.getSdkInt();
        request.ai = PlatformUtil.getPlatform(); // hardware
        request.aj = SystemProperties2.get("ro.build.fingerprint"); // rom
        request.ak = 42002; // modelVer
        request.al = DualSimCloudStore.getDefaultVersion(); // solutionTimestamp
        AppLog3.i("DualSimFetchHelper", "rqInfo: time=" + describeRequest(request));
        return request;
    }



    public static String describeRequest(v rqInfo) {
        StringBuilder result = new StringBuilder();
        result.append("CSQueryAdaptInfo").append(" ");
        result.append("[");
        result.append("manufacturer").append("=").append(rqInfo.ag).append(", ");
        result.append("phoneModel").append("=").append(rqInfo.ah).append(", ");
        result.append("sdkVersion").append("=").append(rqInfo.sdkVersion).append(", ");
        result.append("hardware").append("=").append(rqInfo.ai).append(", ");
        result.append("rom").append("=").append(rqInfo.aj).append(", ");
        result.append("modelVer").append("=").append(rqInfo.ak).append(", ");
        result.append("solutionTimestamp").append("=").append(rqInfo.al);
        result.append("]");
        return result.toString();
    }

    /**
     * Performs a full blocking fetch of up to 20 seconds, so it also saves any reply it receives.
     */
    public static final boolean hasAdapterInfo() {
        return fetchAdapterInfo() != null;
    }
}
