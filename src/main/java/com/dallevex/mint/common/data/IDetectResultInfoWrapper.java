/*
 * Tracks which detection flags a frame's results carry and whether given ones are ready.
 */
package com.dallevex.mint.common.data;

public interface IDetectResultInfoWrapper {


    void addDetectFlg(int detectFlg);

    int getDetectResultFlg();

    boolean isReady(int detectFlg);
}
