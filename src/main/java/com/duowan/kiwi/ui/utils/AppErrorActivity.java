/*
 * Shows a blocking error dialog and ends the whole process once the user is done with it. The
 * dialog's text depends on an error-type extra in the intent. start can launch it from any
 * Context. onCreate picks the title and message for the error type and shows the alert.
 * Confirming, cancelling, or the activity pausing all call System.exit(0).
 */
package com.duowan.kiwi.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.duowan.kiwi.ui.widget.KiwiAlert;

public class AppErrorActivity extends Activity {

    public static final String EXTRA_ERR_TYPE = "ERR_TYPE";
    public static final int ERR_TYPE_ROMSPACE = 0;
    public static final int ERR_TYPE_SANDBOX = 1;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context, such as the application context, start
     * this activity. The recents flag keeps the error screen out of the task list.
     */
    public static void start(Context context, int errType) {
        Intent intent = new Intent(context, AppErrorActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_ERR_TYPE, errType);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait lock is skipped on Android O (API 26) only; every other level gets it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // If getIntent() returns null, both stay 0 and the dialog is built with 0 for its title
        // and message.
        int title = 0;
        int message = 0;
        if (null != getIntent()) {
            // A missing extra reads as ROMSPACE. Any value other than 0, including unknown ones,
            // falls through to the SANDBOX texts.
            switch (getIntent().getIntExtra(EXTRA_ERR_TYPE, ERR_TYPE_ROMSPACE)) {
                case ERR_TYPE_ROMSPACE:
                    title = 2131825663;
                    message = 2131825662;
                    break;
                case ERR_TYPE_SANDBOX:
                default:
                    title = 2131825674;
                    message = 2131825673;
                    break;
            }
        }
        KiwiAlert.Builder builder = new KiwiAlert.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(2131824184);
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                System.exit(0);
            }
        });
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen in any way, for example pressing home, passes through onPause and
        // kills the process, so the app cannot carry on past this error.
        System.exit(0);
    }
}
