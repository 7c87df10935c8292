package com.duowan.ark.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.ark.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** ark_root_view, inflated through its binding. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArkRootViewBindingTest {

    @Test
    public void inflateBindsTheDeclaredViews() {
        ArkRootViewBinding binding = ArkRootViewBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(LinearLayout.class, binding.getRoot().getClass());
        assertEquals(ImageView.class, binding.btnLog.getClass());
        assertEquals(ImageButton.class, binding.btnLogMinimize.getClass());
        assertEquals(Button.class, binding.btnSwitchUri.getClass());
        assertEquals(FrameLayout.class, binding.mainContainer.getClass());
        assertEquals(ImageButton.class, binding.ted.getClass());
        assertEquals(TextView.class, binding.tvLog.getClass());
        assertEquals(FrameLayout.class, binding.util.getClass());
        assertSame(binding.getRoot(), binding.tvLog.getParent());
        assertEquals(R.id.tv_log, binding.tvLog.getId());
    }

    @Test
    public void bindNamesTheFirstMissingView() {
        FrameLayout empty = new FrameLayout(RuntimeEnvironment.getApplication());
        NullPointerException e = assertThrows(NullPointerException.class, () -> ArkRootViewBinding.bind(empty));
        assertEquals("Missing required view with ID: com.dallevex.pitaya:id/btn_log", e.getMessage());
    }
}
