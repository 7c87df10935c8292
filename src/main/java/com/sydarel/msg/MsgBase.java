/*
 * Base for request messages: each subclass puts its payload in mMsgData, and toString serializes
 * that payload to JSON.
 */
package com.sydarel.msg;

import com.google.gson.Gson;

public class MsgBase<T> {
    public T mMsgData = null;

    public T getData() {
        return mMsgData;
    }

    @Override
    public String toString() {
        // A null payload yields an empty string, and so does any exception or error thrown by
        // Gson.
        if(mMsgData == null) {
            return "";
        }
        String msgDataString = "";
        try {
            msgDataString = new Gson().toJson(mMsgData);
        } catch (Exception e) {
        } catch (Error error) {
        }
        return msgDataString;
    }
}
