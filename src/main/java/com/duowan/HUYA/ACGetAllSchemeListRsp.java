/*
 * Holds a list of scheme strings and a message string and converts them to and from the Jce binary
 * form, with the list at tag 0 and the message at tag 1. Before it can read the list, readFrom
 * needs the static cache_vSchemeList as a sample of the element type. writeToParcel and CREATOR
 * pass the encoding through a parcel as one byte array. equals, hashCode and display cover the
 * same two fields.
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

public class ACGetAllSchemeListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared sample list whose single empty string tells the stream that each element at tag 0 is
     * a String.
     */
    public static ArrayList<String> cache_vSchemeList;

    @Nullable
    public ArrayList<String> vSchemeList;

    @Nullable
    public String sMessage;

    /**
     * The list starts null and the message empty, so a default reply writes only tag 1.
     */
    public ACGetAllSchemeListRsp() {
        this.vSchemeList = null;
        this.sMessage = "";
    }

    public ACGetAllSchemeListRsp(ArrayList<String> vSchemeList, String sMessage) {
        this.vSchemeList = null;
        this.sMessage = "";
        this.vSchemeList = vSchemeList;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.ACGetAllSchemeListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetAllSchemeListRsp";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Created once, on the first read by any instance, and reused afterwards.
        if (cache_vSchemeList == null) {
            cache_vSchemeList = new ArrayList<>();
            cache_vSchemeList.add("");
        }
        // Tag 0 is not required, so a reply without it still decodes.
        this.vSchemeList = (ArrayList) jceInputStream.read(cache_vSchemeList, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped. Example: a vSchemeList with two entries and a null sMessage
        // produces only tag 0.
        ArrayList<String> schemeList = this.vSchemeList;
        if (schemeList != null) {
            jceOutputStream.write(schemeList, 0);
        }
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vSchemeList, "vSchemeList");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetAllSchemeListRsp.class != obj.getClass()) {
            return false;
        }
        ACGetAllSchemeListRsp other = (ACGetAllSchemeListRsp) obj;
        // The lists must match by JceUtil.equals, and the messages must match as well.
        return JceUtil.equals(this.vSchemeList, other.vSchemeList) && JceUtil.equals(this.sMessage, other.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vSchemeList), JceUtil.hashCode(this.sMessage)});
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetAllSchemeListRsp> CREATOR = new Creator<ACGetAllSchemeListRsp>() {
        public ACGetAllSchemeListRsp createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel into a new default reply.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetAllSchemeListRsp rsp = new ACGetAllSchemeListRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public ACGetAllSchemeListRsp[] newArray(int size) {
            return new ACGetAllSchemeListRsp[size];
        }
    };
}
