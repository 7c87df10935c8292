/*
 * Links the IP lookup and the upstream policy to the stream configuration. Upload timing and
 * loss-rate events feed the policy only when they match the current push type, RTMP or Huya. The
 * policy's callbacks (onUpStream, onStartUpload, onRepeatUpload) write the push URL and a growing
 * sequence number into StreamConfig or its LivingParams, then tell the listener or send bus
 * events. IP lists go to the policy and, reduced to host names, are sent on as
 * IpGetterCallback.IpList. A pushed message 8005 updates the multi-stream settings.
 */
package com.dallevex.live.streampolicy;

import android.text.TextUtils;

import com.duowan.HUYA.ChangePushStreamNotice;
import com.duowan.HUYA.ForceChangeStreamSettingNotice;
import com.duowan.ark.ArkUtils;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.wup.WupHelper;
import com.dallevex.live.rtmp.RtmpCallback;
import com.dallevex.live.streampolicy.event.IpGetterCallback;
import com.dallevex.live.streampolicy.event.UpStreamCallback;
import com.dallevex.liveconfig.api.LiveSPConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.StreamConfig;
import support.StreamTypeUtil;
import support.VideoUplinkLossRateInfo;

public class PresenterProxy implements IpGetter.IpCallback, UpStreamPolicy.Callback, IPushWatcher {

    public interface Listener {
        void onPushStarted();
    }
    /**
     * The listener is optional; it is told whenever startPushStream or onRepeatUpload begins a
     * push.
     */
    public Listener listener;

    //Proxies
    public UpStreamPolicy upStreamPolicy;

    //Control
    public PushSequence sequence = new PushSequence();
    /**
     * The current push type; it chooses which of the upload and loss-rate events reach the policy.
     */
    public int streamType;
    public String domain = "";


    /**
     * The IpGetter is not stored in a field; this object is passed in only as its callback.
     */
    public PresenterProxy() {
        new IpGetter(this);
        upStreamPolicy = new UpStreamPolicy(this);
    }

    @IASlot(executorID = 1)
    public void onRtmpUploadInfo(RtmpCallback.RtmpUploadInfo event) {
        if (!StreamTypeUtil.isRtmpPush(streamType)) {
            L.error("stream_policy", "onRtmpSendMS, is not rtmp push.");
            return;
        }
        upStreamPolicy.updateSendMs(event.sendMs);
    }

    @IASlot(executorID = 1)
    public void onVideoUplinkLossRateInfo(VideoUplinkLossRateInfo videoUplinkLossRateInfo) {
        if(!StreamTypeUtil.isHuyaPush(streamType)){
            L.error("stream_policy", "onVideoUplinkLossRateInfo, is not huya push.");
            return;
        }
        upStreamPolicy.updateLossRate(videoUplinkLossRateInfo.lossRate);
    }

    @Override
    public void onUpStream(int streamType, String strUpUrl, ArrayList<String> transUrls) {
        L.info("stream_policy", "onUpStream switchPushStream oldStreamType=%d, newStreamType=%d", this.streamType, streamType);
        sequence.seqNum++;
        this.streamType = streamType;
        if (StreamConfig.getInstance().isConfigValid()) {
            StreamConfig.getInstance().setRtmpUrl(strUpUrl);
            StreamConfig.getInstance().setHuyaSeq(sequence.seqNum);
        }

        ChangePushStreamNotice event = new ChangePushStreamNotice();
        event.iLineId = streamType;
        event.sUpUrl = strUpUrl;
        event.vTransUrls = transUrls;
        ArkUtils.send(new UpStreamCallback.PushStreamChangeEvent(event));
    }

    @Override
    public void onIpList(List<String> ips) {
        upStreamPolicy.setIpList(domain, (ArrayList<String>) ips);
        if (ips != null && !ips.isEmpty()) {
            ArrayList<String> domainToIps = new ArrayList<>();
            for (String ip : ips) {
                String host = extractHost(ip);
                ip = TextUtils.isEmpty(host) ? ip : host;
                domainToIps.add(ip);
            }
            ArkUtils.send(new IpGetterCallback.IpList(domainToIps));
        }
    }

    @Override
    public void onStartUpload(String url) {
        if (!StreamTypeUtil.isRtmpPush(streamType)) {
            L.error("stream_policy", "is not rtmp push.");
            return;
        }
        startPushStream(url);
    }

    @Override
    public void onRepeatUpload(String url) {
        L.info("stream_policy", "onRepeatUpload", streamType);
        sequence.seqNum++;
        LivingParams params = StreamConfig.getInstance().getLivingParams();
        params.setSRtmpUrl(url);
        params.setlHuyaSeq(sequence.seqNum);

        if (listener != null) {
            listener.onPushStarted();
        }
        ArkUtils.send(new UpStreamCallback.UpStreamReservedC());
    }

    @Override
    public void onCastPush(int msgId, byte[] data) {
        switch (msgId) {
            case 8005: {
                handleForceChangeStreamSetting(data);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Only the multi-stream map is taken from the notice, and only when it is present and the
     * config is valid.
     */
    public final void handleForceChangeStreamSetting(byte[] data) {

        ForceChangeStreamSettingNotice notice = WupHelper.parseJce(data, new ForceChangeStreamSettingNotice());
        if (notice == null) {
            L.error("stream_policy", "[onForceChangeStreamSettingNotice] parseJce msg return null");
            return;
        }
        if (!StreamConfig.getInstance().isConfigValid()) {
            return;
        }

        L.info("stream_policy", "onForceChangeStreamSettingNotice:" + notice.toString());
        if (notice.mpMultiStream != null) {
            StreamConfig.getInstance().setMpMultiStream(notice.mpMultiStream);
        }
    }

    public final void startPushStream(String url) {

        // The sequence number goes up before the validity check, so a rejected attempt still uses
        // up a number.
        sequence.seqNum++;
        if (!StreamConfig.getInstance().isConfigValid()) {
            L.error("stream_policy", "startPushStream isConfigValid is false");
            return;
        }

        L.info("stream_policy", "startPushStream streamType=%d, url=%s, huyaSeqNum=%d", streamType, url, sequence.seqNum);
        StreamConfig config = StreamConfig.getInstance();
        config.setScreenType(streamType);
        LiveSPConfig.setLastScreenType(streamType);
        config.setRtmpUrl(url);
        config.setHuyaSeq(sequence.seqNum);

        if (listener != null) {
            listener.onPushStarted();
        }
    }

    public static String extractHost(String urlString) {
        if (TextUtils.isEmpty(urlString)) {
            return null;
        }
        final String REGEX = "(?<=://)([\\w-]+\\.)+[\\w-]+(?<=/?)";
        Pattern regex = Pattern.compile(REGEX);
        Matcher matcher = regex.matcher(urlString);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

    /**
     * This is a non-static inner class, so each sequence belongs to one PresenterProxy instance.
     */
    public class PushSequence {
        public long seqNum;
    }
}
