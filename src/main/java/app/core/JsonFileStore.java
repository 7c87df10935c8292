/*
 * Reads a JSON file stored under a root directory path and parses it with one shared Gson into the
 * requested class. A null or empty key, a missing file or a directory all count as absent.
 */
package app.core;

import com.duowan.ark.util.KLog;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

public class JsonFileStore {
    public static final Gson gson = new Gson();
    public String rootDir;
    public JsonFileStore(String rootDir) {
        this.rootDir = rootDir;
    }
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public boolean hasFile(String key) {
        if(isEmpty(key)) return false;
        // No separator is inserted: rootDir /data/ with key a.json gives /data/a.json, but /data
        // gives /dataa.json.
        File file = new File(rootDir + key);
        return file.exists() && !file.isDirectory();
    }

    public <T> T read(String key, Class<T> valueClazz) {
        if(isEmpty(key)) return null;
        File file = new File(rootDir + key);
        T data = null;
        if(file.exists() && !file.isDirectory()) {
            StringBuilder builder = new StringBuilder();
            try {
                InputStream in = new FileInputStream(file);
                InputStreamReader reader = new InputStreamReader(in);
                int theChar;
                while ((theChar = reader.read()) != -1) {
                    char c = (char) theChar;
                    // Carriage returns are dropped, so CRLF files parse like LF ones.
                    if(c != '\r')
                        builder.append(c);
                }
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // If reading failed partway, the text collected so far is still parsed; a parse
                // error is logged and null is returned.
                data = gson.fromJson(builder.toString(), valueClazz);
            } catch (Exception ex) {
                KLog.info("gson parse error, " + ex.getMessage() + ex.getClass() + "json str=" + builder.toString());
                ex.printStackTrace();
            }
        }
        return data;
    }

}
