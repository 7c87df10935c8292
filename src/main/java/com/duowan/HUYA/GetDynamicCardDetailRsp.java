/*
 * Holds a detail response made of a header item, a two-level list of item groups and an int flag,
 * and converts it to and from JCE tagged bytes. writeTo emits header, groups and flag under tags
 * 0, 1 and 2, and readFrom reads the same tags back, so the two must keep matching tag numbers.
 * Android parceling reuses that path: writeToParcel stores the whole encoded struct as one byte
 * array, and CREATOR decodes it into a fresh instance through readFrom. equals, hashCode and
 * display all cover the same three fields.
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

public class GetDynamicCardDetailRsp extends JceStruct implements Cloneable, Parcelable {
    public DynamicItem tHeader = null;
    public ArrayList<ArrayList<DynamicItem>> vData = null;
    public int iHasMore = 0;

    /**
     * Calls each setter with the field's own initializer value, so a new instance starts with a
     * null header, null groups and a flag of 0.
     */
    public GetDynamicCardDetailRsp() {
        setTHeader(this.tHeader);
        setVData(this.vData);
        setIHasMore(this.iHasMore);
    }

    public GetDynamicCardDetailRsp(DynamicItem tHeader, ArrayList<ArrayList<DynamicItem>> vData, int iHasMore) {
        setTHeader(tHeader);
        setVData(vData);
        setIHasMore(iHasMore);
    }

    public String className() {
        return "HUYA.GetDynamicCardDetailRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDynamicCardDetailRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the struct is encoded with writeTo and only the resulting byte array goes
     * into the parcel, which createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetDynamicCardDetailRsp> CREATOR = new Parcelable.Creator<GetDynamicCardDetailRsp>() {
        public GetDynamicCardDetailRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDynamicCardDetailRsp getDynamicCardDetailRsp = new GetDynamicCardDetailRsp();
            getDynamicCardDetailRsp.readFrom(jceInputStream);
            return getDynamicCardDetailRsp;
        }

        public GetDynamicCardDetailRsp[] newArray(int size) {
            return new GetDynamicCardDetailRsp[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tHeader, "tHeader");
        jceDisplayer.display(this.vData, "vData");
        jceDisplayer.display(this.iHasMore, "iHasMore");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so an instance of a subclass never compares equal.
        if (obj == null || obj.getClass() != GetDynamicCardDetailRsp.class) {
            return false;
        }
        GetDynamicCardDetailRsp getDynamicCardDetailRsp = (GetDynamicCardDetailRsp) obj;
        if (JceUtil.equals(this.tHeader, getDynamicCardDetailRsp.tHeader) && JceUtil.equals(this.vData, getDynamicCardDetailRsp.vData) && JceUtil.equals(this.iHasMore, getDynamicCardDetailRsp.iHasMore)) {
            return true;
        }
        return false;
    }

    /**
     * With per-field hashes a, b and c, Arrays.hashCode yields ((31 + a) * 31 + b) * 31 + c, so
     * the field order matters to the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tHeader), JceUtil.hashCode(this.vData), JceUtil.hashCode(this.iHasMore)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public DynamicItem getTHeader() {
        return this.tHeader;
    }

    public void setTHeader(DynamicItem dynamicItem) {
        this.tHeader = dynamicItem;
    }

    public ArrayList<ArrayList<DynamicItem>> getVData() {
        return this.vData;
    }

    public void setVData(ArrayList<ArrayList<DynamicItem>> vData) {
        this.vData = vData;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    /**
     * A null header or group list is skipped, leaving its tag absent from the output; the int flag
     * has no null state and is always written under tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        DynamicItem dynamicItem = this.tHeader;
        if (dynamicItem != null) {
            jceOutputStream.write(dynamicItem, 0);
        }
        ArrayList<ArrayList<DynamicItem>> vData = this.vData;
        if (vData != null) {
            jceOutputStream.write(vData, 1);
        }
        jceOutputStream.write(this.iHasMore, 2);
    }

    /**
     * Static templates shared by every instance; readFrom creates each once and hands it to the
     * stream to show which types tags 0 and 1 hold.
     */
    public static DynamicItem cache_tHeader;
    public static ArrayList<ArrayList<DynamicItem>> cache_vData;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tHeader == null) {
            cache_tHeader = new DynamicItem();
        }
        setTHeader((DynamicItem) jceInputStream.read((JceStruct) cache_tHeader, 0, false));
        // The template is a list holding one list holding one DynamicItem, which describes the
        // two-level element type of tag 1.
        if (cache_vData == null) {
            cache_vData = new ArrayList<>();
            ArrayList<DynamicItem> arrayList = new ArrayList<>();
            arrayList.add(new DynamicItem());
            cache_vData.add(arrayList);
        }
        setVData((ArrayList) jceInputStream.read(cache_vData, 1, false));
        // The current flag is passed as the fallback, so a missing tag 2 leaves iHasMore
        // unchanged, which is 0 on a fresh instance from CREATOR.
        setIHasMore(jceInputStream.read(this.iHasMore, 2, false));
    }
}
