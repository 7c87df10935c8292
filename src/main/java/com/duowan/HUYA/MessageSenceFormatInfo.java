/*
 * Pairs a scene type and a flag with a list of MessageFormatInfo entries, and converts them to and
 * from the JCE tagged binary format under tags 0, 1 and 2. readFrom relies on a static template
 * list, built once on first use, to tell the stream what element type the list holds. The
 * Parcelable methods reuse writeTo and readFrom by carrying the JCE bytes as one byte array.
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

public class MessageSenceFormatInfo extends JceStruct implements Cloneable, Parcelable {
    public int iSenceType = 0;
    @Nullable
    public ArrayList<MessageFormatInfo> vFormat = null;
    public int iFlag = 0;

    public MessageSenceFormatInfo() {
    }

    public String className() {
        return "HUYA.MessageSenceFormatInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageSenceFormatInfo";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * The list is kept by reference, so the caller's later edits to it are visible through this
     * object.
     */
    public MessageSenceFormatInfo(int iSenceType, ArrayList<MessageFormatInfo> vFormat, int iFlag) {
        this.iSenceType = iSenceType;
        this.vFormat = vFormat;
        this.iFlag = iFlag;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iSenceType, "iSenceType");
        jceDisplayer.display(this.vFormat, "vFormat");
        jceDisplayer.display(this.iFlag, "iFlag");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (MessageSenceFormatInfo.class != obj.getClass()) {
            return false;
        }
        MessageSenceFormatInfo messageSenceFormatInfo = (MessageSenceFormatInfo) obj;
        return JceUtil.equals(this.iSenceType, messageSenceFormatInfo.iSenceType) && JceUtil.equals(this.vFormat, messageSenceFormatInfo.vFormat) && JceUtil.equals(this.iFlag, messageSenceFormatInfo.iFlag);
    }

    public int hashCode() {
        // Arrays.hashCode gives ((31 + h0) * 31 + h1) * 31 + h2 over the same three fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSenceType), JceUtil.hashCode(this.vFormat),
                JceUtil.hashCode(this.iFlag)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iSenceType = jceInputStream.read(this.iSenceType, 0, false);

        // The single blank MessageFormatInfo in the template only tells the stream which element
        // type to create for tag 1; it is built on the first decode and shared by all instances
        // afterwards.
        if (cache_vFormat == null) {
            cache_vFormat = new ArrayList<MessageFormatInfo>();
            cache_vFormat.add(new MessageFormatInfo());
        }
        this.vFormat = (ArrayList) jceInputStream.read(cache_vFormat, 1, false);
        // The current iFlag is passed as the fallback for a missing tag 2, so a fresh instance
        // decodes an absent flag as 0.
        this.iFlag = jceInputStream.read(this.iFlag, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iSenceType, 0);
        // A null list is omitted, leaving tag 1 absent, while both ints are always written even
        // when 0.
        if (this.vFormat != null) {
            jceOutputStream.write(this.vFormat, 1);
        }
        jceOutputStream.write(this.iFlag, 2);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * readFrom assigns it only while it is null, so one template serves every later decode.
     */
    public static ArrayList<MessageFormatInfo> cache_vFormat;

    public static final Parcelable.Creator<MessageSenceFormatInfo> CREATOR = new Parcelable.Creator<MessageSenceFormatInfo>() {
        public MessageSenceFormatInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            MessageSenceFormatInfo messageSenceFormatInfo = new MessageSenceFormatInfo();
            messageSenceFormatInfo.readFrom(jceInputStream);
            return messageSenceFormatInfo;
        }

        public MessageSenceFormatInfo[] newArray(int size) {
            return new MessageSenceFormatInfo[size];
        }
    };
}
