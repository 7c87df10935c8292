/*
 * Stores a moment's collect count and collect status as two ints under JCE tags 0 and 1. Both
 * constructors and readFrom route their assignments through the two setters, so any check added to
 * a setter also applies to decoding. writeTo, by contrast, reads the fields directly. Parceling
 * wraps the JCE encoding in a byte array and decodes it with readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 收藏信息
 */
public class MomentCollectionInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Field initializers run before this body, so both setters receive 0 and the fields stay 0.
     */
    public MomentCollectionInfo() {
        setICollectCount(iCollectCount);
        setICollectStatus(iCollectStatus);
    }

    /**
     * Goes through the setters like readFrom does; for example, new MomentCollectionInfo(5, 1)
     * leaves iCollectCount at 5 and iCollectStatus at 1.
     */
    public MomentCollectionInfo(int iCollectCount, int iCollectStatus) {
        setICollectCount(iCollectCount);
        setICollectStatus(iCollectStatus);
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

    public int iCollectCount = 0;  /* 收藏个数 */

    public int iCollectStatus = 0;  /* 收藏状态 */

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCollectCount, "iCollectCount");
        _os.display(this.iCollectStatus, "iCollectStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || MomentCollectionInfo.class != o.getClass()) {
            return false;
        }
        MomentCollectionInfo t = (MomentCollectionInfo) o;
        return (JceUtil.equals(this.iCollectCount, t.iCollectCount))
                && (JceUtil.equals(this.iCollectStatus, t.iCollectStatus));
    }

    @Override
    public int hashCode() {
        int[] array = new int[]{
                JceUtil.hashCode(this.iCollectCount),
                JceUtil.hashCode(this.iCollectStatus),
        };

        return Arrays.hashCode(array);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current value is the fallback when tag 0 is absent, so decoding into a fresh object
        // with no tag 0 sets the count to 0 through the setter.
        setICollectCount(_is.read(this.iCollectCount, 0, false));

        setICollectStatus(_is.read(this.iCollectStatus, 1, false));
    }

    public void setICollectCount(int iCollectCount) {
        this.iCollectCount = iCollectCount;
    }

    public void setICollectStatus(int iCollectStatus) {
        this.iCollectStatus = iCollectStatus;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both ints are always written, and their tag numbers must match those read in readFrom.
        _os.write(this.iCollectCount, 0);
        _os.write(this.iCollectStatus, 1);
    }

    public String className() {
        return "HUYA.MomentCollectionInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentCollectionInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * CREATOR builds a default instance first, then overwrites its fields from the unwrapped
     * bytes.
     */
    public static final Creator<MomentCollectionInfo> CREATOR = new Creator<MomentCollectionInfo>() {
        @Override
        public MomentCollectionInfo createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            MomentCollectionInfo o = new MomentCollectionInfo();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public MomentCollectionInfo[] newArray(int size) {
            return new MomentCollectionInfo[size];
        }
    };

    /**
     * The getters return the public fields, which callers can also change directly without going
     * through the setters.
     */
    public int getICollectCount() {
        return iCollectCount;
    }

    public int getICollectStatus() {
        return iCollectStatus;
    }

}
