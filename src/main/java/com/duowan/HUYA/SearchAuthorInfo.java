/*
 * Carries a single int field, bLive, and converts it between a JCE tagged byte stream and an
 * Android Parcel. writeToParcel encodes the struct through writeTo into a byte array, and CREATOR
 * reverses that by wrapping the array in a JceInputStream and calling readFrom, so both paths
 * share the one tag number.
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

public class SearchAuthorInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the byte array that writeToParcel put in the parcel, so the two
     * sides must keep using that single byte-array form.
     */
    public static final Parcelable.Creator<SearchAuthorInfo> CREATOR;
    public int bLive;

    static {
        CREATOR = new Parcelable.Creator<SearchAuthorInfo>() {
            public SearchAuthorInfo createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                SearchAuthorInfo info = new SearchAuthorInfo();
                info.readFrom(jceInputStream);
                return info;
            }

            public SearchAuthorInfo[] newArray(int size) {
                return new SearchAuthorInfo[size];
            }
        };
    }

    public SearchAuthorInfo() {
        this.bLive = 0;
    }

    public SearchAuthorInfo(int bLive) {
        this.bLive = 0;
        this.bLive = bLive;
    }

    public String className() {
        return "HUYA.SearchAuthorInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.bLive, "bLive");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never compares equal.
        if (obj == null || SearchAuthorInfo.class != obj.getClass()) {
            return false;
        }
        SearchAuthorInfo info = (SearchAuthorInfo) obj;
        return JceUtil.equals(this.bLive, info.bLive);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchAuthorInfo";
    }

    public int hashCode() {
        // Arrays.hashCode over a one-element array gives 31 plus the JceUtil hash of bLive,
        // matching the single field compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bLive)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 3 must stay equal to the tag used in writeTo, or a parcel round trip would lose
        // bLive.
        this.bLive = jceInputStream.read(this.bLive, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.bLive, 3);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
