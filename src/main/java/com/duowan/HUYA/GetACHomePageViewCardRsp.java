/*
 * Carries a reply made of a message string, a list of ViewGroup entries and a tracing string, and
 * turns it into and out of the JCE tagged binary form. writeTo emits each non-null field under
 * tags 0, 1 and 2, and readFrom reads the same tags back, so the numbers in both methods must stay
 * paired. Android parceling reuses that path: writeToParcel stores the writeTo output as one byte
 * array, and CREATOR wraps that array in a JceInputStream and runs readFrom on a new instance.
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

public class GetACHomePageViewCardRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Defaults to an empty string rather than null, so a new instance still writes tag 0; setting
     * it to null drops the tag.
     */
    @Nullable
    public String sMessage = "";
    /**
     * Null by default, so a freshly built reply carries no tag 1 until a list is assigned.
     */
    @Nullable
    public ArrayList<com.duowan.HUYA.ViewGroup> vGroup = null;
    @Nullable
    public String sTracing = "";

    public GetACHomePageViewCardRsp() {
    }

    /**
     * Keeps the given references as they are; writeTo later skips any argument that was null.
     */
    public GetACHomePageViewCardRsp(String sMessage, ArrayList<com.duowan.HUYA.ViewGroup> vGroup, String sTracing) {
        this.sMessage = sMessage;
        this.vGroup = vGroup;
        this.sTracing = sTracing;
    }

    public String className() {
        return "HUYA.GetACHomePageViewCardRsp";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.vGroup, "vGroup");
        displayer.display(this.sTracing, "sTracing");
    }

    /**
     * An exact class match is required, so a subclass never compares equal; fields go through
     * JceUtil, the same helper hashCode uses, which keeps the two consistent.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetACHomePageViewCardRsp.class != o.getClass()) {
            return false;
        }

        GetACHomePageViewCardRsp other = (GetACHomePageViewCardRsp) o;
        return JceUtil.equals(this.sMessage, other.sMessage) &&
                JceUtil.equals(this.vGroup, other.vGroup) &&
                JceUtil.equals(this.sTracing, other.sTracing);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHomePageViewCardRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(this.sMessage),
                        JceUtil.hashCode(this.vGroup),
                        JceUtil.hashCode(this.sTracing)
                }
        );
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);

        // A one-element list holding a default ViewGroup is built on the first read and then
        // reused by every instance as the sample that tells read the element type of tag 1.
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ViewGroup());
        }

        // False marks tag 1 as optional, matching writeTo, which omits it whenever vGroup is null.
        this.vGroup = jceInputStream.read(cache_vGroup, 1, false);
        this.sTracing = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sMessage != null) {
            jceOutputStream.write(this.sMessage, 0);
        }

        if (this.vGroup != null) {
            jceOutputStream.write(this.vGroup, 1);
        }

        if (this.sTracing != null) {
            jceOutputStream.write(this.sTracing, 2);
        }
    }

    /**
     * Cloning failures surface as a null result rather than an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public static final Parcelable.Creator<GetACHomePageViewCardRsp> CREATOR =
            new Parcelable.Creator<GetACHomePageViewCardRsp>() {
                @Override
                public GetACHomePageViewCardRsp createFromParcel(Parcel source) {
                    // Expects the single byte array written by writeToParcel, so the two must keep
                    // the same framing.
                    byte[] bytes = source.createByteArray();
                    JceInputStream jceInputStream = new JceInputStream();
                    jceInputStream.warp(bytes);
                    GetACHomePageViewCardRsp result = new GetACHomePageViewCardRsp();
                    result.readFrom(jceInputStream);
                    return result;
                }

                @Override
                public GetACHomePageViewCardRsp[] newArray(int size) {
                    return new GetACHomePageViewCardRsp[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    public static ArrayList<com.duowan.HUYA.ViewGroup> cache_vGroup;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }
}
