/*
 * Declares a callback-based share-info service: doneCommonShareInfo submits one share for a single
 * game id with an extra raw HashMap, and getCommonShareInfo queries a list of game ids. Each
 * reports its typed response or a DataException through OnResponseListener, together with an
 * isFromCache flag.
 */
package com.duowan.kiwi.matchcommunity.api;

import com.duowan.HUYA.DoneCommonShareInfoRsp;
import com.duowan.HUYA.GetCommonShareInfoRsp;
import com.dallevex.mtp.data.exception.DataException;

import java.util.ArrayList;
import java.util.HashMap;

public interface ICommonShareModule {


    void doneCommonShareInfo(int gameId, int shareType, String shareFlag ,HashMap mapData,
                             OnResponseListener<DoneCommonShareInfoRsp> onResponseListener);

    void getCommonShareInfo(ArrayList<Integer> gameId, int shareType, String shareFlag,
                            OnResponseListener<GetCommonShareInfoRsp> onResponseListener);

    interface OnResponseListener<T> {
        void onResponse(T d, boolean isFromCache);

        void onError(DataException e, boolean isFromCache);
    }

}
