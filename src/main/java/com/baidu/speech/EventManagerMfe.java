/*
 * Wraps a native voice-activity engine as an event sub-module, turning raw PCM chunks into events
 * that EventManagerMessagePool delivers to an owner. A name without a dot gets the prefInput
 * prefix, and outgoing names carry the prefOutput prefix, so one class can serve under different
 * event namespaces. A session is start (reset, configure and init the engine), then data chunks,
 * then stop. The calledBegin and calledEnd flags let begin and end fire only once between two
 * starts. CACHE_BUFFER is static, so every instance drains the engine's callback data into the
 * same array.
 */
package com.baidu.speech;

import com.baidu.voicerecognition.android.LibFactory;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.json.JSONObject;

public class EventManagerMfe implements EventManagerSubModule {

    private static final String TAG = "EventManagerMfe";
    private static final Logger logger = Logger.getLogger(TAG);
    /**
     * Scratch space, 32768 bytes, that GetCallbackData fills; its contents are not read here.
     */
    private static final byte[] CACHE_BUFFER = new byte[32768];

    static {
        try {
            System.loadLibrary("BDVoiceRecognitionClient_MFE_V1_s2");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Target for every event this module emits; it must be set before send, because each branch
     * offers events to it.
     */
    private EventManager mOwner;

    public void setOwner(EventManager owner) {
        mOwner = owner;
    }

    private final LibFactory.JNI jni = LibFactory.create(1);
    int[] mfeSearchParams = new int[]{
            8, 0, 10, 0, 11, 1, 12, 0, 14, 0, 13, 16000, 14, 4
    };
    // 参数 id 与取值成对排列
    int[] mfeInputParms = new int[]{
            1, 250,
            2, 1875,
            3, 10,
            4, 5,
            8, 0,
            10, 1,
            13, 16000,
            14, 4,
            16, 5,
            21, 1,
    };

    private String prefInput;

    private String prefOutput;

    /**
     * 默认使用 vad.* 来标识输入和输出
     */
    EventManagerMfe() {
        this("vad");
    }

    /**
     * 用 input 同时标识输入和输出.
     */
    EventManagerMfe(String input) {
        this(input, input);
    }

    EventManagerMfe(String input, String output) {
        prefInput = input;
        prefOutput = output;
    }

    boolean calledBegin;
    boolean calledEnd;

    /**
     * Names compare case-insensitively after prefixing, so with the default prefix both "start"
     * and "VAD.start" open a session.
     */
    public void send(String inNmae, String params, byte[] data, int offset, int length) {
        String name = inNmae;
        if (!name.contains(".")) {
            name = prefInput + "." + inNmae;
        }
        // Order matters: start-calling goes out first, then Exit tears down any earlier session,
        // then every parameter is applied before Init, and only then does start-called go out.
        if ((prefInput + ".start").equalsIgnoreCase(name)) {
            EventManagerMessagePool.offer(mOwner, prefOutput + ".start-calling", new JSONObject(),
                    data, offset, length);
            jni.Exit();
            for (int i = 0; i < mfeInputParms.length; i += 2) {
                this.jni.SetParam(mfeInputParms[i], mfeInputParms[i + 1]);
            }
            jni.Init();
            calledBegin = false;
            calledEnd = false;
            EventManagerMessagePool.offer(mOwner, prefOutput + ".start-called", new JSONObject(),
                    data, offset, length);
        }

        if ((prefInput + ".data").equalsIgnoreCase(name)) {
            // The bytes are read as 16-bit samples, so length should be even; an odd trailing byte
            // is dropped.
            short[] buffer2 = byteToShortArray(data, offset, length);
            jni.SendData(buffer2, buffer2.length);
            // copyOfRange pads with zeros when the chunk holds fewer than 20 samples, so the log
            // shows 20 values every time.
            logger.info("mfe SendData: " + Arrays.toString(Arrays.copyOfRange(buffer2, 0, 20)));
            // A result of 1 triggers the one-time begin event, 2 triggers the one-time end event,
            // and every value is passed on in the data event.
            int d = this.jni.Detect();
            logger.info("mfe Detect: " + d);

            // begin and end each fire at most once per session; start resets the flags.
            if (!calledBegin) {
                if (d == 1) {
                    EventManagerMessagePool.offer(mOwner, prefOutput + ".begin", new JSONObject(),
                            data, offset, length);
                    this.jni.GetCallbackData(CACHE_BUFFER, CACHE_BUFFER.length);
                    calledBegin = true;
                }

            }

            Map<String, Object> data2callback = new HashMap<String, Object>();
            data2callback.put("detect", d);
            EventManagerMessagePool.offer(mOwner, prefOutput + ".data",
                    new JSONObject(data2callback), data,
                    offset, length);

            if (!calledEnd) {
                if (d == 2) {
                    EventManagerMessagePool.offer(mOwner, prefOutput + ".end", new JSONObject(),
                            data, offset, length);
                    this.jni.GetCallbackData(CACHE_BUFFER, CACHE_BUFFER.length);
                    calledEnd = true;
                }
            }

            // Callback data is drained after every chunk, whatever the detect result.
            this.jni.GetCallbackData(CACHE_BUFFER, CACHE_BUFFER.length);
            lastD = d;
        }

        // Stop reports error 0 and "ok" without checking whether a session was started.
        if ((prefInput + ".stop").equalsIgnoreCase(name)) {
            jni.Exit();
            Map<String, Object> data2callback = new HashMap<String, Object>();
            data2callback.put("error", 0);
            data2callback.put("desc", "ok");
            EventManagerMessagePool.offer(mOwner, prefOutput + ".stop-called",
                    new JSONObject(data2callback), data,
                    offset, length);
        }
    }

    @Override
    public void registerListener(EventListener listener) {

    }

    @Override
    public void unregisterListener(EventListener listener) {

    }

    int lastD = 0;

    /**
     * Reinterprets len bytes from offset as len / 2 shorts in the platform's native byte order;
     * for example len 6 gives 3 samples and len 5 gives 2.
     */
    public static short[] byteToShortArray(byte[] data, int offset, int len) {
        if (len == 0) {
            return new short[0];
        }
        ByteBuffer bb = ByteBuffer.allocate(len);
        bb.order(ByteOrder.nativeOrder());
        bb.put(data, offset, len);
        ((Buffer) bb).clear();
        short[] retData = new short[len / 2];
        bb.asShortBuffer().get(retData);
        return retData;
    }
}
