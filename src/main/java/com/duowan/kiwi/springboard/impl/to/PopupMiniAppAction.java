/*
 * Takes the extuuid query parameter from the origin-URI extra, records it in the SingletonExtUuid
 * registry and sends a PageState event with state 3 for it through ArkUtils. An absent origin URI,
 * or a missing or empty extuuid, leads to no effect.
 */
package com.duowan.kiwi.springboard.impl.to;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.dallevex.kiwi.hyext.delegate.api.SingletonExtUuid;
import com.dallevex.oak.miniapp.legacy.HyExtEvent;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;
import app.core.MapUtils;
import app.core.UrlParamUtils;

@RouterAction(hyAction = "popupminiapp", desc = "React native")
public class PopupMiniAppAction implements ActionHandler {
    @Override
    public void doAction(final Context context, final ActionParams arguments) {
        if (!(arguments.getExtras().getParcelable("krouter_origin_uri_key") instanceof Uri)) {
            return;
        }
        Uri uri = arguments.getExtras().getParcelable("krouter_origin_uri_key");
        // The lookup falls back to an empty string, so a missing key is caught by the isEmpty
        // check below.
        String extuuid = MapUtils.get(UrlParamUtils.resolveParamsFromUrl(uri.toString()), "extuuid", "");
        if (!TextUtils.isEmpty(extuuid)) {
            SingletonExtUuid.getInstance().addExtUuid(extuuid);
            ArkUtils.send(new HyExtEvent.PageState(extuuid, 3));
        }
    }
}
