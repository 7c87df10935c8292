/*
 * Builds output items and parameter maps that tell a VoiceChatClient how to change cloud mixing
 * and CDN forwarding for the playback stream. handleLiveMeetingSeats turns meeting seats into
 * audio items through getMultiPkOutputItem. modifyCloudMix then either sends a forward-only
 * update, when there are no items and opus encoding is off, or builds a full layout. The full
 * layout holds the self video item from createVideoOutputItem plus the given items and is sent
 * together with a forward descriptor. Nothing is sent while the anchor multi-PK switch is on.
 */
package app.core;

import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.HUYA.MeetingSeat;
import com.duowan.auk.util.L;
import com.duowan.live.multipk.layout.MultiPkOutputData;
import com.duowan.live.multipk.layout.MultiPkOutputItem;
import com.duowan.live.one.library.media.manager.LivingParams;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.component.user.api.UserApi;
import com.dallevex.live.MediaLiveProperties;
import com.dallevex.live.link.common.data.FunSwitch;
import com.dallevex.liveconfig.api.LiveProperties;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiPkCloudMixHelper {

    /**
     * Crop and output rectangles both cover the whole frame from the origin, so the self video is
     * placed uncropped and unscaled; for example 960×544 gives Rect(0,0,960,544) for both.
     */
    public static MultiPkOutputItem createVideoOutputItem(int maxVideoWidth, int maxVideoHeight) {
        long selfUid = LoginApi.getUid();
        String cdnName = StreamNames.getPlaybackStreamName();
        Rect cropRect = new Rect(0, 0, maxVideoWidth, maxVideoHeight);
        Rect outputRect = new Rect(0, 0, maxVideoWidth, maxVideoHeight);
        MultiPkInputData data = new MultiPkInputData(selfUid, "", cdnName);
        return MultiPkOutputItem.fromVideo(data, 2, cropRect, outputRect, 0);
    }

    @Nullable
    public static MultiPkOutputItem getMultiPkOutputItem(long uid, String streamName) {
        // A seat without a stream name yields no item rather than an item with an empty name.
        if (TextUtils.isEmpty(streamName)) {
            return null;
        }
        MultiPkInputData data = new MultiPkInputData(uid, "", streamName);
        MultiPkOutputItem audioOutputItem = MultiPkOutputItem.fromAudio(data);
        return audioOutputItem;
    }

    public static List<MultiPkOutputItem> handleLiveMeetingSeats(ArrayList<MeetingSeat> seats) {
        List<MultiPkOutputItem> audioOutputItem = new ArrayList<>();
        for (MeetingSeat seat : seats) {
            // Null seats and seats without a context map are skipped, so the result can be shorter
            // than the input or empty.
            if (seat == null || seat.mpContext == null) {
                continue;
            }
            String streamName = MapUtils2.get(seat.mpContext, "stream_name", "");
            MultiPkOutputItem item = getMultiPkOutputItem(seat.lUid, streamName);
            if (item != null) {
                CrashSafeListUtil.add(audioOutputItem, item);
            }
        }
        return audioOutputItem;
    }

    /**
     * 修改云端混流
     *
     * @param outputItems 输出流
     * @param client      设置接口
     */
    public static void modifyCloudMix(@NonNull VoiceChatClient client, @NonNull List<MultiPkOutputItem> outputItems) {
        // While the anchor multi-PK switch is on, the method logs a warning and leaves the cloud
        // mix unchanged.
        if (FunSwitch.getInstance().anchorMultiPk.get()) {
            L.warn("MediaCloudMixHelper", "modifyCloudMix, has start multi pk.");
            return;
        }
        L.info("MediaCloudMixHelper", "modifyCloudMix");
        // With no items and opus encoding off, only the CDN forward entry is sent, with no layout
        // JSON. With opus on, even an empty list goes through the full layout branch below.
        if (outputItems.isEmpty() && !MediaLiveProperties.opusEncodeEnabled.get()) {
            Map<String, String> params = new HashMap<>();
            MapUtils2.put(params, "forward_cdn_key", StreamForwardBuilder.buildForwardJson(
                    false,
                    StreamNames.getPlaybackStreamName(),
                    LiveProperties.liveStreamName.get(),
                    LiveConfigManager.getInstance().getAdditionParam()
            ));
            client.modifyCloudStreamTask(StreamNames.getPlaybackStreamName(), params);
            return;
        }

        LivingParams livingParams = LiveConfigManager.getInstance().getLivingParams();
        final int width;
        final int height;
        // Without living params the canvas falls back to 960×544, and the later builder values
        // fall back to 500 and 16.
        if (livingParams == null) {
            width = 960;
            height = 544;
        } else {
            width = livingParams.getVideoWidth();
            height = livingParams.getVideoHeight();
        }

        MixStreamIdGenerator generator = MixStreamIdGenerator.getInstance();
        // This id is used both as the layout label and as the forward target below.
        String mPkMixStreamId = generator.getMixStreamId(true, LiveProperties.liveStreamName.get());
        // 创建视频输出流，固定参数
        MultiPkOutputItem videoOutputItem = createVideoOutputItem(width, height);


        // Sized for the items plus the self video item, although only the self video item is added
        // here; the given items are attached separately through setSelfOutputItems.
        List<MultiPkOutputItem> cloudOutputStreams = new ArrayList<>(outputItems.size() + 1);
        CrashSafeListUtil.add(cloudOutputStreams, videoOutputItem);

        // 创建视频输出描述对象
        Point point = new Point(Math.max(width, height), Math.min(width, height));
        // The canvas puts the long side first, so 544×960 becomes Point(960, 544) and a portrait
        // setting still gives a landscape-shaped canvas.
        MultiPkOutputData videoOutput = new MultiPkOutputData(point, null, 0, cloudOutputStreams);

        // 创建视频输出范围
        PkOutputBuilder cloudLayoutParams = new PkOutputBuilder();
        cloudLayoutParams.setOutputData(videoOutput);

        cloudLayoutParams.setPlaying(LiveProperties.enableH265.get());
        cloudLayoutParams.setDuration(UserApi.getRoomid());
        cloudLayoutParams.setStartTime(LoginApi.getUid());
        cloudLayoutParams.setReady(true);
        cloudLayoutParams.setVisible(true);
        cloudLayoutParams.setLabel(mPkMixStreamId);
        // The builder returned by setSelfOutputItems replaces the local one, so the remaining
        // setters act on that returned instance.
        cloudLayoutParams = cloudLayoutParams.setSelfOutputItems(outputItems);
        cloudLayoutParams.setRowCount(livingParams != null ? livingParams.getVideoBitrate() : 500);
        cloudLayoutParams.setLayoutType(livingParams != null ? livingParams.getVideoFrameRate() : 16);
        cloudLayoutParams.setEnabled(false);
        cloudLayoutParams.setMirrored(true);

        Map<String, String> params = new HashMap<>();
        final String smoothJson = MultiPkLayoutJson.buildLayoutJson(cloudLayoutParams);
        final String forward = StreamForwardBuilder.buildForwardJsonFull(
                false,
                mPkMixStreamId,
                LiveProperties.liveStreamName.get(),
                false,
                true,
                LiveConfigManager.getInstance().getAdditionParam()
        );
        // Layout and forward entries travel in one call keyed by the playback stream name, so both
        // change together.
        MapUtils2.put(params, "smooth_cloud_mix_key", smoothJson);
        MapUtils2.put(params, "forward_cdn_key", forward);
        client.modifyCloudStreamTask(StreamNames.getPlaybackStreamName(), params);
    }
}
