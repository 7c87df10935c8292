package com.dallevex.pitaya;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.draviria.krouter.KRBuilder;

import app.core.PageRouterInitializer;

/**
 * The app's manifest, as aapt packs it for Robolectric. A plain Application stands in for TinkerApp: the
 * test reads the manifest, not the app's start-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ManifestTest {

    @Test
    public void splashActivityIsTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals("com.dallevex.pitaya", app.getPackageName());
        assertEquals(1, found.size());
        assertEquals("com.dallevex.pitaya.SplashActivity", found.get(0).activityInfo.name);
    }

    /**
     * What the manifest declares is a class of the build, and each page that a module's route table
     * maps (the initializers KRouterCore loads by the route's host) is declared.
     */
    @Test
    public void manifestDeclaresTheBuiltComponentsAndEveryRoutedPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        PackageInfo info = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES
                | PackageManager.GET_SERVICES | PackageManager.GET_RECEIVERS | PackageManager.GET_PROVIDERS);
        List<String> wrong = new ArrayList<>();
        for (ComponentInfo[] kind : new ComponentInfo[][]{info.activities, info.services, info.receivers, info.providers}) {
            for (ComponentInfo component : kind == null ? new ComponentInfo[0] : kind) {
                try {
                    Class.forName(component.name, false, getClass().getClassLoader());
                } catch (ClassNotFoundException e) {
                    wrong.add("declared, not built: " + component.name);
                }
            }
        }
        File routers = new File(KRBuilder.class.getResource("KRBuilder.class").toURI()).getParentFile();
        for (String file : routers.list()) {
            if (!file.endsWith("PageRouterInitializer.class")) {
                continue;
            }
            Map<String, Class> pages = new HashMap<>();
            ((PageRouterInitializer) Class.forName("com.draviria.krouter." + file.replace(".class", "")).newInstance()).init(pages);
            for (Map.Entry<String, Class> page : pages.entrySet()) {
                if (Activity.class.isAssignableFrom(page.getValue())) {
                    try {
                        pm.getActivityInfo(new ComponentName(app, page.getValue()), 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        wrong.add("routed, not declared: " + page.getKey() + " " + page.getValue().getName());
                    }
                }
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }
}
