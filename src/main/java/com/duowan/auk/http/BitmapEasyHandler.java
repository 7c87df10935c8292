/*
 * Turns the raw HttpHandler callbacks into bitmap-level ones. A success body is decoded into a
 * Bitmap; on failure the request id, headers, body and exception are dropped.
 */
package com.duowan.auk.http;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.duowan.ark.http.HttpClient;

import java.util.List;
import java.util.Map;

public abstract class BitmapEasyHandler implements HttpClient.HttpHandler {
    public abstract void onSuccess(Bitmap b);
    public abstract void onFailure();


    @Override
    public void onSuccess(int reqId, Map<String, List<String>> headers, byte[] body) {
        // A null body, or bytes BitmapFactory cannot decode, reaches onSuccess as a null Bitmap.
        onSuccess(body == null ? null:BitmapFactory.decodeByteArray(body,0,body.length));
    }

    @Override
    public void onFailure(int reqId, Map<String, List<String>> headers, byte[] body, Exception e) {
        onFailure();
    }
}
