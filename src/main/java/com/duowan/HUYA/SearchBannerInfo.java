/*
 * Holds three banner fields, an int id and two nullable strings, and moves them through a JCE
 * tagged stream and through an Android Parcel. writeTo emits tags 0 to 2 in order, and readFrom
 * reads the same tags back. writeToParcel and CREATOR wrap that encoding in a byte array, so a
 * parcel round trip goes through the same code. Strings default to empty, so a default instance
 * writes all three tags.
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

public class SearchBannerInfo extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<SearchBannerInfo> CREATOR;
    @Nullable
    public String sBannerAction;
    @Nullable
    public String sBannerImg;
    public int iActivityId;

    static {
        // Expects exactly the byte array written by writeToParcel; the bytes are decoded through
        // readFrom into a new default instance.
        CREATOR = new Parcelable.Creator<SearchBannerInfo>() {
            public SearchBannerInfo createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(bytes);
                SearchBannerInfo info = new SearchBannerInfo();
                info.readFrom(jceInputStream);
                return info;
            }

            public SearchBannerInfo[] newArray(int size) {
                return new SearchBannerInfo[size];
            }
        };
    }

    public SearchBannerInfo() {
        this.iActivityId = 0;
        this.sBannerImg = "";
        this.sBannerAction = "";
    }

    /**
     * Arguments are stored as given, so null strings are accepted; writeTo then leaves tag 1 or 2
     * out of the output.
     */
    public SearchBannerInfo(int iActivityId, String sBannerImg, String sBannerAction) {
        this.iActivityId = 0;
        this.sBannerImg = "";
        this.sBannerAction = "";
        this.iActivityId = iActivityId;
        this.sBannerImg = sBannerImg;
        this.sBannerAction = sBannerAction;
    }

    public String className() {
        return "HUYA.SearchBannerInfo";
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
        jceDisplayer.display(this.iActivityId, "iActivityId");
        jceDisplayer.display(this.sBannerImg, "sBannerImg");
        jceDisplayer.display(this.sBannerAction, "sBannerAction");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SearchBannerInfo.class != obj.getClass()) {
            return false;
        }
        SearchBannerInfo info = (SearchBannerInfo) obj;
        // Compares all three fields, the same ones hashed in hashCode, so equal instances hash
        // alike.
        return JceUtil.equals(this.iActivityId, info.iActivityId)
                && JceUtil.equals(this.sBannerImg, info.sBannerImg)
                && JceUtil.equals(this.sBannerAction, info.sBannerAction);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SearchBannerInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iActivityId),
                JceUtil.hashCode(this.sBannerImg),
                JceUtil.hashCode(this.sBannerAction)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iActivityId = jceInputStream.read(this.iActivityId, 0, false);
        // Because writeTo skips null strings, a stream can lack tag 1 or 2; the read calls pass
        // false for them, as for tag 0.
        this.sBannerImg = jceInputStream.readString(1, false);
        this.sBannerAction = jceInputStream.readString(2, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iActivityId, 0);
        // A null string is left out of the stream rather than written; only the int on tag 0 is
        // always written.
        if (this.sBannerImg != null) {
            jceOutputStream.write(this.sBannerImg, 1);
        }
        if (this.sBannerAction != null) {
            jceOutputStream.write(this.sBannerAction, 2);
        }
    }

    /**
     * flags is not used; the whole struct travels as one JCE byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
