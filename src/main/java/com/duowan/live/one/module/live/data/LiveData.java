/*
 * Static map from Long keys to seat data, null until assigned.
 */
package com.duowan.live.one.module.live.data;

import java.util.Map;

public class LiveData {
    public static Map<Long, VoiceMicSeatData> mSeatListCache;
}
