/*
 * Holds a request made of a UserId object and a keyword string, encoded as JCE tags 0 and 1 for
 * binary streams and Android Parcels. readFrom builds tId from a shared static template, created
 * on first use, and reads sKeyword as a string. writeToParcel and CREATOR pass the same JCE bytes
 * through writeTo and readFrom, so both encodings stay in step. equals, hashCode and display cover
 * both fields.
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

import java.util.Arrays;

public class ACSearchByKeywordReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a JceInputStream and decodes a new request with readFrom.
     */
    public static final Creator<ACSearchByKeywordReq> CREATOR = new Creator<ACSearchByKeywordReq>() {
        @Override
        public ACSearchByKeywordReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACSearchByKeywordReq aCSearchByKeywordReq = new ACSearchByKeywordReq();
            aCSearchByKeywordReq.readFrom(jceInputStream);
            return aCSearchByKeywordReq;
        }

        @Override
        public ACSearchByKeywordReq[] newArray(int size) {
            return new ACSearchByKeywordReq[size];
        }
    };
    /**
     * Template passed to the stream reader for tag 0; it is static, shared by all instances, and
     * created on the first readFrom.
     */
    public static UserId cache_tId;
    @Nullable
    public String sKeyword = "";
    @Nullable
    public UserId tId = null;

    public String className() {
        return "HUYA.ACSearchByKeywordReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACSearchByKeywordReq";
    }

    @Override
    public Object clone() {
        // Cloneable is implemented, so the null return is reached only if the superclass refuses
        // to clone.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sKeyword, "sKeyword");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACSearchByKeywordReq.class != obj.getClass()) {
            return false;
        }
        ACSearchByKeywordReq aCSearchByKeywordReq = (ACSearchByKeywordReq) obj;
        return JceUtil.equals(this.tId, aCSearchByKeywordReq.tId) && JceUtil.equals(this.sKeyword, aCSearchByKeywordReq.sKeyword);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of tId and sKeyword, the same fields equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sKeyword)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional, so a stream without tag 0 or tag 1 is still accepted.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sKeyword = jceInputStream.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so a request with no keyword carries no tag 1 in its bytes.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sKeyword != null) {
            jceOutputStream.write(this.sKeyword, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACSearchByKeywordReq() {
    }

    public ACSearchByKeywordReq(UserId tId, String sKeyword) {
        // Stores the given UserId reference itself, so later changes to it show in this request.
        this.tId = tId;
        this.sKeyword = sKeyword;
    }
}
