/*
 * Registered as a service, this exposes the emoticon module. It looks the module up in
 * ServiceCenter2 on each getModule call instead of keeping a reference. Its start and stop hooks
 * do nothing.
 */
package com.duowan.kiwi.base.emoticon;

import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.base.emoticon.api.IEmoticonModule;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class EmoticonComponent extends AbsXService implements IEmoticonComponent {
    @Override
    public IEmoticonModule getModule() {
        return ServiceCenter2.getService(IEmoticonModule.class);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
