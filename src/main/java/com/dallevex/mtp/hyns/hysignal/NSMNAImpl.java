/*
 * Opens and closes carrier QoS sessions for each signalling link type and reports every outcome to
 * a caller callback posted on the main thread. startMnaQos checks that the device is on a
 * non-Wi-Fi network and that the link is connected, then builds a QosCreateReq. It hands that
 * request to queryCapacityToken through TaskExecutor.execute; queryCapacityToken attaches a
 * capacity token, fetched over HTTP only for China Telecom ISP names, and createQosSession sends
 * the create call. Three shared maps track each link's status, its open session and, when
 * autoRenewLease is set, the config to reopen; link reconnects and the self-rescheduling renewTask
 * reuse those configs. stopMnaQos drops the renew config and deletes the stored session.
 */
package com.dallevex.mtp.hyns.hysignal;

import com.duowan.HUYA.QosCapacity;
import com.duowan.HUYA.QosCreateReq;
import com.duowan.HUYA.QosCreateRsp;
import com.duowan.HUYA.QosDeleteReq;
import com.duowan.HUYA.QosDeleteRsp;
import com.duowan.HUYA.QosDeviceInfo;
import com.duowan.HUYA.api.LiveLaunchServant;
import com.google.gson.reflect.TypeToken;
import com.dallevex.hysignal.bizreq.HySignalLaunch;
import com.dallevex.hysignal.core.HySignalClient;
import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.hyns.LinkType;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.NSCall;
import com.dallevex.mtp.hyns.NSCallback;
import com.dallevex.mtp.hyns.NSException;
import com.dallevex.mtp.hyns.NSResponse;
import com.dallevex.mtp.hyns.NSSettings;
import com.dallevex.mtp.hyns.api.NSMnaApi;
import com.dallevex.mtp.hyns.api.NSNetUtilApi;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.tencent.mars.comm.NetStatusUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.core.AppConfig;
import app.core.NsErrorUtils;
import app.core.TaskExecutor;

/**
 * Acts as the link status listener that startMnaQos and createQosSession register, so a config
 * with autoRenewLease is reopened when its link connects again.
 */
public class NSMNAImpl implements NSMnaApi, NSNetUtilApi.LinkStatusListener {
    /**
     * Lifecycle status per link, moved through OPENING, OPENED, STOPPING and STOPPED by the start
     * and stop paths; a link with no entry reads as STOPPED through getQosStatus.
     */
    public final Map<LinkType, NSMnaApi.NSMnaQosStatus> qosStatuses = new ConcurrentHashMap<>();
    /**
     * Holds the session of each link whose create call succeeded; a later successful create
     * replaces it and only a successful delete removes it, so a link marked STOPPED after a
     * disconnect can still have an entry here.
     */
    public final Map<LinkType, QosSession> sessions = new ConcurrentHashMap<>();
    /**
     * Configs with autoRenewLease, added by startMnaQos and removed by stopMnaQos; renewTask and
     * onLinkStateChange reopen only links present here.
     */
    public final Map<LinkType, NSMnaApi.NSMnaQosConfig> renewConfigs = new ConcurrentHashMap<>();
    /**
     * Defaults to 9 minutes (540000 ms) and is only ever lowered, by setRenewIntervalMs.
     */
    public long renewIntervalMs = 9 * 60 * 1000L;
    // Periodically re-opens the QoS sessions whose config asks for lease renewal.
    public final Runnable renewTask = new Runnable() {
        @Override
        public void run() {
            // Walks the stored sessions rather than the renew configs, so a link is renewed only
            // if it has both a session and a renew entry.
            for (Map.Entry<LinkType, QosSession> entry : sessions.entrySet()) {
                if (renewConfigs.containsKey(entry.getKey())) {
                    // The stored QosSession is itself a config carrying the original menu, link
                    // type and flag, so it goes straight back into startMnaQos, which then puts it
                    // into renewConfigs in place of the first config.
                    NSMnaApi.NSMnaQosConfig config = entry.getValue();
                    if (config.autoRenewLease) {
                        // A null callback means the renewal outcome is only logged.
                        startMnaQos(config, null);
                    }
                }
            }
            // The field is read at each run, so an interval lowered by setRenewIntervalMs applies
            // from the next posting.
            TaskExecutor.postDelayed(this, renewIntervalMs);
        }
    };

