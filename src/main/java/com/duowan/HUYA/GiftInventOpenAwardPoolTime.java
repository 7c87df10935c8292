/*
 * Stores a clock time as three ints: hour, minute and second at JCE tags 0, 1 and 2. readFrom and
 * writeTo map those ints to and from the JCE tagged binary format. The Parcelable methods carry
 * that same encoding as one byte array. The class has no nested structs, so it needs no static
 * prototypes.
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

/*
 * 开奖时刻的时间
 */
public class GiftInventOpenAwardPoolTime extends JceStruct implements Cloneable, Parcelable {

    /*
     * 时
     */
    public int iHour = 0;

    /*
     * 分
     */
    public int iMinues = 0;

    /*
     * 秒
     */
    public int iSeconds = 0;

    /**
     * All three parts default to 0.
     */
    public GiftInventOpenAwardPoolTime() {}

    /**
     * Stores the values as given with no range check; for example, (20, 30, 0) is kept exactly and
     * written as tags 0, 1 and 2.
     */
    public GiftInventOpenAwardPoolTime(int iHour, int iMinues, int iSeconds) {
        this.iHour = iHour;
        this.iMinues = iMinues;
        this.iSeconds = iSeconds;
    }
    public String className() {
        return "HUYA.GiftInventOpenAwardPoolTime";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.GiftInventOpenAwardPoolTime";
    }
    /**
     * Since every field is a primitive int, the copy from super.clone shares nothing with the
     * original.
     */
    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }
    @Override
    public void display(StringBuilder sb, int level) {

        JceDisplayer _ds = new JceDisplayer(sb, level);

        _ds.display(iHour, "iHour");
        _ds.display(iMinues, "iMinues");
        _ds.display(iSeconds, "iSeconds");
    }


    /**
     * Two times are equal only when hour, minute and second all match and both objects are of this
     * exact class.
     */
    @Override
    public boolean equals(Object other) {

        if (this == other){
            return true;
        }

        if (other == null){
            return  false;
        }

        if (GiftInventOpenAwardPoolTime.class != other.getClass()){
            return false;
        }

        GiftInventOpenAwardPoolTime o = (GiftInventOpenAwardPoolTime) other;

        return (JceUtil.equals(this.iHour, o.iHour))
                && (JceUtil.equals(this.iMinues, o.iMinues))
                && (JceUtil.equals(this.iSeconds, o.iSeconds));
    }


    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iHour),
                JceUtil.hashCode(iMinues),
                JceUtil.hashCode(iSeconds)});
    }


    /**
     * Each tag is optional, and the current value serves as the default; decoding a stream that
     * has only tag 0 on a new object yields that hour with iMinues and iSeconds still 0.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iHour = _is.read(this.iHour, 0, false);
        this.iMinues = _is.read(this.iMinues, 1, false);
        this.iSeconds = _is.read(this.iSeconds, 2, false);
    }

    /**
     * All three ints are always written, including zeros, in the same tag order that readFrom
     * expects.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iHour, 0);
        _os.write(this.iMinues, 1);
        _os.write(this.iSeconds, 2);
    }

    @Override
    public int describeContents()  {   return     0;   }
    /**
     * Writes the three tagged ints as a single JCE byte array; flags are not used.
     */
    @Override
    public void writeToParcel(Parcel out, int     flags)
    {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        out.writeByteArray(output.toByteArray());
    }

    /**
     * Turns the parcel's byte array back into a time by wrapping it in a JceInputStream through
     * warp and calling readFrom on a new object.
     */
    public static final Creator<GiftInventOpenAwardPoolTime> CREATOR =        new Creator<GiftInventOpenAwardPoolTime>() {
        @Override

        public GiftInventOpenAwardPoolTime createFromParcel(Parcel in) {

            byte[] mData = in.createByteArray();

            JceInputStream input = new JceInputStream();

            input.warp(mData);

            GiftInventOpenAwardPoolTime _result = new GiftInventOpenAwardPoolTime();

            _result.readFrom(input);

            return _result;
        }

        @Override
        public GiftInventOpenAwardPoolTime[]  newArray(int  size) {

            return  new  GiftInventOpenAwardPoolTime[size];
        }
    };
}
