/*
 * Source-retained annotation that groups the int result codes of an association lookup: zero means
 * success, and 1 to 3 name distinct failure causes.
 */
package com.duowan.kiwi.inputbar.api.associate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AssociateResCode {
    /**
     * 成功
     */
    int SUCCESS_SUCCESS = 0;

    /**
     * 失败，服务异常
     */
    int FAILED_RESPONSE_ERROR = 1;

    /**
     * 失败，服务不可用
     */
    int FAILED_SERVICE_UNAVAILABLE = 2;

    /**
     * 失败，网络不可用
     */
    int FAILED_NETWORK_UNAVAILABLE = 3;


}
