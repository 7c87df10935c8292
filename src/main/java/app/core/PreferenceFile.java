package app.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * One string kept in its own file, named by the key, in the app's files folder.
 */
public class PreferenceFile {
    public final File mFile;

    public PreferenceFile(Context context, String key) {
        mFile = new File(context.getFilesDir(), key);
    }

    /**
     * The stored string, or null when nothing was saved yet.
     */
    public String get() throws IOException {
        if (!mFile.exists()) {
            return null;
        }
        byte[] bytes = new byte[(int) mFile.length()];
        try (FileInputStream in = new FileInputStream(mFile)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        }
    }

    public void save(String value) throws IOException {
        try (FileOutputStream out = new FileOutputStream(mFile)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        }
    }
}
