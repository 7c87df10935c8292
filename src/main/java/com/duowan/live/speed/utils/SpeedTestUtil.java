package com.duowan.live.speed.utils;

import android.os.Handler;
import android.os.Looper;

import com.duowan.auk.util.L;
import com.duowan.live.speed.api.InetSpeedStateImpl;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.concurrent.TimeUnit;

/**
 * 上行测速：连上测速服务器后持续上传数据，按已用时间与已传字节算出上行速度（KB/s）。
 * 回调都在主线程。
 */
public class SpeedTestUtil {
    public static final String TAG = "SpeedTestUtil";

    /** 一次测速的时长 */
    public static final long TEST_DURATION_MS = 5000;
    public static final int CONNECT_TIMEOUT_MS = 5000;
    public static final int BLOCK_SIZE = 8 * 1024;
    /** 进度回调的最小间隔 */
    public static final long PROCESS_INTERVAL_MS = 100;

    public static final int STATUS_OK = 0;
    public static final int STATUS_FAIL = -1;

    public InetSpeedStateImpl mSpeedState;
    public final Handler mMainHandler = new Handler(Looper.getMainLooper());
    public volatile Thread mTestThread;
    public volatile Socket mSocket;

    public SpeedTestUtil(InetSpeedStateImpl speedState) {
        mSpeedState = speedState;
    }

    public void setSpeedStateImpl(InetSpeedStateImpl speedState) {
        mSpeedState = speedState;
    }

    public synchronized void startUploadSpeedTest(final String ip, final int port) {
        if (mTestThread != null) {
            L.info(TAG, "startUploadSpeedTest: already testing");
            return;
        }
        L.info(TAG, "startUploadSpeedTest %s:%d", ip, port);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runTest(ip, port);
            }
        }, TAG);
        mTestThread = thread;
        thread.start();
    }

    public void stopUploadSpeedTest() {
        Thread thread = mTestThread;
        mTestThread = null;
        if (thread != null) {
            thread.interrupt();
        }
        closeSocket();
    }

    public void onDestroy() {
        stopUploadSpeedTest();
        mSpeedState = null;
    }

    private void runTest(String ip, int port) {
        Thread self = Thread.currentThread();
        long total = 0;
        long span = 0;
        int status = STATUS_OK;
        try {
            Socket socket = new Socket();
            mSocket = socket;
            socket.connect(new InetSocketAddress(ip, port), CONNECT_TIMEOUT_MS);
            OutputStream out = socket.getOutputStream();
            byte[] block = new byte[BLOCK_SIZE];
            long begin = TimeUnit.NANOSECONDS.toMillis(System.nanoTime());
            long lastProcess = 0;
            while (mTestThread == self && span < TEST_DURATION_MS) {
                out.write(block);
                out.flush();
                total += block.length;
                span = TimeUnit.NANOSECONDS.toMillis(System.nanoTime()) - begin;
                if (span - lastProcess >= PROCESS_INTERVAL_MS) {
                    lastProcess = span;
                    postProcess(span, (int) Math.min(total, Integer.MAX_VALUE));
                }
            }
        } catch (Exception e) {
            L.error(TAG, "upload speed test fail " + e);
            status = STATUS_FAIL;
        } finally {
            closeSocket();
        }
        if (mTestThread != self) {
            // 已取消
            return;
        }
        mTestThread = null;
        int speed = (status == STATUS_OK && span > 0) ? (int) (total / 1024d / span * 1000) : 0;
        postStatus(status, speed);
    }

    private void postProcess(final long span, final int progress) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                InetSpeedStateImpl state = mSpeedState;
                if (state != null) {
                    state.onUploadProcess(span, progress);
                }
            }
        });
    }

    private void postStatus(final int status, final int speed) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                InetSpeedStateImpl state = mSpeedState;
                if (state != null) {
                    state.onUploadSpeedTestStatus(status, speed);
                }
            }
        });
    }

    private void closeSocket() {
        Socket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (Exception ignore) {
            }
        }
    }
}
