/*
 * Three int constants, 0 to 2, choosing a category of resource path.
 */
package com.dallevex.live.rnai.api;

public interface DownloadBatchPathType {
    //react端lua资源
    int REACT_LUA = 0;

    //native端lua资源
    int NATIVE_LUA = 1;

    //通用资源
    int COMMON_RES = 2;
}
