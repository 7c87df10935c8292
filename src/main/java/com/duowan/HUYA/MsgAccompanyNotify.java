/*
 * Holds a notification with a title, a body, an integer type, an optional raw byte payload and an
 * optional list of RichTextSegment items, encoded in the JCE tagged binary format under tags 0 to
 * 4. writeTo and readFrom must keep the same tag for each field. The Parcelable methods carry that
 * encoding as one byte array. Decoding relies on static prototypes that the first readFrom creates
 * and that all instances then share.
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

public class MsgAccompanyNotify extends JceStruct implements Cloneable, Parcelable {
    // Prototype values handed to JceInputStream when decoding nested fields
    public static ArrayList<RichTextSegment> cache_vBodyRichText;
    public static byte[] cache_vData;
    public int iType;
    @Nullable
    public String sBody;
    @Nullable
    public String sTitle;
    @Nullable
    public ArrayList<RichTextSegment> vBodyRichText = null;
    @Nullable
    public byte[] vData = null;

    /**
     * Title and body start empty rather than null, so a default instance writes both strings.
     * vData and vBodyRichText start null and are omitted.
     */
    public MsgAccompanyNotify() {
        this.sTitle = "";
        this.sBody = "";
        this.iType = 0;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String title = this.sTitle;
        if (title != null) {
            jceOutputStream.write(title, 0);
        }
        String body = this.sBody;
        if (body != null) {
            jceOutputStream.write(body, 1);
        }
        jceOutputStream.write(this.iType, 2);
        byte[] data = this.vData;
        if (data != null) {
            jceOutputStream.write(data, 3);
        }
        ArrayList<RichTextSegment> bodyRichText = this.vBodyRichText;
        if (bodyRichText != null) {
            jceOutputStream.write(bodyRichText, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sTitle = jceInputStream.readString(0, false);
        this.sBody = jceInputStream.readString(1, false);
        this.iType = jceInputStream.read(this.iType, 2, false);
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        this.vData = jceInputStream.read(cache_vData, 3, false);
        // The prototype list gets its single element here, because that element gives the reader
        // the type of every list entry to decode.
        if (cache_vBodyRichText == null) {
            cache_vBodyRichText = new ArrayList<>();
            cache_vBodyRichText.add(new RichTextSegment());
        }
        // The cast to raw ArrayList is unchecked. The entries' type comes from the prototype's
        // RichTextSegment element.
        this.vBodyRichText = (ArrayList) jceInputStream.read(cache_vBodyRichText, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTitle, "sTitle");
        jceDisplayer.display(this.sBody, "sBody");
        jceDisplayer.display(this.iType, "iType");
        jceDisplayer.display(this.vData, "vData");
        jceDisplayer.display(this.vBodyRichText, "vBodyRichText");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MsgAccompanyNotify.class != obj.getClass()) {
            return false;
        }
        MsgAccompanyNotify msgAccompanyNotify = (MsgAccompanyNotify) obj;
        // Compares the same five fields that hashCode uses, so equal notifications hash alike. The
        // exact class check keeps subclasses from being equal.
        return JceUtil.equals(this.sTitle, msgAccompanyNotify.sTitle) && JceUtil.equals(this.sBody, msgAccompanyNotify.sBody) && JceUtil.equals(this.iType, msgAccompanyNotify.iType) && JceUtil.equals(this.vData, msgAccompanyNotify.vData) && JceUtil.equals(this.vBodyRichText, msgAccompanyNotify.vBodyRichText);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sBody), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.vBodyRichText)});
    }

    /**
     * Keeps the caller's byte array and list by reference, so later changes to them appear in this
     * object's next encoding.
     */
    public MsgAccompanyNotify(String sTitle, String sBody, int iType, byte[] vData, ArrayList<RichTextSegment> vBodyRichText) {
        this.sTitle = sTitle;
        this.sBody = sBody;
        this.iType = iType;
        this.vData = vData;
        this.vBodyRichText = vBodyRichText;
    }

    public String className() {
        return "HUYA.MsgAccompanyNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgAccompanyNotify";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parcels carry only the JCE bytes, so the parcel form follows writeTo's tag layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MsgAccompanyNotify> CREATOR = new Parcelable.Creator<MsgAccompanyNotify>() {
        @Override
        public MsgAccompanyNotify createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // The wrapped bytes are decoded into an instance whose title and body start empty, so
            // absent tags leave those defaults in place.
            jceInputStream.warp(parcel.createByteArray());
            MsgAccompanyNotify msgAccompanyNotify = new MsgAccompanyNotify();
            msgAccompanyNotify.readFrom(jceInputStream);
            return msgAccompanyNotify;
        }

        @Override
        public MsgAccompanyNotify[] newArray(int size) {
            return new MsgAccompanyNotify[size];
        }
    };
}
