/*
 * Carries an image, a click target and a trace id string for one banner entry, and converts them
 * to and from JCE tagged binary data under tags 0, 1 and 2. writeToParcel encodes the fields
 * through writeTo into a byte array, and CREATOR decodes that array through readFrom, so both
 * methods must keep the same tag order. equals and hashCode compare the three strings and require
 * an exact class match.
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

public class ViewDataChatTabRecBanner extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array written by writeToParcel and fills a fresh instance by running readFrom
     * over it.
     */
    public static final Parcelable.Creator<ViewDataChatTabRecBanner> CREATOR = new Parcelable.Creator<ViewDataChatTabRecBanner>() {
        public ViewDataChatTabRecBanner createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bs);
            ViewDataChatTabRecBanner object = new ViewDataChatTabRecBanner();
            object.readFrom(jis);
            return object;
        }

        public ViewDataChatTabRecBanner[] newArray(int size) {
            return new ViewDataChatTabRecBanner[size];
        }
    };
    /**
     * Each string starts as "" but can become null, because the three-argument constructor stores
     * whatever it is given. writeTo checks for null before writing.
     */
    @Nullable
    public String sImage = "";
    @Nullable
    public String sClickUrl = "";
    @Nullable
    public String sTraceId = "";

    public ViewDataChatTabRecBanner() {

    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sImage, "sImage");
        jceDisplayer.display(this.sClickUrl, "sClickUrl");
        jceDisplayer.display(this.sTraceId, "sTraceId");
    }

    /**
     * Equal only for the exact same class with all three strings matching. hashCode below uses the
     * same fields in the same order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ViewDataChatTabRecBanner.class != o.getClass()) {
            return false;
        }
        ViewDataChatTabRecBanner that = (ViewDataChatTabRecBanner) o;
        return JceUtil.equals(this.sImage, that.sImage) && JceUtil.equals(this.sClickUrl, that.sClickUrl) && JceUtil.equals(this.sTraceId, that.sTraceId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sClickUrl), JceUtil.hashCode(this.sTraceId)});
    }

    /**
     * Every tag is read as optional, and the value read replaces the field's current value.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sImage = jceInputStream.readString(0, false);
        this.sClickUrl = jceInputStream.readString(1, false);
        this.sTraceId = jceInputStream.readString(2, false);
    }

    /**
     * A null string is left out, so its tag is missing from the encoded bytes. An empty string is
     * still written.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sImage != null) {
            jceOutputStream.write(this.sImage, 0);
        }
        if (this.sClickUrl != null) {
            jceOutputStream.write(this.sClickUrl, 1);
        }
        if (this.sTraceId != null) {
            jceOutputStream.write(this.sTraceId, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public ViewDataChatTabRecBanner(String sImage, String sClickUrl, String sTraceId) {
        this.sImage = sImage;
        this.sClickUrl = sClickUrl;
        this.sTraceId = sTraceId;
    }

    public String className() {
        return "HUYA.ViewDataChatTabRecBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ViewDataChatTabRecBanner";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
