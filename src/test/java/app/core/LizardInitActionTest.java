package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.lizard.core.Lizard;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.videoplayer.hybrid.lizard.video.HYLZVideoPlayerComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The start task registers the player components with Lizard and answers template URLs from its cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LizardInitActionTest {

    @Test
    public void runRegistersPlayersAndCachedTemplatesAnswerAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        LizardInitAction action = new LizardInitAction();
        action.run();
        assertTrue(Lizard.getComponentList().contains(HYLZVideoPlayerComponent.class));

        LizardInitAction.templateCache.put("rank", "https://cdn.example/rank.zip");
        String[] answer = {"none"};
        action.createFetchUrlHandler().fetchUrl("rank", url -> answer[0] = url);
        assertEquals("https://cdn.example/rank.zip", answer[0]);
        action.createFetchUrlHandler().fetchUrl("", url -> answer[0] = url);
        assertNull(answer[0]);
    }
}
