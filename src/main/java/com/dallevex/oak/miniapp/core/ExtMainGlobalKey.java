/*
 * Identifies one mini app by its ext UUID and ext type, and derives its sandbox folder from the
 * two. equals and hashCode use only those two strings, so keys built from different ExtMain or
 * endpoint objects with the same values are equal.
 */
package com.dallevex.oak.miniapp.core;

import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.velvator.android.comet.GlobalKey;

import java.io.File;
import java.util.Objects;

import app.core.MiniAppDelegates;

public class ExtMainGlobalKey implements GlobalKey<ExtMain> {
    public static final String EXT_SANDBOX_DIR = "ext_sandbox";

    public final ExtMain mExtMain;
    public final ExtComEndpoint mExtComEndpoint;

    public final String mExtUuid;
    public final String mExtType;

    public ExtMainGlobalKey(ExtMain extMain, ExtComEndpoint extComEndpoint) {
        mExtMain = extMain;
        mExtComEndpoint = extComEndpoint;

        // Both arguments are dereferenced here, so a null ExtMain or endpoint throws at
        // construction.
        mExtUuid = mExtMain.extUuid;
        mExtType = mExtComEndpoint.extType;
    }

    public static ExtMainGlobalKey create(ExtMain extMain, ExtComEndpoint extComEndpoint) {
        return new ExtMainGlobalKey(extMain, extComEndpoint);
    }

    @Override
    public String getSandboxDirectory() {
        File sandboxFile = new File(MiniAppDelegates.getApplicationContext().getExternalFilesDir(null),
                EXT_SANDBOX_DIR + File.separator +
                        mExtUuid + File.separator +
                        mExtType);
        return sandboxFile.getAbsolutePath();
    }

    @Override
    public int hashCode() {
        return Objects.hash(mExtUuid, mExtType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null || (ExtMainGlobalKey.class != obj.getClass()))
            return false;

        ExtMainGlobalKey other = (ExtMainGlobalKey) obj;

        return mExtUuid.equals(other.mExtUuid) &&
                mExtType.equals(other.mExtType);
    }
}
