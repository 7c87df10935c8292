package com.duowan.live.common.webview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.ArkValue;
import com.dallevex.component.login.api.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KiwiWebTest {

    private Application saved;

    @Before
    public void setUp() {
        saved = ArkValue.gContext;
        ArkValue.gContext = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        ArkValue.gContext = saved;
    }

    @Test
    public void anActivityPageGetsTheUidFilledIntoItsEmptyYyuid() {
        KiwiWeb web = new KiwiWeb(RuntimeEnvironment.getApplication());
        web.setIsActivity(true);

        assertEquals("https://h5.example/act?yyuid=" + LoginApi.getUid() + "&imei=1",
                web.fillUrl("https://h5.example/act?yyuid=&imei=1"));
        assertEquals("javascript:run()", web.fillUrl("javascript:run()"));
    }

    @Test
    public void aPickedDocumentWithNoFilePathIsStillSentToThePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri picked = Uri.parse("content://docs.example/document/7");
        Uri[][] sent = new Uri[1][];
        FileChooserManager.getInstance().uploadMessageArray = value -> sent[0] = value;

        FileChooserManager.getInstance().onActivityResult(activity, 3, Activity.RESULT_OK, new Intent().setData(picked));

        assertArrayEquals(new Uri[]{picked}, sent[0]);
    }
}
