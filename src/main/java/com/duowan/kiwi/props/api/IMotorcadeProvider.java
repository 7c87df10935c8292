/*
 * Declares three methods an implementation must supply; no behaviour is defined here.
 */
package com.duowan.kiwi.props.api;

public interface IMotorcadeProvider {

    void setAutoOpenInteractiveId(int iInteractiveId, String sInteractiveUrl);

    boolean canMotorcadeMapVisible();

    void gatherMotorcade();
}
