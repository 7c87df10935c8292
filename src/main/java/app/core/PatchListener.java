package app.core;

import android.content.Context;

import com.tencent.tinker.lib.listener.DefaultPatchListener;

/**
 * Patch listener handed to Tinker by HotfixManager; Tinker's default checks decide whether a
 * received patch is applied.
 */
public class PatchListener extends DefaultPatchListener {
    public PatchListener(Context context) {
        super(context);
    }
}
