/*
 * Handles "fansbadge" by calling fansBadgeInfo on the ISPringBoardHelper service looked up through
 * ServiceCenter2. doAction accepts a nullable context, so obtainContext substitutes the
 * application-wide BaseApp.gContext when the caller passes null.
 */
package com.duowan.kiwi.springboard.impl.to.assets;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.ServiceCenter2;

@RouterAction(hyAction = "fansbadge", desc = "粉丝勋章")
public class FansBadgeAction implements ActionHandler{

    @NonNull
    private Context obtainContext(@Nullable Context context) {
        // A non-null context is returned as is.
        if (context == null) {
            return BaseApp.gContext;
        }
        return context;
    }

    @Override
    public void doAction(@Nullable Context context, @NonNull ActionParams actionParams) {
        // Reassigning the parameter guarantees that the service call below receives a non-null
        // context.
        context = obtainContext(context);
        ServiceCenter2.getService(ISPringBoardHelper.class).fansBadgeInfo(context);
    }
}
