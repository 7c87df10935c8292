package app.core;

import java.util.List;

/**
 * CoverModule's answer to CoverInfoRequest: the covers, highest score first, or null on failure.
 */
public class CoverInfoResponse {
    public final List<StatusInfo2> statusInfos;
    public final boolean success;

    public CoverInfoResponse(List<StatusInfo2> statusInfos, boolean success) {
        this.statusInfos = statusInfos;
        this.success = success;
    }
}
