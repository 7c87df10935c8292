package com.duowan.kiwi.liveroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallevex.pitaya.AppStart;
import com.duowan.kiwi.interaction.impl.view.ComponentNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * A game room opened from its link in the started app: the channel page is built with the game
 * room, its interaction entrance among its views; 继续观看 on its mobile network alert plays on and
 * takes the alert away.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ChannelPageLinkTest {

    @Test
    public void gameRoomOpensFromItsLink() {
        AppStart app = new AppStart();
        app.launch();
        app.tap("同意并继续");
        app.follow();

        app.open("https://www.domain.com/page?hyaction=live&uid=2002&roomid=6002&sourcetype=1&screentype=1&nick=gametest");
        Activity room = app.follow();

        assertEquals(ChannelPage.class, room.getClass());
        assertNotNull(find(room.getWindow().getDecorView()));

        assertTrue(app.tap("继续观看"));
        app.follow();
        assertFalse(app.tap("继续观看"));
    }

    private static ComponentNavigationView find(android.view.View view) {
        if (view instanceof ComponentNavigationView) {
            return (ComponentNavigationView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ComponentNavigationView found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
