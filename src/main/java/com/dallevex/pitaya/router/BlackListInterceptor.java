/*
 * Blocks router navigation when the target URI contains a key from a dynamic-config JSON map of
 * path fragments to toast messages. Each interception re-reads the config string, and
 * `updateBlockList` parses it into `blockedToasts` only when it differs from the cached
 * `rawConfig`. When a key matches, the message is shown and `true` is returned to stop the route.
 */
package com.dallevex.pitaya.router;

import android.content.Context;
import android.text.TextUtils;

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.draviria.krouter.KRBuilder;

import java.util.Map;

import app.core.RouterInterceptor;
import app.core.ServiceCenter2;

public class BlackListInterceptor implements RouterInterceptor
{
    /**
     * Last config string that was parsed, used only to skip re-parsing identical input.
     */
    public String rawConfig = "";
    /**
     * Parsed blocklist mapping path fragment to toast text; null after a parse failure, in which
     * case nothing is blocked.
     */
    public Map<String, String> blockedToasts = null;

    @Override
    public boolean onIntercepting(Context context, KRBuilder krBuilder)
    {
        if (krBuilder.getUri() == null || TextUtils.isEmpty(krBuilder.getUri().toString()))
        {
            return false;
        }
        String routerPath = krBuilder.getUri().toString();

        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        if (dynamicConfigModule == null)
        {
            return false;
        }
        // key: routerPath value: 拦截提示文案。key为需要拦截的路由path，或者部分包含于path.
        updateBlockList(dynamicConfigModule.getString("key_router_black_toast_map", ""));
        // A null or empty map means nothing is blocked, so navigation continues.
        if (blockedToasts == null || blockedToasts.isEmpty())
        {
            return false;
        }

        for (Map.Entry<String, String> entry : blockedToasts.entrySet())
        {
            if (routerPath.contains(entry.getKey()))
            {
                // An empty message for a matching key falls back to a fixed default text instead
                // of showing a blank toast.
                ToastUtil.showToast(TextUtils.isEmpty(entry.getValue()) ? "\u670d\u52a1\u5668\u7e41\u5fd9" : entry.getValue());
                return true;
            }
        }
        return false;
    }

    public final void updateBlockList(String content)
    {
        if (TextUtils.equals(content, rawConfig))
        {
            return;
        }
        // `rawConfig` is updated before parsing, so an unparseable string is not retried until the
        // config changes.
        rawConfig = content;

        Gson gson = new Gson();
        try
        {
            blockedToasts = gson.fromJson(content, new TypeToken<Map<String, String>>()
            {
            }.getType());
        }
        catch (JsonParseException e)
        {
            blockedToasts = null;
        }
    }
}
