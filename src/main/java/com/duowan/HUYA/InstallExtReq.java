/*
 * A request to install an extension, identified by extUuid and extVersionId, that also carries a
 * UserId, a common ExtCommonRequest and an int isCoverInstall, encoded in the JCE tagged form
 * under tags 0 to 4. readFrom decodes each tag and stores it through the matching setter, while
 * writeTo reads the fields directly. The two static caches hold a UserId and an ExtCommonRequest
 * that all instances share and that the first readFrom creates. Parcel support wraps that same
 * encoding in one byte array.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class InstallExtReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by readFrom and passed to the stream as the objects to decode tags 0 and 1
     * with.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    public static final Creator<InstallExtReq> CREATOR;
    public UserId tId = null;
    public ExtCommonRequest request = null;
    public String extUuid = "";
    public long extVersionId = 0;
    /**
     * Kept as a plain int with no range checked here; it is written under tag 4 even when it is 0.
     */
    public int isCoverInstall = 0;

    public InstallExtReq() {
    }

    public int describeContents() {
        return 0;
    }

    public InstallExtReq(UserId tId, ExtCommonRequest request, String extUuid, long extVersionId, int isCoverInstall) {
        this.tId = tId;
        this.request = request;
        this.extUuid = extUuid;
        this.extVersionId = extVersionId;
        this.isCoverInstall = isCoverInstall;
    }

    public String className() {
        return "HUYA.InstallExtReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.InstallExtReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.request, "request");
        displayer.display(this.extUuid, "extUuid");
        displayer.display(this.extVersionId, "extVersionId");
        displayer.display(this.isCoverInstall, "isCoverInstall");
    }

    public boolean equals(Object o) {
        boolean result;
        if(this == o) {
            result = true;
        }
        else {
            if(o != null) {
                Class c = o.getClass();
                if(InstallExtReq.class == c) {
                    // Only the exact class matches. All five fields must be equal under
                    // JceUtil.equals, in tag order.
                    result = JceUtil.equals(this.tId, ((InstallExtReq)o).tId) && (JceUtil.equals(this.request, ((InstallExtReq)o).request)) && (JceUtil.equals(this.extUuid, ((InstallExtReq)o).extUuid)) && (JceUtil.equals(this.extVersionId, ((InstallExtReq)o).extVersionId)) && (JceUtil.equals(this.isCoverInstall, ((InstallExtReq)o).isCoverInstall)) ? true : false;
                    return result;
                }
            }

            result = false;
        }

        return result;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public long getExtVersionId() {
        return this.extVersionId;
    }

    public int getIsCoverInstall() {
        return this.isCoverInstall;
    }

    public ExtCommonRequest getRequest() {
        return this.request;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.tId);
        hashes[1] = JceUtil.hashCode(this.request);
        hashes[2] = JceUtil.hashCode(this.extUuid);
        hashes[3] = JceUtil.hashCode(this.extVersionId);
        hashes[4] = JceUtil.hashCode(this.isCoverInstall);
        // Covers the same five fields that equals compares, which keeps hashCode consistent with
        // equals.
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        if(InstallExtReq.cache_tId == null) {
            InstallExtReq.cache_tId = new UserId();
        }

        // Stores the value through setTId rather than assigning the field, so any override of the
        // setter also sees decoded values; the cast narrows the stream's result to UserId.
        this.setTId(((UserId)stream.read(InstallExtReq.cache_tId, 0, false)));
        if(InstallExtReq.cache_request == null) {
            InstallExtReq.cache_request = new ExtCommonRequest();
        }

        this.setRequest(((ExtCommonRequest)stream.read(InstallExtReq.cache_request, 1, false)));
        this.setExtUuid(stream.readString(2, false));
        // extVersionId and isCoverInstall pass their current values as fallbacks, so a fresh
        // object keeps 0 when tag 3 or tag 4 is missing.
        this.setExtVersionId(stream.read(this.extVersionId, 3, false));
        this.setIsCoverInstall(stream.read(this.isCoverInstall, 4, false));
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public void setExtVersionId(long extVersionId) {
        this.extVersionId = extVersionId;
    }

    public void setIsCoverInstall(int isCoverInstall) {
        this.isCoverInstall = isCoverInstall;
    }

    public void setRequest(ExtCommonRequest request) {
        this.request = request;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream stream) {
        // Null object fields at tags 0 to 2 are skipped; the two numeric fields at tags 3 and 4
        // are always written.
        if(this.tId != null) {
            stream.write(this.tId, 0);
        }

        if(this.request != null) {
            stream.write(this.request, 1);
        }

        if(this.extUuid != null) {
            stream.write(this.extUuid, 2);
        }

        stream.write(this.extVersionId, 3);
        stream.write(this.isCoverInstall, 4);
    }

    static {
        CREATOR = new Parcelable.Creator<InstallExtReq>() {
            public InstallExtReq createFromParcel(Parcel parcel) {
                JceInputStream stream = new JceInputStream();
                // Unwraps the byte array written by writeToParcel and decodes it into a new
                // request through readFrom.
                stream.warp(parcel.createByteArray());
                InstallExtReq req = new InstallExtReq();
                req.readFrom(stream);
                return req;
            }

            public InstallExtReq[] newArray(int size) {
                return new InstallExtReq[size];
            }
        };
    }
}
