package com.dallevex.sm.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Looper;

import com.dallevex.sm.bridge.HPresentationBridge;
import com.dallevex.sm.model.HSurfaceModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HRemotePresentationManagerTest {

    private static HSurfaceModel model(String tag, Bundle bundle) {
        return new HSurfaceModel(new SurfaceTexture(0), 0, 320, 180, tag, bundle);
    }

    @Test
    public void bridgePreparesPresentationAndExchangesBundles() throws Exception {
        // as HPService.onCreate does before it registers the bridge
        HRemotePresentationManager.getInstance().setContext(RuntimeEnvironment.getApplication());
        HPresentationBridge.Stub bridge = (HPresentationBridge.Stub) HRemotePresentationManager.getInstance().createBridge();
        String tag = "presentation-" + System.nanoTime();

        Bundle first = new Bundle();
        first.putString("k", "first");
        HSurfaceModel prepared = model(tag, first);
        // an unprepared tag has no presentation, so no bundle
        assertNull(bridge.getStatus(prepared));

        bridge.prepare(prepared);
        shadowOf(Looper.getMainLooper()).idle();
        HPresentation presentation = HRemotePresentationManager.getInstance().presentations.get(tag).getPresentation();
        assertNotNull(presentation);
        assertEquals("first", bridge.getStatus(prepared).getString("k"));

        Bundle second = new Bundle();
        second.putString("k", "second");
        bridge.transformData(model(tag, second));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second", bridge.getStatus(prepared).getString("k"));

        // a second prepare of the same tag reuses the presentation
        bridge.prepare(model(tag, second));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(presentation, HRemotePresentationManager.getInstance().presentations.get(tag).getPresentation());
    }
}
