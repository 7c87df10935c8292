package com.dallevex.huyaui.actionsheet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Looper;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.fragment.app.FragmentActivity;

import com.dallevex.huyaui.helper.HuyaUIConstant;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/** The action sheet shown from an activity. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuyaActionSheetDialogTest {

    @Test
    public void sheetWithATitleAndNoItemDividerOpens() {
        Application app = RuntimeEnvironment.getApplication();
        HuyaUIConstant.init(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).build(), null, false);
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        HuyaActionSheetDialog dialog = new HuyaActionSheet().withHeadTitle("Share to").show(activity, "sheet");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Share to", dialog.getBinding().messageText.getText().toString());
    }

    @Test
    public void itemWithStyledTitleSerializesWithItsText() throws Exception {
        HuyaActionSheetItemInfo item = new HuyaActionSheetItemInfo();
        SpannableString title = new SpannableString("Hot");
        title.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        item.setTitle(title);
        item.setSubTitle(new SpannableString("now"));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(item);
        HuyaActionSheetItemInfo copy = (HuyaActionSheetItemInfo) new ObjectInputStream(
                new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals("Hot", copy.getTitle().toString());
        assertEquals("now", copy.getSubTitle().toString());
    }
}
