package app.core;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class HandlerMapTest {

    @Test
    public void coverDataGetsItsRendererAndNullRemovesIt() {
        HandlerMap map = new HandlerMap();
        // state 0: an inactive cover, so no texture is taken.
        map.setHandler(3, new BitmapCoverData(new RectF(0, 0, 0.5f, 0.5f), 2, 0, 0, 0));
        assertTrue(map.findHandler(3) instanceof TextureCoverDrawer);
        assertTrue(((TextureCoverDrawer) map.findHandler(3)).isTextureReleased());

        map.setHandler(3, null);
        assertNull(map.findHandler(3));
    }

    @Test
    public void unknownRegionGetsNoRenderer() {
        assertNull(SenderFactory.createSender(new CanvasDrawerData(new RectF(), 1) {
        }));
    }
}
