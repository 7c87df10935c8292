/*
 * Response pairing a target uid with a decoration id, both plain longs encoded under JCE tags 0
 * and 1. There are no object fields, so no template caches are needed and decoding never has to
 * build nested structs. writeToParcel and CREATOR wrap the JCE encoding so that parceling and
 * network transfer share one format. Equality and hashing depend on exactly these two longs.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserEquipAvatarDecoIdRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserEquipAvatarDecoIdRsp> CREATOR = new Creator<GetUserEquipAvatarDecoIdRsp>() {
        public GetUserEquipAvatarDecoIdRsp createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetUserEquipAvatarDecoIdRsp getUserEquipAvatarDecoIdRsp = new GetUserEquipAvatarDecoIdRsp();
            getUserEquipAvatarDecoIdRsp.readFrom(jceInputStream);
            return getUserEquipAvatarDecoIdRsp;
        }

        public GetUserEquipAvatarDecoIdRsp[] newArray(int size) {
            return new GetUserEquipAvatarDecoIdRsp[size];
        }
    };
    /**
     * Encoded under tag 1 after lTarUid, even though it is declared first here; declaration order
     * plays no part in the wire order.
     */
    public long lDecoId;
    public long lTarUid;

    public int describeContents() {
        return 0;
    }

    public GetUserEquipAvatarDecoIdRsp() {
        this.lTarUid = 0;
        this.lDecoId = 0;
    }

    /**
     * The zero assignments are immediately overwritten, so the object simply holds the two
     * arguments.
     */
    public GetUserEquipAvatarDecoIdRsp(long lTarUid, long lDecoId) {
        this.lTarUid = 0;
        this.lDecoId = 0;
        this.lTarUid = lTarUid;
        this.lDecoId = lDecoId;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.GetUserEquipAvatarDecoIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserEquipAvatarDecoIdRsp";
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetUserEquipAvatarDecoIdRsp.class != obj.getClass()) {
            return false;
        }
        GetUserEquipAvatarDecoIdRsp getUserEquipAvatarDecoIdRsp = (GetUserEquipAvatarDecoIdRsp) obj;
        // Both longs must match; JceUtil.equals on primitives compares values.
        if (JceUtil.equals(this.lTarUid, getUserEquipAvatarDecoIdRsp.lTarUid) && JceUtil.equals(this.lDecoId, getUserEquipAvatarDecoIdRsp.lDecoId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the two values in tag order; swapping them would change the hash without changing
        // equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTarUid), JceUtil.hashCode(this.lDecoId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Both fields are always written, so every encoding has both tags, even when the values
        // are 0.
        jceOutputStream.write(this.lTarUid, 0);
        jceOutputStream.write(this.lDecoId, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads are not required and default to the current values, so input missing a tag leaves
        // that field unchanged.
        this.lTarUid = jceInputStream.read(this.lTarUid, 0, false);
        this.lDecoId = jceInputStream.read(this.lDecoId, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lTarUid, "lTarUid");
        jceDisplayer.display(this.lDecoId, "lDecoId");
    }
}
