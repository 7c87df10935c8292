package com.dallevex.pitaya.hybrid.react;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.fragment.app.Fragment;

import com.dallevex.hybrid.react.R;
import com.dallevex.hybrid.react.base.IReactActivity;
import com.dallevex.hybrid.react.utils.ReactMapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PitayaReactActivityTest {

    /**
     * The pitaya RN page paints the status bar and its action bar in the page grey; its start builds
     * a native map, which the engine's stand-in keeps in Java.
     */
    @Test
    public void startPaintsBarsGrey() {
        long key = System.nanoTime();
        ReactMapManager.get().putFragment(key, new Fragment());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PitayaReactActivity.class);
        intent.putExtra(IReactActivity.KEY_EXTRA_FRAGMENT_KEY, key);

        PitayaReactActivity activity = Robolectric.buildActivity(PitayaReactActivity.class, intent).setup().get();

        int grey = Color.parseColor("#FAFAFA");
        assertEquals(grey, activity.getWindow().getStatusBarColor());
        assertEquals(grey, ((ColorDrawable) activity.findViewById(R.id.actionbar_background).getBackground()).getColor());
    }
}
