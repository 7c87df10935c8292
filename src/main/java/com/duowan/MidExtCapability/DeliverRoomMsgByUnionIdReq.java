/*
 * Carries a request to deliver a message to a room as a JCE struct of nine tagged fields, tags 0
 * to 8 in declaration order, with tId first and the ExtCommonRequest last. writeTo and readFrom
 * encode and decode those tags. The Parcelable path stores the JCE bytes as one array and rebuilds
 * a new instance from it through readFrom. equals, hashCode and display all walk the same nine
 * fields. The two static cache fields are shared by every instance and are created lazily inside
 * readFrom.
 */
package com.duowan.MidExtCapability;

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

public class DeliverRoomMsgByUnionIdReq extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String authorization = "";
    @Nullable
    public String appId = "";
    @Nullable
    public String extUuid = "";
    /**
     * pid and roomId are the only primitive fields and are always written, at tags 4 and 5.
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

    public DeliverRoomMsgByUnionIdReq(@Nullable UserId tId, @Nullable String authorization, @Nullable String appId, @Nullable String extUuid, long pid, int roomId, @Nullable String event, @Nullable String message, @Nullable ExtCommonRequest request) {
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

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MidExtCapability.DeliverRoomMsgByUnionIdReq";
    }

    /**
     * Emits each field with its name at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display((JceStruct) this.tId, "tId");
        _os.display(this.authorization, "authorization");
        _os.display(this.appId, "appId");
        _os.display(this.extUuid, "extUuid");
        _os.display(this.pid, "pid");
        _os.display(this.roomId, "roomId");
        _os.display(this.event, "event");
        _os.display(this.message, "message");
        _os.display((JceStruct) this.request, "request");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance never compares equal.
        if (o == null || DeliverRoomMsgByUnionIdReq.class != o.getClass()) {
            return false;
        }
        DeliverRoomMsgByUnionIdReq that = (DeliverRoomMsgByUnionIdReq) o;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.authorization, that.authorization) && JceUtil.equals(this.appId, that.appId) && JceUtil.equals(this.extUuid, that.extUuid) && JceUtil.equals(this.pid, that.pid) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.event, that.event) && JceUtil.equals(this.message, that.message) && JceUtil.equals(this.request, that.request)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Folds the per-field hashes of the same nine fields used by equals through
        // Arrays.hashCode, so equal requests hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode((Object) this.tId), JceUtil.hashCode((Object) this.authorization), JceUtil.hashCode((Object) this.appId), JceUtil.hashCode((Object) this.extUuid), JceUtil.hashCode(this.pid), JceUtil.hashCode(this.roomId), JceUtil.hashCode((Object) this.event), JceUtil.hashCode((Object) this.message), JceUtil.hashCode((Object) this.request)});
    }

    public void readFrom(JceInputStream _is) {
        // Reads in tag order 0 to 8; cache_tId and cache_request are created only on the first
        // call by any instance and are then reused as the objects passed for the nested structs.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        // Each read passes required false, so an encoding that lacks a tag still decodes; pid and
        // roomId are passed their current values for that case.
        this.authorization = _is.readString(1, false);
        this.appId = _is.readString(2, false);
        this.extUuid = _is.readString(3, false);
        this.pid = _is.read(this.pid, 4, false);
        this.roomId = _is.read(this.roomId, 5, false);
        this.event = _is.readString(6, false);
        this.message = _is.readString(7, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = (ExtCommonRequest) _is.read((JceStruct) cache_request, 8, false);
    }

    /**
     * Tag numbers here must match readFrom; the seven string and struct fields are skipped when
     * null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.authorization != null) {
            _os.write(this.authorization, 1);
        }
        if (this.appId != null) {
            _os.write(this.appId, 2);
        }
        if (this.extUuid != null) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.pid, 4);
        _os.write(this.roomId, 5);
        if (this.event != null) {
            _os.write(this.event, 6);
        }
        if (this.message != null) {
            _os.write(this.message, 7);
        }
        if (this.request != null) {
            _os.write((JceStruct) this.request, 8);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo and writes the result as a single byte array; CREATOR must read it back
     * in the same form.
     */
    public void writeToParcel(Parcel in, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] buffer = _out.toByteArray();
        in.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<DeliverRoomMsgByUnionIdReq> CREATOR = new Parcelable.Creator<DeliverRoomMsgByUnionIdReq>() {
        // Wraps the array from writeToParcel in a JceInputStream and fills a fresh instance with
        // readFrom.
        public DeliverRoomMsgByUnionIdReq createFromParcel(Parcel in) {
            byte[] buffer = in.createByteArray();
            JceInputStream JCEIn = new JceInputStream();
            JCEIn.warp(buffer);
            DeliverRoomMsgByUnionIdReq jceStruct = new DeliverRoomMsgByUnionIdReq();
            jceStruct.readFrom(JCEIn);
            return jceStruct;
        }

        public DeliverRoomMsgByUnionIdReq[] newArray(int size) {
            return new DeliverRoomMsgByUnionIdReq[size];
        }
    };
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
}
