/*
 * Represents a reply made of a message string and a visitor state info struct, tagged 0 and 1 in
 * both readFrom and writeTo. Constructors and readFrom set both fields through their setters.
 * tStatInfo is decoded via a static prototype created on the first readFrom and shared by all
 * instances. The parcel form holds just the JCE encoding as one byte array, which CREATOR decodes
 * back, and writeTo skips any null field.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetACVisitorListStateInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static ACMyTabVisitorStateInfo cache_tStatInfo;

    public String sMessage = "";

    /**
     * Null by default, so a fresh reply carries no tag 1.
     */
    public ACMyTabVisitorStateInfo tStatInfo = null;

    /**
     * Passes the current defaults through the setters, so sMessage stays empty and tStatInfo stays
     * null.
     */
    public GetACVisitorListStateInfoRsp() {

        setSMessage(this.sMessage);

        setTStatInfo(this.tStatInfo);
    }

    public GetACVisitorListStateInfoRsp(String sMessage, ACMyTabVisitorStateInfo tStatInfo) {

        setSMessage(sMessage);

        setTStatInfo(tStatInfo);
    }

    /**
     * Returns super.clone(), falling back to null if cloning is refused.
     */
    public Object clone() {

        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {

            return null;
        }
    }

    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.display(this.sMessage, "sMessage");

        jceDisplayer.display(this.tStatInfo, "tStatInfo");
    }

    public boolean equals(Object obj) {

        if (this == obj) {

            return true;
        }

        if (obj != null && GetACVisitorListStateInfoRsp.class == obj.getClass()) {

            GetACVisitorListStateInfoRsp getACVisitorListStateInfoRsp = (GetACVisitorListStateInfoRsp) obj;

            // Compares the message first and stops at the first mismatch.
            if (!JceUtil.equals(this.sMessage, getACVisitorListStateInfoRsp.sMessage) || !JceUtil.equals(this.tStatInfo, getACVisitorListStateInfoRsp.tStatInfo)) {

                return false;
            }

            return true;
        }

        return false;
    }

    public String getSMessage() {

        return this.sMessage;
    }

    public ACMyTabVisitorStateInfo getTStatInfo() {

        return this.tStatInfo;
    }

    public int hashCode() {

        // Hashes the two fields that equals compares, in the same order, so equal replies hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.tStatInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {

        setSMessage(jceInputStream.readString(0, false));

        // Built once and reused by every later read from any instance.
        if (cache_tStatInfo == null) {

            cache_tStatInfo = new ACMyTabVisitorStateInfo();
        }

        // The cast narrows the reader's result to the struct type the prototype names.
        setTStatInfo((ACMyTabVisitorStateInfo) jceInputStream.read(cache_tStatInfo, 1, false));
    }

    public void setSMessage(String sMessage) {

        this.sMessage = sMessage;
    }

    public void setTStatInfo(ACMyTabVisitorStateInfo tStatInfo) {

        this.tStatInfo = tStatInfo;
    }

    /**
     * Writes in tag order and omits a null field rather than writing an empty one.
     */
    public void writeTo(JceOutputStream jceOutputStream) {

        String sMessage = this.sMessage;

        if (sMessage != null) {

            jceOutputStream.write(sMessage, 0);
        }

        if (this.tStatInfo != null) {

            jceOutputStream.write(this.tStatInfo, 1);
        }
    }

    public int describeContents() {

        return 0;
    }

    /**
     * Encodes through writeTo and places the resulting bytes in the parcel as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jceOutputStream = new JceOutputStream();

        writeTo(jceOutputStream);

        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {

        return "HUYA.GetACVisitorListStateInfoRsp";
    }

    public String fullClassName() {

        return "com.duowan.HUYA.GetACVisitorListStateInfoRsp";
    }

    public static final Creator<GetACVisitorListStateInfoRsp> CREATOR = new Creator<GetACVisitorListStateInfoRsp>() {
        // Unwraps the byte array and decodes it into a new reply through readFrom.
        public GetACVisitorListStateInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();

            JceInputStream jceInputStream = new JceInputStream();

            jceInputStream.warp(createByteArray);

            GetACVisitorListStateInfoRsp getACVisitorListStateInfoRsp = new GetACVisitorListStateInfoRsp();

            getACVisitorListStateInfoRsp.readFrom(jceInputStream);

            return getACVisitorListStateInfoRsp;
        }

        // Produces an array of null slots for the parcel framework.
        public GetACVisitorListStateInfoRsp[] newArray(int size) {

            return new GetACVisitorListStateInfoRsp[size];
        }
    };
}
