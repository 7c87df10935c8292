/*
 * Holds a list of PrivDetailItem records under tag 0 and an int count under tag 1, and converts
 * them to and from the JCE tagged binary format. The Parcelable methods reuse that encoding, so
 * each list element is itself written through PrivDetailItem.writeTo. Nothing in this code ties
 * iCount to the list's size; the two are set and read independently.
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

public class PrivDetailRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<PrivDetailRsp> CREATOR;
    /**
     * Shared by every instance and built on the first readFrom as the template for decoding tag 0.
     */
    public static ArrayList<PrivDetailItem> cache_vList;
    public int iCount;
    @Nullable
    public ArrayList<PrivDetailItem> vList;

    public PrivDetailRsp() {
        this.vList = null;
        this.iCount = 0;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show up in this
     * object.
     */
    public PrivDetailRsp(ArrayList<PrivDetailItem> vList, int iCount) {
        this.vList = null;
        this.iCount = 0;
        this.vList = vList;
        this.iCount = iCount;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vList, "vList");
        jceDisplayer.display(this.iCount, "iCount");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PrivDetailRsp.class != obj.getClass()) {
            return false;
        }
        PrivDetailRsp privDetailRsp = (PrivDetailRsp) obj;
        // Compares the list through JceUtil.equals and then the count; hashCode uses the same two
        // fields in the same order.
        return JceUtil.equals(this.vList, privDetailRsp.vList) && JceUtil.equals(this.iCount, privDetailRsp.iCount);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vList), JceUtil.hashCode(this.iCount)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            // one prototype element tells the reader the list's element type
            cache_vList.add(new PrivDetailItem());
        }
        // The reader returns a raw list, hence the unchecked cast; the count at tag 1 keeps its
        // current value if that tag is absent.
        this.vList = (ArrayList) jceInputStream.read(cache_vList, 0, false);
        this.iCount = jceInputStream.read(this.iCount, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<PrivDetailItem> vList = this.vList;
        // A null list is left out of the encoding, while tag 1 is always written.
        if (vList != null) {
            jceOutputStream.write(vList, 0);
        }
        jceOutputStream.write(this.iCount, 1);
    }

    public String className() {
        return "HUYA.PrivDetailRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrivDetailRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    static {
        CREATOR = new Parcelable.Creator<PrivDetailRsp>() {

            // Rebuilds the response, including every list element, from the byte array written by
            // writeToParcel.
            public PrivDetailRsp createFromParcel(Parcel parcel) {
                byte[] createByteArray = parcel.createByteArray();
                JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(createByteArray);
                PrivDetailRsp privDetailRsp = new PrivDetailRsp();
                privDetailRsp.readFrom(jceInputStream);
                return privDetailRsp;
            }

            public PrivDetailRsp[] newArray(int size) {
                return new PrivDetailRsp[size];
            }
        };
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
