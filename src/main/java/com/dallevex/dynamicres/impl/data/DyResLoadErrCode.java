/*
 * Outcome codes for loading resources; ALL_OK alone counts as matched.
 */
package com.dallevex.dynamicres.impl.data;

public enum DyResLoadErrCode {
    ALL_OK,
    ERR_JSON_DATA,
    ERR_VERSION,
    ERR_RES_FILE,
    ERR_JSON_NET,
    ERR_UNKNOWN
}
