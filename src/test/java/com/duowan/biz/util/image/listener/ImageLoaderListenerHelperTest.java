package com.duowan.biz.util.image.listener;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;

import com.duowan.biz.util.image.IImageLoaderStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.ref.WeakReference;

import app.core.ViewTarget;

/** Image listeners kept on the view they load into. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderListenerHelperTest {

    @Test
    public void aViewListenerIsFoundForEachCallbackAndAnotherUrlHasNone() {
        View view = new View(RuntimeEnvironment.getApplication());
        IImageLoaderStrategy.ImageLoadListener listener = new IImageLoaderStrategy.ImageLoadListener() {
        };
        ViewTarget handle = ImageLoaderListenerHelper.createHandle("http://img.example/a.png", view, null, null, listener);

        // A request asks once when it starts and again when it ends.
        IImageLoaderStrategy.ImageLoadListener onStart = ImageLoaderListenerHelper.getListener(handle);
        IImageLoaderStrategy.ImageLoadListener onEnd = ImageLoaderListenerHelper.getListener(handle);
        IImageLoaderStrategy.ImageLoadListener other = ImageLoaderListenerHelper.getListener(
                ViewTarget.byWeakReference("http://img.example/b.png", new WeakReference<>(view)));

        assertSame(listener, onStart);
        assertSame(listener, onEnd);
        assertNull(other);
    }
}
