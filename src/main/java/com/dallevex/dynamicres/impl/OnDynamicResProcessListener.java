/*
 * Listener taken by IDyResMgr registration; onStart receives the whole group list, while progress
 * and completion arrive per group.
 */
package com.dallevex.dynamicres.impl;

import com.dallevex.dynamicres.api.DynamicResErrCode;

import java.util.List;

public interface OnDynamicResProcessListener {

    void onStart(final List<String> groupNameList);

    void onProgress(String groupName, int progress);

    void onDone(String groupName, boolean result, DynamicResErrCode errorCode, String message, boolean isFromCache);
}
