/*
 * Passed to RequestCallback.onError when a response or its data is null.
 */
package com.dallevex.hybrid.react.net;

public class ResponseNullPointerException extends Exception {
}
