package com.dallevex.live.rn.ui.photo.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.duowan.auk.util.L;
import com.dallevex.live.ui.BaseSupportDialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Lets the user pick one picture from the gallery for a mini-app: opens the system picker, copies
 * the picture into the app's cache and sends its path to the event listener ("" when nothing was
 * picked or the copy failed), then goes away. Shows no window of its own.
 */
public abstract class PhotoSelectorFragment extends BaseSupportDialogFragment {
    private static final String TAG = "PhotoSelectorFragment";
    private static final int REQUEST_PICK = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowsDialog(false);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        String path = "";
        if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            path = copyToCache(data.getData());
        }
        if (dialogFragmentEventWrapper != null) {
            dialogFragmentEventWrapper.onEvent(path);
        }
        dismissAllowingStateLoss();
    }

    private String copyToCache(Uri uri) {
        File file = new File(requireContext().getCacheDir(), "hyext_photo_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return "";
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            L.error(TAG, e);
            return "";
        }
    }

    public void show(FragmentManager manager) {
        show(manager, getClass().getSimpleName());
    }
}
