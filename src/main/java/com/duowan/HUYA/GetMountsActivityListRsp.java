/*
 * Response holding an optional list of MountsActivityBaseInfo under Jce tag 0, stored and read
 * back through setVList and getVList. Encoding goes through writeTo and decoding through readFrom,
 * and the Parcelable path wraps that encoding in one parcel byte array, which CREATOR unwraps. The
 * static cache_vList is a one-element prototype list shared by all instances and built on the
 * first decode.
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

public class GetMountsActivityListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetMountsActivityListRsp> CREATOR = new Creator<GetMountsActivityListRsp>() {
        public GetMountsActivityListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMountsActivityListRsp getMountsActivityListRsp = new GetMountsActivityListRsp();
            getMountsActivityListRsp.readFrom(jceInputStream);
            return getMountsActivityListRsp;
        }

        public GetMountsActivityListRsp[] newArray(int size) {
            return new GetMountsActivityListRsp[size];
        }
    };
    /**
     * The single element it receives in readFrom tells the list reader which type to decode each
     * tag 0 element as.
     */
    public static ArrayList<MountsActivityBaseInfo> cache_vList;
    public ArrayList<MountsActivityBaseInfo> vList = null;

    public GetMountsActivityListRsp() {
        setVList(this.vList);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public GetMountsActivityListRsp(ArrayList<MountsActivityBaseInfo> vList) {
        setVList(vList);
    }

    public String className() {
        return "HUYA.GetMountsActivityListRsp";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vList, "vList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Needs a non-null argument of exactly this class whose vList compares equal through
        // JceUtil.
        return obj != null && GetMountsActivityListRsp.class == obj.getClass() && JceUtil.equals(this.vList, ((GetMountsActivityListRsp) obj).vList);
    }

    public ArrayList<MountsActivityBaseInfo> getVList() {
        return this.vList;
    }

    public int hashCode() {
        // For one field this is 31 + JceUtil.hashCode(vList), which matches equals comparing only
        // vList.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            cache_vList.add(new MountsActivityBaseInfo());
        }
        // The raw cast is unchecked; each element's type comes from the prototype placed in
        // cache_vList.
        setVList((ArrayList) jceInputStream.read(cache_vList, 0, false));
    }

    public void setVList(ArrayList<MountsActivityBaseInfo> vList) {
        this.vList = vList;
    }

    /**
     * A null list is omitted entirely; any non-null list, empty or not, is written under tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<MountsActivityBaseInfo> vList = this.vList;
        if (vList != null) {
            jceOutputStream.write(vList, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the parcel carries only the bytes writeTo produced, which createFromParcel
     * decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMountsActivityListRsp";
    }
}