    /**
     * Turns a decoded server reply into a one-line message for error reports: each entry with a
     * non-null key becomes key'value, with a null value written as empty, and entries are joined
     * by ^, so {error: bad, code: 7} gives "error'bad^code'7" in the map's iteration order. A null
     * or empty map yields "empty", and an exception yields its message instead.
     */
    private String transMapToString(Map<String, String> map) {
        if (map != null && !map.isEmpty()) {
            try {
                StringBuilder builder = new StringBuilder();
                Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();

                while (it.hasNext()) {
                    Map.Entry<String, String> entry = it.next();
                    if (entry.getKey() != null) {
                        builder.append(entry.getKey());
                        builder.append("'");
                        builder.append(entry.getValue() == null ? "" : entry.getValue());
                        builder.append(it.hasNext() ? "^" : "");
                    }
                }

                return builder.toString();
            } catch (Exception e) {
                return e.getLocalizedMessage();
            }
        } else {
            return "empty";
        }
    }

    public NSMNAImpl() {
    }

    @Override
    public NSMnaApi.NSMnaQosStatus getQosStatus(LinkType linkType) {
        synchronized (this.qosStatuses) {
            // Falls back to STOPPED for a link that was never started, so callers never receive
            // null.
            return this.qosStatuses.containsKey(linkType) ? this.qosStatuses.get(linkType) : NSMnaApi.NSMnaQosStatus.STOPPED;
        }
    }

    /**
     * Logs every stop outcome, then posts it to the callback on the main thread; with a null
     * callback only the log line remains.
     */
    public final void notifyStopQos(final NSMnaApi.StopQosCallback callback, final boolean suc, final NSQosErrCode errCode, final String msg) {
        MTPApi.LOGGER.info("NSMNAQos", "onCallCloseQos, suc: %s, errcode: %s, msg: %s", new Object[]{suc, errCode.toString(), msg});
        if (callback != null) {
           TaskExecutor.runOnMain(new Runnable() {
                public void run() {
                    callback.onStopQos(suc, errCode, msg);
                }
            });
        }

    }

    /**
     * Works like notifyStopQos for start outcomes; durationSec is the lease length from the
     * server, and 0 on every failure raised locally.
     */
    public final void notifyStartQos(final NSMnaApi.StartQosCallback callback, final boolean suc, final NSQosErrCode errCode, final String msg, final int durationSec) {
        MTPApi.LOGGER.info("NSMNAQos", "onCallStartQos, suc: %s, errcode:%s, msg:%s", new Object[]{suc, errCode.toString(), msg});
        if (callback != null) {
           TaskExecutor.runOnMain(new Runnable() {
                public void run() {
                    callback.onStartQos(suc, errCode, msg, durationSec);
                }
            });
        }

    }

    /**
     * Accepts only values above one minute and below the current interval, so the interval can
     * only shrink. A lease of 300 s (300000 ms) replaces the 540000 ms default and reposts
     * renewTask with the new delay, while a 600 s lease is ignored and nothing is rescheduled.
     */
    public final void setRenewIntervalMs(long duration) {
        if (duration > 60000L && duration < renewIntervalMs) {
            renewIntervalMs = duration;
            // Removing the pending run first keeps one renewTask chain queued instead of adding a
            // second.
            TaskExecutor.removeCallbacks(renewTask);
            TaskExecutor.postDelayed(renewTask, renewIntervalMs);
        }

    }

