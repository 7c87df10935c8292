package app.core;

/**
 * Fills the drawing cache of a danmaku; a danmaku context is given one to draw its items with.
 */
public abstract class DanmakuCacheStuffer {
}
