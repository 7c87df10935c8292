/*
 * Supplies share parameters for a given share platform type and the common share base info.
 */
package com.duowan.kiwi.base.share.biz.api.proxy;

import com.duowan.HUYA.CommonShareBaseInfo;
import com.duowan.kiwi.base.share.api2.KiwiShareType;

import app.core.KiwiShareParams;

public interface IShareParamsProxy {

    KiwiShareParams getShareParams(KiwiShareType kiwiShareType);

    CommonShareBaseInfo getCommonShareBaseInfo();
}
