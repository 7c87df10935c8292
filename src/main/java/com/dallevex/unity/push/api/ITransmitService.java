/*
 * Hands out the IPushService instance that a transmit component provides.
 */
package com.dallevex.unity.push.api;

public interface ITransmitService {
    IPushService pushService();
}
