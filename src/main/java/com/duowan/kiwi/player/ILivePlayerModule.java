package com.duowan.kiwi.player;

/**
 * The live players of the room (LivePlayerModuleImpl).
 */
public interface ILivePlayerModule {
    /**
     * Reports the SDK play mode through the player of id 0.
     */
    void sdkPlayModeReport(int mode);
}
