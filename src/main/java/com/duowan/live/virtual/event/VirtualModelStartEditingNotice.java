package com.duowan.live.virtual.event;

// 开始编辑的Event
public class VirtualModelStartEditingNotice {

}
