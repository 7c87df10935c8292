package com.duowan.kiwi.userinfo.base.api.userinfo.event;

/**
 * 任务完成提示框dismiss事件
 */
public class OnTaskCompleteDismissEvent {
}
