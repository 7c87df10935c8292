package com.dallevex.sdk.live;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.dallevex.sdk.voiceRoom.IHYVoiceRoomDownloadStreamListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChannelSessionCallbackImpTest {

    @Test
    public void connectedLoginStatusReachesEveryListenerWhenOneUnregistersInItsCallback() {
        final ChannelSessionCallbackImp callback = new ChannelSessionCallbackImp(null);
        final List<Long> heard = new ArrayList<>();
        for (long streamId = 1; streamId <= 2; streamId++) {
            final long own = streamId;
            callback.setVoiceRoomDownloadStreamListener(own, new IHYVoiceRoomDownloadStreamListener() {
                @Override
                public void onKickByServer(long uid, long sessionId, String kickReason) {
                }

                @Override
                public void onLoginStatus(long streamId, int status) {
                    heard.add(own);
                    callback.setVoiceRoomDownloadStreamListener(own, null);
                }

                @Override
                public void onUserChange(long streamId, boolean isJoin, Vector<MediaEvent.RoomUserInfo> newUsers) {
                }
            });
        }

        ByteBuffer wire = ByteBuffer.allocate(32).order(ByteOrder.LITTLE_ENDIAN);
        wire.putInt(MediaEvent.evtType.MET_MP_LOGIN_STATUS).putLong(9L).putLong(1L).putInt(0).putInt(1);
        callback.onMediaEvent(710, Arrays.copyOf(wire.array(), wire.position()));

        assertEquals(2, heard.size());
    }
}
