package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.duowan.ark.ArkValue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureMagicTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
    }

    private static LiveEmoticon item(String gesture, int itemId, String url) {
        GestureGroup group = new GestureGroup();
        group.setName(gesture);
        group.setGroupName("比心");
        LiveEmoticon emoticon = new LiveEmoticon();
        emoticon.setItemId(itemId);
        emoticon.setFileUrl(url);
        emoticon.setFileMd5("md5");
        emoticon.setExtra(group);
        return emoticon;
    }

    /**
     * A magic picked for a gesture is kept for that presenter under the gesture's name, where the
     * gesture service reads it back at start; another presenter has none, and clearing removes it.
     */
    @Test
    public void pickedMagicIsKeptPerPresenterAndGesture() {
        String path = GestureMagic.saveGestureMagic(item("HBK_HAND_FINGER_HEART", 7, "http://res/heart.zip"), 1001L);

        assertFalse(path.isEmpty());
        assertTrue(path.contains("GestureMagicV2"));
        assertEquals(path, GestureMagic.getPathAt("HBK_HAND_FINGER_HEART", 1001L, 0));
        assertEquals("", GestureMagic.getPath("HBK_HAND_FINGER_HEART", 1002L));
        assertEquals("", GestureMagic.getPath("HBK_HAND_OK", 1001L));
        assertEquals(4, GestureMagic.getGestureId("HBK_HAND_FINGER_HEART"));

        GestureMagic.clearMagic("HBK_HAND_FINGER_HEART", 1001L);
        assertEquals("", GestureMagic.getPath("HBK_HAND_FINGER_HEART", 1001L));
    }

    /**
     * An item that belongs to no gesture is not saved.
     */
    @Test
    public void itemWithoutGestureIsNotSaved() {
        LiveEmoticon emoticon = item("HBK_HAND_OK", 8, "http://res/ok.zip");
        emoticon.setExtra(null);

        assertEquals("", GestureMagic.saveGestureMagic(emoticon, 2001L));
        assertEquals("", GestureMagic.getPath("HBK_HAND_OK", 2001L));
    }
}
