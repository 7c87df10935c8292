/*
 * Carries a confirm-profile-invite request as a JCE struct with thirteen tagged fields, numbered 0
 * to 12 in declaration order. writeTo and readFrom encode and decode those tags through the taf
 * JCE streams. The Parcelable methods reuse that encoding: writeToParcel stores the JCE bytes as
 * one byte array, and CREATOR reads that array back into a new instance. equals, hashCode and
 * display all cover the same thirteen fields. The two static cache fields are shared by every
 * instance and are filled lazily on the first readFrom.
 */
package com.duowan.MidExtCapability;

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

public class ConfirmProfileInviteReq extends JceStruct implements Cloneable,Parcelable {
    public UserId tId = null;
    public ExtCommonRequest request = null;
    public long uid = 0;
    public String extUuid = "";
    public long extVersionId = 0;
    public int extVersionType = 0;
    public String messageId = "";
    public int inviteStatus = 0;
    public int gameType = 0;
    public int gameId = 0;
    public long signChannel = 0;
    /**
     * Defaults to 1, unlike the other numeric fields, so an instance built with the no-argument
     * constructor writes 1 at tag 11 unless it is changed.
     */
    public int screenType = 1;
    public int sourceType = 0;

    public ConfirmProfileInviteReq() {
    }

    /**
     * Assigns every field as given, with no checks, so null object or string arguments are kept
     * and later skipped by writeTo.
     */
    public ConfirmProfileInviteReq(UserId tId, ExtCommonRequest request, long uid, String extUuid, long extVersionId, int extVersionType, String messageId, int inviteStatus, int gameType, int gameId, long signChannel, int screenType, int sourceType) {
        this.tId = tId;
        this.request = request;
        this.uid = uid;
        this.extUuid = extUuid;
        this.extVersionId = extVersionId;
        this.extVersionType = extVersionType;
        this.messageId = messageId;
        this.inviteStatus = inviteStatus;
        this.gameType = gameType;
        this.gameId = gameId;
        this.signChannel = signChannel;
        this.screenType = screenType;
        this.sourceType = sourceType;
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException; the
     * static caches belong to the class, not to the copy.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "MidExtCapability.ConfirmProfileInviteReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.request, "request");
        _os.display(this.uid, "uid");
        _os.display(this.extUuid, "extUuid");
        _os.display(this.extVersionId, "extVersionId");
        _os.display(this.extVersionType, "extVersionType");
        _os.display(this.messageId, "messageId");
        _os.display(this.inviteStatus, "inviteStatus");
        _os.display(this.gameType, "gameType");
        _os.display(this.gameId, "gameId");
        _os.display(this.signChannel, "signChannel");
        _os.display(this.screenType, "screenType");
        _os.display(this.sourceType, "sourceType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to this one
        // even when its fields match.
        if (o == null || ConfirmProfileInviteReq.class != o.getClass()) {
            return false;
        }
        ConfirmProfileInviteReq that = (ConfirmProfileInviteReq) o;
        if (JceUtil.equals(this.tId, that.tId) && JceUtil.equals(this.request, that.request) && JceUtil.equals(this.uid, that.uid) && JceUtil.equals(this.extUuid, that.extUuid) && JceUtil.equals(this.extVersionId, that.extVersionId) && JceUtil.equals(this.extVersionType, that.extVersionType) && JceUtil.equals(this.messageId, that.messageId) && JceUtil.equals(this.inviteStatus, that.inviteStatus) && JceUtil.equals(this.gameType, that.gameType) && JceUtil.equals(this.gameId, that.gameId) && JceUtil.equals(this.signChannel, that.signChannel) && JceUtil.equals(this.screenType, that.screenType) && JceUtil.equals(this.sourceType, that.sourceType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same thirteen fields as equals, in tag order, so equal objects give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.request), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.extUuid), JceUtil.hashCode(this.extVersionId), JceUtil.hashCode(this.extVersionType), JceUtil.hashCode(this.messageId), JceUtil.hashCode(this.inviteStatus), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.signChannel), JceUtil.hashCode(this.screenType), JceUtil.hashCode(this.sourceType)});
    }

    public void readFrom(JceInputStream _is) {
        // tId at tag 0 is decoded by handing the stream cache_tId, a static UserId created only
        // while still null; request at tag 1 follows the same pattern below.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        if (cache_request == null) {
            cache_request = new ExtCommonRequest();
        }
        this.request = (ExtCommonRequest) _is.read((JceStruct) cache_request, 1, false);
        // Every tag is read with required set to false, so a missing tag does not fail the read;
        // for primitives the current field value is passed in alongside the tag.
        this.uid = _is.read(this.uid, 2, false);
        this.extUuid = _is.readString(3, false);
        this.extVersionId = _is.read(this.extVersionId, 4, false);
        this.extVersionType = _is.read(this.extVersionType, 5, false);
        this.messageId = _is.readString(6, false);
        this.inviteStatus = _is.read(this.inviteStatus, 7, false);
        this.gameType = _is.read(this.gameType, 8, false);
        this.gameId = _is.read(this.gameId, 9, false);
        this.signChannel = _is.read(this.signChannel, 10, false);
        this.screenType = _is.read(this.screenType, 11, false);
        this.sourceType = _is.read(this.sourceType, 12, false);
    }

    /**
     * Writes tags in the same numbering readFrom expects; tId, request, extUuid and messageId are
     * left out when null, while the nine primitive fields are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.request != null) {
            _os.write((JceStruct) this.request, 1);
        }
        _os.write(this.uid, 2);
        if (this.extUuid != null) {
            _os.write(this.extUuid, 3);
        }
        _os.write(this.extVersionId, 4);
        _os.write(this.extVersionType, 5);
        if (this.messageId != null) {
            _os.write(this.messageId, 6);
        }
        _os.write(this.inviteStatus, 7);
        _os.write(this.gameType, 8);
        _os.write(this.gameId, 9);
        _os.write(this.signChannel, 10);
        _os.write(this.screenType, 11);
        _os.write(this.sourceType, 12);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes with writeTo and stores the whole encoding as one byte array; flags is ignored,
     * and createFromParcel must read it back with createByteArray.
     */
    public void writeToParcel(Parcel in, int flags) {
        JceOutputStream _out = new JceOutputStream();
        writeTo(_out);
        byte[] buffer = _out.toByteArray();
        in.writeByteArray(buffer);
    }

    public static final Parcelable.Creator<ConfirmProfileInviteReq> CREATOR = new Parcelable.Creator<ConfirmProfileInviteReq>() {
        public ConfirmProfileInviteReq createFromParcel(Parcel in) {
            // Reverses writeToParcel: the byte array is wrapped in a JceInputStream and decoded by
            // readFrom into a fresh instance.
            byte[] buffer = in.createByteArray();
            JceInputStream JCEIn = new JceInputStream();
            JCEIn.warp(buffer);
            ConfirmProfileInviteReq jceStruct = new ConfirmProfileInviteReq();
            jceStruct.readFrom(JCEIn);
            return jceStruct;
        }

        public ConfirmProfileInviteReq[] newArray(int size) {
            return new ConfirmProfileInviteReq[size];
        }
    };
    public static UserId cache_tId;
    public static ExtCommonRequest cache_request;
}
