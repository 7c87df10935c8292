/*
 * Receives an ad request's outcome, always paired with the request URL that produced it.
 */
package com.dallevex.adbusiness.http;

public interface IAdHttpListener {

    void onSuccess(String reqUrl, String resultText);

    void onError(String reqUrl, String errorText);
}
