package com.duowan.live.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.duowan.ark.ArkValue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.core.ImageCropper;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class ImagePickerActivityTest {
    private FragmentActivity caller;
    private Uri picked;

    @Before
    public void setUp() throws Exception {
        ArkValue.init(RuntimeEnvironment.getApplication());
        caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("abc".getBytes("UTF-8"));
        }
        picked = Uri.fromFile(file);
    }

    /** opens the picker the way the cover selector does and sends back what the album returns */
    private ImagePickerActivity pick(boolean needCrop) {
        ImagePickerActivity.start(caller, 20000, ImagePickerActivity.PICTYPE_ALBUM, needCrop, 1280, 720);
        ShadowActivity.IntentForResult toPicker = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(20000, toPicker.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toAlbum = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, toAlbum.intent.getAction());
        shadowOf(picker).receiveResult(toAlbum.intent, Activity.RESULT_OK, new Intent().setData(picked));
        return picker;
    }

    /** album pick without crop: the picked uri and the md5 of its bytes go back to the caller */
    @Test
    public void albumPickReturnsUriAndMd5() {
        ImagePickerActivity picker = pick(false);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(picked, shadowOf(picker).getResultIntent().getData());
        assertEquals("900150983cd24fb0d6963f7d28e17f72", shadowOf(picker).getResultIntent().getStringExtra("md5"));
    }

    /** with crop the picked image goes to the system crop at the asked size, and the cropped file comes back */
    @Test
    public void cropPickReturnsCroppedFile() {
        ImagePickerActivity picker = pick(true);
        ShadowActivity.IntentForResult toCrop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", toCrop.intent.getAction());
        assertEquals(ImageCropper.REQUEST_CODE_CROP, toCrop.requestCode);
        assertEquals(1280, toCrop.intent.getIntExtra("outputX", 0));
        shadowOf(picker).receiveResult(toCrop.intent, Activity.RESULT_OK, new Intent());
        assertEquals(picker.mCropUri, shadowOf(picker).getResultIntent().getData());
    }
}
