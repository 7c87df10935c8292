/*
 * Holds a response made of a message string, a list of ACFilterGroup and a list of ACFilterRcmd,
 * encoded in the JCE tagged format under tags 0, 1 and 2. readFrom reads the string directly and
 * reads the two lists through static prototypes that are built lazily and shared by all instances.
 * writeTo writes the non-null fields back under the same tags. Parcel support passes the encoded
 * bytes through a single byte array and rebuilds the object with readFrom.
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

public class ACGetFlippedCardFilterRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype list for tag 1, holding one ACFilterGroup as a sample of the element type.
     */
    public static ArrayList<ACFilterGroup> cache_vGroup;
    /**
     * Prototype list for tag 2, holding one ACFilterRcmd as a sample of the element type.
     */
    public static ArrayList<ACFilterRcmd> cache_vRcmd;
    /**
     * Starts as an empty string rather than null, so a new instance writes tag 0 unless the field
     * is later set to null.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public ArrayList<ACFilterGroup> vGroup = null;
    @Nullable
    public ArrayList<ACFilterRcmd> vRcmd = null;

    public ACGetFlippedCardFilterRsp() {
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vGroup, "vGroup");
        jceDisplayer.display(this.vRcmd, "vRcmd");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetFlippedCardFilterRsp.class == obj.getClass()) {
            ACGetFlippedCardFilterRsp rsp = (ACGetFlippedCardFilterRsp) obj;
            if (!JceUtil.equals(this.sMessage, rsp.sMessage) || !JceUtil.equals(this.vGroup, rsp.vGroup) || !JceUtil.equals(this.vRcmd, rsp.vRcmd)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.vRcmd)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // readString takes no fallback value, so sMessage is always overwritten with whatever the
        // stream gives for tag 0, whether or not the tag is present.
        this.sMessage = jceInputStream.readString(0, false);
        // Prototype entries tell the stream which element types to decode
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ACFilterGroup());
        }
        this.vGroup = (ArrayList) jceInputStream.read(cache_vGroup, 1, false);
        if (cache_vRcmd == null) {
            cache_vRcmd = new ArrayList<>();
            cache_vRcmd.add(new ACFilterRcmd());
        }
        this.vRcmd = (ArrayList) jceInputStream.read(cache_vRcmd, 2, false);
    }

    /**
     * Null fields are skipped, so an instance whose sMessage is null encodes no tag 0, and the
     * same holds for the lists under tags 1 and 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        ArrayList<ACFilterGroup> groupList = this.vGroup;
        if (groupList != null) {
            jceOutputStream.write(groupList, 1);
        }
        ArrayList<ACFilterRcmd> rcmdList = this.vRcmd;
        if (rcmdList != null) {
            jceOutputStream.write(rcmdList, 2);
        }
    }

    public static final Creator<ACGetFlippedCardFilterRsp> CREATOR = new Creator<ACGetFlippedCardFilterRsp>() {
        @Override
        public ACGetFlippedCardFilterRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACGetFlippedCardFilterRsp rsp = new ACGetFlippedCardFilterRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public ACGetFlippedCardFilterRsp[] newArray(int size) {
            return new ACGetFlippedCardFilterRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The whole struct travels as the one byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the given references directly. Passing null for any of them omits that field's tag
     * when writing.
     */
    public ACGetFlippedCardFilterRsp(String sMessage, ArrayList<ACFilterGroup> vGroup, ArrayList<ACFilterRcmd> vRcmd) {
        this.sMessage = sMessage;
        this.vGroup = vGroup;
        this.vRcmd = vRcmd;
    }

    public String className() {
        return "HUYA.ACGetFlippedCardFilterRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetFlippedCardFilterRsp";
    }
}
