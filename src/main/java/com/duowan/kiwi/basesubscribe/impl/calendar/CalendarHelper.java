/*
 * Writes, finds and deletes reminder events in a device calendar that belongs to the app's own
 * local account, and reports whether calendar access is granted. Inserts start in insertNotices or
 * forceInsertNotices, which check READ_CALENDAR and WRITE_CALENDAR, then post a loop to
 * BaseApp.gStartupHandler that finds or creates the app calendar and writes one event plus an
 * alert reminder per day. Without the permissions, insertNotices only points the user to app
 * settings, while forceInsertNotices asks for them and parks the request in a
 * CalendarPermissionWaiter on the event bus until the grant result arrives. Lookups and deletes
 * share queryActiveEventInfos, which matches titles by substring and, when a start time is given,
 * by exact start.
 */
package com.duowan.kiwi.basesubscribe.impl.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.kiwi.basesubscribe.api.calendar.ICalendarHelper;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import app.core.ArrayUtils2;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.ServiceCenter2;

@Service
public class CalendarHelper extends AbsXService implements ICalendarHelper {


    /**
     * Log tag shared by every log call in this class.
     */
    public static final String TAG = "CalendarHelper";

    /**
     * Used as the account name, calendar name and owner of the app calendar, and as the key
     * getHuyaCalendarId searches by, so changing it orphans calendars created earlier.
     */
    public static final String HUYA_CALENDAR_ACCOUNT = "HuyaCalendarAccount";
    /**
     * Read from app resources during class initialisation, so BaseApp.gContext must already be set
     * when this class is first loaded.
     */
    public static final String HUYA_CALENDAR_DISPLAY_NAME = BaseApp.gContext.getString(2131826234);
    /**
     * Returned when no calendar id could be found or created; also passed as timeSec to mean
     * "match by title only", since any value of 0 or less skips the start-time filter.
     */
    public static final int INVALID_CALENDAR_ID = -1;

    /**
     * Ties the grant result received by CalendarPermissionWaiter to the permission request made in
     * forceInsertNotices; other request codes are ignored.
     */
    public static final int PERMISSION_REQUEST_CODE = 1946;

    public static final long ONE_HOUR_IN_MILLIS = TimeUnit.HOURS.toMillis(1);


    /**
     * Holds one pending forced insert while the system permission dialog is open: it is registered
     * on the event bus before the request is made and unregisters itself once a result with
     * PERMISSION_REQUEST_CODE arrives, so each waiter serves a single request.
     */
    public static class CalendarPermissionWaiter {
        public CalendarHelper calendarHelper;
        public Activity activity;
        public List<HuyaCalendarEvent> events;
        public ICalendarCallback callback;

        public CalendarPermissionWaiter(CalendarHelper calendarHelper, Activity activity, List<HuyaCalendarEvent> events, ICalendarCallback callback) {
            this.calendarHelper = calendarHelper;
            this.activity = activity;
            this.events = events;
            this.callback = callback;
        }

        /**
         * Delivered through the event bus registration made in forceInsertNotices; results
         * carrying other request codes leave the waiter registered.
         */
        @Subscribe
        public void onPermissionResult(PermissionUtils.PermissionResult pr) {
            if (pr.requestCode == PERMISSION_REQUEST_CODE) {
                // The first two grant results are read, and they correspond to READ_CALENDAR and
                // WRITE_CALENDAR in the request below. Both granted means the events are inserted
                // without the duplicate check. Otherwise the callback gets false.
                if (pr.grantResults != null && pr.grantResults.length > 0 && ArrayUtils2.getInt(pr.grantResults, 0, 1) == PackageManager.PERMISSION_GRANTED && ArrayUtils2.getInt(pr.grantResults, 1, 1) == PackageManager.PERMISSION_GRANTED) {
                    calendarHelper.tryInsertToCalendarAsyncForce(events, callback);
                    ArkUtils.unregister(this);
                } else {
                    callback.onResult(false);
                    ArkUtils.unregister(this);
                }
            }
        }
    }

