package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Rect;
import android.graphics.RectF;
import android.opengl.GLES20;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DrawDataTest {

    @Test
    public void textureRectGoesToTheSelfRendererAmongOtherDrawables() {
        SelfTextureRenderer self = new SelfTextureRenderer(720, 1280, new Rect(0, 0, 720, 640), new RectF(0, 0, 1, 1));
        List<BaseFilter3> drawables = new ArrayList<>(Arrays.<BaseFilter3>asList(
                new LinkSoftDraw(7L, 720, 1280, new Rect(0, 640, 720, 1280), null), self));
        DrawData data = new DrawData(720, 1280, drawables);

        assertSame(self, data.findTexture());
        assertFalse(data.isOnlySelfTexture());
        data.setTextureRect(42, GLES20.GL_TEXTURE_2D, 720, 1280);
        assertEquals(42, self.textureId);
        assertEquals(GLES20.GL_TEXTURE_2D, self.textureTarget);
    }
}
