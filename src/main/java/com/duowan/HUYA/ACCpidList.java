/*
 * Holds one optional list of strings and converts it to and from the JCE tagged binary format,
 * with the list under tag 0. writeTo and readFrom define that layout. The Parcelable methods reuse
 * the same layout by putting the encoded bytes in a Parcel, so a change to the tag has to be made
 * in both writeTo and readFrom. equals, hashCode and display all depend only on the list.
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

public class ACCpidList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template for readFrom, built on the first decode and then shared by every instance. Its
     * single empty-string element tells the stream reader that the list holds strings.
     */
    public static ArrayList<String> cache_vCids;
    @Nullable
    public ArrayList<String> vCids = null;

    public ACCpidList() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ACCpidList(ArrayList<String> vCids) {
        this.vCids = vCids;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<String> vCids = this.vCids;
        // A null list is left out entirely, so the encoded bytes then carry no tag 0.
        if (vCids != null) {
            jceOutputStream.write(vCids, 0);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vCids, "vCids");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass never compares equal to an
        // instance of this class.
        if (obj == null || ACCpidList.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vCids, ((ACCpidList) obj).vCids);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // For a one-element array Arrays.hashCode yields 31 + h. The result is therefore 31 plus
        // the list's hash; for example, a list hash of 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vCids)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is filled before its first use, so every later decode skips this block.
        if (cache_vCids == null) {
            cache_vCids = new ArrayList<>();
            cache_vCids.add("");
        }
        // The read passes false, so the tag is optional and input without tag 0 does not make the
        // read fail.
        this.vCids = (ArrayList) jceInputStream.read(cache_vCids, 0, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // writeByteArray stores the length before the bytes, which lets createFromParcel get the
        // same array back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACCpidList> CREATOR = new Parcelable.Creator<ACCpidList>() {

        @Override // android.os.Parcelable.Creator
        public ACCpidList[] newArray(int size) {
            return new ACCpidList[size];
        }

        @Override // android.os.Parcelable.Creator
        public ACCpidList createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh instance is filled only through readFrom, so decoding from a Parcel follows
            // exactly the same tag rules as any other JCE input.
            ACCpidList list = new ACCpidList();
            list.readFrom(jceInputStream);
            return list;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.ACCpidList";
    }

    public String className() {
        return "HUYA.ACCpidList";
    }
}
