/*
 * Progress callbacks: start, current-versus-total updates, pause and finish.
 */
package com.duowan.base.report.tool;

public interface IProgressListener {
    /**
     * 开始
     */
    void onStart();
    /**
     * 进度
     */
    void onProgress(long current, long total);
    /**
     * 暂停
     */
    void onPause();
    /**
     * 完成
     */
    void onFinish();
}
