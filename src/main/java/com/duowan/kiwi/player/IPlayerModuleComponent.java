package com.duowan.kiwi.player;

/**
 * What the live players ask the component that owns them: whether a dynamically loaded feature
 * (resource id) is ready.
 */
public interface IPlayerModuleComponent {
    boolean isFeatureEnabled(int id);
}
