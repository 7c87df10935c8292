/*
 * Registers the user card as a service. Its start and stop hooks do nothing, each module request
 * builds a new VipCardModule, and UI requests return whatever UserCardUIImpl.getInstance()
 * supplies.
 */
package com.duowan.kiwi.usercard.impl;

import android.app.Activity;

import com.duowan.kiwi.usercard.api.IUserCardComponent;
import com.duowan.kiwi.usercard.api.IUserCardModule;
import com.duowan.kiwi.usercard.api.IUserCardUI;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.UserCardUIImpl;
import app.core.VipCardModule;

@Service
public class UserCardComponent extends AbsXService implements IUserCardComponent {

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public IUserCardModule createUserCardModule(Activity activity, int cardType) {
        // A fresh module is made on every call, so callers own the one they get and two calls
        // never share it.
        return new VipCardModule(activity, cardType);
    }

    @Override
    public IUserCardUI getUserCardUI() {
        return UserCardUIImpl.getInstance();
    }
}
