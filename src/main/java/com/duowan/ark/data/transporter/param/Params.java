package com.duowan.ark.data.transporter.param;

/**
 * 请求流程参数的标记接口
 */

public interface Params {

}
