/*
 * Holds five fields, two strings and three ints, and maps them to JCE tags 0 to 4 for encoding and
 * decoding. The same encoding backs Parcelable: writeToParcel writes the bytes produced by
 * writeTo, and CREATOR feeds them back through readFrom. writeTo and readFrom must keep the same
 * tag numbers, because tags are all that tie an encoded value to its field. equals and hashCode
 * both cover all five fields in one order.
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

public class SearchHotWordInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String keyword = "";
    /**
     * The int fields default to 0, and that value is also what a fresh instance keeps when
     * readFrom finds the matching tag absent.
     */
    public int is_new_hotword = 0;
    public int iRandom = 0;
    @Nullable
    public String slinkid = "";
    public int iJumpType = 0;

    public SearchHotWordInfo() {
    }

    /**
     * Stores the arguments as given; null strings are accepted and later skipped by writeTo.
     */
    public SearchHotWordInfo(String keyword, int is_new_hotword, int iRandom, String slinkid, int iJumpType) {
        this.keyword = keyword;
        this.is_new_hotword = is_new_hotword;
        this.iRandom = iRandom;
        this.slinkid = slinkid;
        this.iJumpType = iJumpType;
    }

    public String className() {
        return "HUYA.SearchHotWordInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchHotWordInfo";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns null rather than throwing when the superclass refuses to clone.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.keyword, "keyword");
        displayer.display(this.is_new_hotword, "is_new_hotword");
        displayer.display(this.iRandom, "iRandom");
        displayer.display(this.slinkid, "slinkid");
        displayer.display(this.iJumpType, "iJumpType");
    }

    /**
     * Only an object of exactly this class can be equal, after which all five fields must match
     * pairwise.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            if (SearchHotWordInfo.class != other.getClass()) {
                return false;
            }
            SearchHotWordInfo that = (SearchHotWordInfo) other;
            return JceUtil.equals(this.keyword, that.keyword)
                    && JceUtil.equals(this.is_new_hotword, that.is_new_hotword)
                    && JceUtil.equals(this.iRandom, that.iRandom)
                    && JceUtil.equals(this.slinkid, that.slinkid)
                    && JceUtil.equals(this.iJumpType, that.iJumpType);
        }
        return false;
    }

    /**
     * Combines the hashes of the fields that equals compares, in the same order, so equal objects
     * always produce the same hash.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.keyword), JceUtil.hashCode(this.is_new_hotword), JceUtil.hashCode(this.iRandom), JceUtil.hashCode(this.slinkid), JceUtil.hashCode(this.iJumpType)});
    }

    /**
     * Int reads pass the current value as the fallback and false as "not required". For example,
     * on a fresh instance an input without tag 4 leaves iJumpType at 0.
     */
    public void readFrom(JceInputStream stream) {
        this.keyword = stream.readString(0, false);
        this.is_new_hotword = stream.read(this.is_new_hotword, 1, false);
        this.iRandom = stream.read(this.iRandom, 2, false);
        this.slinkid = stream.readString(3, false);
        this.iJumpType = stream.read(this.iJumpType, 4, false);
    }

    /**
     * The three int fields are always written under tags 1, 2 and 4, while keyword and slinkid are
     * written under tags 0 and 3 only when non-null.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.keyword != null) {
            stream.write(this.keyword, 0);
        }
        stream.write(this.is_new_hotword, 1);
        stream.write(this.iRandom, 2);
        if (this.slinkid != null) {
            stream.write(this.slinkid, 3);
        }
        stream.write(this.iJumpType, 4);
    }

    /**
     * Rebuilds an instance from the byte array stored by writeToParcel, running the bytes through
     * a JceInputStream and readFrom.
     */
    public static final Creator<SearchHotWordInfo> CREATOR = new Creator<SearchHotWordInfo>() {
        public SearchHotWordInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            SearchHotWordInfo info = new SearchHotWordInfo();
            info.readFrom(stream);
            return info;
        }

        public SearchHotWordInfo[] newArray(int size) {
            return new SearchHotWordInfo[size];
        }
    };
}
