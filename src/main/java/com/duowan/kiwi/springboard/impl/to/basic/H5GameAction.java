/*
 * Opens a URL from the action parameters, either in the system's default viewer or in the in-app
 * web page with the given title. The choice depends on a flag in the URL's query string.
 */
package com.duowan.kiwi.springboard.impl.to.basic;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.HYAction.H5Game;
import com.duowan.kiwi.common.helper.RouterHelper;
import com.duowan.kiwi.springboard.api.ActionParamUtils;
import com.draviria.krouter.annotation.RouterAction;

import app.core.ActionHandler;
import app.core.ActionParams;

@RouterAction(hyAction = "h5game", desc = "打开url")
public class H5GameAction implements ActionHandler {

    @Override
    public void doAction(Context context, ActionParams params) {
        String url = ActionParamUtils.getNotNullString(params, (new H5Game()).url);
        String title = ActionParamUtils.getNotNullString(params, (new H5Game()).title_base);
        if (url == null) {
            url = "";
        }

        // Only the text from the last '?' to the end is searched, and with no '?' the suffix is
        // empty, so the in-app page is used. Example: "a/b?x=1&external=1" gives
        // "?x=1&external=1", which starts an ACTION_VIEW intent.
        int inx = url.lastIndexOf("?");
        if (inx < 0) {
            inx = url.length();
        }
        String suffix = url.substring(inx);
        if (suffix.contains("external=1")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {
            RouterHelper.web(context, null == title ? "" : title, url, context.getPackageName(), true);
        }

    }

}
