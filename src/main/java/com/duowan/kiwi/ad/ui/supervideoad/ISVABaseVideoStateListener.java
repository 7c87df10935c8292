/*
 * Empty interface; implementing it adds no methods or behaviour.
 */
package com.duowan.kiwi.ad.ui.supervideoad;

public interface ISVABaseVideoStateListener {
}
