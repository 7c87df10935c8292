/*
 * Marker interface with no methods; MultiLiveTipManager implements it.
 */
package com.dallevex.live.multilive;

public interface IMultiLiveTip {
}
