/*
 * Carries a user id and a list of FavorContent items as a JCE struct, with the id at tag 0 and the
 * list at tag 1. writeTo and readFrom are the two ends of the encoding and must keep the same tag
 * numbers. The Parcelable methods reuse them by packing the whole JCE encoding into one byte
 * array. readFrom relies on the static cache fields as type templates for the decoder; they are
 * built on the first read and then shared by every instance.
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

public class SetUserFavorListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the decoder so it knows which struct to build for tag 0; readFrom creates
     * it lazily and all instances share it.
     */
    public static UserId cache_tId;
    /**
     * Holds one blank FavorContent so the decoder can learn the element type of the list at tag 1.
     */
    public static ArrayList<FavorContent> cache_vFavorList;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<FavorContent> vFavorList = null;

    public SetUserFavorListReq() {
    }

    public SetUserFavorListReq(UserId tId, ArrayList<FavorContent> vFavorList) {
        this.tId = tId;
        this.vFavorList = vFavorList;
    }

    public String className() {
        return "HUYA.SetUserFavorListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetUserFavorListReq";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null fields are skipped rather than written, so a request with no id has no tag 0 at
        // all; readFrom reads both tags as optional to match.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<FavorContent> favorList = this.vFavorList;
        if (favorList != null) {
            jceOutputStream.write(favorList, 1);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vFavorList == null) {
            cache_vFavorList = new ArrayList<>();
            // The list needs one sample element, not just an empty list, because the element type
            // is taken from its contents.
            cache_vFavorList.add(new FavorContent());
        }
        this.vFavorList = (ArrayList) jceInputStream.read(cache_vFavorList, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vFavorList, "vFavorList");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing exact classes with getClass means a subclass instance is never equal to this
        // one, and the cast below cannot fail.
        if (obj == null || SetUserFavorListReq.class != obj.getClass()) {
            return false;
        }
        SetUserFavorListReq setUserFavorListReq = (SetUserFavorListReq) obj;
        return JceUtil.equals(this.tId, setUserFavorListReq.tId) && JceUtil.equals(this.vFavorList, setUserFavorListReq.vFavorList);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal requests get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vFavorList)});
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
        // The whole struct travels as one byte array, and createFromParcel below must read it back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SetUserFavorListReq> CREATOR = new Parcelable.Creator<SetUserFavorListReq>() {

        @Override
        public SetUserFavorListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp attaches the byte array as the input buffer; it has to happen before readFrom
            // runs.
            jceInputStream.warp(bytes);
            SetUserFavorListReq setUserFavorListReq = new SetUserFavorListReq();
            setUserFavorListReq.readFrom(jceInputStream);
            return setUserFavorListReq;
        }

        @Override
        public SetUserFavorListReq[] newArray(int size) {
            return new SetUserFavorListReq[size];
        }
    };
}
