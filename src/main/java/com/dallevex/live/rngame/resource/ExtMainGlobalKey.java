/*
 * Groups downloads per ext and endpoint type, and gives each group its own sandbox directory under
 * the app's external files directory. Identity rests only on the ext uuid and the endpoint type
 * read at construction.
 */
package com.dallevex.live.rngame.resource;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkValue;
import com.velvator.android.comet.GlobalKey;

import java.io.File;
import java.util.Objects;

public class ExtMainGlobalKey implements GlobalKey<ExtMain> {

    public static final String EXT_SANDBOX_DIR = "ext_sandbox";

    public final ExtMain mExtMain;
    public final ExtComEndpoint mExtComEndpoint;
    public final String mExtUuid;
    public final String mExtType;

    public ExtMainGlobalKey(ExtMain extMain, ExtComEndpoint endpoint) {
        mExtMain = extMain;
        mExtComEndpoint = endpoint;

        mExtUuid = extMain.extUuid;
        mExtType = endpoint.extType;
    }

    public static ExtMainGlobalKey create(ExtMain extMain, ExtComEndpoint endpoint) {
        return new ExtMainGlobalKey(extMain, endpoint);
    }

    @Override
    public String getSandboxDirectory() {
        // Resolves to the external files directory plus ext_sandbox/uuid/type, so uuid a1 and type
        // t give .../ext_sandbox/a1/t. The path is rebuilt on each call, and no directory is
        // created here.
        File sandboxDir = new File(ArkValue.gContext.getExternalFilesDir(null),
                EXT_SANDBOX_DIR + File.separator + mExtUuid + File.separator + mExtType);
        return sandboxDir.getAbsolutePath();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ExtMainGlobalKey.class != o.getClass()) return false;
        ExtMainGlobalKey that = (ExtMainGlobalKey) o;
        return mExtUuid.equals(that.mExtUuid) && mExtType.equals(that.mExtType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mExtUuid, mExtType);
    }
}
