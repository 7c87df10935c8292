/*
 * Observer for a resource list request that downloads only the configs whose name equals the
 * captured val$resName, through downloadModule with the captured listener. Errors are only logged.
 * A response with no list or no matching name never calls the listener.
 */
package com.duowan.live.aimodule;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.dallevex.live.ns.rxjava.WupObserver;

import java.util.Iterator;

import support.AiModuleResBean;

public class AimoduleManager$3 extends WupObserver<GetPresenterResourceRsp> {
    public final ILoaderListener val$loaderListener;
    public final AimoduleManager this$0;
    public final String val$resName;

    public AimoduleManager$3(AimoduleManager aimoduleManager, String str, ILoaderListener iLoaderListener) {
        this$0 = aimoduleManager;
        val$resName = str;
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
                AiModuleResBean convertConf = this$0.convertConf((PresenterResourceConf) it.next());
                // The loop runs over the whole list, so two configs with the same name each start
                // a download and each report to the listener.
                if (val$resName.equals(convertConf.getName())) {
                    this$0.downloadModule(convertConf, val$loaderListener);
                }
            }
        }
    }
}
