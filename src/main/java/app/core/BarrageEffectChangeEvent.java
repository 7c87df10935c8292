package app.core;

/**
 * Event: the barrage effect setting changed.
 */
public class BarrageEffectChangeEvent {
}
