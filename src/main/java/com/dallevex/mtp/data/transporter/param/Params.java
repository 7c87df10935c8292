package com.dallevex.mtp.data.transporter.param;

/**
 * 请求参数的标记接口
 */
public interface Params {
}
