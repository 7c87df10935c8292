/*
 * Wraps a list of ActTipsInfo entries for JCE encoding and Android Parcel transport. writeTo emits
 * vNoticeList as tag 0 only when it is non-null, and readFrom decodes tag 0 back into the list.
 * writeToParcel and CREATOR carry those JCE bytes as a single byte array. The static
 * cache_vNoticeList is a one-element sample list shared by every instance.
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

public class GetActTipsListRsp extends JceStruct implements Cloneable, Parcelable {
    public static ArrayList<ActTipsInfo> cache_vNoticeList;
    public ArrayList<ActTipsInfo> vNoticeList = null;

    public GetActTipsListRsp() {
    }

    public GetActTipsListRsp(ArrayList<ActTipsInfo> vNoticeList) {
        // Keeps the given list reference rather than a copy, so later changes to that list show up
        // here and in what writeTo encodes.
        this.vNoticeList = vNoticeList;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetActTipsListRsp";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.vNoticeList, "vNoticeList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetActTipsListRsp.class != obj.getClass()) {
            return false;
        }
        // The other object must be of exactly this class, and its list must match under
        // JceUtil.equals.
        return JceUtil.equals(this.vNoticeList, ((GetActTipsListRsp) obj).vNoticeList);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetActTipsListRsp";
    }

    /**
     * Arrays.hashCode over a one-element array gives 31 + h, where h is JceUtil's hash of the
     * list; an h of 0 yields 31.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vNoticeList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Built once: the list holds one default ActTipsInfo as the element the stream models
        // decoded entries on, and later calls reuse it untouched.
        if (cache_vNoticeList == null) {
            cache_vNoticeList = new ArrayList<>();
            cache_vNoticeList.add(new ActTipsInfo());
        }
        this.vNoticeList = (ArrayList) jceInputStream.read(cache_vNoticeList, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ActTipsInfo> vNoticeList = this.vNoticeList;
        // A null list writes nothing, so tag 0 is absent from the bytes rather than encoded as an
        // empty list.
        if (vNoticeList != null) {
            jceOutputStream.write(vNoticeList, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetActTipsListRsp> CREATOR = new Parcelable.Creator<GetActTipsListRsp>() {
        // Builds a new instance from the parcel's byte array rather than filling an existing one,
        // so each call yields a separate object.
        public GetActTipsListRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetActTipsListRsp getActTipsListRsp = new GetActTipsListRsp();
            getActTipsListRsp.readFrom(jceInputStream);
            return getActTipsListRsp;
        }

        public GetActTipsListRsp[] newArray(int size) {
            return new GetActTipsListRsp[size];
        }
    };
}
