/*
 * Wraps a single nullable title string and moves it through the JCE tagged format under tag 0.
 * writeTo and readFrom are the two directions of that encoding. writeToParcel and CREATOR reuse
 * them, so a Parcel carries the same bytes.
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

public class GetRecommendLiveTitleRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sTitle;

    public String className() {
        return "HUYA.GetRecommendLiveTitleRsp";
    }

    /**
     * Starts as the empty string, which writeTo still emits, unlike a null title, which is
     * omitted.
     */
    public GetRecommendLiveTitleRsp() {
        this.sTitle = "";
    }

    /**
     * A null argument replaces the "" default, so writeTo then produces no output for this
     * instance.
     */
    public GetRecommendLiveTitleRsp(final String sTitle) {
        this.sTitle = "";
        this.sTitle = sTitle;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            if (GetRecommendLiveTitleRsp.class == o.getClass()) {
                GetRecommendLiveTitleRsp getRecommendLiveTitleRsp = (GetRecommendLiveTitleRsp)o;
                if (JceUtil.equals(this.sTitle, getRecommendLiveTitleRsp.sTitle)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // A one-element Arrays.hashCode is 31+h, so a title whose JceUtil hash is 10 gives 41.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sTitle) });
    }

    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public void readFrom(final JceInputStream jceInputStream) {
        // The field is replaced by whatever the stream yields for optional tag 0, whether or not
        // the tag is present.
        this.sTitle = jceInputStream.readString(0, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.sTitle != null) {
            jceOutputStream.write(this.sTitle, 0);
        }
    }

    public void display(final StringBuilder sb, final int level) {
        new JceDisplayer(sb, level).display(this.sTitle, "sTitle");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendLiveTitleRsp";
    }

    public static final Parcelable.Creator<GetRecommendLiveTitleRsp> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<GetRecommendLiveTitleRsp>() {
            // Rebuilds an instance from the Parcel's byte array by wrapping it in a new input
            // stream and running readFrom.
            public GetRecommendLiveTitleRsp createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final GetRecommendLiveTitleRsp getRecommendLiveTitleRsp = new GetRecommendLiveTitleRsp();
                getRecommendLiveTitleRsp.readFrom(jceInputStream);
                return getRecommendLiveTitleRsp;
            }

            public GetRecommendLiveTitleRsp[] newArray(final int n) {
                return new GetRecommendLiveTitleRsp[n];
            }
        };
    }
}
