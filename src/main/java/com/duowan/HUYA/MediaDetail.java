/*
 * Describes one media stream entry made of an id, a stream name, two position structs, a z-order,
 * a crop flag and two integer modes, encoded as JCE tags 0 to 7. writeTo and readFrom walk the
 * tags in the same order. The two position fields decode through static template objects shared by
 * all instances. Android parceling stores the whole JCE encoding as one parcel byte array, which
 * the nested creator rebuilds through readFrom.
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

public class MediaDetail extends JceStruct implements Cloneable, Parcelable
{
    public long lPid = 0L;

    @Nullable
    public String sStreamName = "";

    @Nullable
    public CloudMixPosInfo tPutPos = null;

    @Nullable
    public CloudMixPosInfo tCropPos = null;

    public int iZOrder = 0;

    public boolean bIsCrop = false;

    public int iMixModel = 0;

    public int iScaleModel = 0;

    /**
     * Keeps the declared defaults: zero numbers, a false crop flag, an empty name and null
     * positions.
     */
    public MediaDetail()
    {
    }

    /**
     * The position structs are stored by reference, so later changes to the passed objects show
     * through this instance.
     */
    public MediaDetail(long lPid, String sStreamName, CloudMixPosInfo tPutPos, CloudMixPosInfo tCropPos, int iZOrder, boolean bIsCrop, int iMixModel, int iScaleModel)
    {
        this.lPid = lPid;
        this.sStreamName = sStreamName;
        this.tPutPos = tPutPos;
        this.tCropPos = tCropPos;
        this.iZOrder = iZOrder;
        this.bIsCrop = bIsCrop;
        this.iMixModel = iMixModel;
        this.iScaleModel = iScaleModel;
    }

    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException e){}
        return null;
    }

    public String className()
    {
        return "HUYA.MediaDetail";
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.tPutPos, "tPutPos");
        _ds.display(this.tCropPos, "tCropPos");
        _ds.display(this.iZOrder, "iZOrder");
        _ds.display(this.bIsCrop, "bIsCrop");
        _ds.display(this.iMixModel, "iMixModel");
        _ds.display(this.iScaleModel, "iScaleModel");
    }

    /**
     * An exact class match is required, and all eight fields take part, in the same order hashCode
     * uses.
     */
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (MediaDetail.class != _o.getClass())
            return false;

        MediaDetail _t = (MediaDetail)_o;
        return ((JceUtil.equals(this.lPid, _t.lPid)) &&
                (JceUtil.equals(this.sStreamName, _t.sStreamName)) &&
                (JceUtil.equals(this.tPutPos, _t.tPutPos)) &&
                (JceUtil.equals(this.tCropPos, _t.tCropPos)) &&
                (JceUtil.equals(this.iZOrder, _t.iZOrder)) &&
                (JceUtil.equals(this.bIsCrop, _t.bIsCrop)) &&
                (JceUtil.equals(this.iMixModel, _t.iMixModel)) &&
                (JceUtil.equals(this.iScaleModel, _t.iScaleModel)));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MediaDetail";
    }

    static class _CREATOR implements Parcelable.Creator<MediaDetail>
    {
        /**
         * Expects the parcel's next item to be the byte array written by writeToParcel.
         */
        public MediaDetail createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MediaDetail _t = new MediaDetail();
            _t.readFrom(jis);
            return _t;
        }

        public MediaDetail[] newArray(int size)
        {
            return new MediaDetail[size];
        }
    }

    /**
     * Eight field hashes in tag order are combined with Arrays.hashCode, so values equal under
     * equals hash alike.
     */
    public int hashCode()
    {
        int[] value = new int[8];
        value[0] = JceUtil.hashCode(this.lPid);
        value[1] = JceUtil.hashCode(this.sStreamName);
        value[2] = JceUtil.hashCode(this.tPutPos);
        value[3] = JceUtil.hashCode(this.tCropPos);
        value[4] = JceUtil.hashCode(this.iZOrder);
        value[5] = JceUtil.hashCode(this.bIsCrop);
        value[6] = JceUtil.hashCode(this.iMixModel);
        value[7] = JceUtil.hashCode(this.iScaleModel);
        return Arrays.hashCode(value);
    }

    /**
     * Primitive reads pass the current field value along with the tag, and false marks each tag
     * optional.
     */
    public void readFrom(JceInputStream _is)
    {
        this.lPid = _is.read(this.lPid, 0, false);

        this.sStreamName = _is.readString(1, false);
        // The template is created once and shared; it only tells the stream which struct to decode
        // for tag 2.
        if (cache_tPutPos == null)
        {
            cache_tPutPos = new CloudMixPosInfo();
        }

        this.tPutPos = _is.read(cache_tPutPos, 2, false);
        // A separate template is kept for tag 3, though it has the same type as the one for tag 2.
        if (cache_tCropPos == null)
        {
            cache_tCropPos = new CloudMixPosInfo();
        }

        this.tCropPos = _is.read(cache_tCropPos, 3, false);

        this.iZOrder = _is.read(this.iZOrder, 4, false);

        this.bIsCrop = _is.read(this.bIsCrop, 5, false);

        this.iMixModel = _is.read(this.iMixModel, 6, false);

        this.iScaleModel = _is.read(this.iScaleModel, 7, false);
    }

    /**
     * Primitives are always written; the name and the two positions are skipped when null, so
     * their tags are absent from the output.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lPid, 0);
        if (this.sStreamName != null) {
            _os.write(this.sStreamName, 1);
        }
        if (this.tPutPos != null) {
            _os.write(this.tPutPos, 2);
        }
        if (this.tCropPos != null) {
            _os.write(this.tCropPos, 3);
        }
        _os.write(this.iZOrder, 4);
        _os.write(this.bIsCrop, 5);
        _os.write(this.iMixModel, 6);
        _os.write(this.iScaleModel, 7);
    }

    /**
     * The JCE bytes go into the parcel as one array, the layout that createFromParcel reads.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] jceBytes = jos.toByteArray();
        parcel.writeByteArray(jceBytes);
    }

    public int describeContents()
    {
        return 0;
    }

    public static CloudMixPosInfo cache_tPutPos = null;
    public static CloudMixPosInfo cache_tCropPos = null;
    public static final Parcelable.Creator<MediaDetail> CREATOR = new MediaDetail._CREATOR();
}
