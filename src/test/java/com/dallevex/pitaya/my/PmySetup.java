package com.dallevex.pitaya.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.draviria.krouter.KRBuilder;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.core.ComponentEnvHolder;
import app.core.FrescoInitUtils;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.MtpSetup;
import app.core.RouterInitTask;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;

/** The app's start as the tests of these pages need it, and a route opened from a plain page. */
public final class PmySetup {
    private PmySetup() {
    }

    public static void start() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.gContext = app;
        MtpSetup.initMtp(app);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
        FrescoInitUtils.initializeDefault(app);
        System.setProperty("hyns.server", "http://127.0.0.1:9");
    }

    /** The route tables, after the app's start (so routes are not sent to the splash). */
    public static void routes() {
        KRouterCore.instance = new KRouterCore();
        new RouterInitTask(RuntimeEnvironment.getApplication()).run();
        LaunchHolder.getProxy().init();
        LaunchHolder.getProxy().start();
    }

    /** Opens the route from a plain page and answers the intent it started. */
    public static Intent route(String uri) {
        routes();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new KRBuilder(Uri.parse(uri)).start(from);
        return shadowOf(from).getNextStartedActivity();
    }
}
