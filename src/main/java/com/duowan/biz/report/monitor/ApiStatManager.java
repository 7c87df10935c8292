/*
 * Turns failures from the Volley, HySignal and data-layer exception types into numeric report
 * codes, and hands out ApiStat objects from a shared pool of up to 200. Callers take a stat from
 * create, fill it, and give it back through recycle, which clears it before pooling it again.
 * parseThrowable picks the deepest known exception in a cause chain, while parseRetCode and
 * parseSuccessCode reduce failures to the retcode and success values.
 */
package com.duowan.biz.report.monitor;

import androidx.core.util.Pools;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.duowan.base.report.monitor.api.ApiStat;
import com.duowan.base.report.monitor.api.IApiStatManager;
import com.dallevex.hysignal.core.HySignalException;
import com.dallevex.mtp.data.exception.CacheNotFoundError;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.data.exception.DataNetworkException;
import com.dallevex.mtp.data.exception.NoParserException;
import com.dallevex.mtp.data.exception.NoStrategyException;
import com.dallevex.mtp.data.exception.NoValidatorException;
import com.dallevex.mtp.data.exception.NullResponseException;
import com.dallevex.mtp.data.exception.ParseException;
import com.dallevex.mtp.data.exception.PermissionException;
import com.dallevex.mtp.data.exception.TransportException;
import com.dallevex.mtp.data.exception.ValidationException;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class ApiStatManager extends AbsXService implements IApiStatManager {

    /**
     * One pool shared by every instance and thread through its synchronized acquire and release;
     * it keeps at most 200 recycled stats, and a stat released beyond that is not kept.
     */
    public static Pools.SynchronizedPool<ApiStat> sPool = new Pools.SynchronizedPool<>(200);

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public ApiStat create() {
        // acquire returns null when the pool is empty, so a fresh ApiStat is built; a pooled one
        // was already cleared by recycle.
        ApiStat stat = sPool.acquire();
        if (stat == null) {
            stat = new ApiStat();
        }
        return stat;
    }

    @Override
    public int parseRetCode(Throwable throwable) {
        // 999 is the result for null or any throwable not matched below. The first matching branch
        // wins: in Volley, NoConnectionError extends NetworkError and all these errors extend
        // VolleyError, so subclasses are tested first and the VolleyError branch gives 606 for the
        // rest.
        int retCode = 999;

        if (throwable instanceof HySignalException) {
            retCode = ((HySignalException) throwable).getErrorCode();
        } else if (throwable instanceof TimeoutError) {
            retCode = 600;
        } else if (throwable instanceof ParseError) {
            retCode = 601;
        } else if (throwable instanceof AuthFailureError) {
            retCode = 602;
        } else if (throwable instanceof NoConnectionError) {
            retCode = 603;
        } else if (throwable instanceof NetworkError) {
            retCode = 604;
        } else if (throwable instanceof ServerError) {
            retCode = 605;
        } else if (throwable instanceof VolleyError) {
            retCode = 606;
        } else if (throwable instanceof DataNetworkException) {
            retCode = 700;
        } else if (throwable instanceof TransportException) {
            retCode = 701;
        } else if (throwable instanceof WupError) {
            retCode = ((WupError) throwable).mCode;
        } else if (throwable instanceof NoParserException) {
            retCode = 801;
        } else if (throwable instanceof ParseException) {
            retCode = 802;
        } else if (throwable instanceof PermissionException) {
            retCode = 900;
        } else if (throwable instanceof NullResponseException) {
            retCode = 901;
        } else if (throwable instanceof NoValidatorException) {
            retCode = 902;
        } else if (throwable instanceof ValidationException) {
            retCode = 903;
        } else if (throwable instanceof CacheNotFoundError) {
            retCode = 904;
        } else if (throwable instanceof NoStrategyException) {
            retCode = 905;
        }
        return retCode;
    }

    @Override
    public int parseSuccessCode(DataException dataException, Throwable cause) {
        // Starts at 2 and is changed by the first rule below that matches. dataException must be
        // non-null, because its cause is read when it is not a WupError.
        int success = 2;

        if (cause instanceof HySignalException) {
            HySignalException signalException = (HySignalException) cause;
            // A HySignalException cause with error type 9 and error code -4 returns 3 at once,
            // before the data exception is examined.
            if (signalException.getErrorType() == 9
                    && signalException.getErrorCode() == -4) {
                success = 3;
                return success;
            }
        }

        if (dataException instanceof WupError) {
            success = getWupErrorCode((WupError) dataException);
        } else if (dataException.getCause() instanceof WupError) {
            success = getWupErrorCode((WupError) dataException.getCause());
        } else if (dataException instanceof DataNetworkException) {
            success = 1;
        }
        return success;
    }

    private int getWupErrorCode(WupError e) {
        int ret;
        // Example: mCode -1 gives 2, while 0 or 5 gives 0.
        if (e.mCode < 0) {   // 接口请求失败
            ret = 2;
        } else {   // 接口请求成功,业务请求失败
            ret = 0;
        }
        return ret;
    }

    @Override
    public void wup(String url) {
        ApiStat stat = create();
        stat.dataType = ApiStat.DataType.wup;
    }

    @Override
    public Throwable parseThrowable(DataException dataException) {
        // Walks the whole cause chain and keeps the last match, so the deepest Volley, data or
        // HySignal exception wins; with none, the DataException itself is returned. Example: a
        // DataException caused by an IOException caused by a TimeoutError yields the TimeoutError.
        Throwable result = dataException;
        Throwable cause = dataException.getCause();
        while (cause != null) {
            if (cause instanceof com.android.volley.VolleyError || cause instanceof DataException
                    || cause instanceof HySignalException) {
                result = cause;
            }
            cause = cause.getCause();
        }
        return result;
    }

    @Override
    public void recycle(ApiStat stat) {
        // A null stat is ignored. Clearing first stops old values reaching the next create;
        // releasing a stat already in the pool throws IllegalStateException, so each stat is
        // recycled once.
        if (stat != null) {
            stat.clear();
            sPool.release(stat);
        }
    }
}
