package com.duowan.kiwi.ad.ui.supervideoad;

/**
 * SuperVideoAdPlay
 */
public interface ISuperVideoAdPlayer {
}
