/*
 * Controls audio publishing. Publishing starts from a config and a publisher type and stops with
 * or without a reason code, while registered listeners receive status updates.
 */
package com.duowan.kiwi.hyplayer.api.publisher;

import com.duowan.kiwi.hyplayer.api.IHYPlayer;

import app.core.LivePublisherConfig;

public interface IPublisherStrategy extends IHYPlayer {

  String acquirePublishingStreamName();

  boolean isAudioPublishing();

  void startPublishAudio(LivePublisherConfig publisherConfig, IPublisherType pubType);

  void stopPublishAudio();

  /**
   * Overload of stopPublishAudio that also passes an int reason type.
   */
  void stopPublishAudio(int reasonType);

  void stopPublishVideo();

  void registerListener(IAudioPublisherListener listener);

  void unregisterListener(IAudioPublisherListener listener);

  /**
   * 0:有AEC
   * 1:没有AEC
   * 2:纯人声的AEC
   */
  void setAecType(int type);

  void setMicVolume(int nVolune);

  void retryPublish();
}
