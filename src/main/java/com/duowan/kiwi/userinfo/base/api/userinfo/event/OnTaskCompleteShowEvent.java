package com.duowan.kiwi.userinfo.base.api.userinfo.event;

/**
 * 任务完成提示框显示事件
 */
public class OnTaskCompleteShowEvent {}
