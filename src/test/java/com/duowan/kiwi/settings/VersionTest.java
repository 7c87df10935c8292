package com.duowan.kiwi.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.pitaya.R;
import com.dallevex.pitaya.my.PmySetup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Version: the page opens and shows the app's version; a release build keeps the build rows hidden. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VersionTest {

    @Test
    public void opensWithAppVersion() {
        PmySetup.start();
        Version page = Robolectric.buildActivity(Version.class).setup().get();
        String version = ((TextView) page.findViewById(R.id.version)).getText().toString();
        assertEquals(page.getString(R.string.format_version, VersionUtil.getLocalName(page)), version);
        assertEquals(View.INVISIBLE, page.findViewById(R.id.update).getVisibility());
    }
}
