/*
 * Holds counters for one detection mode: total detections, dropped frames and the drop rate.
 */
package com.dallevex.mint.common.data;

public class DetectStatisticsInfo {
  //检测类型
  public int detectMode;
  public String detectModeName;
  //检测统计
  public int detectSum;
  //检测丢帧
  public int detectDropCount;
  //检测丢帧率
  public float detectDropRate;
  @Override public String toString(){
    // The output leaves out the numeric detectMode and shows only detectModeName.
    return "DetectStatisticsInfo{" +
        "detectModeName=" + detectModeName +
        ", detectSum=" + detectSum +
        ", detectDropCount=" + detectDropCount +
        ", detectDropRate=" + detectDropRate +
        '}';
  }
}
