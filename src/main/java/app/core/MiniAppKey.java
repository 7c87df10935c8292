package app.core;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;

/**
 * 标识一个宿主里的一个小程序（hostId + extUuid + extType），可作 map 的 key。
 */
public final class MiniAppKey {

    public final String hostId;
    public final String extUuid;
    public final String extType;

    public MiniAppKey(@NonNull MiniAppInfo info) {
        this.hostId = info.sHostId;
        this.extUuid = info.getExtUuid();
        this.extType = info.getExtType();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MiniAppKey)) {
            return false;
        }
        MiniAppKey other = (MiniAppKey) o;
        return java.util.Objects.equals(hostId, other.hostId)
                && java.util.Objects.equals(extUuid, other.extUuid)
                && java.util.Objects.equals(extType, other.extType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(hostId, extUuid, extType);
    }

    @Override
    public String toString() {
        return hostId + ":" + extUuid + ":" + extType;
    }
}
