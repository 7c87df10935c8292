/*
 * Request carrying a user identity (tUserId, tag 0) and a list of long ids (vId, tag 1), which can
 * be encoded in JCE format and passed through an Android Parcel. writeTo emits only the non-null
 * fields, and readFrom treats both tags as optional. writeToParcel and CREATOR wrap the same JCE
 * bytes, so the network and Parcel paths share one layout. The static caches are type templates,
 * created lazily and shared by all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MsgNotifySettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array produced by writeToParcel into a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<MsgNotifySettingReq> CREATOR = new Parcelable.Creator<MsgNotifySettingReq>() {
        @Override
        public MsgNotifySettingReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            MsgNotifySettingReq msgNotifySettingReq = new MsgNotifySettingReq();
            msgNotifySettingReq.readFrom(jceInputStream);
            return msgNotifySettingReq;
        }

        @Override
        public MsgNotifySettingReq[] newArray(int size) {
            return new MsgNotifySettingReq[size];
        }
    };
    /**
     * Sample UserId for the decoder, created the first time any instance calls readFrom.
     */
    public static UserId cache_tUserId;
    /**
     * Gets a single 0L element on first use; the element only marks that list items at tag 1 are
     * longs.
     */
    public static ArrayList<Long> cache_vId;
    @Nullable
    public UserId tUserId = null;
    @Nullable
    public ArrayList<Long> vId = null;

    public MsgNotifySettingReq() {
    }

    public MsgNotifySettingReq(UserId userId, ArrayList<Long> ids) {
        this.tUserId = userId;
        this.vId = ids;
    }

    public String className() {
        return "HUYA.MsgNotifySettingReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.vId, "vId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || obj.getClass() != MsgNotifySettingReq.class) {
            return false;
        }
        MsgNotifySettingReq msgNotifySettingReq = (MsgNotifySettingReq) obj;
        // Equality covers both fields through JceUtil.equals, so two requests with equal users and
        // equal id lists compare equal.
        return JceUtil.equals(this.tUserId, msgNotifySettingReq.tUserId) && JceUtil.equals(this.vId, msgNotifySettingReq.vId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgNotifySettingReq";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.vId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Both reads pass false for required, so a stream that lacks tag 0 or tag 1 still decodes.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        if (cache_vId == null) {
            cache_vId = new ArrayList<>();
            cache_vId.add(0L);
        }
        this.vId = (ArrayList) jceInputStream.read(cache_vId, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags 0 and 1 here must stay in step with readFrom, because the tag, not the order of
        // fields, identifies each value on the wire.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Long> ids = this.vId;
        if (ids != null) {
            jceOutputStream.write(ids, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only this byte array; createFromParcel reverses the step with
        // createByteArray and readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
