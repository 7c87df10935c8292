package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionFacadeTest {
    private static final String CAMERA = Manifest.permission.CAMERA;

    private final List<String> results = new ArrayList<>();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private void request() {
        PermissionFacade.with(activity).runtime().request(CAMERA)
                .onGranted(data -> results.add("granted"))
                .onDenied(data -> results.add("denied"))
                .strict(false)
                .start();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** the system dialog was shown through the bridge fragment; the user's answer comes back */
    private void answer(boolean allow) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, asked.requestedPermissions);
        assertTrue(results.isEmpty());
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        }
        activity.onRequestPermissionsResult(asked.requestCode, new String[]{CAMERA},
                new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionRunsGrantedAtOnce() {
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        request();
        assertEquals("[granted]", results.toString());
    }

    @Test
    public void refusedInTheSystemDialogRunsDenied() {
        request();
        answer(false);
        assertEquals("[denied]", results.toString());
    }

    @Test
    public void allowedInTheSystemDialogRunsGranted() {
        request();
        answer(true);
        assertEquals("[granted]", results.toString());
    }
}
