package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.ExtComm.ExtCommonRequest;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Packs a request with five optional values: a UserId, appId and extUuid strings, a long pid, and
 * an ExtCommonRequest. writeTo and readFrom use tags 0 to 4, in field order, on both sides of the
 * JCE encoding. The no-argument constructor plus readFrom is the decode path, and CREATOR uses
 * that path to rebuild an object from the byte array that writeToParcel stores. equals and
 * hashCode cover all five fields, so two requests match only when every field matches.
 */
public class GetStorageAllKeysReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * The string fields start empty rather than null, so a default object still encodes tags 1 and
     * 2; setting a string to null drops its tag.
     */
    @Nullable
    public String appId = "";

    @Nullable
    public String extUuid = "";

    /**
     * pid is a primitive, so it has no null state and is written on every encode, even when it is
     * 0.
     */
    public long pid = 0;

    @Nullable
    public ExtCommonRequest request = null;

    public GetStorageAllKeysReq() {
    }

    /**
     * A CloneNotSupportedException is swallowed here, and null is returned in its place.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.request, "request");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check makes a subclass instance unequal to this class, keeping equals
        // symmetric.
        if (obj == null || GetStorageAllKeysReq.class != obj.getClass()) {
            return false;
        }
        GetStorageAllKeysReq getStorageAllKeysReq = (GetStorageAllKeysReq) obj;
        return JceUtil.equals(this.tId, getStorageAllKeysReq.tId) && JceUtil.equals(this.appId, getStorageAllKeysReq.appId) && JceUtil.equals(this.extUuid, getStorageAllKeysReq.extUuid) && JceUtil.equals(this.pid, getStorageAllKeysReq.pid) && JceUtil.equals(this.request, getStorageAllKeysReq.request);
    }

    public int hashCode() {
        // The five field hashes are combined in the same order that equals compares the fields, so
        // equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.request)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The static templates are created on the first decode and then shared by every instance;
        // they are used only as type templates.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.appId = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        // The current pid is passed as the fallback, so if tag 3 is missing, a fresh object keeps
        // 0.
        this.pid = jceInputStream.read(this.pid, 3, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        // ExtCommonRequest is read under tag 4, the same tag that writeTo uses for it.
        this.request = jceInputStream.read(cache_request, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String appId = this.appId;
        if (appId != null) {
            jceOutputStream.write(appId, 1);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 2);
        }
        // With default values, this encodes tags 1, 2 and 3, but leaves out tags 0 and 4 because
        // those fields are null.
        jceOutputStream.write(this.pid, 3);
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 4);
        }
    }

    public GetStorageAllKeysReq(UserId tId, String appId, String extUuid, long pid, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.request = request;
    }

    public String className() {
        return "HUYA.GetStorageAllKeysReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStorageAllKeysReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId = null;
    public static ExtCommonRequest cache_request = null;
    public static final Creator<GetStorageAllKeysReq> CREATOR = new Creator<GetStorageAllKeysReq>() {
        public GetStorageAllKeysReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The parcel bytes are handed to the stream with warp before readFrom decodes them.
            jceInputStream.warp(parcel.createByteArray());
            GetStorageAllKeysReq getStorageAllKeysReq = new GetStorageAllKeysReq();
            getStorageAllKeysReq.readFrom(jceInputStream);
            return getStorageAllKeysReq;
        }

        public GetStorageAllKeysReq[] newArray(int size) {
            return new GetStorageAllKeysReq[size];
        }
    };

}
