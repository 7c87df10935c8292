/*
 * Provides the link-mic UI by returning LinkMicUIProvider.get(); its start and stop hooks do
 * nothing, so it holds no listeners or state of its own.
 */
package com.duowan.kiwi.linkmic.impl;

import com.duowan.kiwi.linkmic.api.ILinkMicComponent;
import com.duowan.kiwi.linkmic.api.ILinkMicUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

@Service
public class LinkMicComponent extends AbsXService implements ILinkMicComponent {

    @Override
    public ILinkMicUI getUI() {
        return LinkMicUIProvider.get();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
