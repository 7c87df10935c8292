/*
 * Holds an optional list of strings, vGroupId, encoded as JCE field tag 0, and lets Android pass
 * it between components as a Parcelable. writeToParcel serializes the object with writeTo into a
 * byte array. CREATOR reverses this by wrapping those bytes in a JceInputStream and calling
 * readFrom on a new instance, so the parcel and the JCE stream share one wire format. Equality,
 * hashing and display depend only on the list.
 */
package com.dallevex.hysignal.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WSExitP2P extends JceStruct implements Cloneable, Parcelable {

    public ArrayList<String> vGroupId;

    public WSExitP2P() {
        this.vGroupId = null;
        setVGroupId(null);
    }

    public WSExitP2P(ArrayList<String> vGroupId) {
        this.vGroupId = null;
        // The caller's list is stored without copying, so later changes to that list show in this
        // object.
        setVGroupId(vGroupId);
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb,level).display(this.vGroupId,"vGroupId");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || WSExitP2P.class != obj.getClass()) {
            return false;
        }
        WSExitP2P wSExitP2P = (WSExitP2P) obj;
        return JceUtil.equals(this.vGroupId, wSExitP2P.vGroupId);
    }

    public String className() {
        return "HUYA.WSExitP2P";
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGroupId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template list is built on the first read and kept in a static field for every later
        // call. Its single empty-string element is the sample handed to read for the list at tag
        // 0, which is read as optional.
        if (cache_vGroupId == null) {
            cache_vGroupId = new ArrayList<>();
            cache_vGroupId.add("");
        }
        setVGroupId((ArrayList) jceInputStream.read(cache_vGroupId, 0, false));
    }

    public void setVGroupId(ArrayList<String> vGroupId) {
        this.vGroupId = vGroupId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSExitP2P";
    }


    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> vGroupId = this.vGroupId;
        // A null list is skipped, so the encoded bytes then carry no tag 0.
        if (vGroupId != null) {
            jceOutputStream.write(vGroupId,0);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Zero tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole message goes into the parcel as one byte array, which createFromParcel must
        // read back with createByteArray at the same position.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<WSExitP2P> CREATOR = new Creator<WSExitP2P>() {

        @Override // android.os.Parcelable.Creator
        public WSExitP2P createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            WSExitP2P wSExitP2P = new WSExitP2P();
            wSExitP2P.readFrom(jceInputStream);
            return wSExitP2P;
        }

        @Override // android.os.Parcelable.Creator
        public WSExitP2P[] newArray(int size) {
            return new WSExitP2P[size];
        }
    };

    /**
     * Shared by every instance and left unset until the first readFrom call.
     */
    public static ArrayList<String> cache_vGroupId;
}
