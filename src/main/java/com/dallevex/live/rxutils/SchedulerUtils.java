package com.dallevex.live.rxutils;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程发出，结果按方法名交到 io 线程或主线程。
 */
public class SchedulerUtils {

    /**
     * 请求在 io 线程，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> io2main() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请求与结果都在 io 线程
     */
    public static <T> ObservableTransformer<T, T> ioio() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
    }

    /**
     * 网络请求：在 io 线程发出，结果回到主线程
     */
    public static <T> ObservableTransformer<T, T> net() {
        return io2main();
    }

    /**
     * 只把请求放到 io 线程，结果留在发出它的线程
     */
    public static <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }
}
