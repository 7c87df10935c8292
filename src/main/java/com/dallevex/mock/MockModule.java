/*
 * Provides a debug hook that can swap a network response for canned JSON. recordAndMock builds a
 * key from the server and function names and, while isRecording is set, first inserts the real
 * response as JSON into a content provider. It then looks for a replacement, trying the provider
 * first and a file on external storage second, and deserializes whatever it finds into the
 * response's own class. isRecording is static and shared, so one toggle affects every instance.
 */
package com.dallevex.mock;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import com.duowan.taf.jce.JceStruct;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MockModule<Rsp> {

    /**
     * Reads the file named exactly after the cgi key from a mock folder on external storage and
     * decodes it as UTF-8. It returns null when storage is not mounted, the file is absent, or
     * reading throws, and recordAndMock then keeps the real response.
     */
    private String loadMockRspFromFile(String cgi){
        String mockRspJsonString = null;
        String sdcardStatus = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(sdcardStatus)) {
            return mockRspJsonString;
        }
        String path = Environment.getExternalStorageDirectory().getPath() + "/huya_mock/" + cgi;
        File file = new File(path);
        if (!file.exists()) {
            return mockRspJsonString;
        }

        byte[] data = null;
        try (FileInputStream fileInputStream = new FileInputStream(path);
             BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream)) {
            // The buffer is sized from available() on the raw stream before any read, and the loop
            // keeps reading into the same array until read reports nothing more.
            data = new byte[fileInputStream.available()];
            while ((bufferedInputStream.read(data)) > 0) {
                //do nothing
            }
        } catch (IOException e) {
            e.printStackTrace();
            return mockRspJsonString;
        }

        mockRspJsonString = new String(data, StandardCharsets.UTF_8);
        return mockRspJsonString;
    }

    /**
     * Selects rows whose cgi equals the key and whose mockStatus is "1", and collects their
     * mockDatagram text. A value is returned only when exactly one row matches: with zero or two
     * or more matching rows the result is null, so the caller falls back to the file.
     */
    private String queryMockRspFromDb(Context context, String cgi, Uri uri){
        String mockRspJsonString = null;
        try {
            Cursor cursor = context.getContentResolver().query(uri, null,
                    "cgi = ? and mockStatus = ?",
                    new String[]{cgi, "1"}, null);

            List<String> mockRspJsonStringList = new ArrayList<>();

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    mockRspJsonStringList.add(cursor.getString(cursor.getColumnIndex("mockDatagram")));
                }
                if (mockRspJsonStringList.size() == 1) {
                    mockRspJsonString = mockRspJsonStringList.get(0);
                }
                cursor.close();
            }
        } catch (IllegalArgumentException | IllegalStateException exception) {
            exception.printStackTrace();
        }
        return mockRspJsonString;
    }

    /**
     * Inserts one row holding the serialized response and reports success only when the provider
     * hands back a non-null row Uri. The row is written with mockStatus false, so a freshly
     * recorded response does not satisfy the mockStatus "1" filter in queryMockRspFromDb and is
     * not served back as a mock.
     */
    private boolean saveMockRspToDb(Context context, String cgi, String jsonString, Uri uri){
        Uri mockRspDBUri = uri;

        try {
            ContentResolver resolver = context.getContentResolver();
            // The timestamp is local wall-clock time in the form yyyy-MM-dd HH:mm:ss, for example
            // 2000-01-02 03:04:05.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            String timeStamp = sdf.format(new Date(System.currentTimeMillis()));

            ContentValues rowValue = new ContentValues();
            rowValue.put("mockStatus", false);
            rowValue.put("mockDatagram", jsonString);
            rowValue.put("cgi", cgi);
            rowValue.put("timeStamp", timeStamp);
            rowValue.put("source", 0);

            mockRspDBUri = resolver.insert(uri, rowValue);
        } catch (IllegalArgumentException | IllegalStateException exception) {
            exception.printStackTrace();
            return false;
        }

        if (mockRspDBUri != null) {
            return true;
        }
        return false;
    }

    /**
     * Volatile because it is written from the broadcast receiver and read on whatever thread calls
     * recordAndMock, so a toggle is seen without further locking.
     */
    public static volatile boolean isRecording = false;

    /**
     * 仅处理 JceStruct 类型的 rsp：
     *  录制开启时先将 rsp 存入 db，
     *  再依次从 db、sd 卡文件读取 mock 数据，读到则替换 rsp
     */
    public Rsp recordAndMock(Context app, String funName, String serverName, Rsp rsp) {
        // For serverName "S" and funName "f" the key is "S@f@response". Both the database lookup
        // and the file name use this same key.
        String cgi = serverName + "@" + funName + "@response";
        try {
            Uri mockRspDBUri = Uri.parse("content://com.dallevex.pitayamock.mockprovider/MockData");
            StringBuilder builder = new StringBuilder();
            builder.append("cgi:").append(cgi);

            if (!(rsp instanceof JceStruct)) {
                return rsp;
            }

            Gson gson = new GsonBuilder().setPrettyPrinting().create();
            String jsonString;

            // Recording happens before the lookup, so the real response is stored even when a mock
            // then replaces it.
            if (isRecording) {
                jsonString = gson.toJson(rsp);
                saveMockRspToDb(app, cgi, jsonString, mockRspDBUri);
            }

            jsonString = queryMockRspFromDb(app, cgi, mockRspDBUri);

            if (jsonString == null) {
                jsonString = loadMockRspFromFile(cgi);
            }

            if (jsonString != null) {
                // The JSON is read back into the runtime class of the real response, so a mock
                // must match that class's field layout. Any exception in this method falls through
                // to returning the original rsp.
                return gson.fromJson(jsonString, (Type) rsp.getClass());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rsp;
    }

    public static void setRecordStatus(boolean isR) {
        isRecording = isR;
    }

}
