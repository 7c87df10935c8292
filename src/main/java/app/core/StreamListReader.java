/*
 * Reads a whole input stream as a UTF-8 JSON array and turns each object element into a
 * CacheEntry. Reading and parsing failures are printed and produce an empty list instead of an
 * exception. close locks on the wrapped stream before closing it.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreamListReader implements Closeable {

    public final InputStream stream;

    public StreamListReader(final InputStream stream) {
        this.stream = stream;
    }

    /**
     * Copies the stream into memory in chunks of up to 1024 bytes until read returns -1. It
     * returns null on an IOException and leaves the input stream open.
     */
    public static byte[] readFully(final InputStream stream) {
        try (ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[1024];
            int l;
            while (-1 != (l = stream.read(buffer))) {
                output.write(buffer, 0, l);
            }

            return output.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void close() throws IOException {
        // Locks on the stream object itself, so it only excludes other code that also synchronizes
        // on this same stream.
        synchronized (stream) {
            stream.close();
        }
    }

    /**
     * Null, empty, non-UTF-8 or non-array content all yield an empty list.
     */
    public List<CacheEntry> read() {
        byte[] array = readFully(stream);
        if (array != null && array.length != 0) {
            try {
                JSONArray jsonArray = new JSONArray(new String(array, "UTF-8"));
                int length = jsonArray.length();
                List<CacheEntry> items = new ArrayList<>();
                for (int i = 0; i < length; i++) {
                    Object object = jsonArray.get(i);
                    // Elements that are not objects are skipped, so [{"url":"a"},5] gives one
                    // entry.
                    if (object instanceof JSONObject) {
                        // Missing keys become an empty string or 0 through the opt getters; in the
                        // example above, sourceId, md5 and extra are "" and visit is 0.
                        String sourceId = ((JSONObject) object).optString("sourceId");
                        String url = ((JSONObject) object).optString("url");
                        String md5 = ((JSONObject) object).optString("md5");
                        long visit = ((JSONObject) object).optLong("visit");
                        String extra = ((JSONObject) object).optString("extra");
                        items.add(new CacheEntry(sourceId, url, md5, visit, extra));
                    }
                }
                // Callers get a read-only list and cannot add or remove entries.
                return Collections.unmodifiableList(items);
            } catch (JSONException | UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return Collections.emptyList();
    }
}
