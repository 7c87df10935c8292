/*
 * Carries six numeric fields plus an optional list of OnTVItemBarrageCount entries, encoded as JCE
 * tags 0 to 6. writeTo always writes the six numbers but writes the list (tag 6) only when it is
 * non-null. readFrom decodes the list through the shared static cache_vItemBarrageCount template.
 * The Parcelable path wraps writeTo's bytes in a Parcel and rebuilds a fresh instance with
 * readFrom, so both methods must keep the same tag numbers.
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

public class OnTVData extends JceStruct implements Cloneable, Parcelable {
    /**
     * A static template shared by every instance. readFrom creates it on first use as a
     * one-element list, so the stream has an element instance to guide decoding of tag 6.
     */
    public static ArrayList<OnTVItemBarrageCount> cache_vItemBarrageCount;
    public int iBarrageNum;
    public int iLeftTime;
    public int iUserNum;
    public int lEndTS;
    public long lOnTVId;
    public long lStartTS;
    @Nullable
    public ArrayList<OnTVItemBarrageCount> vItemBarrageCount;

    /**
     * The list starts as null, so writeTo on a default instance emits no tag 6.
     */
    public OnTVData() {
        this.lOnTVId = 0;
        this.iBarrageNum = 0;
        this.lStartTS = 0;
        this.iLeftTime = 0;
        this.iUserNum = 0;
        this.lEndTS = 0;
        this.vItemBarrageCount = null;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lOnTVId, "lOnTVId");
        _os.display(this.iBarrageNum, "iBarrageNum");
        _os.display(this.lStartTS, "lStartTS");
        _os.display(this.iLeftTime, "iLeftTime");
        _os.display(this.iUserNum, "iUserNum");
        _os.display(this.lEndTS, "lEndTS");
        _os.display(this.vItemBarrageCount, "vItemBarrageCount");
    }

    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (myObj == null || OnTVData.class != myObj.getClass()) {
            return false;
        }
        OnTVData other = (OnTVData) myObj;
        // The class must match exactly. The list is compared through JceUtil.equals together with
        // the six numbers.
        if (!JceUtil.equals(this.lOnTVId, other.lOnTVId) || !JceUtil.equals(this.iBarrageNum, other.iBarrageNum) || !JceUtil.equals(this.lStartTS, other.lStartTS) || !JceUtil.equals(this.iLeftTime, other.iLeftTime) || !JceUtil.equals(this.iUserNum, other.iUserNum) || !JceUtil.equals(this.lEndTS, other.lEndTS) || !JceUtil.equals(this.vItemBarrageCount, other.vItemBarrageCount)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lOnTVId), JceUtil.hashCode(this.iBarrageNum), JceUtil.hashCode(this.lStartTS), JceUtil.hashCode(this.iLeftTime), JceUtil.hashCode(this.iUserNum), JceUtil.hashCode(this.lEndTS), JceUtil.hashCode(this.vItemBarrageCount)});
    }

    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value along with its tag; on an instance
        // from the no-argument constructor that value is 0. The false flag marks each tag as
        // optional.
        this.lOnTVId = _is.read(this.lOnTVId, 0, false);
        this.iBarrageNum = _is.read(this.iBarrageNum, 1, false);
        this.lStartTS = _is.read(this.lStartTS, 2, false);
        this.iLeftTime = _is.read(this.iLeftTime, 3, false);
        this.iUserNum = _is.read(this.iUserNum, 4, false);
        this.lEndTS = _is.read(this.lEndTS, 5, false);
        // The template is built once and then reused by every later readFrom on any instance,
        // rather than rebuilt per call.
        if (cache_vItemBarrageCount == null) {
            cache_vItemBarrageCount = new ArrayList<>();
            cache_vItemBarrageCount.add(new OnTVItemBarrageCount());
        }
        this.vItemBarrageCount = (ArrayList) _is.read(cache_vItemBarrageCount, 6, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written unconditionally, so tags 0 to 5 are always present, zero
        // values included.
        _os.write(this.lOnTVId, 0);
        _os.write(this.iBarrageNum, 1);
        _os.write(this.lStartTS, 2);
        _os.write(this.iLeftTime, 3);
        _os.write(this.iUserNum, 4);
        _os.write(this.lEndTS, 5);
        ArrayList<OnTVItemBarrageCount> itemBarrageCount = this.vItemBarrageCount;
        if (itemBarrageCount != null) {
            _os.write(itemBarrageCount, 6);
        }
    }

    public String className() {
        return "HUYA.OnTVData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OnTVData";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. The struct travels as one JCE byte array, which createFromParcel decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Keeps the list reference that is passed in rather than copying it, so later changes to that
     * list are seen by this instance.
     */
    public OnTVData(long lOnTVId, int iBarrageNum, long lStartTS, int iLeftTime, int iUserNum, int lEndTS, ArrayList<OnTVItemBarrageCount> vItemBarrageCount) {
        this.lOnTVId = lOnTVId;
        this.iBarrageNum = iBarrageNum;
        this.lStartTS = lStartTS;
        this.iLeftTime = iLeftTime;
        this.iUserNum = iUserNum;
        this.lEndTS = lEndTS;
        this.vItemBarrageCount = vItemBarrageCount;
    }

    public static final Parcelable.Creator<OnTVData> CREATOR = new Parcelable.Creator<OnTVData>() {

        @Override // android.os.Parcelable.Creator
        public OnTVData createFromParcel(Parcel p) {
            // Reads back the byte array from writeToParcel, wraps it in a JCE input stream and
            // fills a new default instance through readFrom.
            byte[] data = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            OnTVData result = new OnTVData();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public OnTVData[] newArray(int size) {
            return new OnTVData[size];
        }
    };
}
