/*
 * Describes a request by servant and function name, a request key and extra named values.
 */
package com.duowan.ark.data.transporter.param;

import java.util.Map;

public interface JceRequestParams {
    String getServantName();
    String getFuncName();
    String getRequestKey();
    Map<String, Object> getOtherParams();
}
