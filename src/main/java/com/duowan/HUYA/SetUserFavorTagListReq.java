/*
 * Carries a user id, a list of tag id strings and an int flag as a JCE struct at tags 0, 1 and 2.
 * writeTo emits the fields in tag order, skipping the id and the list when they are null, while
 * the flag is always written. readFrom reads all three as optional. It uses static template
 * objects that are created on the first read and shared by every instance. The Parcelable methods
 * reuse this encoding as a single byte array, so the Parcel form and the JCE form are the same
 * bytes.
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

public class SetUserFavorTagListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decoder template for tag 0, filled in lazily by readFrom.
     */
    public static UserId cache_tId;
    /**
     * Template list for tag 1; holding one empty string tells the decoder that the elements are
     * strings.
     */
    public static ArrayList<String> cache_vTagId;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<String> vTagId = null;
    /**
     * Primitive, so unlike the other two fields it has no null state, and writeTo writes it on
     * every call.
     */
    public int iFlag = 0;

    public SetUserFavorTagListReq() {
    }

    public SetUserFavorTagListReq(UserId tId, ArrayList<String> vTagId, int iFlag) {
        this.tId = tId;
        this.vTagId = vTagId;
        this.iFlag = iFlag;
    }

    public String className() {
        return "HUYA.SetUserFavorTagListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserFavorTagListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<String> tagIds = this.vTagId;
        if (tagIds != null) {
            jceOutputStream.write(tagIds, 1);
        }
        jceOutputStream.write(this.iFlag, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vTagId == null) {
            cache_vTagId = new ArrayList<>();
            cache_vTagId.add("");
        }
        this.vTagId = (ArrayList) jceInputStream.read(cache_vTagId, 1, false);
        // The field's current value is passed as the fallback, so if tag 2 is absent iFlag keeps
        // what it held, which is 0 on a fresh instance.
        this.iFlag = jceInputStream.read(this.iFlag, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vTagId, "vTagId");
        jceDisplayer.display(this.iFlag, "iFlag");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetUserFavorTagListReq.class != obj.getClass()) {
            return false;
        }
        SetUserFavorTagListReq setUserFavorTagListReq = (SetUserFavorTagListReq) obj;
        // All three fields must match; a flag of 1 against 0 makes otherwise identical requests
        // unequal.
        return JceUtil.equals(this.tId, setUserFavorTagListReq.tId) && JceUtil.equals(this.vTagId, setUserFavorTagListReq.vTagId) && JceUtil.equals(this.iFlag, setUserFavorTagListReq.iFlag);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Packs the three field hashes into an array so that Arrays.hashCode combines them in
        // field order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vTagId), JceUtil.hashCode(this.iFlag)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SetUserFavorTagListReq> CREATOR = new Parcelable.Creator<SetUserFavorTagListReq>() {

        @Override
        public SetUserFavorTagListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The buffer must be attached before readFrom runs; the new instance starts from
            // defaults, so bytes without tag 2 leave iFlag at 0.
            jceInputStream.warp(bytes);
            SetUserFavorTagListReq setUserFavorTagListReq = new SetUserFavorTagListReq();
            setUserFavorTagListReq.readFrom(jceInputStream);
            return setUserFavorTagListReq;
        }

        @Override
        public SetUserFavorTagListReq[] newArray(int size) {
            return new SetUserFavorTagListReq[size];
        }
    };
}
