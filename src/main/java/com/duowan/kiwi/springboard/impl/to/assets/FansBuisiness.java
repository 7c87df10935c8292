/*
 * Handles "fansbuisiness" by running HyactionClose first. It then reads six parameters, each with
 * a default. It sends a BadgeEvent.OpenFansBadgeFragment built from them through ArkUtils.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.common.event.BadgeEvent;
import com.duowan.kiwi.springboard.api.HyactionClose;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "fansbuisiness", desc = "超粉")
public class FansBuisiness implements ActionHandler {

    @Override
    public void doAction(@NonNull Context context, @NonNull ActionParams actionParams) {
        HyactionClose.INSTANCE.doAction(context, actionParams);

        //业务：超粉

        int selectYearPackage = actionParams.getInt("select_year_package", 0);
        int sourceType = actionParams.getInt("source_type", 0);
        // page_select defaults to 5, while the other five keys default to 0.
        int pageSelect = actionParams.getInt("page_select", 5);
        int autoPay = actionParams.getInt("auto_pay", 0);
        int tabSelect = actionParams.getInt("tab_select", 0);
        long selectUid = actionParams.getLong("select_uid", 0);

        // The flag passed second is true only when select_year_package is exactly 1. The arguments
        // go in the order page, year-package flag, auto pay, source, tab and uid.
        BadgeEvent.OpenFansBadgeFragment fragment = new BadgeEvent.OpenFansBadgeFragment(pageSelect, selectYearPackage == 1, autoPay, sourceType, tabSelect, selectUid);
        ArkUtils.send(fragment);
    }
}
