package com.dallevex.unity;

public class HYU3DConfig {

    /**
     * Empty marker interface; it declares no constants or methods here.
     */
    public interface VideoSizeConfig {
    }

    /**
     * Empty marker interface; it declares no constants or methods here.
     */
    public interface IGiftId {
    }

    /**
     * Empty marker interface; it declares no constants or methods here.
     */
    public interface ISceneConstants {
    }

    /**
     * Empty marker interface; it declares no constants or methods here.
     */
    public interface EffectType {
    }
}
