package com.dallevex.settingboard.hyaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.live.audiencesdk.common.im.api.IIMApi;
import com.dallevex.live.common.api.BaseApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.KRouterCore;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LiveIndividualChatActionTest {

    @Test
    public void routeOpensTheChatWithTheGivenUser() {
        List<Object[]> opened = new ArrayList<>();
        BaseApi.setApi(IIMApi.class, new IIMApi() {
            @Override public void onMessageList(Activity activity, long peerUid, String nick, String avatar) {
                opened.add(new Object[]{activity, peerUid});
            }
            @Override public void onConversationList(Activity context) { }
            @Override public int onGetNewMessageCount() { return 0; }
            @Override public boolean onGetNewMessageRed() { return false; }
            @Override public void imShareToContact(Activity activity, String title, String pic, String jumpUrl, String uri) { }
        });
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        KRouterCore.builderForHyAction("live_liveindividualchat&uid=42").start(from);
        KRouterCore.builderForHyAction("live_liveindividualchat").start(from);

        assertEquals(1, opened.size());
        assertSame(from, opened.get(0)[0]);
        assertEquals(42L, opened.get(0)[1]);
    }
}
