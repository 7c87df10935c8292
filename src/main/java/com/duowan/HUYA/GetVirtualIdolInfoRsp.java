/*
 * Holds a response made of one list of VirtualIdolInfo entries and converts it to and from JCE
 * bytes. writeTo writes the list under tag 0 only when it is non-null, and readFrom reads tag 0
 * back as optional using a static list template shared by all instances. writeToParcel wraps the
 * JCE bytes in a Parcel byte array, and CREATOR reverses this by wrapping the bytes and calling
 * readFrom on a fresh instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVirtualIdolInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualIdolInfoRsp> CREATOR = new Creator<GetVirtualIdolInfoRsp>() {

        @Override
        public GetVirtualIdolInfoRsp createFromParcel(Parcel parcel) {
            // These are exactly the bytes writeToParcel produced; the stream must wrap them before
            // readFrom runs.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetVirtualIdolInfoRsp getVirtualIdolInfoRsp = new GetVirtualIdolInfoRsp();
            getVirtualIdolInfoRsp.readFrom(jceInputStream);
            return getVirtualIdolInfoRsp;
        }

        @Override
        public GetVirtualIdolInfoRsp[] newArray(int size) {
            return new GetVirtualIdolInfoRsp[size];
        }
    };
    /**
     * Template for reading the list, created on the first readFrom and reused by every instance
     * afterwards.
     */
    public static ArrayList<VirtualIdolInfo> cache_vVirtualIdolInfo;
    public ArrayList<VirtualIdolInfo> vVirtualIdolInfo = null;

    /**
     * Passes the field's own default to the setter, so the list stays null.
     */
    public GetVirtualIdolInfoRsp() {
        setVVirtualIdolInfo(this.vVirtualIdolInfo);
    }

    public GetVirtualIdolInfoRsp(ArrayList<VirtualIdolInfo> vVirtualIdolInfo) {
        setVVirtualIdolInfo(vVirtualIdolInfo);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<VirtualIdolInfo> vVirtualIdolInfo = this.vVirtualIdolInfo;
        // A null list writes nothing, so the output can be empty.
        if (vVirtualIdolInfo != null) {
            jceOutputStream.write(vVirtualIdolInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vVirtualIdolInfo == null) {
            cache_vVirtualIdolInfo = new ArrayList<>();
            // The single blank entry tells the list reader which element type to build for each
            // item.
            cache_vVirtualIdolInfo.add(new VirtualIdolInfo());
        }
        // Tag 0 is optional here, so missing data does not make the read fail; the cast turns the
        // raw list back into the field's type.
        setVVirtualIdolInfo((ArrayList) jceInputStream.read(cache_vVirtualIdolInfo, 0, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        new JceDisplayer(sb, indent).display(this.vVirtualIdolInfo, "vVirtualIdolInfo");
    }

    public ArrayList<VirtualIdolInfo> getVVirtualIdolInfo() {
        return this.vVirtualIdolInfo;
    }

    public void setVVirtualIdolInfo(ArrayList<VirtualIdolInfo> vVirtualIdolInfo) {
        this.vVirtualIdolInfo = vVirtualIdolInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Reuses writeTo so the parcel carries the same bytes as the JCE wire form.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing if cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so subclasses compare unequal.
        if (obj == null || GetVirtualIdolInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vVirtualIdolInfo, ((GetVirtualIdolInfoRsp) obj).vVirtualIdolInfo);
    }

    @Override
    public int hashCode() {
        // With one element the result is 31 + the list's hash, e.g. 31 when that hash is 0.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVirtualIdolInfo)});
    }

    public String className() {
        return "HUYA.GetVirtualIdolInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualIdolInfoRsp";
    }
}
