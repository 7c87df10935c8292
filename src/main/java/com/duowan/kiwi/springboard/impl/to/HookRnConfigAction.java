/*
 * Registers the URI from the origin-URI extra as an interceptor with the ConfigHook singleton,
 * logging under the VIPER tag when addInterceptor returns false. A missing or non-Uri extra leads
 * to no effect.
 */
package com.duowan.kiwi.springboard.impl.to;

import android.content.Context;
import android.net.Uri;

import com.dallevex.hybrid.react.dev.ConfigHook;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "hookrnconfig", desc = "Hook RN Config")
public class HookRnConfigAction implements ActionHandler {
    @Override
    public void doAction(final Context context, final ActionParams arguments) {
        if (!(arguments.getExtras().getParcelable("krouter_origin_uri_key") instanceof Uri)) {
            return;
        }
        Uri uri = arguments.getExtras().getParcelable("krouter_origin_uri_key");
        if (!ConfigHook.getInstance().addInterceptor(uri)) {
            HyExtLogger.error("VIPER", "HookRnConfigAction failed => %s", uri);
        }
    }
}
