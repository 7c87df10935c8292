/*
 * Callback that receives a reply as a raw byte array.
 */
package com.dallevex.unity.virtual.api;

public interface IDataResponse {

    void onResponse(byte[] bytes);
}
