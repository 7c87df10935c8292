/*
 * PK status codes: 0 disallows PK, 1 allows it, 2 is PENDING_PK.
 */
package com.dallevex.live.rn.modules.data;

public interface ExtPkStatus {

    /**
     * 不允许PK
     */
    int NO_PK = 0;

    /**
     * 允许PK
     */
    int CAN_PK = 1;

    int PENDING_PK = 2;

}
