/*
 * Declares motorcade map visibility, gathering and interactive auto-open operations.
 */
package com.duowan.kiwi.livecommonbiz.api.provider;

public interface IMotorcadeProvider {

    boolean canMotorcadeMapVisible();

    void gatherMotorcade();

    void setAutoOpenInteractiveId(int id, String sessionId);
}
