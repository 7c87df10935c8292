/*
 * Holds six int fields and one list of CommnuityGameTag, and converts them to and from the
 * com.duowan.taf.jce tagged stream using tags 0 to 6 in field order. writeTo and readFrom define
 * that layout. display, equals and hashCode cover the same seven fields. Parcel support reuses the
 * layout: writeToParcel stores the writeTo bytes as one byte array, and CREATOR wraps those bytes
 * in a JceInputStream and calls readFrom on a fresh instance. The static cache_vTagList is built
 * on the first readFrom and then shared by every instance.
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

public class CommnuityGameRankItem extends JceStruct implements Cloneable, android.os.Parcelable {

    public int iRank = 0;

    /**
     * May be null. In that case writeTo leaves tag 1 out rather than writing an empty list.
     */
    @Nullable
    public ArrayList<CommnuityGameTag> vTagList = null;

    public int iPageViewUv = 0;

    public int iDownloadUv = 0;

    public int iBookingUv = 0;

    public int iLiveCnt = 0;

    public int iPublishTime = 0;

    public CommnuityGameRankItem() {
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public CommnuityGameRankItem(int iRank, ArrayList<CommnuityGameTag> vTagList, int iPageViewUv, int iDownloadUv, int iBookingUv, int iLiveCnt, int iPublishTime) {
        this.iRank = iRank;
        this.vTagList = vTagList;
        this.iPageViewUv = iPageViewUv;
        this.iDownloadUv = iDownloadUv;
        this.iBookingUv = iBookingUv;
        this.iLiveCnt = iLiveCnt;
        this.iPublishTime = iPublishTime;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Returns the name with the HUYA prefix, while fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "HUYA.CommnuityGameRankItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CommnuityGameRankItem";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRank, "iRank");
        _os.display(this.vTagList, "vTagList");
        _os.display(this.iPageViewUv, "iPageViewUv");
        _os.display(this.iDownloadUv, "iDownloadUv");
        _os.display(this.iBookingUv, "iBookingUv");
        _os.display(this.iLiveCnt, "iLiveCnt");
        _os.display(this.iPublishTime, "iPublishTime");
    }

    /**
     * Requires the exact class, so a subclass instance is never equal to this one. Fields are then
     * compared with JceUtil.equals in declaration order, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> tc = o.getClass();
        if (CommnuityGameRankItem.class != tc) {
            return false;
        }

        final CommnuityGameRankItem that = (CommnuityGameRankItem) o;
        return JceUtil.equals(iRank, that.iRank) && JceUtil.equals(vTagList, that.vTagList) && JceUtil.equals(iPageViewUv, that.iPageViewUv) && JceUtil.equals(iDownloadUv, that.iDownloadUv) && JceUtil.equals(iBookingUv, that.iBookingUv) && JceUtil.equals(iLiveCnt, that.iLiveCnt) && JceUtil.equals(iPublishTime, that.iPublishTime);
    }

    /**
     * Hashes the same seven fields that equals compares, one JceUtil hash each, combined through
     * Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iRank), JceUtil.hashCode(vTagList), JceUtil.hashCode(iPageViewUv), JceUtil.hashCode(iDownloadUv), JceUtil.hashCode(iBookingUv), JceUtil.hashCode(iLiveCnt), JceUtil.hashCode(iPublishTime)});
    }

    /**
     * Reads tags 0 to 6 in order, each marked not required by the false argument. Each int read is
     * given the field's current value along with its tag.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iRank = _is.read(this.iRank, 0, false);

        // Built once, holding a single default CommnuityGameTag, then kept in the static field so
        // later calls from any instance reuse it. vTagList takes whatever read returns for tag 1.
        if (null == cache_vTagList) {
            cache_vTagList = new ArrayList<CommnuityGameTag>();
            CommnuityGameTag _elem = new CommnuityGameTag();
            cache_vTagList.add(_elem);
        }
        this.vTagList = _is.read(cache_vTagList, 1, false);

        this.iPageViewUv = _is.read(this.iPageViewUv, 2, false);

        this.iDownloadUv = _is.read(this.iDownloadUv, 3, false);

        this.iBookingUv = _is.read(this.iBookingUv, 4, false);

        this.iLiveCnt = _is.read(this.iLiveCnt, 5, false);

        this.iPublishTime = _is.read(this.iPublishTime, 6, false);
    }

    /**
     * The six ints are always written and the list only when non-null. These tag numbers must
     * match readFrom, or a round trip would put values into the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRank, 0);
        if (null != this.vTagList) {
            _os.write(this.vTagList, 1);
        }
        _os.write(this.iPageViewUv, 2);
        _os.write(this.iDownloadUv, 3);
        _os.write(this.iBookingUv, 4);
        _os.write(this.iLiveCnt, 5);
        _os.write(this.iPublishTime, 6);
    }

    /**
     * Static, so one list serves all instances. It stays null until the first readFrom.
     */
    public static ArrayList<CommnuityGameTag> cache_vTagList;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ignores flags and parcels the whole object as the byte array from writeTo, so the parcel
     * carries the same encoding as the Jce stream.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Rebuilds an instance by reading that byte array back, wrapping it with warp and running
     * readFrom on a newly constructed object.
     */
    public static final Creator<CommnuityGameRankItem> CREATOR = new Creator<CommnuityGameRankItem>() {
        @Override
        public CommnuityGameRankItem createFromParcel(Parcel source) {
            byte[] _buff = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buff);
            CommnuityGameRankItem jceStruct = new CommnuityGameRankItem();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public CommnuityGameRankItem[] newArray(int size) {
            return new CommnuityGameRankItem[size];
        }
    };
}
