/*
 * Implements the super-god check of INobleHelper by looking up INobleComponent from ServiceCenter2
 * on every call and delegating to its module with the level and attribute unchanged.
 */
package com.duowan.kiwi.noble.impl;

import com.duowan.kiwi.INobleHelper;
import com.duowan.kiwi.noble.api.INobleComponent;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import app.core.ServiceCenter2;

@Service
public class NobelModuleHelper extends AbsXService implements INobleHelper {
    @Override
    public boolean isSuperGod(int nobleLevel, int nobleLevelAttr) {
        return ServiceCenter2.getService(INobleComponent.class).getModule().isSuperGod( nobleLevel, nobleLevelAttr);
    }
}
