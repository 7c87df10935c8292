package com.duowan.networkmars.push;

/**
 * Receives the raw payload of a long-link push for each uri it is registered for; decoding the
 * JCE bytes is left to the watcher.
 */
public interface IPushWatcher {
    void onCastPush(int uri, byte[] data);
}
