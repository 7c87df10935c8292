/*
 * Decides whether the sandbox should be cleaned by keeping the last clean time in the private
 * "rn_clear_sandbox" preferences and answering true at most once per day, then restarting the day.
 * It also gives the caller a fixed check size of 1 and an empty dynamic config.
 */
package com.dallevex.hybrid.react.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dallevex.hybrid.react.HYReact;
import com.dallevex.hybrid.react.core.ISandboxCleanStrategyHandler;

import java.util.HashMap;
import java.util.Map;

public class DefaultSandboxCleanStrategyHandler implements ISandboxCleanStrategyHandler {


    public final static int DEFAULT_CHECK_SIZE = 1;
    /**
     * One day in milliseconds: 1000 * 60 * 60 * 24 = 86,400,000.
     */
    public final static long CLEAN_TIME = 1000 * 60 * 60 * 24;
    public final static String SP_CLEAR_SANDBOX = "rn_clear_sandbox";
    public final static String SP_KEY_LAST_CLEAR_SANDBOX = "rn_key_last_clear_sandbox";

    @Override
    public int checkSize() {
        return DEFAULT_CHECK_SIZE;
    }

    @Override
    public boolean isNeedClean() {
        SharedPreferences sharedPreferences = HYReact.getApplication().getSharedPreferences(SP_CLEAR_SANDBOX, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long lastCleanTime = sharedPreferences.getLong(SP_KEY_LAST_CLEAR_SANDBOX, 0);
        long cleanTime = now - lastCleanTime;
        // A first run with no stored time, or a clock that moved backwards, only records now and
        // skips cleaning, so the first clean comes a full day later.
        if (lastCleanTime == 0 || cleanTime <= 0) {
            sharedPreferences.edit().putLong(SP_KEY_LAST_CLEAR_SANDBOX, now).apply();
            return false;
        }
        if (cleanTime > CLEAN_TIME) {
            sharedPreferences.edit().putLong(SP_KEY_LAST_CLEAR_SANDBOX, now).apply();
            return true;
        }
        return false;
    }

    @Override
    public Map<String, String> getDynamicConfig() {
        return new HashMap<>();
    }

}
