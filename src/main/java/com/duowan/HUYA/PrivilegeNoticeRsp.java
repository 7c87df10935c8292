/*
 * Carries one optional list of PrivilegeNoticeElem entries under JCE tag 0 and moves it between a
 * JCE byte stream and an Android Parcel. writeToParcel encodes through writeTo, and CREATOR
 * decodes by calling readFrom on a fresh instance, so both paths agree only while writeTo and
 * readFrom use the same tag. equals, hashCode and display all look at vInfo alone.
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

public class PrivilegeNoticeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and built lazily on the first readFrom; its single element only
     * serves as a type template telling the stream what element type to decode.
     */
    public static ArrayList<PrivilegeNoticeElem> cache_vInfo;
    @Nullable
    public ArrayList<PrivilegeNoticeElem> vInfo = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vInfo == null) {
            cache_vInfo = new ArrayList<>();
            PrivilegeNoticeElem elem = new PrivilegeNoticeElem();
            cache_vInfo.add(elem);
        }
        // vInfo is overwritten with the decoded result even if it was set before; the raw cast
        // drops the generic type, so the element type rests on the template above.
        this.vInfo = (ArrayList) jceInputStream.read(cache_vInfo, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PrivilegeNoticeElem> vInfo = this.vInfo;
        // A null list is skipped rather than written, so the encoded form then carries no tag 0 at
        // all.
        if (vInfo != null) {
            jceOutputStream.write(vInfo, 0);
        }
    }

    public PrivilegeNoticeRsp() {
    }

    public PrivilegeNoticeRsp(ArrayList<PrivilegeNoticeElem> vInfo) {
        this.vInfo = vInfo;
    }

    public String className() {
        return "HUYA.PrivilegeNoticeRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivilegeNoticeRsp";
    }

    public Object clone() {
        try {
            // Returns null instead of throwing if the superclass refuses to clone.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vInfo, "vInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass never compares equal to a
        // PrivilegeNoticeRsp.
        if (obj == null || PrivilegeNoticeRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vInfo, ((PrivilegeNoticeRsp) obj).vInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vInfo)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array; createFromParcel below must read it back
        // with createByteArray to stay paired with this write.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PrivilegeNoticeRsp> CREATOR = new Parcelable.Creator<PrivilegeNoticeRsp>() {

        @Override // android.os.Parcelable.Creator
        public PrivilegeNoticeRsp[] newArray(int size) {
            return new PrivilegeNoticeRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public PrivilegeNoticeRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PrivilegeNoticeRsp privilegeNoticeRsp = new PrivilegeNoticeRsp();
            privilegeNoticeRsp.readFrom(jceInputStream);
            return privilegeNoticeRsp;
        }
    };
}
