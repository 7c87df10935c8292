package com.dallevex.live.ui.interact;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.duowan.ark.ArkValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InteractChannelContainerTest {

    private static InteractItem item(Context context, int id, int weight) {
        InteractItem item = new InteractItem(id, new View(context));
        item.setAttribute(weight);
        return item;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** A shown item whose weight drops below a waiting item moves to the back queue, not out of the container. */
    @Test
    public void loweredItemIsKeptInBackQueue() {
        ArkValue.gContext = RuntimeEnvironment.getApplication();
        Context context = ArkValue.gContext;
        InteractChannelContainer container = new InteractChannelContainer(context);
        container.setMaxItemCount(2);
        container.addInteractItem(item(context, 1, 10));
        settle();
        container.addInteractItem(item(context, 2, 8));
        settle();
        container.addInteractItem(item(context, 3, 5));
        settle();

        container.updateWeight(1, 1);
        settle();

        assertNotNull(container.getInteractItem(1));
    }
}
