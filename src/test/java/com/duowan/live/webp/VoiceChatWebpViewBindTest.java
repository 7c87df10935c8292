package com.duowan.live.webp;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.duowan.ark.ArkValue;

import app.core.DownloadTask3;

/**
 * The voice chat gift banner's line: sender, receiver and, for a prop the room doesn't know, its
 * id; when both names are long each is cut to 6.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VoiceChatWebpViewBindTest {

    private static DownloadTask3 gift(String sender, String receiver, int itemId) {
        DownloadTask3 task = new DownloadTask3();
        task.sendNick = sender;
        task.receiverNick = receiver;
        task.itemId = itemId;
        return task;
    }

    @Test
    public void giftLineNamesSenderReceiverAndGift() {
        ArkValue.init(RuntimeEnvironment.getApplication());
        VoiceChatWebpViewBind bind = new VoiceChatWebpViewBind();

        assertEquals("Alice 送给 Bob424242", bind.getGiftInfo(gift("Alice", "Bob", 424242)));
        assertEquals("abcdef... 送给 opqrst...7",
                bind.getGiftInfo(gift("abcdefghijklmn", "opqrstuvwxyz", 7)));
    }
}
