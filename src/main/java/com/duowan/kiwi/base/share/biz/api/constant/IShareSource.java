/*
 * Integer codes for the place a share was started from, numbered from 1001.
 */
package com.duowan.kiwi.base.share.biz.api.constant;

public interface IShareSource {
    int FROM_CHANNEL_PAGE = 1001;
    int FROM_SJT = 1002;
}
