/*
 * Web page descriptor holding a url, an integer width and height, and a title, encoded with JCE
 * tags 0 through 3 in that order. It is nested in GetExchangePanelUrlReqResp as addressInfo.
 * readFrom mirrors writeTo tag for tag, so an encoded value reads back with the same fields, and
 * the Parcelable members move those bytes across an Android Parcel.
 */
package com.duowan.MidExtOpenCoinPay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class H5Info extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String url;
    /**
     * The sizes are primitives that default to 0, and writeTo always emits them, unlike the string
     * fields.
     */
    public int width = 0;
    public int height = 0;
    @Nullable
    public String title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class check, so subclasses never compare equal.
        if (obj == null || !H5Info.class.equals(obj.getClass())) {
            return false;
        }
        H5Info h5Info = (H5Info) obj;
        // All four fields must match; the same fields feed hashCode and display.
        return JceUtil.equals(this.url, h5Info.url) && JceUtil.equals(this.width, h5Info.width) && JceUtil.equals(this.height, h5Info.height) && JceUtil.equals(this.title, h5Info.title);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.url), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.title)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.width, "width");
        jceDisplayer.display(this.height, "height");
        jceDisplayer.display(this.title, "title");
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Strings are skipped when null while sizes are always written; for example, url null,
        // width 320, height 480 and title "Pay" produce tags 1, 2 and 3 only.
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 0);
        }
        jceOutputStream.write(this.width, 1);
        jceOutputStream.write(this.height, 2);
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.url = jceInputStream.readString(0, false);
        // The present width and height are passed in as the fallbacks for their tags.
        this.width = jceInputStream.read(this.width, 1, false);
        this.height = jceInputStream.read(this.height, 2, false);
        this.title = jceInputStream.readString(3, false);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the JCE encoding as one byte array so that createFromParcel can decode it in a
        // single readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<H5Info> CREATOR = new Parcelable.Creator<H5Info>() {
        @Override
        public H5Info createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel by reading the byte array and decoding it into a new H5Info.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            H5Info h5Info = new H5Info();
            h5Info.readFrom(jceInputStream);
            return h5Info;
        }

        @Override
        public H5Info[] newArray(int size) {
            return new H5Info[size];
        }
    };

    public H5Info(String url, int width, int height, String title) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.title = title;
    }

    public String fullClassName() {
        return "com.duowan.MidExtOpenCoinPay.H5Info";
    }

    public String className() {
        return "MidExtOpenCoinPay.H5Info";
    }

    /**
     * url and title start empty instead of null, so a default H5Info writes all four tags.
     */
    public H5Info() {
        this.url = "";
        this.title = "";
    }
}
