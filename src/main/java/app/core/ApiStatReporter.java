/*
 * Builds and submits per-request network statistics. A caller classifies the transporter with
 * getTransportType, then passes that code to reportApiStat. reportApiStat gets a fresh ApiStat
 * from the IApiStatManager service, lets fillApiStat populate it and hands it to the
 * IMonitorCenter service. The class holds no state; every method looks its services up through
 * ServiceCenter2 on each call.
 */
package app.core;

import android.net.Uri;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.data.transporter.http.HttpTransporter;
import com.duowan.base.report.generalinterface.IMonitorCenter;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.duowan.biz.wup.TransporterHolder;
import com.duowan.kiwi.base.transmit.api.ITransmitService;

public class ApiStatReporter {

    /**
     * Delegates entirely to IMonitorCenter, passing both timestamps through unchanged.
     */
    public static long suspendDuration(final long receiveMessageTimestamp, final long handleMessageTimestamp) {
        return ServiceCenter2.getService(IMonitorCenter.class).getSuspendDuration(receiveMessageTimestamp, handleMessageTimestamp);
    }

    /**
     * Returns 2 by default and 3 when the transmit service reports the transporter as a hysignal
     * executor; fillApiStat maps these same two codes to the http and hysignal schemes.
     */
    public static int getTransportType(HttpTransporter originTransporter) {
        int transportType = 2;
        // A proxy is unwrapped one level so the check sees the real transporter; if the proxy's
        // wrapped transporter is null, the proxy itself is checked.
        if (originTransporter instanceof TransporterHolder.ApiStatProxy) {
            final HttpTransporter transporter = ((TransporterHolder.ApiStatProxy) originTransporter).getWrapped();
            if (transporter != null) {
                originTransporter = transporter;
            }
        }
        if (ServiceCenter2.getService(ITransmitService.class).isHySignalExecutor(originTransporter)) {
            transportType = 3;
        }
        return transportType;
    }

    public static void fillApiStat(final int sendSize, final String url, final String module, final String method, final int transportType,
                                  final int success, final int request_status, final int response_size, final String tmpl_code, final int response_time,
                                  final boolean isWup, final ApiStat apiStat, long suspendTime, Boolean beginNetAvailable, Boolean
                                          endNetAvailable, String beginNetStatus, String endNetStatus) {
        // A code other than 2 or 3 matches no case, so scheme, authority and path keep whatever
        // the ApiStat already held; the fields after the switch are set for every code.
        switch (transportType) {
            case 2: {
                apiStat.scheme = ApiStat.Scheme.http;
                try {
                    Uri parseUri = Uri.parse(url);
                    // Only the first colon becomes an underscore, so host:8080 is stored as
                    // host_8080. A URL with no authority makes getAuthority return null, and the
                    // resulting exception lands in the catch below.
                    apiStat.authority = parseUri.getAuthority().replaceFirst(":", "_");
                    // Wup requests are keyed by module/method instead of by URL path.
                    if (isWup) {
                        apiStat.path = module + "/" + method;
                    } else {
                        apiStat.path = parseUri.getPath();
                    }
                } catch (Exception e) {
                    apiStat.authority = "none";
                    if (isWup) {
                        apiStat.path = module + "/" + method;
                    } else {
                        apiStat.path = "none";
                    }
                    ArkUtils.crashIfDebug(e.getMessage());
                }
                break;
            }
            case 3:
                apiStat.scheme = ApiStat.Scheme.hysignal;
                apiStat.authority = "none";
                if (isWup) {
                    apiStat.path = module + "/" + method;
                } else {
                    apiStat.path = "none";
                }
                break;
        }
        apiStat.dataType = isWup ? ApiStat.DataType.wup : ApiStat.DataType.json;
        apiStat.success = success;
        apiStat.retCode = request_status;
        apiStat.errorInfo = tmpl_code;
        apiStat.requestSize = sendSize;
        apiStat.responseSize = response_size;
        apiStat.responseTime = response_time;
        apiStat.suspendTime = suspendTime;
        apiStat.beginNetAvailable = beginNetAvailable;
        apiStat.endNetAvailable = endNetAvailable;
        apiStat.beginNetStatus = beginNetStatus;
        apiStat.endNetStatus = endNetStatus;
    }

    public static void reportApiStat(final int sendSize, final String url, final String module, final String method, final int transportType, final int success, final int request_status, final int response_size, final String tmpl_code, final int response_time, final boolean isWup, long suspendTime, Boolean isSignalOn, Boolean isSignalOnEnd, String signalNetType, String signalNetTypeEnd) {

        // A new ApiStat is created per call and filled completely before it is reported.
        final ApiStat create = ServiceCenter2.getService(IApiStatManager.class).create();
        // isSignalOn and isSignalOnEnd fill the begin/end net-available fields; signalNetType and
        // signalNetTypeEnd fill the begin/end net-status fields.
        fillApiStat(sendSize, url, module, method, transportType, success, request_status, response_size, tmpl_code, response_time, isWup, create, suspendTime, isSignalOn, isSignalOnEnd, signalNetType, signalNetTypeEnd);
        ServiceCenter2.getService(IMonitorCenter.class).reportTxApiStat(create);
    }

}
