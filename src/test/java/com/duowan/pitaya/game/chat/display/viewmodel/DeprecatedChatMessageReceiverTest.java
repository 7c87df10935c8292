package com.duowan.pitaya.game.chat.display.viewmodel;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.duowan.ark.ArkUtils;
import com.duowan.pitaya.game.chat.display.message.GameSystemMessage;
import com.duowan.pitaya.game.room.GameRoom;
import com.duowan.pubscreen.api.output.IChatMessage;

import io.reactivex.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.core.DecorationState;
import app.core.RoleChangeNotice;

/**
 * Notices posted on the bus become game room chat lines: a public text only when it is meant for
 * the public screen, a system public text as a system line (an accompany line at level 4), a role
 * change as a system line with its tip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeprecatedChatMessageReceiverTest {

    private static DecorationState pubText(boolean onScreen, boolean system, int level) {
        DecorationState state = new DecorationState();
        state.nickname = "anchor";
        state.text = "text " + level;
        state.hasVipDecoration = onScreen;
        state.hasFansDecoration = system;
        state.decorationLevel = level;
        return state;
    }

    @Test
    public void busNoticesBecomeChatLines() {
        GameRoom room = new GameRoom();
        DeprecatedChatMessageReceiver receiver = new DeprecatedChatMessageReceiver(room);
        ArkUtils.register(receiver);
        try {
            ArkUtils.send(pubText(false, true, 4));
            ArkUtils.send(pubText(true, true, 4));
            ArkUtils.send(pubText(true, true, 3));
            ArkUtils.send(new RoleChangeNotice("speech forbidden"));
        } finally {
            ArkUtils.unregister(receiver);
        }

        // The queue replays what was inserted so far and then stays open for later lines.
        List<IChatMessage<?>> lines = ((DefaultGameChatListModel) room.getChatList()).startMessageQueue().test().values();
        assertEquals(3, lines.size());
        GameSystemMessage accompany = (GameSystemMessage) lines.get(0);
        assertEquals(GameSystemMessage.Type.ACCOMPANY, accompany.type);
        assertEquals("anchor", accompany.title);
        assertEquals("text 4", accompany.text);
        GameSystemMessage system = (GameSystemMessage) lines.get(1);
        assertEquals(GameSystemMessage.Type.SYSTEM, system.type);
        assertEquals("text 3", system.text);
        GameSystemMessage roleChange = (GameSystemMessage) lines.get(2);
        assertEquals(GameSystemMessage.Type.SYSTEM, roleChange.type);
        assertEquals("speech forbidden", roleChange.text);
    }

    @Test
    public void lineArrivingBeforeQueueIsSubscribedIsDelivered() {
        GameRoom room = new GameRoom();
        DeprecatedChatMessageReceiver receiver = new DeprecatedChatMessageReceiver(room);
        // The queue is started, then a notice arrives before anyone has subscribed to it.
        Observable<IChatMessage<?>> queue = ((DefaultGameChatListModel) room.getChatList()).startMessageQueue();
        ArkUtils.register(receiver);
        try {
            ArkUtils.send(new RoleChangeNotice("speech forbidden"));
        } finally {
            ArkUtils.unregister(receiver);
        }

        List<IChatMessage<?>> lines = queue.test().values();
        assertEquals(1, lines.size());
        assertEquals("speech forbidden", ((GameSystemMessage) lines.get(0)).text);
    }
}
