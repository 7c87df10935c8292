package com.duowan.live.live.living.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.duowan.ark.ArkValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoteBottomEndContainerTest {

    private int closed;

    @Before
    public void setUp() {
        ArkValue.init(RuntimeEnvironment.getApplication());
    }

    private AlertDialog openEndDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VoteBottomEndContainer container = new VoteBottomEndContainer(activity);
        container.setListener(() -> closed++);
        container.btnVote.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * The end button asks first: only the confirm button closes the vote, cancel just dismisses.
     */
    @Test
    public void onlyConfirmClosesTheVote() {
        openEndDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, closed);

        openEndDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, closed);
    }
}
