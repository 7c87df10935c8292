package com.dallevex.sdk.newapi.internal;

import static org.junit.Assert.assertEquals;

import android.os.Message;

import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.newapi.HYPlayer.HYPlayerInitParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
