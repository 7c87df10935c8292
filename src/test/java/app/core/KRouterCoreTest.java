package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.draviria.krouter.annotation.RouterField;
import com.draviria.krouter.annotation.RouterPath;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KRouterCoreTest {

    @RouterPath(path = "kiwi://test/page")
    public static class ParamActivity extends Activity {
        @RouterField("name")
        public String name;
        @RouterField("count")
        public int count = 3;
        @RouterField("vip")
        public boolean vip;
    }

    private ParamActivity open(Intent intent) {
        ParamActivity activity = Robolectric.buildActivity(ParamActivity.class, intent).create().get();
        new KRouterCore().injectFields(activity);
        return activity;
    }

    @Test
    public void pageFieldsComeFromUrlAndExtras() {
        Intent intent = new Intent().setData(Uri.parse("kiwi://test/page?name=a%20b&count=7#top"));
        intent.putExtra("vip", true);

        ParamActivity activity = open(intent);

        assertEquals("a b", activity.name);
        assertEquals(7, activity.count);
        assertTrue(activity.vip);
    }

    @Test
    public void extrasWinOverUrlAndBadNumbersKeepTheDefault() {
        Intent intent = new Intent().setData(Uri.parse("kiwi://test/page?name=url&count=many"));
        intent.putExtra("name", "extra");

        ParamActivity activity = open(intent);

        assertEquals("extra", activity.name);
        assertEquals(3, activity.count);
    }
}
