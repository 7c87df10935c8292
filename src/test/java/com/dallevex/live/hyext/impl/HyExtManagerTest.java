package com.dallevex.live.hyext.impl;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.duowan.MidExtQuery.ExtMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HyExtManagerTest {

    @Test
    public void anUpdatedExtensionReplacesItsCachedEntry() {
        ExtMain installed = new ExtMain();
        installed.extUuid = "ext_update_1";
        ExtMain updated = new ExtMain();
        updated.extUuid = "ext_update_1";
        updated.extName = "new version";

        HyExtManager.getInstance().updateExtMain(installed);
        HyExtManager.getInstance().updateExtMain(updated);

        assertSame(updated, HyExtManager.getInstance().findExtByUuid("ext_update_1"));
    }
}
