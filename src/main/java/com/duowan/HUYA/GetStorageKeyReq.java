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
 * Holds a request made of six optional values: a UserId, appId and extUuid strings, a long pid, a
 * dataKey string, and an ExtCommonRequest. writeTo and readFrom use tags 0 to 5 in field order, so
 * the two methods must stay in step whenever a field is added or moved. Android parceling reuses
 * the same encoding: writeToParcel stores the writeTo bytes, and CREATOR decodes them through the
 * no-argument constructor and readFrom. equals and hashCode cover all six fields.
 */
public class GetStorageKeyReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    @Nullable
    public String appId = "";

    @Nullable
    public String extUuid = "";

    /**
     * pid is a primitive with no null state, so writeTo encodes it on every call, even when it is
     * 0.
     */
    public long pid = 0;

    /**
     * dataKey starts as an empty string, so a default object still encodes it; only an explicit
     * null removes tag 4.
     */
    @Nullable
    public String dataKey = "";

    @Nullable
    public ExtCommonRequest request = null;

    public GetStorageKeyReq() {
    }

    /**
     * Any CloneNotSupportedException is swallowed here, and the method returns null instead.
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
        jceDisplayer.display(this.dataKey, "dataKey");
        jceDisplayer.display(this.request, "request");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison keeps equals symmetric by rejecting subclass instances.
        if (obj == null || GetStorageKeyReq.class != obj.getClass()) {
            return false;
        }
        GetStorageKeyReq getStorageKeyReq = (GetStorageKeyReq) obj;
        return JceUtil.equals(this.tId, getStorageKeyReq.tId) && JceUtil.equals(this.appId, getStorageKeyReq.appId) && JceUtil.equals(this.extUuid, getStorageKeyReq.extUuid) && JceUtil.equals(this.pid, getStorageKeyReq.pid) && JceUtil.equals(this.dataKey, getStorageKeyReq.dataKey) && JceUtil.equals(this.request, getStorageKeyReq.request);
    }

    public int hashCode() {
        // The six field hashes are combined in the same order that equals checks the fields, so
        // equal requests produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.dataKey), JceUtil.hashCode(this.request)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The static templates are built on the first decode and then reused by every instance,
        // only as type templates.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.appId = jceInputStream.readString(1, false);
        this.extUuid = jceInputStream.readString(2, false);
        // The current pid serves as the fallback, so if tag 3 is absent, a new object keeps 0.
        this.pid = jceInputStream.read(this.pid, 3, false);
        this.dataKey = jceInputStream.readString(4, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        // ExtCommonRequest is read under tag 5 here, one past its tag in GetStorageAllKeysReq,
        // because dataKey occupies tag 4.
        this.request = jceInputStream.read(cache_request, 5, false);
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
        // With default values, this call plus the string writes produce tags 1 to 4, while tags 0
        // and 5 are left out because their fields are null.
        jceOutputStream.write(this.pid, 3);
        String dataKey = this.dataKey;
        if (dataKey != null) {
            jceOutputStream.write(dataKey, 4);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 5);
        }
    }

    /**
     * The arguments are stored as given, so any null passed in is simply left out by writeTo.
     */
    public GetStorageKeyReq(UserId tId, String appId, String extUuid, long pid, String dataKey, ExtCommonRequest request) {
        this.tId = tId;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.dataKey = dataKey;
        this.request = request;
    }

    public String className() {
        return "HUYA.GetStorageKeyReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetStorageKeyReq";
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
    public static final Creator<GetStorageKeyReq> CREATOR = new Creator<GetStorageKeyReq>() {
        public GetStorageKeyReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // warp must load the parcel bytes before readFrom decodes them.
            jceInputStream.warp(parcel.createByteArray());
            GetStorageKeyReq getStorageKeyReq = new GetStorageKeyReq();
            getStorageKeyReq.readFrom(jceInputStream);
            return getStorageKeyReq;
        }

        public GetStorageKeyReq[] newArray(int size) {
            return new GetStorageKeyReq[size];
        }
    };

}
