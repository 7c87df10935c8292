package com.dallevex.live.fs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A mini-app's "save as": the operate screen asks the system where to save and copies the file there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FSOperateActivityTest {

    @Test
    public void saveAsCopiesTheFileToThePickedPlace() throws Exception {
        File source = File.createTempFile("ext", ".txt");
        Files.write(source.toPath(), "mini app data".getBytes(StandardCharsets.UTF_8));
        File target = File.createTempFile("saved", ".txt");
        final boolean[] result = new boolean[2];

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileSystemManager.getInstance().startFsOperate(host, source.getPath(), 3, "saveAs",
                new FileSystemManager.FsOperateCallback() {
                    @Override
                    public void onSuccess() {
                        result[0] = true;
                    }

                    @Override
                    public void onFail() {
                        result[1] = true;
                    }
                });
        Intent operate = shadowOf(host).getNextStartedActivity();
        assertEquals(FSOperateActivity.class.getName(), operate.getComponent().getClassName());

        ActivityController<FSOperateActivity> controller = Robolectric.buildActivity(FSOperateActivity.class, operate).setup();
        FSOperateActivity screen = controller.get();
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.getAction());
        assertEquals(source.getName(), picker.getStringExtra(Intent.EXTRA_TITLE));

        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));

        assertTrue(result[0]);
        assertEquals("mini app data", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void saveAsStillReportsWhenTheScreenIsRecreatedWhilePicking() throws Exception {
        File source = File.createTempFile("ext", ".txt");
        Files.write(source.toPath(), "mini app data".getBytes(StandardCharsets.UTF_8));
        File target = File.createTempFile("saved", ".txt");
        final boolean[] result = new boolean[2];

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FileSystemManager.getInstance().startFsOperate(host, source.getPath(), 3, "saveAs",
                new FileSystemManager.FsOperateCallback() {
                    @Override
                    public void onSuccess() {
                        result[0] = true;
                    }

                    @Override
                    public void onFail() {
                        result[1] = true;
                    }
                });
        Intent operate = shadowOf(host).getNextStartedActivity();
        ActivityController<FSOperateActivity> controller = Robolectric.buildActivity(FSOperateActivity.class, operate).setup();
        Intent picker = shadowOf(controller.get()).getNextStartedActivityForResult().intent;

        // the user turns the phone while the document picker is open
        controller.recreate();
        FSOperateActivity screen = controller.get();
        assertFalse(screen.isFinishing());

        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(target)));

        assertTrue(result[0]);
        assertEquals("mini app data", new String(Files.readAllBytes(target.toPath()), StandardCharsets.UTF_8));
    }
}
