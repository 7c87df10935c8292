/*
 * Answers, per message type, whether a push should be filtered.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IPushFilter {
    boolean needFilter(int msgType);
}
