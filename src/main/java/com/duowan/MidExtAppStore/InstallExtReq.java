/*
 * Describes a request to install an extension. It holds the user and common request blocks, the
 * extension's uuid and version, and a cover-install flag under tags 0 to 4. writeTo and readFrom
 * must keep those tag numbers in step, and the Parcelable pair carries the same encoding as one
 * byte array. The static cache objects are decoding templates shared by every instance, created on
 * the first readFrom.
 */
package com.duowan.MidExtAppStore;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InstallExtReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared templates that tell the stream which struct type to decode for tags 0 and 1. They
     * must never hold per-request data.
     */
    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @androidx.annotation.Nullable
    public UserId tId = null;
    @androidx.annotation.Nullable
    public ExtCommonRequest request = null;

    /**
     * 动态插件ID（唯一）
     */
    @androidx.annotation.Nullable
    public String extUuid = "";
    /**
     * 插件版本编号
     */
    public long extVersionId = 0;
    /**
     * 是否覆盖安装
     */
    public int isCoverInstall = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null, so a null tId, request or extUuid leaves
        // its tag absent. extVersionId and isCoverInstall are always written, including when they
        // are 0.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 1);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 2);
        }
        jceOutputStream.write(this.extVersionId, 3);
        // isCoverInstall is an int, not a boolean. No range is enforced, so any value set here
        // goes out under tag 4.
        jceOutputStream.write(this.isCoverInstall, 4);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.extVersionId, "extVersionId");
        jceDisplayer.display(this.isCoverInstall, "isCoverInstall");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly InstallExtReq, so a subclass instance is never equal to this one.
        if (obj == null || InstallExtReq.class != obj.getClass()) {
            return false;
        }
        InstallExtReq installExtReq = (InstallExtReq) obj;
        return JceUtil.equals(this.tId, installExtReq.tId) && JceUtil.equals(this.request, installExtReq.request) && JceUtil.equals(this.extUuid, installExtReq.extUuid) && JceUtil.equals(this.extVersionId, installExtReq.extVersionId) && JceUtil.equals(this.isCoverInstall, installExtReq.isCoverInstall);
    }

    @Override
    public int hashCode() {
        // Covers the same five fields as equals. Arrays.hashCode folds them as 31*h+x starting
        // from h=1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.isCoverInstall)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created lazily and kept for all later reads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 1, false);
        // The string is read without a template. Tags 3 and 4 pass in the current values, so a
        // missing tag keeps the field's value from before the call.
        this.extUuid = jceInputStream.readString(2, false);
        this.extVersionId = jceInputStream.read(this.extVersionId, 3, false);
        this.isCoverInstall = jceInputStream.read(this.isCoverInstall, 4, false);
    }

    /**
     * Takes the fields in tag order. Null is accepted for any object argument, and writeTo skips
     * it.
     */
    public InstallExtReq(UserId tId, ExtCommonRequest request, String extUuid, long extVersionId, int isCoverInstall) {
        this.tId = tId;
        this.request = request;
        this.extUuid = extUuid;
        this.extVersionId = extVersionId;
        this.isCoverInstall = isCoverInstall;
    }

    public InstallExtReq() {
    }

    public static final Creator<InstallExtReq> CREATOR = new Creator<InstallExtReq>() {
        // Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
        // readFrom on a fresh object.
        public InstallExtReq createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            InstallExtReq st = new InstallExtReq();
            st.readFrom(jis);
            return st;
        }

        public InstallExtReq[] newArray(int size) {
            return new InstallExtReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * The writeTo output is flattened into one byte array, which CREATOR reads back as a whole.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "MidExtAppStore.InstallExtReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.InstallExtReq";
    }
}
