package com.dallevex.adbusiness.toolbox;

/**
 * 下载方式
 */
public interface AdDownLoadType {
}