    @Override
    public void insertNotices(final Activity activity, final List<HuyaCalendarEvent> calenderEvent, final ICalendarCallback callback) {
        if (callback == null)
            return;
        KLog.info(TAG, "insert");
        // Invalid input is reported as false straight away instead of being dropped silently; only
        // a null callback returns with no result at all.
        if (calenderEvent == null || activity == null || calenderEvent.size() <= 0) {
            KLog.error(TAG, "[subscribeSuccess] calenderEvent or activity is null!!!");
            callback.onResult(false);
            return;
        }

        // With both permissions granted, events are written without first checking for existing
        // ones, so repeated calls can create duplicates.
        if (isSystemCalendarEnable()) {
            tryInsertToCalendarAsyncForce(calenderEvent, callback);
        } else {
            // Without permission this path does not request it: it offers a shortcut to the app's
            // settings page and reports false at once, without waiting for the user to return.
            KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
            builder.setTitle("打开【权限-日历访问权限】");
            builder.setMessage("把重要提醒加入日历～");
            builder.setPositiveButton("去设置");
            builder.setCancelable(true);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        goPermissionSetting(activity);
                    }
                }
            });
            builder.show();
            callback.onResult(false);
        }
    }

    @Override
    public void forceInsertNotices(final Activity activity, final List<HuyaCalendarEvent> calenderEvent, final ICalendarCallback callback) {
        if (callback == null)
            return;
        KLog.info(TAG, "insert");
        if (calenderEvent == null || activity == null || calenderEvent.size() <= 0) {
            KLog.error(TAG, "[subscribeSuccess] calenderEvent or activity is null!!!");
            callback.onResult(false);
            return;
        }

        // Same entry checks as insertNotices; the difference is how a missing permission is
        // handled.
        if (isSystemCalendarEnable()) {
            tryInsertToCalendarAsyncForce(calenderEvent, callback);
        } else {
            //检查权限，弹出权限申请提示框
            final CalendarPermissionWaiter waiter = new CalendarPermissionWaiter(this, activity, calenderEvent, callback);
            ArkUtils.register(waiter);
            // The dialog is built on the main thread, so callers may invoke this method from any
            // thread.
            ThreadUtils.runOnMainThread(() -> {
                KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
                builder.setMessage(2131824761);
                builder.setPositiveButton(2131826255);
                builder.setNegativeButton(2131821197);
                builder.setOnCancelListener(dialog -> {
                    ArkUtils.unregister(waiter);
                    callback.onResult(false);
                });

                builder.setOnClickListener((dialog, which) -> {
                    // A finishing activity cannot show the system request, so that case falls
                    // through to the false result, like the negative button.
                    if (which == DialogInterface.BUTTON_POSITIVE && !activity.isFinishing()) {
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, PERMISSION_REQUEST_CODE);
                    } else {
                        ArkUtils.unregister(waiter);
                        callback.onResult(false);
                    }
                });

                builder.show();
            });
        }
    }

    /**
     * Opens this app's system details page, where the user can grant calendar access by hand; any
     * exception from starting it is swallowed and nothing is reported.
     */
    public void goPermissionSetting(Activity activity) {
        try {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", activity.getPackageName(), null));
            activity.startActivityForResult(intent, 123);
        } catch (Exception e) {
        }
    }

    /**
     * True for a null activity as well as one that is finishing.
     */
    public static boolean isActivityInvalid(Activity activity) {
        return activity == null || activity.isFinishing();
    }

    @Override
    public void removeNotices(final HuyaCalendarEvent calenderEvent) {
        if (calenderEvent == null) {
            KLog.info(TAG, "removeNotices by event: null");
            return;
        }
        KLog.info(TAG, "removeNotices by event:" + calenderEvent.title);
        // Without permission nothing is deleted and nothing is reported back.
        if (!isSystemCalendarEnable()) {
            KLog.info(TAG, "removeNotices by event: no permission");
            return;
        }
        // The delete runs later on BaseApp.gStartupHandler, not on the caller's thread.
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                deleteFromCalendar(calenderEvent);
            }
        });
    }

    @Override
    public boolean queryNotices(final HuyaCalendarEvent calenderEvent) {
        // Runs the provider query on the caller's thread. When timeSec is above zero, only an
        // event with that exact start time counts as a match.
        if (!isSystemCalendarEnable()) {
            return false;
        }
        boolean result = false;
        if (calenderEvent != null) {
            // Only moveToFirst is checked to find a match.
            Cursor cursor = queryActiveEventInfos(calenderEvent);
            if (cursor != null) {
                if (cursor.moveToFirst())
                    result = true;
                cursor.close();
            }

            KLog.info(TAG, "queryNotices:" + calenderEvent.title + "|result:" + result);
        }

        return result;
    }

    /**
     * Deletes every matching event in the app's own account together with its reminders; callers
     * reach it only after the permission check.
     */
    private void deleteFromCalendar(@NotNull HuyaCalendarEvent calenderEvent) {

        Cursor cursor = queryActiveEventInfos(calenderEvent);
        // An empty cursor is closed before returning here. A non-empty cursor is closed after
        // the loop.
        if (cursor == null || cursor.getCount() == 0) {
            if (cursor != null)
                cursor.close();
            return;
        }

        ContentResolver resolver = BaseApp.gContext.getContentResolver();
        // The cursor starts before the first row, so moveToNext visits every row. This deletes
        // every event in the app's calendar whose title contains the given title, not just one.
        while (cursor.moveToNext()) {
            // Events from other accounts can share a matching title, so each row is checked for
            // the app account before anything is deleted.
            if (!HUYA_CALENDAR_ACCOUNT.equals(cursor.getString(cursor.getColumnIndex(CalendarContract.Events.ACCOUNT_NAME))))
                continue;
            long eventId = cursor.getLong(cursor.getColumnIndex(CalendarContract.Events._ID));
            //删除日历事件表中事件！
            Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId);
            resolver.delete(deleteUri, null, null);
            //删除提醒表中提醒！
            Uri deleteReminderUri = CalendarContract.Reminders.CONTENT_URI;
            // Reminder rows are removed by event id in their own table, separately from the event
            // row itself.
            resolver.delete(deleteReminderUri, CalendarContract.Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)});
        }
        if (cursor != null)
            cursor.close();

    }


    /**
     * Builds a title substring query, narrowed to an exact start time when timeSec is positive;
     * the cursor is sorted by _ID and the caller must close it. A provider exception is logged and
     * turns into a null return.
     */
    private Cursor queryActiveEventInfos(@NotNull HuyaCalendarEvent calendarEvent) {
        final String[] EVENT_ALL_QUERY_PROJECTION = new String[]{
                CalendarContract.Events._ID,                         // 0
                CalendarContract.Events.TITLE,         // 1
                CalendarContract.Events.ACCOUNT_NAME,         // 2
        };
        final String[] EVENT_ALL_QUERY_PROJECTION_TIME = new String[]{
                CalendarContract.Events._ID,                         // 0
                CalendarContract.Events.TITLE,         // 1
                CalendarContract.Events.DTSTART,         // 2
                CalendarContract.Events.ACCOUNT_NAME,         // 3
        };

        String selection;
        String[] selectionArgs;
        if (calendarEvent.timeSec > 0) {
            selection = CalendarContract.Events.TITLE + " like ?" + " and " + CalendarContract.Events.DTSTART + " = ?";
            // Appending "000" turns seconds into milliseconds as text: timeSec 1000 becomes
            // "1000000", which is compared with DTSTART. Any % or _ in the title also acts as a
            // LIKE wildcard.
            selectionArgs = new String[]{"%" + calendarEvent.title + "%", calendarEvent.timeSec + "000"};
            KLog.info(TAG, "new query:" + calendarEvent.title + "|time:" + calendarEvent.timeSec);
        } else {
            selection = CalendarContract.Events.TITLE + " like ?";
            selectionArgs = new String[]{"%" + calendarEvent.title + "%"};

        }

        Cursor eventCursor = null;
        try {

            eventCursor = BaseApp.gContext.getContentResolver().query(CalendarContract.Events.CONTENT_URI,
                    (calendarEvent.timeSec > 0) ? EVENT_ALL_QUERY_PROJECTION_TIME : EVENT_ALL_QUERY_PROJECTION,
                    selection, selectionArgs, CalendarContract.Events._ID);
        } catch (Exception e) {
            KLog.error(TAG, "[queryActiveEventInfos] msg:", e);
        }
        return eventCursor;
    }

    /**
     * Like the forced variant, except that events whose title already matches an existing calendar
     * event are skipped.
     */
    private void tryInsertToCalendarAsync(@NotNull List<HuyaCalendarEvent> events, final ICalendarCallback callback) {
        // Permission to write is treated as the user opting in, so the app-level notification flag
        // is switched back on.
        if (!isAppCalendarEnable()) {
            Config.getInstance(BaseApp.gContext).setBoolean("show_forenotice_calendar_notification", true);
        }
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                for (HuyaCalendarEvent event : events) {
                    if (!isInserted(event.title))
                        tryInsertToCalendar(event);
                }
                // The callback receives true once the loop ends, even when a calendar id could not
                // be obtained and nothing was written.
                callback.onResult(true);
            }
        });

    }

    /**
     * Writes every event on BaseApp.gStartupHandler without a duplicate check; both permission
     * paths end here.
     */
    private void tryInsertToCalendarAsyncForce(@NotNull List<HuyaCalendarEvent> events, final ICalendarCallback callback) {
        if (!isAppCalendarEnable()) {
            Config.getInstance(BaseApp.gContext).setBoolean("show_forenotice_calendar_notification", true);
        }
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                for (HuyaCalendarEvent event : events) {
                    tryInsertToCalendar(event);
                }
                callback.onResult(true);
            }
        });

    }

    private void tryInsertToCalendar(@NotNull HuyaCalendarEvent event) {
        // The calendar id is looked up, or created, again for each event rather than once per
        // batch.
        long id = getHuyaCalendarId();
        if (id == INVALID_CALENDAR_ID) {
            KLog.error(TAG, "[tryInsertToCalendar] get nimbus calendar error");
            return;
        }
        realInsertToCalendar(id, event);
    }

    private void realInsertToCalendar(long calendarId, @NotNull HuyaCalendarEvent event) {
        if (calendarId == INVALID_CALENDAR_ID) {
            return;
        }

        String title = event.title;
        String desc = event.desc;
        KLog.info(TAG, "insert:" + title + "|desc:" + desc + "|duration:" + event.duration + "|time:" + event.timeSec);


        ContentResolver contentResolver = BaseApp.gContext.getContentResolver();
        // Writes one event per day for duration days; a duration of 0 or less writes nothing. For
        // timeSec 1000 and duration 2, starts are 1000000 ms and (1000 + 86400) * 1000 = 87400000
        // ms.
        for (int i = 0; i < event.duration; i++) {

            // one event per day, each lasting 300 seconds
            long realTime = (event.timeSec + i * 86400L) * 1000L;

            ContentValues eventValues = new ContentValues();
            eventValues.put(CalendarContract.Events.DTSTART, realTime);
            eventValues.put(CalendarContract.Events.DTEND, realTime + 300 * 1000);
            eventValues.put(CalendarContract.Events.TITLE, title);
            eventValues.put(CalendarContract.Events.DESCRIPTION, desc);
            eventValues.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            // The device's current zone is stored because the provider needs a timezone for timed
            // events.
            eventValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            Uri eventUri = contentResolver.insert(CalendarContract.Events.CONTENT_URI, eventValues);
            if (eventUri != null) {
                // The inserted event's id is the last segment of the returned URI, and the
                // reminder is linked to it.
                String lastPathSegment = eventUri.getLastPathSegment();
                // 同时增加提醒
                ContentValues reminders = new ContentValues();
                // Zero minutes makes the alert fire at the event's start time.
                reminders.put(CalendarContract.Reminders.MINUTES, 0);
                reminders.put(CalendarContract.Reminders.EVENT_ID, lastPathSegment);
                reminders.put(CalendarContract.Reminders.METHOD,
                        CalendarContract.Reminders.METHOD_ALERT);
                contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, reminders);
            }
        }

    }

    /**
     * 获取日历ID，找到，或创建一个
     */
    private long getHuyaCalendarId() {
        // Searches calendars by account name only: no row means a new calendar is created,
        // otherwise the first row's id is used. A null cursor gives INVALID_CALENDAR_ID, and the
        // finally block closes the cursor on every path.
        Cursor cursor = null;
        try {
            cursor = BaseApp.gContext.getContentResolver().query(
                    CalendarContract.Calendars.CONTENT_URI,
                    new String[]{CalendarContract.Calendars._ID},
                    CalendarContract.Calendars.ACCOUNT_NAME + " = ?",
                    new String[]{HUYA_CALENDAR_ACCOUNT},
                    null
            );
            if (cursor == null)
                return INVALID_CALENDAR_ID;

            if (cursor.getCount() == 0) {
                return createHuyaCalendar();
            } else if (cursor.moveToNext()) {
                return cursor.getLong(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return INVALID_CALENDAR_ID;
    }

    /**
     * Creates a local-account calendar for the app with root access, synced events and alert
     * reminders allowed, in the device's current timezone.
     */
    public static long createHuyaCalendar() {
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, HUYA_CALENDAR_ACCOUNT);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.NAME, HUYA_CALENDAR_ACCOUNT);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, HUYA_CALENDAR_DISPLAY_NAME);
        values.put(CalendarContract.Calendars.CALENDAR_COLOR, BaseApp.gContext.getResources().getColor(2131101205));
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_ROOT);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, HUYA_CALENDAR_ACCOUNT);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        values.put(CalendarContract.Calendars.ALLOWED_REMINDERS, 1);

        Uri calendarUri = CalendarContract.Calendars.CONTENT_URI;
        // The Calendars table accepts inserts only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER together with the account name and type.
        calendarUri = calendarUri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, HUYA_CALENDAR_ACCOUNT)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();

        Uri result = BaseApp.gContext.getContentResolver().insert(calendarUri, values);
        long id = (result == null) ? INVALID_CALENDAR_ID : -1;
        if (result != null) {
            try {
                // The new calendar's id is parsed from the last path segment of the returned URI.
                id = ParseUtil2.parseLong(result.getLastPathSegment(), -1L);
            } catch (NumberFormatException e) {
                KLog.error(TAG, "[createHuyaCalendar] NumberFormatException:%s", e);
            }
        }
        return id;
    }

    @Override
    public boolean queryNotices(final String title) {
        if (!isSystemCalendarEnable()) {
            return false;
        }
        boolean result = false;
        // Timestamp -1 drops the start-time filter, so any event whose title contains the text
        // counts.
        Cursor cursor = queryActiveEventInfos(new HuyaCalendarEvent(-1L, title, ""));
        if (cursor != null) {
            if (cursor.moveToFirst())
                result = true;
            cursor.close();
        }

        KLog.info(TAG, "queryNotices:" + title + "|result:" + result);

        return result;
    }

    @Override
    public void removeNotices(final String title) {
        KLog.info(TAG, "removeNotices:" + title);
        if (!isSystemCalendarEnable()) {
            return;
        }
        BaseApp.gStartupHandler.post(new Runnable() {
            @Override
            public void run() {
                // INVALID_CALENDAR_ID is passed as timeSec, so every app-account event whose title
                // contains the text is deleted, whatever its start.
                deleteFromCalendar(new HuyaCalendarEvent(INVALID_CALENDAR_ID, title, ""));
            }
        });
    }


    /**
     * Matches any event whose title contains the text, in any account, because the account filter
     * is applied only when deleting.
     */
    private boolean isInserted(String title) {
        boolean result = false;
        Cursor cursor = queryActiveEventInfos(new HuyaCalendarEvent(INVALID_CALENDAR_ID, title, ""));
        if (cursor != null) {
            if (cursor.getCount() > 0)
                result = true;
            cursor.close();
        }
        if (ArkValue.debuggable()) KLog.debug(TAG, "%s isInserted is %s", title, result);
        return result;
    }

    private boolean isAppCalendarEnable() {
        // The flag defaults to true when it has never been stored.
        boolean appCalendarPermission = Config.getInstance(BaseApp.gContext).getBoolean("show_forenotice_calendar_notification", true);

        KLog.info(TAG, "[isAppCalendarEnable] appCalendarPermission=%s", appCalendarPermission);
        return appCalendarPermission;
    }

    @Override
    public boolean isSystemCalendarEnable() {
        // Both WRITE_CALENDAR and READ_CALENDAR must be granted; either one alone counts as
        // disabled.
        boolean systemCalendarPermission = (PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.WRITE_CALENDAR) == PermissionChecker.PERMISSION_GRANTED) && (PermissionChecker.checkSelfPermission(BaseApp.gContext, Manifest.permission.READ_CALENDAR) == PermissionChecker.PERMISSION_GRANTED);

        KLog.info(TAG, "[isCalendarEnable] systemCalendarPermission=%s", systemCalendarPermission);
        return systemCalendarPermission;
    }

    /**
     * Process-wide flag that limits reportCalendarStatus to one run per process.
     */
    public static boolean hasReport = false;

    @Override
    public void reportCalendarStatus() {
        if (hasReport) {
            return;
        }
        // Set before reporting, so later calls return early.
        hasReport = true;

        HashMap<String, String> map1 = new HashMap<>();
        // First report: whether both calendar permissions are granted, as "true" or "false".
        MapUtils.put(map1, "label", "" + isSystemCalendarEnable());
        ServiceCenter2.getService(IReportModule.class).eventWithProps("status/calendar/schedule", map1);

        HashMap<String, String> map2 = new HashMap<>();
        // Second report: whether any event with this fixed title text exists; it is false whenever
        // the permissions are missing.
        MapUtils.put(map2, "label", "" + queryNotices("虎牙"));
        ServiceCenter2.getService(IReportModule.class).eventWithProps("status/calendar", map2);
    }

    /**
     * The service keeps no resources, so starting and stopping it does no work.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

}
