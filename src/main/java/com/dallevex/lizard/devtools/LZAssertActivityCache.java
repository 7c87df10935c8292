/*
 * Singleton that queues red-box intents and tracks the red-box activities on screen. Intents are
 * keyed by the LZAssert counter in insertion order. A second map, from message to intent, is used
 * to merge repeats. Each activity removes its own entry when created and asks for the next one.
 */
package com.dallevex.lizard.devtools;

import android.app.Activity;
import android.content.Intent;

import app.core.MapUtils;
import app.core.ListUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class LZAssertActivityCache {

    public static LZAssertActivityCache instance;
    /**
     * LinkedHashMap keeps insertion order, which getTopIntent relies on to return the oldest
     * intent.
     */
    public Map<Integer, Intent> redBoxActivityIntentMap;
    public List<Activity> activityList;
    /**
     * Entries outlive their queue slot and are cleared only when getTopIntent finds the queue
     * empty.
     */
    public Map<String, Intent> redBoxIntents;

    public LZAssertActivityCache() {
        redBoxActivityIntentMap = new LinkedHashMap<>();
        activityList = new LinkedList<>();
        redBoxIntents = new HashMap<>();
    }

    public static synchronized LZAssertActivityCache getInstance() {
        if (instance == null) {
            instance = new LZAssertActivityCache();
        }
        return instance;
    }

    public void addIntent(int key, Intent intent) {
        String message = intent.getStringExtra("message");
        Intent intent1 = MapUtils.get(redBoxIntents, message, null);
        // A repeat is merged only while the earlier intent is still queued. Once that intent's
        // activity has removed it, the same message queues a new red box.
        if (intent1 != null && redBoxActivityIntentMap.containsValue(intent1)) {
            addErrorTimes(intent1);
            return;
        }
        MapUtils.put(redBoxActivityIntentMap, key, intent);
        MapUtils.put(redBoxIntents, message, intent);
    }

    public Intent removeIntent(int key) {
        return MapUtils.remove(redBoxActivityIntentMap, key);
    }

    /**
     * Returns the earliest queued intent; clears the message index once no intent is queued.
     */
    public Intent getTopIntent() {
        Intent intent = null;
        for (Integer key : redBoxActivityIntentMap.keySet()) {
            intent = MapUtils.get(redBoxActivityIntentMap, key, null);
            if (intent != null) {
                break;
            }
        }
        // Clearing the message index here lets an earlier message open a new red box once all
        // queued ones have been shown.
        if (redBoxActivityIntentMap.size() == 0) {
            MapUtils.clear(redBoxIntents);
        }
        return intent;
    }

    public int intentCount() {
        return redBoxActivityIntentMap.size();
    }

    public void addActivity(Activity activity) {
        ListUtils.add(activityList, activity);
    }

    /**
     * Iterates over a copy, so finishing activities can be removed from the list before the
     * clear.
     */
    public void finishActivity() {
        try {
            for (Activity activity : new LinkedList<>(activityList)) {
                if (activity != null) {
                    if (activity.isFinishing()) {
                        ListUtils.remove(activityList, activity);
                    } else {
                        activity.finish();
                    }
                }
            }
            ListUtils.clear(activityList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void addErrorTimes(Intent intent) {
        // An intent without errorTime counts as 1, so the first repeat stores 2.
        int count = intent.getIntExtra("errorTime", 1);
        intent.putExtra("errorTime", ++count);
    }

    public int count() {
        return activityList.size();
    }
}
