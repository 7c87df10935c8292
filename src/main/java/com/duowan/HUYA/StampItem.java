/*
 * Holds six fields (three strings, two longs and an int) and encodes them as JCE tags 0 to 5 in
 * declaration order. Null strings are omitted on write, while the long and int fields are always
 * written. Parcel support reuses the same JCE encoding. A changed field has to be edited in
 * readFrom, writeTo, display, equals and hashCode together to keep them in step.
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

import java.util.Arrays;

/**
 * 印章
 */
public class StampItem extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sSealIconPath = "";
    @Nullable
    public String sKeyImg = "";
    /**
     * lStampTime and lStampEndTime are independent values. Nothing here checks that one precedes
     * the other or derives either from iValidity.
     */
    public long lStampTime = 0L;
    public long lStampEndTime = 0L;
    public int iValidity = 0;
    @Nullable
    public String sStampUserNick = "";

    public StampItem() {
    }

    /**
     * Returns null if the superclass clone throws CloneNotSupportedException, hence the nullable
     * annotation.
     */
    @Nullable
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder displayBuilder, int level) {
        // Appends the six fields with their names in tag order, at the nesting depth given by
        // level.
        JceDisplayer displayer = new JceDisplayer(displayBuilder, level);
        displayer.display(this.sSealIconPath, "sSealIconPath");
        displayer.display(this.sKeyImg, "sKeyImg");
        displayer.display(this.lStampTime, "lStampTime");
        displayer.display(this.lStampEndTime, "lStampEndTime");
        displayer.display(this.iValidity, "iValidity");
        displayer.display(this.sStampUserNick, "sStampUserNick");
    }

    /**
     * Requires the exact same runtime class, then compares all six fields through JceUtil.
     */
    @Override
    public  boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null == o) {
            return false;
        } else if(StampItem.class != o.getClass()) {
            return false;
        }
        StampItem bean = (StampItem)o;
        return (JceUtil.equals(this.sSealIconPath, bean.sSealIconPath) && JceUtil.equals(this.sKeyImg, bean.sKeyImg) && JceUtil.equals(this.lStampTime, bean.lStampTime) && JceUtil.equals(this.lStampEndTime, bean.lStampEndTime) && JceUtil.equals(this.iValidity, bean.iValidity) && JceUtil.equals(this.sStampUserNick, bean.sStampUserNick));
    }

    /**
     * Combines the same six per-field hashes that equals compares, in tag order, so equal stamps
     * hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sSealIconPath), JceUtil.hashCode(this.sKeyImg), JceUtil.hashCode(this.lStampTime), JceUtil.hashCode(this.lStampEndTime), JceUtil.hashCode(this.iValidity), JceUtil.hashCode(this.sStampUserNick)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        // Reads tags 0 to 5 in order, each marked optional by the false argument. A numeric tag
        // that is absent leaves its current value in place.
        this.sSealIconPath = inputStream.readString(0, false);
        this.sKeyImg = inputStream.readString(1, false);
        this.lStampTime = inputStream.read(this.lStampTime, 2, false);
        this.lStampEndTime = inputStream.read(this.lStampEndTime, 3, false);
        this.iValidity = inputStream.read(this.iValidity, 4, false);
        this.sStampUserNick = inputStream.readString(5, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        // Each String is written only when non-null, so a null field leaves its tag absent. The
        // numeric tags 2 to 4 are always written.
        if(null != this.sSealIconPath) {
            outputStream.write(this.sSealIconPath, 0);
        }
        if(null != this.sKeyImg) {
            outputStream.write(this.sKeyImg, 1);
        }
        outputStream.write(this.lStampTime, 2);
        outputStream.write(this.lStampEndTime, 3);
        outputStream.write(this.iValidity, 4);
        if(null != this.sStampUserNick) {
            outputStream.write(this.sStampUserNick, 5);
        }
    }

    /**
     * Stores the arguments as given, with no null checks and no check on the two time values.
     */
    public StampItem(String sSealIconPath,
                     String sKeyImg,
                     long lStampTime,
                     long lStampEndTime,
                     int iValidity,
                     String sStampUserNick) {
        this.sSealIconPath = sSealIconPath;
        this.sKeyImg = sKeyImg;
        this.lStampTime = lStampTime;
        this.lStampEndTime = lStampEndTime;
        this.iValidity = iValidity;
        this.sStampUserNick = sStampUserNick;
    }
    public final static Parcelable.Creator<StampItem> CREATOR = new Parcelable.Creator<StampItem>() {
        @Override
        public StampItem createFromParcel(Parcel parcel) {
            // Decodes the byte array that writeToParcel stored into a new default instance through
            // readFrom.
            byte[] data = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(data);
            StampItem result = new StampItem();
            result.readFrom(jceinputstream);
            return result;
        }

        @Override
        public StampItem[] newArray(int size) {
            return new StampItem[size];
        }
    };

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the bytes as a single array. The flags argument is
        // ignored.
        JceOutputStream jceoutputstream = new JceOutputStream();
        this.writeTo(jceoutputstream);
        byte[] data = jceoutputstream.toByteArray();
        parcel.writeByteArray(data);
    }

    /**
     * Short name without the Java package prefix that fullClassName adds.
     */
    public String className() {
        return "HUYA.StampItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StampItem";
    }
}
