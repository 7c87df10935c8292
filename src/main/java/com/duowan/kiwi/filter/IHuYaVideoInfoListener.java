/*
 * Callback that receives a video presentation timestamp.
 */
package com.duowan.kiwi.filter;

public interface IHuYaVideoInfoListener {

    void onVideoPts(long pts);
}