    // China Telecom users need a capacity token before the QoS session is created.
    public final void queryCapacityToken(final QosCreateReq req, final StartQosCallback callback, final LinkType linkType, final NSMnaQosConfig config) {
        // Does blocking HTTP I/O and is reached from startMnaQos through TaskExecutor.execute;
        // every branch ends either in createQosSession or in a failure report with the link set to
        // STOPPED.
        String ispName = NetStatusUtil.getISPName(MTPApi.CONTEXT.getApplicationContext());
        int ispCode = NetStatusUtil.getISPCode(MTPApi.CONTEXT.getApplicationContext());
        MTPApi.LOGGER.info("NSMNAQos", "req token ispName: %s, ispCode:%d", new Object[]{ispName, ispCode});
        // Only these three exact ISP name spellings trigger the token request; any other name,
        // including the English one in different letter case, sends the create request with an
        // empty token.
        if (!"中国电信".equals(ispName) && !"中國電信".equals(ispName) && !"china telecom".equals(ispName)) {
            MTPApi.LOGGER.info("NSMNAQos", "isp name not fit china telecom, don't need request capacity");
            QosCapacity capacity = new QosCapacity();
            capacity.setSCTCCToken("");
            req.setTQosCapacity(capacity);
            this.createQosSession(req, callback, linkType, config);
        } else {
            // Each stage of the HTTP exchange below has its own error code, so a failed start
            // shows which step broke; each failure marks the link STOPPED and reports a duration
            // of 0.
            URL url = null;

            try {
                url = new URL("http://qos.189.cn/qos-api/getToken?appid=APP_ID_PLACEHOLDER");
            } catch (MalformedURLException e) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_MALFORMED_URL_EXCEPTION, "err: " + e.getLocalizedMessage(), 0);
                return;
            }

            HttpURLConnection conn = null;

