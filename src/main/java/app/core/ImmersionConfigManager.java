package app.core;

import com.duowan.HUYA.GetLiveImmersionConfigBatchRsp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.liveinfo.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

/**
 * Holds the user's live immersion configs, fetched in one batch after login.
 */
public class ImmersionConfigManager {
    private static final String TAG = "ImmersionConfigManager";
    private static final ImmersionConfigManager sInstance = new ImmersionConfigManager();
    private volatile GetLiveImmersionConfigBatchRsp mConfigBatchRsp;

    public static ImmersionConfigManager getInstance() {
        return sInstance;
    }

    public void requestImmersionConfig() {
        new WupFunction.WupUIFunction.GetLiveImmersionConfigBatch() {
            @Override
            public void onResponse(GetLiveImmersionConfigBatchRsp rsp, boolean fromCache) {
                super.onResponse(rsp, fromCache);
                KLog.info(TAG, "requestImmersionConfig onResponse:%s", rsp);
                mConfigBatchRsp = rsp;
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.info(TAG, "requestImmersionConfig onError:%s", error);
            }
        }.execute();
    }

    public GetLiveImmersionConfigBatchRsp getConfigBatchRsp() {
        return mConfigBatchRsp;
    }
}
