package com.dallevex.hydt;

/**
 * Stand-in for the media SDK's hydt component (not in the tree, not served): the player starts it
 * once the SDK is up; without its native part nothing starts.
 */
public class Hydt {
    private static final Hydt sInstance = new Hydt();

    public static Hydt g() {
        return sInstance;
    }

    public void h() {
    }
}