            try {
                conn = (HttpURLConnection) url.openConnection();
            } catch (IOException e) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_OPEN_CONNECTION_ERR, "err: " + e.getLocalizedMessage(), 0);
                return;
            }

            // Ten-second connect and read limits bound how long the thread can block, and caching
            // is off so a stored reply is not reused.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setUseCaches(false);

            try {
                conn.setRequestMethod("GET");
            } catch (ProtocolException e) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_SET_PROTOCOL_ERR, "err: " + e.getLocalizedMessage(), 0);
                return;
            }

            try {
                conn.connect();
            } catch (IOException e) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_CONNECT_ERR, "err: " + e.getLocalizedMessage(), 0);
                // Once connect has been attempted, every failure path disconnects before
                // returning.
                conn.disconnect();
                return;
            }

            int code;
            try {
                code = conn.getResponseCode();
            } catch (IOException e) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_GET_RESP_CODE_ERR, "err: " + e.getLocalizedMessage(), 0);
                conn.disconnect();
                return;
            }

            // Any status other than 200, including other 2xx codes, counts as a failure.
            if (code != 200) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_HTTP_RESP_NOT_200, "http status code: " + code, 0);
                conn.disconnect();
                return;
            }

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            try {
                InputStream inputStream = conn.getInputStream();
                byte[] temp = new byte[1024];

                // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                // stream.
                for (int len = 0; (len = inputStream.read(temp)) != -1; baos.write(temp, 0, len)) {
                    ;
                }
            } catch (IOException e) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_READ_RESP_FAIL, "err: " + e.getLocalizedMessage(), 0);
                conn.disconnect();
                return;
            }

            conn.disconnect();
            // The bytes are decoded with the platform default charset.
            String http_result = baos.toString();
            if (http_result != null && !http_result.isEmpty()) {
                Map<String, String> stage;
                try {
                    // The reply must be a flat JSON object whose values read as strings; a parse
                    // exception is reported as QUERY_TOKEN_DECODE_JSON_FAIL.
                    stage = (Map<String, String>) JsonUtils.parseJson(http_result, new TypeToken<Map<String, String>>() {
                    }.getType());
                } catch (Exception e) {
                    this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                    this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_DECODE_JSON_FAIL, "err: " + e.getLocalizedMessage(), 0);
                    return;
                }

                if (stage == null || stage.isEmpty()) {
                    this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                    this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_DECODE_JSON_FAIL, "json map is empty", 0);
                    return;
                }

                // An "error" key takes precedence even when "result" is also present, and the
                // whole map is written into the message by transMapToString.
                if (stage.containsKey("error")) {
                    this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                    this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_SERVER_RETURN_ERR, "err: " + this.transMapToString(stage), 0);
                    return;
                }

                if (!stage.containsKey("result")) {
                    this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                    this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_SERVER_RESP_NOT_CONTAIN_RESULT, "err: " + this.transMapToString(stage), 0);
                    return;
                }

                // The "result" value becomes the token as is; it is not checked for null or
                // emptiness.
                String token = stage.get("result");
                MTPApi.LOGGER.info("NSMNAQos", "query token suc");
                QosCapacity capacity = new QosCapacity();
                capacity.setSCTCCToken(token);
                req.setTQosCapacity(capacity);
                this.createQosSession(req, callback, linkType, config);
            } else {
                // An empty body gets its own error code, separate from a body that fails to parse.
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.QUERY_TOKEN_DECODE_HTTP_RESP_FAIL, "http resp is empty", 0);
                return;
            }
        }
    }

    /**
     * Sends the create request through NS and applies the reply asynchronously; only a reply with
     * iRet 0 stores the session and sets OPENED.
     */
    public final void createQosSession(final QosCreateReq req, final NSMnaApi.StartQosCallback callback, final LinkType linkType, final NSMnaApi.NSMnaQosConfig config) {
        NSCall<QosCreateRsp> call = NS.get(LiveLaunchServant.class).createQos(req);
        NSCallback<QosCreateRsp> callback1 = new NSCallback<QosCreateRsp>() {
            // A cancelled call changes nothing, so the link stays OPENING and the caller's
            // callback is never invoked.
            @Override
            public void onCancelled() {
            }

            @Override
            public void onError(NSException error) {
                // The unwrapped error's code and subcode go into the message, so code -1 and
                // subcode 2 give "ns err: (-1,2), " followed by its text.
                Throwable t = NsErrorUtils.unwrap(error);
                int code = NsErrorUtils.getCode(t);
                int subCode = NsErrorUtils.getSubCode(t);
                String message = NsErrorUtils.getMessage(t);
                NSMNAImpl.this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                NSMNAImpl.this.notifyStartQos(callback, false, NSQosErrCode.QOS_NS_ERROR, "ns err: (" + code + "," + subCode + "), " + message, 0);
            }

            @Override
            public void onResponse(NSResponse<QosCreateRsp> response) {
                QosCreateRsp rsp = response.getData();
                StringBuilder builder = new StringBuilder();
                // The full response is rendered as text for both the success log and the failure
                // message.
                rsp.display(builder, 0);
                if (rsp.getIRet() != 0) {
                    NSMNAImpl.this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                    // Even on failure, the server's iDuration is passed through to the callback.
                    NSMNAImpl.this.notifyStartQos(callback, false, NSQosErrCode.QOS_SIGNAL_SERVER_RETURN_ERR, "iRet !=0, is: " + builder.toString(), rsp.iDuration);
                } else {
                    MTPApi.LOGGER.info("NSMNAQos", "open qos suc, info: %s", new Object[]{builder.toString()});
                    // The session keeps the config's menu, link type and flag plus the server
                    // session id, which stopMnaQos later needs for the delete request.
                    NSMNAImpl.QosSession session = new NSMNAImpl.QosSession(config, rsp.sSessionId, rsp.iDuration);
                    NSMNAImpl.this.sessions.put(linkType, session);
                    if (config.autoRenewLease) {
                        // iDuration is in seconds, so 480 becomes 480000 ms, which
                        // setRenewIntervalMs accepts only if it is below the current interval.
                        NSMNAImpl.this.setRenewIntervalMs((long) rsp.iDuration * 1000L);
                        HySignalClient.getInstance().addLinkStatusListener(linkType,
                                NSMNAImpl.this);
                    }

                    // OPENED is set only after the session is stored, so a caller that sees OPENED
                    // can stop it.
                    NSMNAImpl.this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.OPENED);
                    NSMNAImpl.this.notifyStartQos(callback, true, NSQosErrCode.SUCCESS, rsp.getSMsg(), rsp.getIDuration());
                }
            }
        };
        NSSettings.SettingsBuilder settingsBuilder = new NSSettings.SettingsBuilder();
        // The link type id is passed as the batch size and the level is set to 3; stopMnaQos uses
        // a fixed batch size of 3 instead.
        settingsBuilder.setBatchSize(linkType.getTypeId());
        settingsBuilder.setLevel(3);
        call.enqueue(callback1, settingsBuilder.build());
    }

    @Override
    public void onLinkStateChange(int linkType, boolean connected) {
        // Converts the listener's int link id back to the LinkType that keys all three maps.
        LinkType linkVal = LinkType.getType(linkType);
        if (connected) {
            // Only links that still hold a renew config are reopened, so a link stopped through
            // stopMnaQos is not restarted by a reconnect.
            if (this.renewConfigs.containsKey(linkVal)) {
                NSMnaApi.NSMnaQosConfig config = this.renewConfigs.get(linkVal);
                this.startMnaQos(config, (NSMnaApi.StartQosCallback) null);
            }
        } else {
            // A disconnect only marks the link STOPPED; its session entry and renew config stay,
            // so the next connect event starts it again.
            this.qosStatuses.put(linkVal, NSMnaApi.NSMnaQosStatus.STOPPED);
        }
    }

    @Override
    public void startMnaQos(NSMnaApi.NSMnaQosConfig config, final NSMnaApi.StartQosCallback callback) {
        // A null config is reported without touching any status, since no link type is known.
        if (config == null) {
            this.notifyStartQos(callback, false, NSQosErrCode.CONFIG_ERROR, "config is null", 0);
        } else {
            final LinkType linkType = config.getLinkType();
            // OPENING is set before any check, so with autoRenewLease a failed check below leaves
            // the link OPENING until a reconnect retries it.
            this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.OPENING);
            if (config.autoRenewLease) {
                // Storing the config and registering the listener before the network checks lets a
                // start that fails now succeed later, on reconnect.
                this.renewConfigs.put(linkType, config);
                HySignalClient.getInstance().addLinkStatusListener(linkType, this);
            }

            final Enum menu = config.getMnaQosMenu();
            String type = NetworkUtils.getNetWorkType();
            // Any network type other than "wifi" and "none" goes on; those two fail with
            // CURRENT_NET_WIFI_NOT_SUPPORT.
            if (!type.equals("wifi") && !type.equals("none")) {
                if (!HySignalClient.getInstance().isLongLinkConnected(linkType)) {
                    // Without renewal the attempt is final and the link is STOPPED; with renewal
                    // the failure is reported, but the status stays OPENING and onLinkStateChange
                    // retries on connect.
                    if (!config.autoRenewLease) {
                        this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                        this.notifyStartQos(callback, false, NSQosErrCode.LINK_NOT_CONNECTED_FOR_MNA, "link: \'" + linkType.getName() + "\' not connect", 0);
                    } else {
                        this.notifyStartQos(callback, false, NSQosErrCode.LINK_NOT_CONNECTED_FOR_MNA, "current link not  active , autoRenewLease=true, will try connect ready", 0);
                    }

                } else {
                    NSNetUtilApi.SignalLinkInfo linkInfo = HySignalClient.getInstance().getLinkInfo(linkType);
                    if (linkInfo == null) {
                        this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                        this.notifyStartQos(callback, false, NSQosErrCode.GET_LINK_CURRENT_IP_NULL, "link: \'" + linkType.getName() + "\' get current IP null", 0);
                    } else {
                        this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.OPENING);
                        final ArrayList<String> destIPs = new ArrayList<>();
                        // The only destination IP in the request is the one the link is currently
                        // connected to.
                        destIPs.add(linkInfo.IP);
                        String privateIP = HySignalClient.getInstance().getLocalPrivateIP(linkType);
                        QosDeviceInfo deviceInfo = new QosDeviceInfo();
                        deviceInfo.sDeviceId = AppConfig.getInstance().getDeviceId();
                        final QosCreateReq qosCreateReq = new QosCreateReq();
                        qosCreateReq.setSQosMenu(menu.toString());
                        qosCreateReq.setSPrivateIpv4(privateIP);
                        qosCreateReq.setSPublicIpv4(HySignalLaunch.getInstance().getPublicIp());
                        qosCreateReq.setVDestIp(destIPs);
                        qosCreateReq.setTQosDeviceInfo(deviceInfo);
                        qosCreateReq.setSQosFrom(linkType.getName());
                        StringBuilder builder = new StringBuilder();
                        qosCreateReq.display(builder, 0);
                        MTPApi.LOGGER.info("NSMNAQos", "start qos qosCreateReq: %s", new Object[]{builder.toString()});
                        // queryCapacityToken is handed to TaskExecutor.execute rather than called
                        // inline, since it may block on HTTP for up to the ten-second timeouts.
                        TaskExecutor.execute(new Runnable() {
                            public void run() {
                                NSMNAImpl.this.queryCapacityToken(qosCreateReq, callback, linkType, config);
                            }
                        });
                    }
                }
            } else if (!config.autoRenewLease) {
                this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                this.notifyStartQos(callback, false, NSQosErrCode.CURRENT_NET_WIFI_NOT_SUPPORT, "current not net or active is wifi, if want start when net change, set autoRenewLease=true", 0);
            } else {
                this.notifyStartQos(callback, false, NSQosErrCode.CURRENT_NET_WIFI_NOT_SUPPORT, "current not net or active is wifi, autoRenewLease=true, will try connect ready", 0);
            }

        }
    }

    @Override
    public void stopMnaQos(final LinkType linkType, final NSMnaApi.StopQosCallback callback) {
        // STOPPING is set first so getQosStatus shows the stop in progress while the delete call
        // runs.
        this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPING);
        // Removing the renew config right away keeps renewTask and reconnects from reopening the
        // link, even if the delete below fails.
        this.renewConfigs.remove(linkType);
        // Without a stored session there is nothing to delete, so the call reports
        // CLOSE_LINK_QOS_NOT_OPENED and the link ends STOPPED.
        if (!this.sessions.containsKey(linkType)) {
            this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
            this.notifyStopQos(callback, false, NSQosErrCode.CLOSE_LINK_QOS_NOT_OPENED, "link: \'" + linkType.getName() + "\' not opened qos");
        } else {
            TaskExecutor.execute(new Runnable() {
                public void run() {
                    QosDeleteReq req = new QosDeleteReq();
                    // The session id is read when the task runs, from the entry that
                    // createQosSession stored.
                    req.setSSessionId(NSMNAImpl.this.sessions.get(linkType).sessionId);
                    StringBuilder builder = new StringBuilder();
                    req.display(builder, 0);
                    MTPApi.LOGGER.info("NSMNAQos", "will stop qos, req: %S", new Object[]{builder.toString()});
                    NSCall<QosDeleteRsp> call = NS.get(LiveLaunchServant.class).deleteQos(req);
                    NSCallback<QosDeleteRsp> callback1 = new NSCallback<QosDeleteRsp>() {
                        // A cancelled delete leaves the link STOPPING and never invokes the
                        // caller's callback.
                        @Override
                        public void onCancelled() {
                        }

                        @Override
                        public void onError(NSException error) {
                            Throwable t = NsErrorUtils.unwrap(error);
                            int code = NsErrorUtils.getCode(t);
                            int subCode = NsErrorUtils.getSubCode(t);
                            String message = NsErrorUtils.getMessage(t);
                            // A failed delete restores OPENED because the session is still held,
                            // but its renew config is already gone, so it is no longer renewed.
                            NSMNAImpl.this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.OPENED);
                            NSMNAImpl.this.notifyStopQos(callback, false, NSQosErrCode.QOS_NS_ERROR, "ns err: (" + code + "," + subCode + "), " + message);
                        }

                        @Override
                        public void onResponse(NSResponse<QosDeleteRsp> response) {
                            QosDeleteRsp rsp = response.getData();
                            StringBuilder die = new StringBuilder();
                            rsp.display(die, 0);
                            if (rsp.getIRet() != 0) {
                                NSMNAImpl.this.qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.OPENED);
                                NSMNAImpl.this.notifyStopQos(callback, false, NSQosErrCode.QOS_SIGNAL_SERVER_RETURN_ERR, "iRet !=0, is: " + die.toString());
                            } else {
                                MTPApi.LOGGER.info("NSMNAQos", "stop qos suc, rsp:%s", new Object[]{die.toString()});
                                // The session entry is removed only here, after the server
                                // confirms the delete.
                                sessions.remove(linkType);
                                qosStatuses.put(linkType, NSMnaApi.NSMnaQosStatus.STOPPED);
                                NSMNAImpl.this.notifyStopQos(callback, true, NSQosErrCode.SUCCESS, rsp.getSMsg());
                            }
                        }
                    };
                    NSSettings.SettingsBuilder settingsBuilder = new NSSettings.SettingsBuilder();
                    settingsBuilder.setBatchSize(3);
                    call.enqueue(callback1, settingsBuilder.build());
                }
            });
        }

    }

    /**
     * A config plus the server session id; extending NSMnaQosConfig lets renewTask pass a stored
     * session straight back to startMnaQos.
     */
    public static class QosSession extends NSMnaApi.NSMnaQosConfig {
        public String sessionId;

        public QosSession(NSMnaApi.NSMnaQosConfig config, String sessionId, long duration) {
            super(config.getMnaQosMenu(), config.getLinkType(), config.autoRenewLease);
            this.sessionId = sessionId;
        }
    }
}
