package com.dallevex.sdk.newapi.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Message;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.newapi.HYPlayer.HYLiveStreamConfig;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;
import com.dallevex.sdk.newapi.HYPlayer.HYVodStreamConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.core.HyVodPlayerTest;

@RunWith(RobolectricTestRunner.class)
public class HYPlayerImpTest {

    /** The resolution carried by an arriving stream's metadata is the player's video size. */
    @Test
    public void arrivedStreamGivesItsResolution() {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = true;
        HYLivePlayerImp player = new HYLivePlayerImp(param);
        player.mStreamId = 7;
        YCMessage.VideoStreamInfo info = new YCMessage.VideoStreamInfo();
        info.streamId = 7;
        info.state = YCMessage.VideoStreamInfo.Arrive;
        info.metaDatas.put((byte) YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION, 0x07800438);
        Message msg = Message.obtain();
        msg.what = 102;
        msg.obj = info;

        player.handle(msg);

        assertEquals(1920, player.getVideoWidth());
        assertEquals(1080, player.getVideoHeight());
    }

    /** A definition forced to H264 that offers only AV1 has no H264 url: nothing is played or preloaded. */
    @Test
    @Config(shadows = {HyVodPlayerTest.ShadowDecoder.class, HyVodPlayerTest.ShadowStatEvent.class, HyVodPlayerTest.ShadowCodecCore.class})
    public void forcedH264WithoutH264UrlPlaysAndPreloadsNothing() {
        HYMedia.getInstance().updateSdkConfig(Collections.singletonMap("enableAV1Vod", "1"));
        try {
            HYVODPlayerImp player = new HYVODPlayerImp(new HYPlayerInitParam());
            HYConstant.HYVodStreamInfo av1 = new HYConstant.HYVodStreamInfo();
            av1.codec = "av1";
            av1.m3u8Url = "http://vod.example/av1.m3u8";
            HYConstant.HYVodStreamDefinition definition = new HYConstant.HYVodStreamDefinition();
            definition.forceH264 = true;
            definition.videoStreamInfos.add(av1);

            assertEquals(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE, player.startPlayWithStreamDefinition(definition));
            assertNull(player.startPreloadWithStreamDefinition(definition, new HYVodStreamConfig(), false));
        } finally {
            HYMedia.getInstance().updateSdkConfig(Collections.singletonMap("enableAV1Vod", "0"));
        }
    }

    /** Starting a playing player again is refused and leaves the playing stream's id in place. */
    @Test
    public void secondNamedStartKeepsThePlayingStreamId() {
        HYPlayerInitParam param = new HYPlayerInitParam();
        param.enableAudioMode = true;
        HYRtcPlayerImp player = new HYRtcPlayerImp(param);
        player.mStreamConfig = new HYLiveStreamConfig();
        assertEquals(0, player.start("first", HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "sys"));
        long playing = player.getStreamId();

        assertEquals(-3, player.start("second", HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD, "sys"));
        assertEquals(playing, player.getStreamId());
    }
}
