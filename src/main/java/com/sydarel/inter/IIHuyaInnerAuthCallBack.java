/*
 * Delivers results as a map from long keys to ResShareAppLoginData.
 */
package com.sydarel.inter;

import com.sydarel.bean.ResShareAppLoginData;

import java.util.Map;

public interface IIHuyaInnerAuthCallBack {
    void onResult(Map<Long, ResShareAppLoginData> values);
}
