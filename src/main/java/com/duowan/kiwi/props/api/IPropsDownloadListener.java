/*
 * Single-method callback whose onFinish flag reports success or failure.
 */
package com.duowan.kiwi.props.api;

public interface IPropsDownloadListener {
    void onFinish(boolean success);
}
