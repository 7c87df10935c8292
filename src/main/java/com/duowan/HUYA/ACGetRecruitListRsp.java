/*
 * Carries the response holding a list of ActiveEventInfo entries, encoded in JCE format under tag
 * 0. readFrom and writeTo do the JCE decoding and encoding. The Parcelable side wraps the same JCE
 * bytes in a single byte array, so a parcel and a JCE stream always hold identical content. The
 * static cache list is shared by every instance and is built on the first readFrom call.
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

public class ACGetRecruitListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unpacks the byte array written by writeToParcel into a fresh instance through readFrom, so
     * both sides must agree on the JCE layout.
     */
    public static final Parcelable.Creator<ACGetRecruitListRsp> CREATOR = new Parcelable.Creator<ACGetRecruitListRsp>() {
        public ACGetRecruitListRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetRecruitListRsp rsp = new ACGetRecruitListRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        public ACGetRecruitListRsp[] newArray(int size) {
            return new ACGetRecruitListRsp[size];
        }
    };
    /**
     * A one-element list created on the first readFrom and shared by all instances; it is passed
     * to the JCE reader as the template for the list and its element type.
     */
    public static ArrayList<ActiveEventInfo> cache_vActiveEventInfo;
    @Nullable
    public ArrayList<ActiveEventInfo> vActiveEventInfo = null;

    public ACGetRecruitListRsp() {
    }

    public ACGetRecruitListRsp(ArrayList<ActiveEventInfo> vActiveEventInfo) {
        this.vActiveEventInfo = vActiveEventInfo;
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same list instance. The catch
     * cannot fire while the class implements Cloneable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vActiveEventInfo, "vActiveEventInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never equals an instance of
        // this class.
        if (obj == null || ACGetRecruitListRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vActiveEventInfo, ((ACGetRecruitListRsp) obj).vActiveEventInfo);
    }

    public int hashCode() {
        int[] hashes = {JceUtil.hashCode(this.vActiveEventInfo)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vActiveEventInfo == null) {
            cache_vActiveEventInfo = new ArrayList<>();
            cache_vActiveEventInfo.add(new ActiveEventInfo());
        }
        // Tag 0 is read as optional, and the result replaces the field rather than filling the
        // cached template.
        this.vActiveEventInfo = (ArrayList) jceInputStream.read(cache_vActiveEventInfo, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ActiveEventInfo> vActiveEventInfo = this.vActiveEventInfo;
        // A null list writes nothing for tag 0, which the optional read on the other side
        // tolerates.
        if (vActiveEventInfo != null) {
            jceOutputStream.write(vActiveEventInfo, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the whole state goes out as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.ACGetRecruitListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetRecruitListRsp";
    }
}
