package com.dallevex.live.livefloating.floating;

/**
 * The floating action menu whose opening and closing a {@link
 * com.dallevex.live.livefloating.floating.animation.MenuAnimationHandler} animates. The handler
 * only holds the menu it was given; nothing in the tree reads any member of it.
 */
public class FloatingActionMenu {
}
