package com.dallevex.live.audiencesdk.im.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.hy.component.im.api.IImModel;
import com.hy.component.im.data.UnreadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AudienceSdkIMServiceTest {

    @Test
    public void unreadCountAnswersZeroWithoutImApi() {
        final int[] code = {-1};
        final UnreadData[] data = {null};
        new AudienceSdkIMService().getNewMsgItemCount(new IImModel.MsgCallBack<UnreadData>() {
            @Override
            public void callBack(int result, UnreadData unread) {
                code[0] = result;
                data[0] = unread;
            }
        });
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(200, code[0]);
        assertNotNull(data[0]);
        assertEquals(0, data[0].getCount());
    }
}
