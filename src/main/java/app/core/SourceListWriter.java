package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

/**
 * Writes cache entries as the UTF-8 JSON array that StreamListReader reads back.
 */
public class SourceListWriter {

    public final List<CacheEntry> entries;

    public SourceListWriter(List<CacheEntry> entries) {
        this.entries = entries;
    }

    /**
     * Writes the whole array and closes the stream.
     */
    public void writeJson(OutputStream stream) throws IOException {
        try {
            JSONArray array = new JSONArray();
            for (CacheEntry entry : entries) {
                JSONObject object = new JSONObject();
                object.put("sourceId", entry.sourceId);
                object.put("url", entry.uriString);
                object.put("md5", entry.fileMD5);
                object.put("visit", entry.timestamp);
                object.put("extra", entry.extraInfo);
                array.put(object);
            }
            stream.write(array.toString().getBytes("UTF-8"));
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            stream.close();
        }
    }
}
