/*
 * Holds a request built from a sender id, three identity strings, a long pid, an int roomId, event
 * and message strings and a nested ExtCommonRequest, and converts it to and from JCE tagged
 * binary. Tags 0 to 8 follow declaration order and must stay identical between readFrom and
 * writeTo. Android Parcel transport reuses that encoding by writing it as one byte array and
 * reading it back through CREATOR. Decoding relies on the two static cache_ templates for the
 * struct-typed tags 0 and 8.
 */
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

public class DeliverRoomMsgByUnionIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the one byte array written by writeToParcel into a default-constructed instance via
     * readFrom.
     */
    public static final Creator<DeliverRoomMsgByUnionIdReq> CREATOR = new Creator<DeliverRoomMsgByUnionIdReq>() {

        public DeliverRoomMsgByUnionIdReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DeliverRoomMsgByUnionIdReq deliverRoomMsgByUnionIdReq = new DeliverRoomMsgByUnionIdReq();
            deliverRoomMsgByUnionIdReq.readFrom(jceInputStream);
            return deliverRoomMsgByUnionIdReq;
        }

        public DeliverRoomMsgByUnionIdReq[] newArray(int size) {
            return new DeliverRoomMsgByUnionIdReq[size];
        }
    };
    /**
     * Shared struct templates for tags 0 and 8, created on the first readFrom and reused by all
     * later decodes.
     */
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
    @Nullable
    public UserId tId = null;
    /**
     * The string fields start as empty strings, not null, so a default instance writes every one
     * of them, each as an empty string, instead of leaving those tags out.
     */
    @Nullable
    public String authorization = "";
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * pid and roomId are primitives, so writeTo always emits them under tags 4 and 5.
     */
    public long pid = 0;
    public int roomId = 0;
    @Nullable
    public String event = "";
    @Nullable
    public String message = "";
    @Nullable
    public ExtCommonRequest request = null;

    public DeliverRoomMsgByUnionIdReq() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.authorization, "authorization");
        jceDisplayer.display(this.appId, "appId");
        jceDisplayer.display(this.extUuid, "extUuid");
        jceDisplayer.display(this.pid, "pid");
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.event, "event");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.request, "request");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DeliverRoomMsgByUnionIdReq.class != obj.getClass()) {
            return false;
        }
        DeliverRoomMsgByUnionIdReq deliverRoomMsgByUnionIdReq = (DeliverRoomMsgByUnionIdReq) obj;
        // All nine fields must match under JceUtil.equals; one differing field, such as roomId 1
        // against 2, makes the requests unequal.
        if (!JceUtil.equals(this.tId, deliverRoomMsgByUnionIdReq.tId) || !JceUtil.equals(this.authorization, deliverRoomMsgByUnionIdReq.authorization) || !JceUtil.equals(this.appId, deliverRoomMsgByUnionIdReq.appId) || !JceUtil.equals(this.extUuid, deliverRoomMsgByUnionIdReq.extUuid) || !JceUtil.equals(this.pid, deliverRoomMsgByUnionIdReq.pid) || !JceUtil.equals(this.roomId, deliverRoomMsgByUnionIdReq.roomId) || !JceUtil.equals(this.event, deliverRoomMsgByUnionIdReq.event) || !JceUtil.equals(this.message, deliverRoomMsgByUnionIdReq.message) || !JceUtil.equals(this.request, deliverRoomMsgByUnionIdReq.request)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the nine field hashes in the order equals checks them, folding each as 31*acc+h
        // from a start of 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.authorization), JceUtil.hashCode(this.appId), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.event), JceUtil.hashCode(this.message), JceUtil.hashCode(this.request)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional; cache_tId only tells the reader to expect a UserId struct.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each string is read by its own readString call with its tag, so no template is needed.
        this.authorization = jceInputStream.readString(1, false);
        this.appId = jceInputStream.readString(2, false);
        this.extUuid = jceInputStream.readString(3, false);
        // The current field value, 0 on a fresh object, is the fallback if the tag is absent;
        // roomId below works the same way.
        this.pid = jceInputStream.read(this.pid, 4, false);
        this.roomId = jceInputStream.read(this.roomId, 5, false);
        this.event = jceInputStream.readString(6, false);
        this.message = jceInputStream.readString(7, false);
        if (cache_request == null) {
            // Lazily creates the template that tells the reader tag 8 holds an ExtCommonRequest
            // struct.
            cache_request = new ExtCommonRequest();
        }
        this.request = jceInputStream.read(cache_request, 8, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null reference leaves its tag out of the output; since readFrom reads every tag as
        // optional, such a struct still decodes.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String authorization = this.authorization;
        if (authorization != null) {
            jceOutputStream.write(authorization, 1);
        }
        String appId = this.appId;
        if (appId != null) {
            jceOutputStream.write(appId, 2);
        }
        String extUuid = this.extUuid;
        if (extUuid != null) {
            jceOutputStream.write(extUuid, 3);
        }
        jceOutputStream.write(this.pid, 4);
        jceOutputStream.write(this.roomId, 5);
        String event = this.event;
        if (event != null) {
            jceOutputStream.write(event, 6);
        }
        String message = this.message;
        if (message != null) {
            jceOutputStream.write(message, 7);
        }
        ExtCommonRequest extCommonRequest = this.request;
        // The nested request is written as a struct under tag 8 only when present.
        if (extCommonRequest != null) {
            jceOutputStream.write(extCommonRequest, 8);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only these JCE bytes, so changing any tag here also changes what
        // CREATOR reads back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores every argument as given, including the nested request, without copying.
     */
    public DeliverRoomMsgByUnionIdReq(UserId tId, String authorization, String appId, String extUuid, long pid, int roomId, String event, String message, ExtCommonRequest request) {
        this.tId = tId;
        this.authorization = authorization;
        this.appId = appId;
        this.extUuid = extUuid;
        this.pid = pid;
        this.roomId = roomId;
        this.event = event;
        this.message = message;
        this.request = request;
    }

    public String className() {
        // Short name without the Java package prefix; fullClassName below adds the package.
        return "HUYA.DeliverRoomMsgByUnionIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeliverRoomMsgByUnionIdReq";
    }
}
