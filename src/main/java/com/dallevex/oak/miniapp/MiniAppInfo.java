/*
 * Pairs a host id with an extension's main record and its endpoint record in final fields, and
 * reads nested values from them. Getters return null, or a default the caller passes, whenever a
 * record or a nested part along the path is null. Equality and hashing use all three fields, while
 * toString mixes extension fields with the identity hash. Instances travel through Parcel, which
 * writes and reads the fields in the same order.
 */
package com.dallevex.oak.miniapp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.MidExtQuery.ExtAppCspPolicy;
import com.duowan.MidExtQuery.ExtComEndpoint;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.MidExtQuery.ExtTypeAuthority;
import com.duowan.MidExtQuery.ExtTypeIconInfo;
import com.duowan.MidExtQuery.ExtVersion;

import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public final class MiniAppInfo implements Parcelable {

    @NonNull
    public final String sHostId;
    /**
     * Either record may be null; each getter checks before reading.
     */
    public final ExtMain oExtMain;
    public final ExtComEndpoint oExtComEndpoint;

    public MiniAppInfo(@NonNull String sHostId, ExtMain oExtMain, ExtComEndpoint oExtComEndpoint) {
        this.sHostId = sHostId;
        this.oExtMain = oExtMain;
        this.oExtComEndpoint = oExtComEndpoint;
    }

    @NonNull
    public String getHostId() {
        return sHostId;
    }

    @Nullable
    public String getAuthorAppId() {
        return oExtMain != null ? oExtMain.authorAppId : null;
    }

    @Nullable
    public ExtAppCspPolicy getExtAppCspPolicy() {
        return oExtMain != null ? oExtMain.extAppCspPolicy : null;
    }

    /**
     * Returns defVal only when the main record is null; a present record's extStatus is returned
     * even if it is 0.
     */
    public int getExtStatus(int defVal) {
        return oExtMain != null ? oExtMain.extStatus : defVal;
    }

    @Nullable
    public String getExtName() {
        return oExtMain != null ? oExtMain.extName : null;
    }

    @Nullable
    public String getExtType() {
        return oExtComEndpoint != null ? oExtComEndpoint.extType : null;
    }

    @Nullable
    public ExtTypeAuthority getExtTypeAuthority() {
        return oExtComEndpoint != null ? oExtComEndpoint.typeAuthority : null;
    }

    /**
     * Falls back to defVal when the endpoint or its authority is null.
     */
    public int getFrameType(int defVal) {
        ExtTypeAuthority temp = getExtTypeAuthority();
        return temp != null ? temp.frameType : defVal;
    }

    @Nullable
    public ExtTypeIconInfo getExtTypeIconInfo() {
        ExtTypeAuthority temp = getExtTypeAuthority();
        return temp != null ? temp.extTypeIconInfo : null;
    }

    public int getPopupContainer(int defVal) {
        ExtTypeAuthority temp = getExtTypeAuthority();
        return temp != null ? temp.popupContainer : defVal;
    }

    public int getPopupLevel(int defVal) {
        ExtTypeAuthority temp = getExtTypeAuthority();
        return temp != null ? temp.popupLevel : defVal;
    }

    /**
     * Concatenates domain and path with no separator: domain "d" and path "/p" give "d/p". A null
     * domain gives "/p" alone, and a null path gives null even when a domain exists.
     */
    @Nullable
    public String getExtUrl() {
        String url = oExtComEndpoint != null ? oExtComEndpoint.extViewerPath : null;
        final String domain = oExtMain != null ? oExtMain.extFrontDomain : null;
        return url != null ? ((domain != null ? domain + url : url)) : null;
    }

    @Nullable
    public String getExtUuid() {
        return oExtMain != null ? oExtMain.extUuid : null;
    }

    /**
     * Reads the version type from the main record and defaults to 0; getExtVersionTypeOr instead
     * reads it from the version detail.
     */
    public int getExtVersionType() {
        return oExtMain != null ? oExtMain.extVersionType : 0;
    }

    @Nullable
    public ExtVersion getExtVersionDetail() {
        return oExtMain != null ? oExtMain.extVersionDetail : null;
    }

    public int getExtVersionTypeOr(int defVal) {
        ExtVersion temp = getExtVersionDetail();
        return temp != null ? temp.extVersionType : defVal;
    }

    public int getExtVersionId(int defVal) {
        ExtVersion temp = getExtVersionDetail();
        return temp != null ? temp.extVersionId : defVal;
    }

    @Nullable
    public String getExtVersionDetailExtVersion() {
        ExtVersion temp = getExtVersionDetail();
        return temp != null ? temp.extVersion : null;
    }

    @Nullable
    public String getExtVersionDetailExtIcon() {
        ExtVersion temp = getExtVersionDetail();
        return temp != null ? temp.extIcon : null;
    }

    @Nullable
    public Map<Long, String> getExtVersionDetailExtTagInfos() {
        ExtVersion temp = getExtVersionDetail();
        return temp != null ? temp.extTagInfos : null;
    }

    public int getWeight(int defVal) {
        return getExtTypeAuthority() != null ? getExtTypeAuthority().weight : defVal;
    }

    public int getShowForm() {
        return oExtComEndpoint != null ? oExtComEndpoint.showForm : 0;
    }

    /**
     * A null uuid or type is formatted by %s as "null", so the tag is never null; uuid "u1" with
     * type "t" gives "mini_app_fragment_u1_t".
     */
    @NonNull
    public String getFragmentTag() {
        String ext_uuid = oExtMain != null ? oExtMain.extUuid : null;
        String ext_type = oExtComEndpoint != null ? oExtComEndpoint.extType : null;
        return String.format(Locale.US, "mini_app_fragment_%s_%s", ext_uuid, ext_type);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of any other class is never equal.
        if (obj == null || MiniAppInfo.class != obj.getClass()) {
            return false;
        }

        MiniAppInfo temp = (MiniAppInfo) obj;

        return Objects.equals(sHostId, temp.sHostId) &&
                Objects.equals(oExtMain, temp.oExtMain) &&
                Objects.equals(oExtComEndpoint, temp.oExtComEndpoint);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal instances hash alike.
        return Objects.hash(sHostId, oExtMain, oExtComEndpoint);
    }

    @NonNull
    @Override
    public String toString() {
        // super.hashCode() is Object's identity hash, not the overridden one, so two equal
        // instances print differently.
        return "MiniAppInfo{" + getExtUuid() + "|" + getExtType() + "|" + getExtName() + "}" + super.hashCode();
    }

    public static final Creator<MiniAppInfo> CREATOR = new Creator<MiniAppInfo>() {
        @Override
        public MiniAppInfo createFromParcel(Parcel source) {
            return new MiniAppInfo(source);
        }

        @Override
        public MiniAppInfo[] newArray(int size) {
            return new MiniAppInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in the Parcel constructor.
        dest.writeString(this.sHostId);
        dest.writeParcelable(this.oExtMain, flags);
        dest.writeParcelable(this.oExtComEndpoint, flags);
    }

    /**
     * Reads in write order, loading each record with its own class's loader.
     */
    public MiniAppInfo(Parcel in) {
        this.sHostId = in.readString();
        this.oExtMain = in.readParcelable(ExtMain.class.getClassLoader());
        this.oExtComEndpoint = in.readParcelable(ExtComEndpoint.class.getClassLoader());
    }
}
