/*
 * Observer for a resource list request that sends each config whose name equals val$resName to
 * downloadInitModule, which starts the loader without looking for a local copy. Errors are only
 * logged. A response with no list or no matching name leaves the listener uncalled.
 */
package com.duowan.live.aimodule;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.dallevex.live.ns.rxjava.WupObserver;

import java.util.Iterator;

import support.AiModuleResBean;

public class AimoduleManager$5 extends WupObserver<GetPresenterResourceRsp> {
    public final ILoaderListener val$loaderListener;
    public final AimoduleManager this$0;
    public final String val$resName;

    public AimoduleManager$5(AimoduleManager aimoduleManager, String str, ILoaderListener iLoaderListener) {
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
                if (val$resName.equals(convertConf.getName())) {
                    // Every matching entry calls downloadInitModule, so duplicate names call
                    // startLoader more than once.
                    this$0.downloadInitModule(convertConf, val$loaderListener);
                }
            }
        }
    }
}
