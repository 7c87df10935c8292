package com.dallevex.live.tracker.constant;

/**
 * description ：所有通用常量接口
 */
public interface IBeginLiveConstantExt {


}
