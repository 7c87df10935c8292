/*
 * Publisher modes, each holding a fixed int that can be read from the value field or from
 * getValue.
 */
package com.duowan.kiwi.hyplayer.api.publisher;

public enum IPublisherType {
  //低延时纯语音
  FM(0),
  //语聊房
  PURE_AUDIO(1);
  public final int value;

  IPublisherType(int value) {
    this.value = value;
  }

  public int getValue() {
    return this.value;
  }

}
