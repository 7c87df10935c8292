package app.core;

import com.dallevex.android.qigsaw.core.splitrequest.splitinfo.SplitInfo;

import java.util.List;

public interface SplitInstaller {

    /**
     * Installs all the given splits under one session id.
     */
    void install(int sessionId, List<SplitInfo> splitInfoList);
}
