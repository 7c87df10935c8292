/*
 * Base for player-side lifecycle components. onInitialize runs on creation or through initialize,
 * onRelease runs after the inherited destroy, and bindComponents supplies the shared controller
 * and state store that subclasses read.
 */
package app.core;

import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.duowan.kiwi.videoview.video.helper.PlayerStateStore;

public abstract class BasePlayerComponent extends BaseLifeCycleComponent {
    public PlayerController controller;
    public PlayerStateStore stateStore;

    public void onInitialize() {
    }

    public void onRelease() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onInitialize();
    }

    @Override
    @CallSuper
    public void onDestroy() {
        super.onDestroy();
        onRelease();
    }

    public void initialize() {
        onInitialize();
    }

    /**
     * Stores both references without running onInitialize, so any hook that reads them sees null
     * until this has been called.
     */
    public void bindComponents(PlayerController controller, PlayerStateStore stateStore) {
        this.controller = controller;
        this.stateStore = stateStore;
    }
}
