/*
 * Wraps a single optional map from Integer keys to String values, mHasRight, as a JCE struct at
 * tag 0. readFrom decodes it against a static template map that is created on first use. writeTo
 * encodes it only when it is non-null. The Parcelable methods pass that same encoding through a
 * parcel as one byte array.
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
import java.util.HashMap;
import java.util.Map;

public class CheckMomentConfigRightRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * newArray only allocates; createFromParcel decodes the byte array that writeToParcel stored
     * and fills a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<CheckMomentConfigRightRsp> CREATOR = new Parcelable.Creator<CheckMomentConfigRightRsp>() {
        @Override
        public CheckMomentConfigRightRsp[] newArray(int size) {
            return new CheckMomentConfigRightRsp[size];
        }

        @Override
        public CheckMomentConfigRightRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CheckMomentConfigRightRsp checkMomentConfigRightRsp = new CheckMomentConfigRightRsp();
            checkMomentConfigRightRsp.readFrom(jceInputStream);
            return checkMomentConfigRightRsp;
        }
    };
    /**
     * Template for tag 0, shared by every instance; its one sample entry fixes the key and value
     * types for the reader.
     */
    public static Map<Integer, String> cache_mHasRight;
    @Nullable
    public Map<Integer, String> mHasRight = null;

    /**
     * Returns 0 because only plain bytes are written to the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public CheckMomentConfigRightRsp() {
    }

    public CheckMomentConfigRightRsp(Map<Integer, String> mHasRight) {
        this.mHasRight = mHasRight;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Prints the one field under its name at the given nesting level.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.mHasRight, "mHasRight");
    }

    /**
     * Uses the same exact-class check as the other structs; after it, only mHasRight decides
     * equality, which matches hashCode.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CheckMomentConfigRightRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.mHasRight, ((CheckMomentConfigRightRsp) obj).mHasRight);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mHasRight)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The entry from 0 to "" gives the reader Integer keys and String values to decode tag 0
        // with; an empty map would carry no types at runtime.
        if (cache_mHasRight == null) {
            cache_mHasRight = new HashMap();
            cache_mHasRight.put(0, "");
        }
        this.mHasRight = (Map) jceInputStream.read(cache_mHasRight, 0, false);
    }

    /**
     * With a null map nothing is written, so tag 0 is simply absent.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Integer, String> mHasRight = this.mHasRight;
        if (mHasRight != null) {
            jceOutputStream.write(mHasRight, 0);
        }
    }

    /**
     * Flags are ignored; the result is read back only through CREATOR.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Returns the short JCE name; fullClassName adds the Java package.
     */
    public String className() {
        return "HUYA.CheckMomentConfigRightRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CheckMomentConfigRightRsp";
    }
}
