package app.core;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.bitmaps.SimpleBitmapReleaser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The voice-chat loader's post-processor hands back its own bitmap and leaves the pipeline's untouched. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveSdkPostProcessorTest {

    @Test
    public void passThroughTypeLeavesTheSourceBitmapAlive() {
        PlatformBitmapFactory factory = new PlatformBitmapFactory() {
            @Override
            public CloseableReference<Bitmap> createBitmapInternal(int width, int height, Bitmap.Config config) {
                return CloseableReference.of(Bitmap.createBitmap(width, height, config), SimpleBitmapReleaser.getInstance());
            }
        };
        Bitmap source = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // The loader passes its corner radius as the type; 8 is none of the drawing types.
        CloseableReference<Bitmap> result = new LiveSdkPostProcessor(8).process(source, factory);
        result.close();
        assertFalse(source.isRecycled());
    }
}
