package com.duowan.kiwi.basesubscribe.impl.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.CalendarContract;
import android.os.Looper;

import android.app.Application;

import com.dallevex.component.login.module.ProcessConstant;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLogMgr;
import com.duowan.biz.util.PermissionUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.core.ComponentEnvHolder;
import app.core.MtpSetup;
import app.core.ServiceAdapters;
import app.core.ServiceCenter2;
import app.core.ServiceRegistry;
import com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** With calendar permission a reminder becomes an event in the app's own calendar with an alert at its start; without it the user is asked to open the permission and the call fails. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CalendarHelperTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        ArkValue.init(app);
        KLogMgr.init(app);
        MtpSetup.initMtp(app);
        ProcessConstant.init(app, false);
        ServiceCenter2.getInstance().initServiceCenter(ServiceAdapters.createLogApi(), ServiceAdapters.createEnv(), ServiceAdapters.createServiceCallback(), "");
        ComponentEnvHolder.getInstance().setServiceCallback(ServiceAdapters.createServiceCallback());
        ServiceCenter2.addListener(new ServiceRegistry(app));
    }

    /** The system calendar of the device: keeps what is written to it. */
    public static class DeviceCalendar extends ContentProvider {
        static final List<Uri> uris = new ArrayList<>();
        static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return new MatrixCursor(projection); }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            return ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), rows.size());
        }
    }

    @Test
    public void reminderIsWrittenToAppCalendar() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        Robolectric.buildContentProvider(DeviceCalendar.class).create(CalendarContract.AUTHORITY);
        BaseApp.gStartupHandler = new Handler(Looper.getMainLooper());
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        final Boolean[] result = new Boolean[1];
        ServiceCenter2.getService(ICalendarHelper.class).insertNotices(activity,
                Collections.singletonList(new ICalendarHelper.HuyaCalendarEvent(1000L, "直播提醒", "desc")),
                isSuccess -> result[0] = isSuccess);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, result[0]);
        // the app's calendar (id 1), then the event in it, then its alert
        assertEquals(CalendarContract.Calendars.CONTENT_URI.getPath(), DeviceCalendar.uris.get(0).getPath());
        ContentValues event = DeviceCalendar.rows.get(1);
        assertEquals("直播提醒", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(Long.valueOf(1000000L), event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(Long.valueOf(1L), event.getAsLong(CalendarContract.Events.CALENDAR_ID));
        assertEquals("2", DeviceCalendar.rows.get(2).getAsString(CalendarContract.Reminders.EVENT_ID));
    }

    @Test
    public void noPermissionAsksForItAndFails() {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        final Boolean[] result = new Boolean[1];
        ServiceCenter2.getService(ICalendarHelper.class).insertNotices(activity,
                Collections.singletonList(new ICalendarHelper.HuyaCalendarEvent(1000L, "直播提醒", "desc")),
                isSuccess -> result[0] = isSuccess);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, result[0]);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof KiwiAlert);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void declinedPermissionDialogReportsFalse() {
        BaseApp.gStartupHandler = new Handler(Looper.getMainLooper());
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ICalendarHelper helper = ServiceCenter2.getService(ICalendarHelper.class);
        List<ICalendarHelper.HuyaCalendarEvent> events = Collections.singletonList(new ICalendarHelper.HuyaCalendarEvent(1000L, "直播提醒", "desc"));
        final Boolean[] result = new Boolean[1];
        helper.forceInsertNotices(activity, events, isSuccess -> result[0] = isSuccess);
        shadowOf(Looper.getMainLooper()).idle();
        ((KiwiAlert) ShadowDialog.getLatestDialog()).mButtonNegative.performClick();
        assertEquals(Boolean.FALSE, result[0]);
        // the declined request no longer waits for a permission result
        ArkUtils.send(new PermissionUtils.PermissionResult(CalendarHelper.PERMISSION_REQUEST_CODE, new String[0], new int[]{0, 0}));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, result[0]);

        // closing the dialog with back answers false too
        result[0] = null;
        helper.forceInsertNotices(activity, events, isSuccess -> result[0] = isSuccess);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, result[0]);
    }
}
