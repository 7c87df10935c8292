/*
 * Observer for a resource list request that downloads every config in the response with the
 * captured listener and does no name filtering. onNext converts each PresenterResourceConf through
 * the outer manager and calls downloadModule once for each entry; onError only logs.
 */
package com.duowan.live.aimodule;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.dallevex.live.ns.rxjava.WupObserver;

import java.util.Iterator;

import support.AiModuleResBean;

public class AimoduleManager$1 extends WupObserver<GetPresenterResourceRsp> {
    public final ILoaderListener val$loaderListener;
    public final AimoduleManager this$0;

    public AimoduleManager$1(AimoduleManager aimoduleManager, ILoaderListener iLoaderListener) {
        this$0 = aimoduleManager;
        val$loaderListener = iLoaderListener;
    }

    @Override
    public void onError(Throwable th) {
        L.error("AimoduleManager", "onError: " + th);
    }

    @Override
    public void onNext(GetPresenterResourceRsp getPresenterResourceRsp) {
        if (getPresenterResourceRsp != null && getPresenterResourceRsp.vConf != null) {
            Iterator it = getPresenterResourceRsp.vConf.iterator();
            while (it.hasNext()) {
                // Each entry starts its own download, so the listener can get one onFinish per
                // config; a null response or list calls it never.
                AiModuleResBean convertConf = this$0.convertConf((PresenterResourceConf) it.next());
                this$0.downloadModule(convertConf, val$loaderListener);
            }
        }
    }
}
