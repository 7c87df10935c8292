/*
 * Keeps one StreamRetryPolicy per session id in a concurrent map behind a lazily created shared
 * instance, and forwards retry questions to it. Only getCurrentRetryTimes creates an entry; retry
 * and reset act only on an existing one, and reset also removes it. With no entry, the int retry
 * returns 0 and the boolean retry returns true.
 */
package app.core;

import android.annotation.SuppressLint;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RetryPolicyManager {

    public Map<Long, StreamRetryPolicy> retryPolicies = new ConcurrentHashMap<>();


    public volatile static RetryPolicyManager instance;

    public static RetryPolicyManager getInstance() {

        // Double-checked locking; instance being volatile keeps other threads from seeing a partly
        // built object.
        if (instance == null) {
            synchronized (RetryPolicyManager.class) {
                if (instance == null) {
                    instance = new RetryPolicyManager();
                }
            }
        }
        return instance;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public int getCurrentRetryTimes(long uSessionId, int type) {
        // Registers first, so asking for a count also creates the session's policy if it was
        // missing.
        registerRetryPolicyWrapper(uSessionId);

        StreamRetryPolicy streamRetryPolicy = MapUtils.get(retryPolicies, uSessionId, null);
        if (streamRetryPolicy != null) {
            return streamRetryPolicy.getCurrentRetryTimes(type);
        }
        return 0;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void registerRetryPolicyWrapper(long uSessionId) {
        // The lock makes the check-then-put atomic, so two callers cannot each create a policy for
        // the same session.
        synchronized (this) {
            StreamRetryPolicy streamRetryPolicy = MapUtils.get(retryPolicies, uSessionId, null);
            if (streamRetryPolicy == null) {
                streamRetryPolicy = new StreamRetryPolicy(uSessionId);
                MapUtils.put(retryPolicies, uSessionId, streamRetryPolicy);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void reset(long uSessionId) {
        // Resets the policy and then drops it, so the next getCurrentRetryTimes starts with a new
        // object.
        StreamRetryPolicy streamRetryPolicy = MapUtils.get(retryPolicies, uSessionId, null);
        if (streamRetryPolicy != null) {
            streamRetryPolicy.resetRetryPolicy();
        }
        unRegisterRetryPolicyWrapper(uSessionId);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public int retry(long uSessionId, int messageType, int sliceType) {
        StreamRetryPolicy streamRetryPolicy = MapUtils.get(retryPolicies, uSessionId, null);
        if (streamRetryPolicy != null) {
            return streamRetryPolicy.retrySwitch(messageType, sliceType);
        }
        return 0;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void unRegisterRetryPolicyWrapper(long uSessionId) {
        StreamRetryPolicy streamRetryPolicy = MapUtils.get(retryPolicies, uSessionId, null);
        if (streamRetryPolicy != null) {
            MapUtils.remove(retryPolicies, uSessionId);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean retry(long uSessionId, int frameType) {
        // Returns true when the session has no policy, unlike the int overload, which returns 0.
        StreamRetryPolicy streamRetryPolicy = MapUtils.get(retryPolicies, uSessionId, null);
        if (streamRetryPolicy != null) {
            return streamRetryPolicy.needRetry(frameType);
        }
        return true;
    }

}
