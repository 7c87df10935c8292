/*
 * Runs repeating timers and finite countdowns on a Handler bound to the creating thread's looper,
 * keeping all per-run state inside the queued Message: arg1 holds the interval, arg2 the remaining
 * milliseconds and obj the listener. Each handled message queues its successor before invoking the
 * callback, so a run continues until stopped or, for a countdown, until the remainder reaches
 * zero. The tool and its handler share one AtomicBoolean; the handler clears it when a countdown
 * finishes. Timer and countdown use different message codes on one handler, so starting one kind
 * leaves pending messages of the other in place.
 */
package com.duowan.kiwi.videoplayer.util;

import android.os.Handler;
import android.os.Message;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * - 注意创建的Timer在退出Activity时需要主动stop掉
 * - 这个类使用的Handler不能销毁，否则方法无法接收到消息
 */
public class TimerTool {

    public TimerHandler handler;
    /**
     * 是否正在运行
     */
    public AtomicBoolean running;

    public TimerTool() {
        running = new AtomicBoolean();
        handler = new TimerHandler();
        // Shares the same flag object so the handler can clear it when a countdown reaches zero.
        handler.running = running;
    }

    /**
     * 是否正在运行
     *
     * @return true为正在运行
     */
    public boolean isRunning() {
        return running.get();
    }

    /**
     * 开始倒计时,在创建本类的线程接收消息
     *
     * @param millisInFuture    总时长,单位毫秒
     * @param countDownInterval 间隔时长,单位毫秒
     * @param countDownListener 结果回调
     */
    public void startCountDown(final int millisInFuture, final int countDownInterval, final CountDownListener countDownListener) {
        //1:如果已经在运行,停止计时
        stopCountDown();
        //2:发消息开始
        Message message = handler.obtainMessage(TimerHandler.MSG_WHAT_COUNT_DOWN);
        message.arg1 = countDownInterval;
        message.arg2 = millisInFuture;
        message.obj = countDownListener;
        if (countDownListener != null) {
            // onStart fires synchronously, before the first tick is even queued.
            countDownListener.onStart(millisInFuture);
        }
        // The first tick arrives one interval after starting, not immediately.
        handler.sendMessageDelayed(message, countDownInterval);
        // Set after the message is queued; the handler clears it when the countdown completes.
        running.set(true);
    }

    /**
     * 开始计时器,在创建本类的线程接收消息
     *
     * @param countDownInterval 间隔时长,单位毫秒
     * @param timeListener      结果回调
     */
    public void startTimer(final int countDownInterval, final TimeListener timeListener) {
        //1:如果已经在运行,停止计时
        stopTimer();
        //2:发消息开始
        Message message = handler.obtainMessage(TimerHandler.MSG_WHAT_TIMER);
        message.arg1 = countDownInterval;
        message.obj = timeListener;
        if (timeListener != null) {
            timeListener.onStart();
        }
        // As with the countdown, the first interval callback comes one interval after starting.
        handler.sendMessageDelayed(message, countDownInterval);
        running.set(true);
    }

    /**
     * 停止倒计时
     */
    public void stopCountDown() {
        // Removes only pending countdown messages; a running timer keeps firing even though the
        // shared flag becomes false.
        handler.removeMessages(TimerHandler.MSG_WHAT_COUNT_DOWN);
        running.set(false);
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        handler.removeMessages(TimerHandler.MSG_WHAT_TIMER);
        running.set(false);
    }

    /**
     * Static nested class, so it holds no implicit reference to its TimerTool; its running field
     * is assigned from the TimerTool constructor.
     */
    public static class TimerHandler extends Handler {
        /**
         * 倒计时消息
         */
        private static final int MSG_WHAT_COUNT_DOWN = 2;

        /**
         * 计时器消息
         */
        private static final int MSG_WHAT_TIMER = 1;

        /**
         * 所属TimerTool的运行标记
         */
        private AtomicBoolean running;

        @Override
        public void handleMessage(Message msg) {
            // Unknown message codes are ignored.
            switch (msg.what) {
                case MSG_WHAT_COUNT_DOWN:
                    handleCountDownMessage(msg);
                    break;
                case MSG_WHAT_TIMER:
                    handleTimerMessage(msg);
                    break;
                default:
                    break;
            }
        }

        //处理计时器的消息
        public final void handleTimerMessage(Message msg) {
            //1:重新发消息
            Message message = obtainMessage(MSG_WHAT_TIMER);
            int countDownInterval = msg.arg1;
            message.arg1 = countDownInterval;
            message.obj = msg.obj;
            // Queuing before the callback means a listener that calls stopTimer inside
            // onIntervalArrive removes this new message and ends the loop.
            sendMessageDelayed(message, countDownInterval);
            //2:回调
            TimeListener timeListener = (TimeListener) msg.obj;
            if (timeListener != null) {
                timeListener.onIntervalArrive();
            }
        }

        //处理倒计时的消息
        public final void handleCountDownMessage(Message msg) {
            //1:回调
            int countDownInterval = msg.arg1;
            int counter = msg.arg2;
            // Example: total 3000, interval 1000 gives remainders 2000, 1000, then 0, producing
            // onTick(2000), onTick(1000), onTick(0) and onComplete; a total of 2500 gives 1500,
            // 500, then -500, reported as onTick(0).
            counter -= countDownInterval;
            if (ArkValue.debuggable()) {
                KLog.debug("TimerTool", "[onHandleCountDownMsg] currentInMills=%d", counter);
            }
            CountDownListener countDownListener = (CountDownListener) msg.obj;
            boolean needStop = counter <= 0;
            if (!needStop) {
                //1:重新发消息
                Message message = obtainMessage(MSG_WHAT_COUNT_DOWN);
                message.arg1 = msg.arg1;
                message.arg2 = counter;
                message.obj = msg.obj;
                sendMessageDelayed(message, countDownInterval);
            } else if (running != null) {
                running.set(false);
            }
            //2:回调
            if (countDownListener != null) {
                if (!needStop) {
                    countDownListener.onTick(counter);
                } else {
                    countDownListener.onTick(0);
                    countDownListener.onComplete();
                }
            }
        }

    }

    /**
     * 计时器结果回调
     */
    public interface TimeListener {
        /**
         * 计时器开始
         */
        void onStart();

        /**
         * 计时器到时
         */
        void onIntervalArrive();
    }

    /**
     * 倒计时结果回调
     */
    public interface CountDownListener {
        /**
         * 倒计时开始
         *
         * @param millisInFuture 总时长
         */
        void onStart(int millisInFuture);

        /**
         * 每隔一个间隔回调一次
         *
         * @param millisUntilFinished 剩余时间
         */
        void onTick(int millisUntilFinished);

        /**
         * 倒计时结束
         */
        void onComplete();
    }
}
