package com.duowan.live.virtual.event;

// 编辑完成的Event
public class VirtualModelFinishEditingNotice {

}
