/*
 * Callback taking a long sid; IFlowUI.addListener registers it.
 */
package com.duowan.kiwi.channel.effect.api;

public interface EffectStartListener {

    void effectStart(long sid);
}
