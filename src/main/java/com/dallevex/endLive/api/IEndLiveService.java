/*
 * Contract for ending a live session. liveEnd takes the session state, contract-sign flag, title
 * and a time limit in minutes. liveCaptureEnd takes an elapsed live time instead of the state and
 * limit.
 */
package com.dallevex.endLive.api;

import android.content.Context;

public interface IEndLiveService {

    void liveEnd(Context context,
                        long uid,
                        long yyiId,
                        long profileId,
                        String intentSource,
                        int intentType,
                        int liveState,
                        boolean isContractSign,
                        String liveTitle,
                        int liveLimitMinutes);

    void liveCaptureEnd(Context context,
    					long uid,
                 		long yyiId,
                 		long profileId,
                 		long liveTime,
                 		String intentSource,
                 		int intentType,
                 		String liveTitle);

}
