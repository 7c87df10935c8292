/*
 * Response struct wrapping one optional PostMomentPageMatchData at JCE tag 0, with Android parcel
 * transport built on that encoding. writeTo emits tag 0 only when tMatchData is set, so an empty
 * response writes nothing. readFrom reads the tag back with required false, using a shared static
 * template. CREATOR rebuilds instances from the byte array that writeToParcel produces.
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

public class GetPostMomentExtDataRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for the struct at tag 0. It is static, created on first decode, and shared by all
     * instances.
     */
    public static PostMomentPageMatchData cache_tMatchData;
    public static final Parcelable.Creator<GetPostMomentExtDataRsp> CREATOR;

    @Nullable
    public PostMomentPageMatchData tMatchData = null;

    static {
        // Decodes the parcel's byte array through readFrom on a new instance, so the parcel format
        // follows the JCE tag layout.
        CREATOR = new Parcelable.Creator<GetPostMomentExtDataRsp>() {
            @Override
            public GetPostMomentExtDataRsp[] newArray(int size) {
                return new GetPostMomentExtDataRsp[size];
            }

            @Override
            public GetPostMomentExtDataRsp createFromParcel(Parcel parcel) {
                byte[] arrby = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(arrby);
                GetPostMomentExtDataRsp getPostMomentExtDataRsp = new GetPostMomentExtDataRsp();
                getPostMomentExtDataRsp.readFrom(jceInputStream);
                return getPostMomentExtDataRsp;
            }
        };
    }

    public GetPostMomentExtDataRsp() {
        this.tMatchData = null;
    }

    /**
     * Stores the given reference without copying it.
     */
    public GetPostMomentExtDataRsp(PostMomentPageMatchData tMatchData) {
        this.tMatchData = null;
        this.tMatchData = tMatchData;
    }

    /**
     * Delegates to super.clone; if CloneNotSupportedException is thrown, the method returns null.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return object;
        }
    }

    public String className() {
        return "HUYA.GetPostMomentExtDataRsp";
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Writes the single field at the given indent level into the caller's builder.
        new JceDisplayer(stringBuilder, level).display(this.tMatchData, "tMatchData");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // The exact class check means a subclass never equals this type.
        if (GetPostMomentExtDataRsp.class != object.getClass()) {
            return false;
        }
        GetPostMomentExtDataRsp getPostMomentExtDataRsp = (GetPostMomentExtDataRsp)object;
        if (!JceUtil.equals(this.tMatchData, getPostMomentExtDataRsp.tMatchData)) return false;
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPostMomentExtDataRsp";
    }

    public int hashCode() {
        // Even with one field, the hash goes through Arrays.hashCode, so the result is 31 + h,
        // where h is the JceUtil hash of tMatchData. For example, h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tMatchData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Only the first decode creates the template, and later reads on any instance reuse it.
        if (cache_tMatchData == null) {
            cache_tMatchData = new PostMomentPageMatchData();
        }
        this.tMatchData = jceInputStream.read(cache_tMatchData, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When tMatchData is null, tag 0 is left out, which matches the optional read in readFrom.
        if (this.tMatchData != null) {
            jceOutputStream.write(this.tMatchData, 0);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and writes the bytes as one array for
        // CREATOR.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        byte[] arrby = jceOutputStream.toByteArray();
        parcel.writeByteArray(arrby);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
