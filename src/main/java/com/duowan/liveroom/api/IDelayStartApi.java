/*
 * Contract of two no-argument void callbacks for implementers to supply.
 */
package com.duowan.liveroom.api;

public interface IDelayStartApi {
    void onDelayStart();

    void onRelease();
}
