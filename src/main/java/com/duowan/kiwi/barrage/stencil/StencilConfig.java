package com.duowan.kiwi.barrage.stencil;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The games whose streams carry barrage masks, from the dynamic config (ids separated by commas).
 */
public class StencilConfig {
    private static final StencilConfig sInstance = new StencilConfig();
    private volatile Set<String> mGameIds = Collections.emptySet();

    public static StencilConfig getInstance() {
        return sInstance;
    }

    public void setGameIdList(String config) {
        Set<String> gameIds = new HashSet<>();
        if (!TextUtils.isEmpty(config)) {
            for (String gameId : config.split(",")) {
                if (!TextUtils.isEmpty(gameId.trim())) {
                    gameIds.add(gameId.trim());
                }
            }
        }
        mGameIds = gameIds;
    }

    public boolean containsGameId(String gameId) {
        return mGameIds.contains(gameId);
    }
}
