/*
 * Marker interface that declares no methods for implementers to provide.
 */
package com.duowan.kiwi.treasurebox.impl.view;

public interface ITreasureBox {
}
