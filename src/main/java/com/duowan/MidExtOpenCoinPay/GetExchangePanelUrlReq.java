/*
 * Request message carrying a user id, a common request header, a numeric pid and two string
 * identifiers, encoded with JCE under tags 0, 1, 2, 5 and 6. writeTo and readFrom handle the same
 * fields under the same tags, so a request written by one reads back through the other.
 * writeToParcel and CREATOR wrap that pair to move an instance across an Android Parcel as one
 * byte array. equals, hashCode and display walk the same five fields in the same order, and the
 * two static cache fields are shared by every instance and filled lazily by readFrom.
 */
package com.duowan.MidExtOpenCoinPay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.MidExtComm.ExtCommonRequest;
import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetExchangePanelUrlReq extends JceStruct implements Cloneable, Parcelable {
    // Templates reused when reading nested structs
    public static ExtCommonRequest cache_request;
    public static UserId cache_tId;
    /**
     * The declaration leaves appId null, but the no-argument constructor sets it to an empty
     * string, so only the five-argument constructor or direct assignment can leave it null.
     */
    @Nullable
    public String appId;
    @Nullable
    public String extUuid;
    @Nullable
    public ExtCommonRequest request = null;
    @Nullable
    public UserId tId = null;
    /**
     * A primitive, so writeTo always emits it, even when it is 0.
     */
    public long pid = 0;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so a subclass instance never equals a GetExchangePanelUrlReq, even
        // when every field matches.
        if (obj == null || !GetExchangePanelUrlReq.class.equals(obj.getClass())) {
            return false;
        }
        GetExchangePanelUrlReq getExchangePanelUrlReq = (GetExchangePanelUrlReq) obj;
        return JceUtil.equals(this.tId, getExchangePanelUrlReq.tId) && JceUtil.equals(this.request, getExchangePanelUrlReq.request) && JceUtil.equals(this.pid, getExchangePanelUrlReq.pid) && JceUtil.equals(this.extUuid, getExchangePanelUrlReq.extUuid) && JceUtil.equals(this.appId, getExchangePanelUrlReq.appId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so two equal requests always produce
        // the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.appId)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.request, "request");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.appId, "appId");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Object fields are written only when non-null, so a request built with a null tId
        // produces no tag 0 at all.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ExtCommonRequest extCommonRequest = this.request;
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 1);
        }
        jceOutputStream.write(this.pid, 2);
        String extUuid = this.extUuid;
        // Tags jump from 2 to 5, and readFrom uses the same numbers, so a tag change must be made
        // in both methods or the fields stop round-tripping.
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 5);
        }
        String appId = this.appId;
        if (appId != null) {
            jceOutputStream.write(appId, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created only when it is still null, so every later readFrom on any
        // instance reuses the same object.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 1, false);
        // The current pid is passed in as the fallback, so the field's earlier value is supplied
        // to the stream for a missing tag 2.
        this.pid = jceInputStream.read(this.pid, 2, false);
        this.extUuid = jceInputStream.readString(5, false);
        this.appId = jceInputStream.readString(6, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, and createFromParcel must read it back with
        // createByteArray in the same form.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetExchangePanelUrlReq> CREATOR = new Parcelable.Creator<GetExchangePanelUrlReq>() {
        @Override
        public GetExchangePanelUrlReq createFromParcel(Parcel parcel) {
            // Rebuilds the object by wrapping the bytes in a JceInputStream and running readFrom
            // on a fresh instance, the reverse of writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetExchangePanelUrlReq getExchangePanelUrlReq = new GetExchangePanelUrlReq();
            getExchangePanelUrlReq.readFrom(jceInputStream);
            return getExchangePanelUrlReq;
        }

        @Override
        public GetExchangePanelUrlReq[] newArray(int size) {
            return new GetExchangePanelUrlReq[size];
        }
    };

    public GetExchangePanelUrlReq(UserId tId, ExtCommonRequest request, long pid, String extUuid, String appId) {
        this.tId = tId;
        this.request = request;
        this.pid = pid;
        this.extUuid = extUuid;
        this.appId = appId;
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.GetExchangePanelUrlReq";
    }

    public String className() {
        return "MidExtOpenCoinPay.GetExchangePanelUrlReq";
    }

    /**
     * Both strings start empty instead of null, so a default request still writes tags 2, 5 and 6,
     * while the null tId and request are skipped.
     */
    public GetExchangePanelUrlReq() {
        this.pid = 0;
        this.extUuid = "";
        this.appId = "";
    }
}
