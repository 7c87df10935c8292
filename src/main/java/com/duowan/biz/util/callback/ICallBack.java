/*
 * Marker interface whose nested abstract class receives success and failure reports, each with a
 * label, numbers, codes, a RefInfo and a flag.
 */
package com.duowan.biz.util.callback;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.ref.data.RefInfo;

public interface ICallBack {
    public abstract class ImgMonitorCallBack implements ICallBack, NoProguard{
        public abstract void onReqSuccess(String label, long firstValue, String detail, long secondValue, long thirdValue, int firstCode, RefInfo refInfo, int secondCode, int thirdCode, boolean flag);

        /**
         * Argument order differs from onReqSuccess, so match arguments by position.
         */
        public abstract void onReqFail(String label, long firstValue, String detail, int firstCode, long secondValue, long thirdValue, int secondCode, RefInfo refInfo, int thirdCode, int fourthCode, boolean flag);

    }
}
