package com.dallevex.live.fs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.auk.util.L;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs one file operation that needs the system UI for a mini-app: "saveAs" asks the user where
 * to save the file (system document picker) and copies it there. The result goes back to
 * FileSystemManager under the request's code, then the screen closes.
 */
public class FSOperateActivity extends Activity {
    private static final String TAG = "FSOperateActivity";
    private static final int REQUEST_SAVE_AS = 1;

    private FileSystemManager.FsOperateRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = getIntent().getParcelableExtra("fs_operate_request");
        if (request == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            // The document picker is still open; its result arrives in onActivityResult.
            return;
        }
        if ("saveAs".equals(request.operateType)) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_TITLE, new File(request.filePath).getName());
            startActivityForResult(intent, REQUEST_SAVE_AS);
        } else {
            L.error(TAG, "unknown operate: " + request.operateType);
            FileSystemManager.getInstance().handleActivityResult(request.requestCode, RESULT_CANCELED, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int result = RESULT_CANCELED;
        if (requestCode == REQUEST_SAVE_AS && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try (InputStream in = new FileInputStream(request.filePath);
                 OutputStream out = getContentResolver().openOutputStream(data.getData())) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                result = RESULT_OK;
            } catch (Exception e) {
                L.error(TAG, e);
            }
        }
        FileSystemManager.getInstance().handleActivityResult(request.requestCode, result, data);
        finish();
    }
}
