/*
 * Declares the callback and result types for resource downloads. These are a progress listener, an
 * abstract multi-item listener that reports the finished success and failure queues, and two
 * holders that pair an item with either an unzip flag or a status code.
 */
package com.duowan.kiwi.base.resinfo.api;

import java.util.List;

public interface IResDownLoader {

    /**
     * 下载资源进度回调
     */
    interface DownloadListener {
        /**
         *
         * @param source        资源来源
         * @param index         下载第几个资源
         * @param size          总的要下载的资源个数
         */
        void onDownloadProgress(String source, int index, int size);
    }

    /**
     * 多个资源下载回调
     * @param <T>   资源模型类
     */
    abstract class DownloadResListener<T extends ResDownloadItem> implements DownloadListener {
        /**
         * 资源下载结束
         *
         * @param succeedList   成功队列
         * @param failedList    失败队列
         */
        public abstract void onQueueFinished(List<Success<T>> succeedList, List<Failure<T>> failedList);

        /**
         * The empty default lets subclasses implement only onQueueFinished when they don't need
         * progress.
         */
        @Override
        public void onDownloadProgress(String source, int index, int size) {

        }
    }

    /**
     * Immutable result pairing a downloaded item with whether its unzip step succeeded.
     */
    class Success<T> {
        public final T mItem;
        public final boolean mUnzipSucceed;

        public Success(T item, boolean unzipSucceed) {
            mItem = item;
            mUnzipSucceed = unzipSucceed;
        }
    }

    /**
     * Immutable result pairing an item with the status code of its failure; the meaning of the
     * codes is not defined here.
     */
    class Failure<T> {
        public final T mItem;
        public final int mStatusCode;

        public Failure(T item, int statusCode) {
            mItem = item;
            mStatusCode = statusCode;
        }
    }

}
