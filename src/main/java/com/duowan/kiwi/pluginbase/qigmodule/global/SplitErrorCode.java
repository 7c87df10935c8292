package com.duowan.kiwi.pluginbase.qigmodule.global;

/**
 * 分包失败错误码
 */
public interface SplitErrorCode {
}
