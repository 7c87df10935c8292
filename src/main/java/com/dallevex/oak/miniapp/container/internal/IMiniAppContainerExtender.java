/*
 * Container contract plus a step that creates the mini-app fragment.
 */
package com.dallevex.oak.miniapp.container.internal;

public interface IMiniAppContainerExtender extends IMiniAppContainer {

    void doCreateMiniAppFragment();
}
