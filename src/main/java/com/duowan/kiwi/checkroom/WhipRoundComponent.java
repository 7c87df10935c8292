/*
 * Returns the whip-round module from ServiceCenter2 on every call. The UI is a WhipRoundView
 * created on first request and reused afterwards.
 */
package com.duowan.kiwi.checkroom;

import com.dallevex.oak.componentkit.service.AbsXService;

import ryxq.WhipRoundView;
import app.core.ServiceCenter2;

public class WhipRoundComponent extends AbsXService implements IWhipRoundComponent {
    private IWhipRoundUI mUI;

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public IWhipRoundModule getModule() {
       return ServiceCenter2.getService(IWhipRoundModule.class);
    }

    @Override
    public IWhipRoundUI getUI() {
        // Creation is lazy and unsynchronized, so concurrent first calls could each create a view.
        if(null == mUI){
            mUI = new WhipRoundView();
        }
        return mUI;
    }

}
