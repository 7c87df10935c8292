/*
 * Buffers tracking events and uploads them in compressed batches. Callers add events with
 * addTrackEvent or flush the buffer with onTimer; in both cases the list is swapped for a fresh
 * one under tracksLock, so packing happens outside the lock and no event is packed twice. pack
 * then works on a pool thread: it turns the events into a JSON array and wraps it in a header with
 * app and device fields. It gzips, Base64-encodes and URL-encodes the result, then hands a signed
 * query string to the HttpSendController.
 */
package com.yy.hiido.autoviewtrack;

import android.content.Context;
import android.os.Build;

import com.yy.hiidostatis.defs.controller.HttpSendController;
import com.yy.hiidostatis.defs.obj.Act;
import com.yy.hiidostatis.defs.obj.IJsonSerialize;
import com.yy.hiidostatis.inner.implementation.CommonFiller;
import com.yy.hiidostatis.inner.util.ArdUtil;
import com.yy.hiidostatis.inner.util.ThreadPool;
import com.yy.hiidostatis.inner.util.Util;
import com.yy.hiidostatis.inner.util.cipher.Base64Util;
import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoTrackWorker {
    /**
     * Batch size: with 10, the tenth addTrackEvent call since the last flush triggers pack.
     */
    public int maxCount;
    /**
     * Replaced rather than cleared on each flush, because the pack task is still reading the old
     * list.
     */
    public List<IJsonSerialize> tracks;
    private final Object tracksLock = new Object();
    public HttpSendController httpSendController;
    public long expire;
    public String appKey;
    public String appVer;
    public String sdkVer;
    public Context context;

    public AutoTrackWorker(Context context, int maxCount, HttpSendController httpSendController, long expire, String appKey, String appVer, String sdkVer) {
        this.maxCount = maxCount;
        this.httpSendController = httpSendController;
        this.expire = expire;
        this.appKey = appKey;
        this.appVer = appVer;
        this.context = context;
        this.sdkVer = sdkVer;
        tracks = new ArrayList<>(maxCount);
    }

    /**
     * 添加一个埋点
     *
     * @param t 埋点对象
     */
    public void addTrackEvent(IJsonSerialize t) {
        // Only the swap runs under the lock, so threads adding events are not held up while a
        // batch is scheduled.
        List<IJsonSerialize> items = null;
        synchronized (tracksLock) {
            tracks.add(t);
            if (tracks.size() >= maxCount) {
                items = tracks;
                tracks = new ArrayList<>(maxCount);
            }
        }
        if (items != null) {
            pack(items);
        }
    }

    public AtomicInteger count = new AtomicInteger(0);

    /**
     * Flushes whatever is buffered, even a single event; an empty buffer schedules nothing.
     */
    public void onTimer() {
        List<IJsonSerialize> items = null;
        synchronized (tracksLock) {
            if (tracks.size() > 0) {
                items = tracks;
                tracks = new ArrayList<>(maxCount);
            }
        }
        if (items != null) {
            pack(items);
        }
    }

    /**
     * The callers have already swapped the list out of tracks, so no other thread adds to it while
     * the task reads it.
     */
    public void pack(final List<IJsonSerialize> data) {
        ThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                JSONArray items = new JSONArray();
                for (IJsonSerialize iJsonSerialize : data) {
                    JSONObject item = iJsonSerialize.toJson();
                    // Events whose toJson returns null are skipped; if none remain, nothing is
                    // sent.
                    if (item != null) {
                        items.put(item);
                    }
                }
                if (items.length() == 0) {
                    return;
                }
                String content = toContent(items);
                if (content == null) {
                    return;
                }
                byte[] zip = gzip(content);
                String base64 = Base64Util.encode(zip);
                try {
                    base64 = URLEncoder.encode(base64, "utf-8");
                    String time = String.valueOf(Util.wallTimeSec());
                    // The outer request is signed with its own act and a fresh timestamp, separate
                    // from the key inside the payload. Both values are URL-encoded because Base64
                    // output can contain +, / and =.
                    String key = URLEncoder.encode(CommonFiller.calKey(Act.MBSDK_GZIP_BATCH.toString(), time), "utf-8");

                    String urlPath = String.format(
                            "appkey=%s&act=%s&time=%s&key=%s&gzip=%s",
                            appKey,
                            Act.MBSDK_GZIP_BATCH.toString(),
                            time,
                            key,
                            base64);
                    httpSendController.send(urlPath, expire);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns the gzip bytes of the UTF-8 text, or null if encoding or writing fails.
     */
    private byte[] gzip(String content) {
        final byte[] sourceBytes;
        ByteArrayOutputStream byteArrayOutputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        byte[] data = null;
        try {
            sourceBytes = content.getBytes("utf-8");
            byteArrayOutputStream = new ByteArrayOutputStream(sourceBytes.length);
            gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(sourceBytes, 0, sourceBytes.length);
            // close must come before toByteArray: it finishes the deflater and writes the gzip
            // trailer, and without it the bytes would be incomplete. The later close in finally
            // has no further effect.
            gzipOutputStream.close();
            data = byteArrayOutputStream.toByteArray();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (gzipOutputStream != null) {
                try {
                    gzipOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return data;
    }

    /**
     * Keeps fields present as empty strings, since JSONObject.put with a null value removes the
     * key instead.
     */
    private String notNull(String s) {
        if (s == null) return "";
        return s;
    }

    /**
     * Looked up on the first toContent call and reused; ArdUtil.getOS is called again only while
     * it returns null.
     */
    public String osVer;
    private String toContent(JSONArray data) {
        try {
            JSONObject json = new JSONObject();

            // This timestamp and key sign the inner payload under the user-action act. pack
            // computes its own pair for the batch request, so the two times can differ by a
            // second.
            String time = String.valueOf(Util.wallTimeSec());

            json.put("act", Act.MBSDK_USER_ACTION.toString());
            json.put("time", time);
            json.put("key", CommonFiller.calKey(Act.MBSDK_USER_ACTION.toString(), time));
            json.put("appkey", appKey);

            json.put("ver", notNull(appVer));
            json.put("sdkver", notNull(sdkVer));

            json.put("sys", 2);

            if (osVer == null) {
                osVer = ArdUtil.getOS();
            }
            json.put("osver", notNull(osVer));

            json.put("model", notNull(Build.MODEL));

            json.put("net", ArdUtil.getNetworkTypeNew(context));
            json.put("ntm", ArdUtil.getNtm(context));
            json.put("hdid", DeviceProxy.getHdid(context));
            json.put("imei", CommonFiller.getIMEI(context));
            json.put("mac", CommonFiller.getMacAddr(context));
            json.put("sjp", ArdUtil.getSjp(context));

            json.put("items", data);

            return json.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Reached when any put or device lookup throws; pack then drops the batch.
        return null;
    }

}
