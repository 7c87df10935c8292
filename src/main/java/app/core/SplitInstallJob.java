/*
 * Reports false from isStartInstall for the given installer and splits, leaving the rest of the
 * installation to SplitInstallTask.
 */
package app.core;

import com.dallevex.android.qigsaw.core.splitinstall.SplitInstaller;
import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.Collection;

public final class SplitInstallJob extends SplitInstallTask {

    public SplitInstallJob(SplitInstaller splitInstaller, Collection<SplitInfo> splits) {
        super(splitInstaller, splits);
    }

    /**
     * Overrides the parent's start-install flag with a constant false.
     */
    @Override
    public boolean isStartInstall() {
        return false;
    }
}
