/*
 * Service-annotated component that exposes the treasure-box module and UI. It keeps no state of
 * its own and looks up the module from ServiceCenter2 and the UI from TreasureBoxUiProvider on
 * each call.
 */
package com.duowan.kiwi.treasurebox.impl;

import com.duowan.kiwi.treasurebox.api.ITreasureBoxComponent;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule;
import com.duowan.kiwi.treasurebox.api.ITreasureBoxUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;
import app.core.TreasureBoxUiProvider;

@Service
public class TreasureBoxComponent extends AbsXService implements ITreasureBoxComponent {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public ITreasureBoxModule getModule() {
        return ServiceCenter2.getService(ITreasureBoxModule.class);
    }

    @Override
    public ITreasureBoxUI getUI() {
        return TreasureBoxUiProvider.getInstance();
    }
}
