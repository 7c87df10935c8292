/*
 * Carries a notice made of a resource id, a tag message, a presenter nick, a string map and a pid,
 * and converts it to and from the JCE tagged binary form. readFrom and writeTo use the same tag
 * numbers, 0 through 4, so a struct written by one reads back through the other. The Android
 * Parcel methods carry those same encoded bytes. Null fields are left out on write and every read
 * is optional, so an absent tag leaves the field at its default or at whatever the stream returns.
 * The static map template is shared by all instances.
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
import java.util.HashMap;
import java.util.Map;

public class CertifiedUserEnterNotice extends JceStruct implements Cloneable, Parcelable {
    public static Map<String, String> cache_mParam;
    public static final Parcelable.Creator<CertifiedUserEnterNotice> CREATOR = new Parcelable.Creator<CertifiedUserEnterNotice>() {
        @Override // android.os.Parcelable.Creator
        public CertifiedUserEnterNotice createFromParcel(Parcel parcel) {
            // The parcel holds the one byte array that writeToParcel produced; it is wrapped in a
            // stream and decoded with readFrom, so both Parcel directions depend on the tag layout
            // below.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            CertifiedUserEnterNotice certifiedUserEnterNotice = new CertifiedUserEnterNotice();
            certifiedUserEnterNotice.readFrom(jceInputStream);
            return certifiedUserEnterNotice;
        }

        @Override // android.os.Parcelable.Creator
        public CertifiedUserEnterNotice[] newArray(int size) {
            return new CertifiedUserEnterNotice[size];
        }
    };
    public long lPid = 0;
    public long lResourceId = 0;
    public Map<String, String> mParam = null;
    public String sPresenterNick = "";
    public String sTagMsg = "";

    public CertifiedUserEnterNotice() {
    }

    /**
     * Stores the given references as they are, nulls included; writeTo later skips any null string
     * or map.
     */
    public CertifiedUserEnterNotice(long lResourceId, String sTagMsg, String sPresenterNick, Map<String, String> mParam, long lPid) {
        this.lResourceId = lResourceId;
        this.sTagMsg = sTagMsg;
        this.sPresenterNick = sPresenterNick;
        this.mParam = mParam;
        this.lPid = lPid;
    }

    public String className() {
        return "HUYA.CertifiedUserEnterNotice";
    }

    /**
     * Object.clone makes a shallow copy, so the clone and this instance share the same mParam map.
     */
    @Override
    public Object clone() {
        try {
            return (CertifiedUserEnterNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lResourceId, "lResourceId");
        jceDisplayer.display(this.sTagMsg, "sTagMsg");
        jceDisplayer.display(this.sPresenterNick, "sPresenterNick");
        jceDisplayer.display(this.mParam, "mParam");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof makes an instance of a subclass unequal
        // to one of this class.
        if (obj != null && CertifiedUserEnterNotice.class == obj.getClass()) {
            CertifiedUserEnterNotice certifiedUserEnterNotice = (CertifiedUserEnterNotice) obj;
            return JceUtil.equals(this.lResourceId, certifiedUserEnterNotice.lResourceId) && JceUtil.equals(this.sTagMsg, certifiedUserEnterNotice.sTagMsg) && JceUtil.equals(this.sPresenterNick, certifiedUserEnterNotice.sPresenterNick) && JceUtil.equals(this.mParam, certifiedUserEnterNotice.mParam) && JceUtil.equals(this.lPid, certifiedUserEnterNotice.lPid);
        }
        return false;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CertifiedUserEnterNotice";
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal notices get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lResourceId), JceUtil.hashCode(this.sTagMsg), JceUtil.hashCode(this.sPresenterNick), JceUtil.hashCode(this.mParam), JceUtil.hashCode(this.lPid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed as the default, so an absent tag 0 keeps lResourceId
        // as it is.
        this.lResourceId = jceInputStream.read(this.lResourceId, 0, false);
        this.sTagMsg = jceInputStream.readString(1, false);
        this.sPresenterNick = jceInputStream.readString(2, false);
        // The template map is built on the first read and then reused by every instance; its
        // single empty-string pair gives the stream a sample key and value to decode tag 3
        // against.
        if (cache_mParam == null) {
            cache_mParam = new HashMap<>();
            cache_mParam.put("", "");
        }
        this.mParam = (Map) jceInputStream.read(cache_mParam, 3, false);
        this.lPid = jceInputStream.read(this.lPid, 4, false);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags must match readFrom: 0 resource id, 1 tag message, 2 nick, 3 map, 4 pid. The two
        // longs are always written, and the references only when they are non-null.
        jceOutputStream.write(this.lResourceId, 0);
        String sTagMsg = this.sTagMsg;
        if (sTagMsg != null) {
            jceOutputStream.write(sTagMsg, 1);
        }
        String sPresenterNick = this.sPresenterNick;
        if (sPresenterNick != null) {
            jceOutputStream.write(sPresenterNick, 2);
        }
        Map<String, String> mParam = this.mParam;
        if (mParam != null) {
            jceOutputStream.write(mParam, 3);
        }
        jceOutputStream.write(this.lPid, 4);
    }
}
