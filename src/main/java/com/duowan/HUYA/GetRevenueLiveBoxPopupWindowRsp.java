/*
 * Holds a response made of a message string, a nested RevenueLiveBoxPopupWindow and an int flag,
 * and converts it to and from the JCE tagged binary format. writeTo and readFrom use tags 0, 1 and
 * 2 in the same order. The Parcelable side reuses that encoding: writeToParcel stores the writeTo
 * bytes in the Parcel as one byte array, and CREATOR feeds such an array back through readFrom, so
 * the two sides must change together. readFrom relies on a static template object, cache_tWindow,
 * that all instances share.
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

public class GetRevenueLiveBoxPopupWindowRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * writeTo leaves tag 0 out of the stream when this is null.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public RevenueLiveBoxPopupWindow tWindow = null;
    /**
     * Unlike the two reference fields, this is written as tag 2 on every writeTo, including when
     * it is 0.
     */
    public int iEnable = 0;

    public GetRevenueLiveBoxPopupWindowRsp() {
    }

    public GetRevenueLiveBoxPopupWindowRsp(String sMessage, RevenueLiveBoxPopupWindow tWindow, int iEnable) {
        this.sMessage = sMessage;
        this.tWindow = tWindow;
        this.iEnable = iEnable;
    }

    /**
     * Returns whatever super.clone() yields, or null if that call throws
     * CloneNotSupportedException, so a caller cannot count on a non-null copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetRevenueLiveBoxPopupWindowRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Appends each field under its name to sb through JceDisplayer at the given indent level, in
     * tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        String sMessage = this.sMessage;
        jceDisplayer.display(sMessage, "sMessage");
        RevenueLiveBoxPopupWindow revenueLiveBoxPopupWindow = this.tWindow;
        jceDisplayer.display(revenueLiveBoxPopupWindow, "tWindow");
        int iEnable = this.iEnable;
        jceDisplayer.display(iEnable, "iEnable");
    }

    /**
     * Requires the exact same runtime class, so an instance of a subclass never compares equal,
     * then compares all three fields through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRevenueLiveBoxPopupWindowRsp.class != obj.getClass()) {
            return false;
        }
        GetRevenueLiveBoxPopupWindowRsp getRevenueLiveBoxPopupWindowRsp = (GetRevenueLiveBoxPopupWindowRsp) obj;
        if (JceUtil.equals(this.sMessage, getRevenueLiveBoxPopupWindowRsp.sMessage) && JceUtil.equals(this.tWindow, getRevenueLiveBoxPopupWindowRsp.tWindow) && JceUtil.equals(this.iEnable, getRevenueLiveBoxPopupWindowRsp.iEnable)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRevenueLiveBoxPopupWindowRsp";
    }

    /**
     * Hashes the same three fields that equals compares, so equal objects get equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tWindow), JceUtil.hashCode(this.iEnable)});
    }

    /**
     * Decodes in tag order 0, 1, 2, with each field marked optional by the false argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        String readString = jceInputStream.readString(0, false);
        this.sMessage = readString;
        // The template is created on the first read and reused afterwards by every instance; the
        // stream uses it to know which struct type to decode for tag 1.
        if (cache_tWindow == null) {
            cache_tWindow = new RevenueLiveBoxPopupWindow();
        }
        RevenueLiveBoxPopupWindow revenueLiveBoxPopupWindow = jceInputStream.read(cache_tWindow, 1, false);
        this.tWindow = revenueLiveBoxPopupWindow;
        // The current iEnable is handed in as the value for the reader to fall back on when tag 2
        // is missing.
        int read = jceInputStream.read(this.iEnable, 2, false);
        this.iEnable = read;
    }

    /**
     * Must keep the same tag numbers that readFrom reads; renumbering on one side breaks decoding
     * of data written by the other.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        RevenueLiveBoxPopupWindow revenueLiveBoxPopupWindow = this.tWindow;
        if (revenueLiveBoxPopupWindow != null) {
            jceOutputStream.write(revenueLiveBoxPopupWindow, 1);
        }
        int iEnable = this.iEnable;
        // The primitive flag has no null case, so tag 2 is always present in the output.
        jceOutputStream.write(iEnable, 2);
    }

    /**
     * Rebuilds an instance from bytes written by writeToParcel: the array is wrapped in a
     * JceInputStream and decoded by readFrom into a new object.
     */
    public static final Creator<GetRevenueLiveBoxPopupWindowRsp> CREATOR = new Creator<GetRevenueLiveBoxPopupWindowRsp>() {
        @Override
        public GetRevenueLiveBoxPopupWindowRsp createFromParcel(Parcel source) {
            byte[] readArray = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readArray);
            GetRevenueLiveBoxPopupWindowRsp getRevenueLiveBoxPopupWindowRsp = new GetRevenueLiveBoxPopupWindowRsp();
            getRevenueLiveBoxPopupWindowRsp.readFrom(jceInputStream);
            return getRevenueLiveBoxPopupWindowRsp;
        }

        @Override
        public GetRevenueLiveBoxPopupWindowRsp[] newArray(int size) {
            return new GetRevenueLiveBoxPopupWindowRsp[size];
        }
    };

    /**
     * Serializes through writeTo and stores the result as a single Parcel byte array; flags is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Public and static, so one object is shared by all instances and threads; in this class it
     * serves only as the read template for tag 1.
     */
    public static RevenueLiveBoxPopupWindow cache_tWindow;
}
