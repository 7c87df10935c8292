package com.dallevex.lizard.component.progress;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LZProgressViewTest {

    /** a type prop that arrives as null (unset or removed) still lets the bar draw */
    @Test
    public void nullTypeStillDraws() {
        LZProgressView view = new LZProgressView(RuntimeEnvironment.getApplication(), (AttributeSet) null);
        view.setType(null);
        view.setProgress(50);
        view.measure(100, 100);
        view.layout(0, 0, 100, 100);
        view.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }
}
