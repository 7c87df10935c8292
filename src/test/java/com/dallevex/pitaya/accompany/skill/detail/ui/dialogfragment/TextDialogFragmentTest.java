package com.dallevex.pitaya.accompany.skill.detail.ui.dialogfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.pitaya.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class TextDialogFragmentTest {

    /** Recreating the host, as on rotation, brings the shown dialog back with its comment. */
    @Test
    public void hostRecreationKeepsTheComment() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        TextDialogFragment.Companion.showDialog(controller.get().getSupportFragmentManager(), "Plays support well");
        shadowOf(Looper.getMainLooper()).idle();

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        TextDialogFragment dialog = (TextDialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag(TextDialogFragment.TAG);
        TextView text = dialog.requireView().findViewById(R.id.pitaya_skill_detail_dialog_text_total);
        assertEquals("Plays support well", text.getText().toString());
    }
}
