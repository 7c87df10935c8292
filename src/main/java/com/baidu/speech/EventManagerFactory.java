/*
 * Builds speech event managers from a type string, and supplies a base class that routes both work
 * and results through an Android Handler. create maps "asr", "wp" and "slot" to concrete managers
 * and returns null for any other type. AbsStreamManager posts every send to the handler's looper,
 * where a subclass handles it in sendOnUiThread. publishEvent posts delivery to every registered
 * listener on that same looper. SlotsEventManager answers "slot.start" by uploading a word list on
 * a background thread, then publishing "slot.finish" with the server's error code.
 */
package com.baidu.speech;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.voicerecognition.android.Device;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventManagerFactory {

    public static final String TAG = "EventManagerFactory";
    public static final Logger logger = Logger.getLogger(TAG);

    /**
     * Same as the three-argument form with no instance name.
     */
    public static final EventManager create(Context context, String type) {
        return create(context, type, null);
    }

    /**
     * @param type    asr/tts/wp/slot
     */
    public static final EventManager create(Context context, String type, String instanceName) {
        // Type strings are matched case-sensitively, and instanceName plays no part in the choice.
        if ("asr".equals(type)) {
            return new EventManagerAsrWrapper(context);
        }
        "tts".equals(type);
        if ("wp".equals(type)) {
            return new EventManagerWp(context);
        }
        if ("slot".equals(type)) {
            return new SlotsEventManager(context);
        }

        // Callers must handle null for unknown types, including "tts" and null.
        return null;
    }

    /**
     * Base for managers whose handling and listener callbacks both run on one Handler thread, so a
     * subclass sees sends one at a time in posting order.
     */
    abstract static class AbsStreamManager implements EventManager {

        /**
         * Guarded by its own monitor, because registration can come from any thread while
         * publishEvent iterates the list on the handler thread.
         */
        private final ArrayList<EventListener> listeners = new ArrayList<EventListener>();

        /**
         * Bound to the looper of the thread that constructs the manager, so a manager must be
         * created on a thread that has a looper.
         */
        private final Handler handler = new Handler(Looper.myLooper());

        AbsStreamManager(Context context) {
        }

        @Override
        public final void send(final String name,
                               final String params, final byte[] data, final int offset, final int length) {
            // Parameters are captured as-is, so a caller that reuses the data array before the
            // post runs will have its later contents read.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    sendOnUiThread(name, params, data, offset, length);
                }
            });
        }

        @Override
        public final void registerListener(EventListener listener) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }

        @Override
        public final void unregisterListener(EventListener listener) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }

        /**
         * Runs on the handler thread, one call per send, in the order the sends were posted.
         */
        abstract void sendOnUiThread(String name, String params, byte[] data, int offset, int length);

        /**
         * Delivery is asynchronous: the event reaches listeners only after this call returns and
         * the handler gets to the posted task.
         */
        protected final void publishEvent(final String name,
                                          final String params, final byte[] data, final int offset, final int length) {

            handler.post(new Runnable() {
                @Override
                public void run() {
                    synchronized (listeners) {
                        Iterator<EventListener> it = listeners.iterator();
                        while (it.hasNext()) {
                            EventListener l = it.next();
                            // A null params is passed to listeners as "{}", so they never have to
                            // null-check it.
                            l.onEvent(name, params == null ? new JSONObject().toString() : params, data, offset, length);
                        }
                        if ("asr.exit".equals(name)) {
                            handler.removeCallbacks(this);
                        }
                    }
                }
            });
        }
    }

    static class TtsEventManager extends AbsStreamManager {

        TtsEventManager(Context context) {
            super(context);
        }

        @Override
        void sendOnUiThread(final String name,
                            final String params, final byte[] data, final int offset, final int length) {
            "start".equals(name);
        }
    }

    /**
     * Handles only "slot.start" and ignores every other name; each start runs one upload and
     * publishes exactly one "slot.finish".
     */
    static class SlotsEventManager extends AbsStreamManager {

        /**
         * Upload endpoint; the request adds version=1 as a query parameter.
         */
        static final String SERVER_URL = "https://upl.baidu.com/words/add";
        Context mContext;

        SlotsEventManager(Context context) {
            super(context);
            mContext = context;
        }

        @Override
        void sendOnUiThread(final String name,
                            final String params, final byte[] data, final int offset, final int length) {
            // slot.start
            if ("slot.start".equals(name)) {

                logger.log(Level.FINE, name);

                // The HTTP upload runs on a new thread so the handler thread is not blocked; the
                // result comes back through publishEvent.
                Thread thread = new Thread() {
                    public void run() {

                        // 返回给调用方的结果
                        Map<String, Object> json = new HashMap<String, Object>();

                        try {
                            // 解析输入参数
                            JSONObject jsonParams = new JSONObject(params);
                            // A missing "name" or "words" key throws here, and the catch below
                            // reports it as error -1.
                            String slotName = jsonParams.getString("name");
                            String slotWords = jsonParams.getString("words");

                            // For example, "cat,dog" gives two slot values, while "" gives one
                            // empty word.
                            String[] words = slotWords.split(",");

                            // 生成data的json
                            JSONObject jData = new JSONObject();
                            jData.put("slot_name", slotName); // 词典名称

                            JSONArray containerValue = new JSONArray(); // 槽值列表
                            if (words != null) {
                                for (String word : words) {
                                    JSONObject value = new JSONObject();
                                    value.put("name", word); // 词
                                    // Every word is sent with the same frequency, 100.
                                    value.put("frequency", 100); // 频率，固定值
                                    containerValue.put(value);
                                }
                            }
                            jData.put("slot_value", containerValue);

                            // 创建上传数据
                            String sn = Device.getDeviceID(mContext);
                            // A fresh random id per upload, sent as the glb form field.
                            String glb = UUID.randomUUID().toString();
                            String uploaddata = jData.toString();

                            List<String> kv = new ArrayList<String>();
                            // Each field is URL-encoded as UTF-8 to build an
                            // application/x-www-form-urlencoded body.
                            kv.add("uid=" + URLEncoder.encode(sn, "utf-8"));
                            kv.add("glb=" + URLEncoder
                                    .encode(glb, "utf-8"));
                            kv.add("content=" + URLEncoder.encode(uploaddata, "utf-8"));
                            // The result has the form "uid=...&glb=...&content=...", with content
                            // holding the slot JSON.
                            String postdata = new EventContext(mContext).join(kv, "&");

                            Map<String, String> headers = new HashMap<String, String>();
                            headers.put("Content-Type",
                                    "application/x-www-form-urlencoded");
                            byte[] postBits = postdata.getBytes("utf-8");

                            // 通过HTTP接口发到POST
                            String result = new EventContext(mContext).httpRequest(SERVER_URL + "?version=1", headers, postBits, true);

                            // 解析JSON结果
                            JSONObject response = new JSONObject(result);
                            // The response must look like {"result":{"err_no":N}}; for N == 0 the
                            // caller gets error 0 with desc "success", and any other N is passed
                            // on with desc "fail".
                            JSONObject jsonResult = response.getJSONObject("result");
                            int errorNo = jsonResult.getInt("err_no");
                            json.put("error", errorNo);
                            json.put("desc", errorNo == 0 ? "success" : "fail");

                            logger.info("slot uplad, server response : "
                                    + response);

                        } catch (Exception e) {
                            // Any failure in parsing, encoding, the request or the response
                            // becomes error -1, with the exception text as desc.
                            json.put("error", -1);
                            json.put("desc", "" + e);
                            e.printStackTrace();
                            logger.log(Level.WARNING, "slot upload, error", e);
                        }

                        // 返回到调用方
                        publishEvent("slot.finish", new JSONObject(json)
                                .toString(), null, 0, 0);
                    }
                };

                thread.start();
            }
        }
    }
}
