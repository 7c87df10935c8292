package com.dallevex.dynamicres.api;

/**
 * the Dynamic Res processing result enum code
 */
public enum DynamicResErrCode {
    /**
     * The order of the constants fixes their ordinal values, so reordering them changes ordinal()
     * and any logic that compares positions.
     */
    CODE_OK,                ///< OK
    CODE_OK_BUT_NOT_LOAD,   ///< OK but not loaded
    CODE_ERROR,             ///< some ERROR occurred
    CODE_PROCESSING,        ///< still processing
    CODE_MAX_RETRY_LIMIT,   ///< retry limit reached
    CODE_NONE               ///< no result
}
