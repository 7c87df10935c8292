/*
 * Holds the state of one PK (status, remaining seconds, two PKPresenter sides, result, session id
 * and serial number) and converts it to and from the Jce tagged binary form under tags 0 to 6.
 * Both nested sides are nullable: writeTo skips a null side and leaves its tag out. readFrom
 * decodes each side through a static PKPresenter prototype that is created on the first read and
 * shared by every PKInfo. writeToParcel and CREATOR wrap the same encoding in a byte array, and
 * equals and hashCode cover all seven fields, including both sides.
 */
package com.duowan.HUYA;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// PK信息结构

public class PKInfo extends JceStruct implements Cloneable, android.os.Parcelable{

    public int iStatus;

    public int iRemainingSeconds;

    @Nullable
    public PKPresenter tLeftSide;

    @Nullable
    public PKPresenter tRightSide;

    public int iPKResult;

    public long lPKSessionId;

    public long lSerialNum;

    /**
     * Both sides start as null, so a freshly built PKInfo that is written out carries no tag 2 or
     * tag 3.
     */
    public PKInfo()
    {
        this.iStatus = 0;
        this.iRemainingSeconds = 0;
        this.tLeftSide = null;
        this.tRightSide = null;
        this.iPKResult = 0;
        this.lPKSessionId = 0;
        this.lSerialNum = 0;
    }

    /**
     * The two PKPresenter references are stored as given, not copied, so later changes to those
     * objects show through this PKInfo.
     */
    public PKInfo(int iStatus, int iRemainingSeconds, PKPresenter tLeftSide, PKPresenter tRightSide, int iPKResult, long lPKSessionId, long lSerialNum)
    {
        this.iStatus = iStatus;
        this.iRemainingSeconds = iRemainingSeconds;
        this.tLeftSide = tLeftSide;
        this.tRightSide = tRightSide;
        this.iPKResult = iPKResult;
        this.lPKSessionId = lPKSessionId;
        this.lSerialNum = lSerialNum;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return o;
    }

    @Override
    public void display(StringBuilder display, int indentation)
    {
        JceDisplayer displayer = new JceDisplayer(display, indentation);
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.iRemainingSeconds, "iRemainingSeconds");
        displayer.display(this.tLeftSide, "tLeftSide");
        displayer.display(this.tRightSide, "tRightSide");
        displayer.display(this.iPKResult, "iPKResult");
        displayer.display(this.lPKSessionId, "lPKSessionId");
        displayer.display(this.lSerialNum, "lSerialNum");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (null == o)
        {
            return false;
        }

        if (PKInfo.class != o.getClass())
        {
            return false;
        }

        PKInfo other = (PKInfo) o;
        // All seven fields take part, including both nested sides, and they are the same fields
        // hashCode combines.
        return (JceUtil.equals(this.iStatus, other.iStatus)) && (JceUtil.equals(this.iRemainingSeconds, other.iRemainingSeconds)) && (JceUtil.equals(this.tLeftSide, other.tLeftSide)) && (JceUtil.equals(this.tRightSide, other.tRightSide)) && (JceUtil.equals(this.iPKResult, other.iPKResult)) && (JceUtil.equals(this.lPKSessionId, other.lPKSessionId)) && (JceUtil.equals(this.lSerialNum, other.lSerialNum));
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iRemainingSeconds),
                JceUtil.hashCode(this.tLeftSide), JceUtil.hashCode(this.tRightSide), JceUtil.hashCode(this.iPKResult),
                JceUtil.hashCode(this.lPKSessionId), JceUtil.hashCode(this.lSerialNum)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        this.iStatus = _is.read(this.iStatus, 0, false);
        this.iRemainingSeconds = _is.read(this.iRemainingSeconds, 1, false);
        // The left-side prototype is created lazily once and kept in a static field shared by all
        // PKInfo instances; it is passed to the stream as the type template for tag 2.
        if ( PKInfo.cache_tLeftSide == null) {
            PKInfo.cache_tLeftSide = new PKPresenter();
        }
        this.tLeftSide = _is.read(PKInfo.cache_tLeftSide, 2, false);
        // The same lazy prototype step runs for the right side at tag 3, using a prototype kept
        // separate from the left one.
        if ( PKInfo.cache_tRightSide == null) {
            PKInfo.cache_tRightSide = new PKPresenter();
        }
        this.tRightSide = _is.read(PKInfo.cache_tRightSide, 3, false);
        // Tags 4 to 6 follow the nested sides, and readFrom and writeTo must keep this tag order
        // aligned.
        this.iPKResult = _is.read(this.iPKResult, 4, false);
        this.lPKSessionId = _is.read(this.lPKSessionId, 5, false);
        this.lSerialNum = _is.read(this.lSerialNum, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iStatus, 0);
        _os.write(this.iRemainingSeconds, 1);
        // A null side is left out rather than written, which is why readFrom treats tags 2 and 3
        // as optional.
        if (null != this.tLeftSide) {
            _os.write(this.tLeftSide, 2);
        }
        if (null != this.tRightSide) {
            _os.write(this.tRightSide, 3);
        }
        _os.write(this.iPKResult, 4);
        _os.write(this.lPKSessionId, 5);
        _os.write(this.lSerialNum, 6);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // Encodes the whole struct, nested sides included, into Jce bytes and stores them as a
        // single parcel byte array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<PKInfo> CREATOR = new android.os.Parcelable.Creator<PKInfo>() {

        @Override
        public PKInfo createFromParcel(android.os.Parcel source) {
            // Decodes the byte array back into a new default-constructed PKInfo by running
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(data);
            PKInfo result = new PKInfo();
            result.readFrom(_ios);
            return result;
        }
        @Override
        public PKInfo[] newArray(int size) {
            return new PKInfo[size];
        }
    };

    /**
     * These shared prototypes are used only by readFrom; they start null and are filled on the
     * first decode.
     */
    public static PKPresenter cache_tLeftSide;

    public static PKPresenter cache_tRightSide;

    public String className() {
        return "HUYA.PKInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKInfo";
    }
}
