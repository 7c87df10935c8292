/*
 * Abstract mini-app base that only passes its MiniAppInfo to MiniAppMatcher.
 */
package app.core;

import com.dallevex.oak.miniapp.MiniAppInfo;

public abstract class MiniAppBase extends MiniAppMatcher{
    public MiniAppBase(MiniAppInfo info) {
        super(info);
    }

}
