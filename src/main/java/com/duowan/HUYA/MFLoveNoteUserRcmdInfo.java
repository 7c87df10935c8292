/*
 * Holds a user struct, a nested struct, an Integer list, a list of MFLoveNoteUserRcmdFavorInfo and
 * an int flag, and converts them through tags 0–4 of a JCE stream and through Parcels. readFrom
 * decodes nested values and lists by handing the stream static prototype objects (the cache_
 * fields). It creates each prototype on first use and shares it across all instances. writeTo
 * leaves out null references, and the Parcel path reuses writeTo and readFrom, so both routes
 * produce the same bytes. equals, hashCode and display cover the same five fields in tag order.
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

public class MFLoveNoteUserRcmdInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserBase tUserBase = null;
    @Nullable
    public MFLoveNoteUserRcmdNobleInfo tNobleInfo = null;
    @Nullable
    public ArrayList<Integer> vLabel = null;
    @Nullable
    public ArrayList<MFLoveNoteUserRcmdFavorInfo> vFavorInfo = null;
    public int iIsOnline = 0;

    /**
     * Keeps the declared defaults: null references and iIsOnline 0.
     */
    public MFLoveNoteUserRcmdInfo() {
    }

    @Override // Object
    public Object clone() {
        try {
            // Returns null rather than throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserBase, "tUserBase");
        jceDisplayer.display(this.tNobleInfo, "tNobleInfo");
        jceDisplayer.display(this.vLabel, "vLabel");
        jceDisplayer.display(this.vFavorInfo, "vFavorInfo");
        jceDisplayer.display(this.iIsOnline, "iIsOnline");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override // Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses never compare equal.
        if (obj == null || MFLoveNoteUserRcmdInfo.class != obj.getClass()) {
            return false;
        }
        MFLoveNoteUserRcmdInfo mFLoveNoteUserRcmdInfo = (MFLoveNoteUserRcmdInfo) obj;
        return JceUtil.equals(this.tUserBase, mFLoveNoteUserRcmdInfo.tUserBase) && JceUtil.equals(this.tNobleInfo, mFLoveNoteUserRcmdInfo.tNobleInfo) && JceUtil.equals(this.vLabel, mFLoveNoteUserRcmdInfo.vLabel) && JceUtil.equals(this.vFavorInfo, mFLoveNoteUserRcmdInfo.vFavorInfo) && JceUtil.equals(this.iIsOnline, mFLoveNoteUserRcmdInfo.iIsOnline);
    }

    @Override // Object
    public int hashCode() {
        // With per-field hashes h0..h4, Arrays.hashCode gives
        // 31*(31*(31*(31*(31+h0)+h1)+h2)+h3)+h4. A null list or struct still adds a slot through
        // JceUtil.hashCode.
        int[] hashes = new int[5];
        hashes[0] = JceUtil.hashCode(this.tUserBase);
        hashes[1] = JceUtil.hashCode(this.tNobleInfo);
        hashes[2] = JceUtil.hashCode(this.vLabel);
        hashes[3] = JceUtil.hashCode(this.vFavorInfo);
        hashes[4] = JceUtil.hashCode(this.iIsOnline);
        return Arrays.hashCode(hashes);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype tells the stream which struct type to decode at tag 0. It is built once
        // and reused by every later readFrom in any instance.
        if (cache_tUserBase == null) {
            cache_tUserBase = new UserBase();
        }
        this.tUserBase = jceInputStream.read(cache_tUserBase, 0, false);
        if (cache_tNobleInfo == null) {
            cache_tNobleInfo = new MFLoveNoteUserRcmdNobleInfo();
        }
        this.tNobleInfo = jceInputStream.read(cache_tNobleInfo, 1, false);
        if (cache_vLabel == null) {
            // Seeded with one Integer so the list prototype carries an element for the reader to
            // take the element type from.
            cache_vLabel = new ArrayList<>();
            cache_vLabel.add(0);
        }
        // The raw ArrayList cast is unchecked; the element type comes only from the prototype
        // list.
        this.vLabel = (ArrayList) jceInputStream.read(cache_vLabel, 2, false);
        if (cache_vFavorInfo == null) {
            cache_vFavorInfo = new ArrayList<>();
            // One default MFLoveNoteUserRcmdFavorInfo gives the reader the element type for tag 3.
            cache_vFavorInfo.add(new MFLoveNoteUserRcmdFavorInfo());
        }
        this.vFavorInfo = (ArrayList) jceInputStream.read(cache_vFavorInfo, 3, false);
        // An absent tag 4 keeps iIsOnline at its current value, since that value is passed in as
        // the default.
        this.iIsOnline = jceInputStream.read(this.iIsOnline, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each reference field is written only when non-null, so tags 0 to 3 can be missing from
        // the output.
        UserBase userBase = this.tUserBase;
        if (userBase != null) {
            jceOutputStream.write(userBase, 0);
        }
        MFLoveNoteUserRcmdNobleInfo mFLoveNoteUserRcmdNobleInfo = this.tNobleInfo;
        if (mFLoveNoteUserRcmdNobleInfo != null) {
            jceOutputStream.write(mFLoveNoteUserRcmdNobleInfo, 1);
        }
        ArrayList<Integer> labels = this.vLabel;
        if (labels != null) {
            jceOutputStream.write(labels, 2);
        }
        ArrayList<MFLoveNoteUserRcmdFavorInfo> favorInfos = this.vFavorInfo;
        if (favorInfos != null) {
            jceOutputStream.write(favorInfos, 3);
        }
        // iIsOnline is written on every call, even when it is 0.
        jceOutputStream.write(this.iIsOnline, 4);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel holds just the JCE byte array, so the Parcel format follows any change to
        // writeTo.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MFLoveNoteUserRcmdInfo> CREATOR = new Parcelable.Creator<MFLoveNoteUserRcmdInfo>() {

        @Override // android.os.Parcelable.Creator
        public MFLoveNoteUserRcmdInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes into a new instance, so a tag missing from the bytes leaves that field null,
            // or 0 for iIsOnline.
            jceInputStream.warp(bytes);
            MFLoveNoteUserRcmdInfo info = new MFLoveNoteUserRcmdInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override // android.os.Parcelable.Creator
        public MFLoveNoteUserRcmdInfo[] newArray(int size) {
            return new MFLoveNoteUserRcmdInfo[size];
        }
    };
    /**
     * Static prototypes shared by every instance. readFrom creates each one when it is null and
     * never replaces it after that.
     */
    public static UserBase cache_tUserBase;
    public static MFLoveNoteUserRcmdNobleInfo cache_tNobleInfo;
    public static ArrayList<Integer> cache_vLabel;
    public static ArrayList<MFLoveNoteUserRcmdFavorInfo> cache_vFavorInfo;

    /**
     * Stores the arguments as given. Both lists are kept by reference, so later changes to them
     * show in this object.
     */
    public MFLoveNoteUserRcmdInfo(UserBase tUserBase, MFLoveNoteUserRcmdNobleInfo tNobleInfo, ArrayList<Integer> vLabel, ArrayList<MFLoveNoteUserRcmdFavorInfo> vFavorInfo, int iIsOnline) {
        this.tUserBase = tUserBase;
        this.tNobleInfo = tNobleInfo;
        this.vLabel = vLabel;
        this.vFavorInfo = vFavorInfo;
        this.iIsOnline = iIsOnline;
    }

    /**
     * Returns a fixed short name; fullClassName returns the package-qualified one.
     */
    public String className() {
        return "HUYA.MFLoveNoteUserRcmdInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFLoveNoteUserRcmdInfo";
    }
}
