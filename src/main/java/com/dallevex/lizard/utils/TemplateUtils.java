package com.dallevex.lizard.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class TemplateUtils {
    public static final int ASSET_PREFIX_LENGTH = 9;

    public static InputStream readFromFile(String path) throws Exception {
        File file = new File(path);
        if (file.exists()) {
            return new FileInputStream(file);
        }
        // A missing file gives null instead of throwing, and readTemplate then returns null bytes.
        return null;
    }

    public static InputStream readFromAsset(Context context, String path) throws Exception {
        return context.getAssets().open(path.substring(ASSET_PREFIX_LENGTH));
    }

    public static byte[] readTemplate(Context context, String path) {
        byte[] bytes = null;
        try {
            InputStream inputStream = null;
            if (isAssetPath(path)) {
                inputStream = readFromAsset(context, path);
            } else {
                inputStream = readFromFile(path);
            }
            if (inputStream != null) {
                try {
                    bytes = toByteArray(inputStream);
                } finally {
                    // Close runs even if toByteArray throws, so the stream is not left open.
                    inputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    public static byte[] toByteArray(InputStream input) throws IOException {
        if (input == null) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n = 0;
        // read returns -1 at end of stream, and only the n bytes actually read are copied, since
        // the buffer may be partly filled.
        while (-1 != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    public static boolean isAssetPath(String path) {
        return path != null && path.startsWith("assets://");
    }
}
