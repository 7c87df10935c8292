package com.duowan.kiwi.pluginbase.debug;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Installer page that PluginDebugActivity opens for result (request code 10): it shows the modules
 * passed under "moduleNames" and, once confirmed, hands the same list back with RESULT_OK so the
 * caller starts the install. Cancelling returns RESULT_CANCELED.
 */
public class QigsawInstallerPage extends AppCompatActivity {

    public static final String KEY_MODULE_NAMES = "moduleNames";

    public ArrayList<String> moduleNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moduleNames = getIntent().getStringArrayListExtra(KEY_MODULE_NAMES);
        if (moduleNames == null || moduleNames.isEmpty()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Install")
                .setMessage(TextUtils.join(", ", moduleNames))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent data = new Intent();
                        data.putStringArrayListExtra(KEY_MODULE_NAMES, moduleNames);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setResult(Activity.RESULT_CANCELED);
                        finish();
                    }
                })
                .show();
    }
}
