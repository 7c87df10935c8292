/*
 * Holds one extension entry: its uuid, name, version type and id, status, icon and whether it is
 * installed. The constructor sets every field, so the field defaults only hold until construction
 * finishes, and two items count as equal when their uuids match.
 */
package com.dallevex.live.hyext.data;

import androidx.annotation.Nullable;

public class ExtItem {
    public String extUuid = "";
    public String extName = "";
    public int extVersionType = 0;
    public int extStatus = 0;
    public String extIcon = "";
    public boolean hadInstall = true;
    public long extVersionId = 0;

    public ExtItem(String extUuid, String extName, int extVersionType, int extStatus,
                   String extIcon, boolean hadInstall, long extVersionId) {
        this.extUuid = extUuid;
        this.extName = extName;
        this.extVersionType = extVersionType;
        this.extStatus = extStatus;
        this.extIcon = extIcon;
        this.hadInstall = hadInstall;
        this.extVersionId = extVersionId;
    }

    /**
     * Compares only extUuid, so two items for the same extension compare equal even when name,
     * status or version differ; List.contains and indexOf therefore match by uuid alone.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof ExtItem) {
            return ((ExtItem) obj).extUuid.equals(extUuid);
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        return "ExtItem{" +
                "extUuid='" + extUuid + '\'' +
                ", extName='" + extName + '\'' +
                ", extVersionType=" + extVersionType +
                ", extStatus=" + extStatus +
                ", extIcon='" + extIcon + '\'' +
                ", hadInstall=" + hadInstall +
                ", extVersionId=" + extVersionId +
                '}';
    }
}
