package com.duowan.ark.bind;

/**
 * 把业务对象 BO 转成 View 需要的值 VO
 */
public interface DataConverter<VO, BO> {
    VO convert(BO value);
}
