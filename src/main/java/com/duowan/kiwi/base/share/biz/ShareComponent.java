/*
 * Service entry point for sharing. It hands out the business module looked up from ServiceCenter2
 * and the UI singleton from ShareUiImpl, and its start and stop hooks do nothing.
 */
package com.duowan.kiwi.base.share.biz;

import com.duowan.kiwi.base.share.biz.api.IShareComponent;
import com.duowan.kiwi.base.share.biz.api.api.IShareModule;
import com.duowan.kiwi.base.share.biz.api.api.IShareUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;
import app.core.ShareUiImpl;

@Service
public class ShareComponent extends AbsXService implements IShareComponent {
    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public IShareModule getShareModule() {
        // Resolved on each call rather than held in a field.
        return ServiceCenter2.getService(IShareModule.class);
    }

    @Override
    public IShareUI getShareUI() {
        return ShareUiImpl.getInstance();
    }

}
