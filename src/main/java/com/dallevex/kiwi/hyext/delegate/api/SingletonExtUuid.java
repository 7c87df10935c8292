package com.dallevex.kiwi.hyext.delegate.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Uuids of mini apps that a route asked to pop up before the room's mini app list arrived; the
 * popup container opens them once the list is there, and leaving the room clears them.
 */
public class SingletonExtUuid {

    private static final SingletonExtUuid sInstance = new SingletonExtUuid();

    private final List<String> mExtUuidList = new CopyOnWriteArrayList<>();

    public static SingletonExtUuid getInstance() {
        return sInstance;
    }

    public void addExtUuid(String extUuid) {
        mExtUuidList.add(extUuid);
    }

    public List<String> getExtUuidList() {
        return mExtUuidList;
    }

    public void clearExtUuidList() {
        mExtUuidList.clear();
    }
}
