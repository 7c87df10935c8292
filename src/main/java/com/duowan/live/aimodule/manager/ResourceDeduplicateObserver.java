/*
 * Response observer that downloads each entry in the resource list that passes the device match
 * check, with no filter by name. Each entry becomes an ItemInfo through AimoduleManager.toResBean
 * and goes to AimoduleManager.deduplicate, which downloads it unless its name was already seen in
 * this response.
 */
package com.duowan.live.aimodule.manager;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.iinterface.ILoaderListener;
import com.duowan.live.helper.MatchResHelper;
import com.dallevex.live.ns.rxjava.WupObserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import app.core.AiMatchManager;
import app.core.ItemInfo;

public class ResourceDeduplicateObserver extends WupObserver<GetPresenterResourceRsp> {

    private final ILoaderListener loaderListener;

    private final AimoduleManager manager;

    public ResourceDeduplicateObserver(final AimoduleManager manager, final ILoaderListener loaderListener) {
        this.manager = manager;
        this.loaderListener = loaderListener;
    }

    @Override
    public void onError(final Throwable throwable) {
        // Errors are logged under the AimoduleManager tag, and the listener is not told.
        L.error("AimoduleManager", "onError: " + throwable);
    }

    @Override
    public void onNext(final GetPresenterResourceRsp rsp) {
        // A null response or a null list ends processing without any callback.
        if (rsp == null) {
            return;
        }

        ArrayList<PresenterResourceConf> resConfList = rsp.vConf;
        if (resConfList == null) {
            return;
        }

        String aimoduleFlag = AiMatchManager.getInstance().getStickerSetting().getAiMatchFlag();
        Map aiMatchMap = AiMatchManager.getInstance().getStickerSetting().getAiMatchMap();
        // Each response gets a fresh set, so only repeats within one list are dropped.
        HashSet<String> nameMap = new HashSet<>();

        for (final PresenterResourceConf resConf : resConfList) {

            if (!MatchResHelper.INSTANCE.isResMatch(resConf.sTerminalContent, aimoduleFlag, aiMatchMap)) {
                continue;
            }

            ItemInfo resBean = AimoduleManager.toResBean(resConf);
            AimoduleManager.deduplicate(manager, resBean, loaderListener, nameMap);
        }
    }
}
