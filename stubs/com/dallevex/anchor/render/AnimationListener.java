/*
 * Stand-in for the anchor render engine's animation callback (the engine is not part of this
 * build).
 */
package com.dallevex.anchor.render;

/** Ready, start, end and load failure of an animation. */
public interface AnimationListener {
    void onAnimPrepare();

    void onAnimStart();

    void onAnimEnd();

    void onAnimLoadFailed(String msg);
}
