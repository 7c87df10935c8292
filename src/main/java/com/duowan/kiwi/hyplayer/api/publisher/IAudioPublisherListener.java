/*
 * Audio-publishing callbacks. Status, capture volume and readiness are keyed by stream name, and
 * two separate notices report when local saving has started and stopped.
 */
package com.duowan.kiwi.hyplayer.api.publisher;

public interface IAudioPublisherListener {

  void onPublishStatus(String streamName, int nStatus, boolean flvOverHttp);

  void onCaptureVolume(String streamName, int volume);

  void onReady(String streamName);

  // 启动音频落地流文件完成
  void onStartAudioSaveLocalComplete();
  // 停止音频落地流文件完成
  void onStopAudioSaveLocalComplete();
}
