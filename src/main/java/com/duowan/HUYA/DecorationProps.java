/*
 * Holds one decoration's id, name, status and five text fields, and converts it to and from the
 * tagged JCE binary form. writeTo emits the fields under tag numbers 0 to 7, and readFrom reads
 * them back under the same numbers through the setters, so the two tag lists must change together.
 * The Parcelable side reuses that path: writeToParcel packs the JCE bytes into a Parcel, and
 * CREATOR unwraps them into a fresh instance through readFrom. equals, hashCode and display work
 * field by field for comparison and debug text.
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

public class DecorationProps extends JceStruct implements Cloneable, Parcelable
{
    public long lDecorationId = 0L;

    public String sDecorationName = "";

    public int iStatus = 0;

    public String sZipUrl = "";

    public String sDynamicUrl = "";

    public String sIntroduce = "";

    public String sIntroduceZipUrl = "";

    public String sSkipUrl = "";

    /**
     * Returns the dotted struct name without the Java package, while fullClassName below returns
     * the full Java class path.
     */
    public String className()
    {
        return "HUYA.DecorationProps";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.DecorationProps";
    }

    /**
     * Copies through the superclass clone; if that throws CloneNotSupportedException the error is
     * swallowed and null is returned, so callers should check the result.
     */
    @Override
    public Object clone()
    {
        Object o= null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Field initializers have already run when this body starts, so each setter stores the field's
     * own default again (0 for the numbers, empty strings for the rest), and a new instance holds
     * no null strings.
     */
    public DecorationProps()
    {
        this.setLDecorationId(lDecorationId);
        this.setSDecorationName(sDecorationName);
        this.setIStatus(iStatus);
        this.setSZipUrl(sZipUrl);
        this.setSDynamicUrl(sDynamicUrl);
        this.setSIntroduce(sIntroduce);
        this.setSIntroduceZipUrl(sIntroduceZipUrl);
        this.setSSkipUrl(sSkipUrl);

    }

    /**
     * Stores every argument through the setters with no null checks; a null string passed here
     * later makes writeTo leave that tag out.
     */
    public DecorationProps(long lDecorationId, String sDecorationName, int iStatus, String sZipUrl, String sDynamicUrl, String sIntroduce, String sIntroduceZipUrl, String sSkipUrl)
    {
        this.setLDecorationId(lDecorationId);
        this.setSDecorationName(sDecorationName);
        this.setIStatus(iStatus);
        this.setSZipUrl(sZipUrl);
        this.setSDynamicUrl(sDynamicUrl);
        this.setSIntroduce(sIntroduce);
        this.setSIntroduceZipUrl(sIntroduceZipUrl);
        this.setSSkipUrl(sSkipUrl);

    }

    /**
     * The long and the int are always written, while each string is written only when non-null, so
     * a null string produces no tag at all rather than an empty one.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.lDecorationId, 0);

        if (null != this.sDecorationName) {
            _os.write(this.sDecorationName, 1);
        }

        _os.write(this.iStatus, 2);

        if (null != this.sZipUrl) {
            _os.write(this.sZipUrl, 3);
        }

        if (null != this.sDynamicUrl) {
            _os.write(this.sDynamicUrl, 4);
        }

        if (null != this.sIntroduce) {
            _os.write(this.sIntroduce, 5);
        }

        if (null != this.sIntroduceZipUrl) {
            _os.write(this.sIntroduceZipUrl, 6);
        }

        if (null != this.sSkipUrl) {
            _os.write(this.sSkipUrl, 7);
        }

    }

    /**
     * Appends each field's name and value to the builder through JceDisplayer at indent _level;
     * this order affects only the debug text, not the encoding.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lDecorationId, "lDecorationId");
        _ds.display(this.sDecorationName, "sDecorationName");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sZipUrl, "sZipUrl");
        _ds.display(this.sDynamicUrl, "sDynamicUrl");
        _ds.display(this.sIntroduce, "sIntroduce");
        _ds.display(this.sIntroduceZipUrl, "sIntroduceZipUrl");
        _ds.display(this.sSkipUrl, "sSkipUrl");

    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a
     * DecorationProps, and then compares the fields pairwise through JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o)
    {
        if (this == _o) return true;
        if (null == _o) return false;
        if (DecorationProps.class != _o.getClass()) return false;
        DecorationProps _t = (DecorationProps) _o;
        return JceUtil.equals(this.lDecorationId, _t.lDecorationId) 
            && JceUtil.equals(this.sDecorationName, _t.sDecorationName) 
            && JceUtil.equals(this.iStatus, _t.iStatus) 
            && JceUtil.equals(this.sZipUrl, _t.sZipUrl) 
            && JceUtil.equals(this.sDynamicUrl, _t.sDynamicUrl) 
            && JceUtil.equals(this.sIntroduce, _t.sIntroduce) 
            && JceUtil.equals(this.sIntroduceZipUrl, _t.sIntroduceZipUrl) 
            && JceUtil.equals(this.sSkipUrl, _t.sSkipUrl);
    }

    /**
     * Puts per-field hashes in an array and combines them with Arrays.hashCode, so objects that
     * are equal under equals get the same value.
     */
    @Override
    public int hashCode()
    {
        int[] _h = new int[7];
        _h[0] = JceUtil.hashCode(this.lDecorationId);
        _h[1] = JceUtil.hashCode(this.sDecorationName);
        _h[2] = JceUtil.hashCode(this.iStatus);
        _h[3] = JceUtil.hashCode(this.sZipUrl);
        _h[4] = JceUtil.hashCode(this.sDynamicUrl);
        _h[5] = JceUtil.hashCode(this.sIntroduce);
        _h[6] = JceUtil.hashCode(this.sIntroduceZipUrl);
        return Arrays.hashCode(_h);
    }

    /**
     * The false flag marks every tag as optional; for the long and the int the current field value
     * is passed in as the fallback, so a fresh instance keeps 0 when those tags are absent.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setLDecorationId( _is.read(this.lDecorationId, 0, false) );
        this.setSDecorationName( _is.readString(1, false) );
        this.setIStatus( _is.read(this.iStatus, 2, false) );
        this.setSZipUrl( _is.readString(3, false) );
        this.setSDynamicUrl( _is.readString(4, false) );
        this.setSIntroduce( _is.readString(5, false) );
        this.setSIntroduceZipUrl( _is.readString(6, false) );
        this.setSSkipUrl( _is.readString(7, false) );
    }

    public long getLDecorationId()
    {
        return lDecorationId;
    }

    public void setLDecorationId(long lDecorationId)
    {
        this.lDecorationId = lDecorationId;
    }

    public String getSDecorationName()
    {
        return sDecorationName;
    }

    public void setSDecorationName(String sDecorationName)
    {
        this.sDecorationName = sDecorationName;
    }

    public int getIStatus()
    {
        return iStatus;
    }

    public void setIStatus(int iStatus)
    {
        this.iStatus = iStatus;
    }

    public String getSZipUrl()
    {
        return sZipUrl;
    }

    public void setSZipUrl(String sZipUrl)
    {
        this.sZipUrl = sZipUrl;
    }

    public String getSDynamicUrl()
    {
        return sDynamicUrl;
    }

    public void setSDynamicUrl(String sDynamicUrl)
    {
        this.sDynamicUrl = sDynamicUrl;
    }

    public String getSIntroduce()
    {
        return sIntroduce;
    }

    public void setSIntroduce(String sIntroduce)
    {
        this.sIntroduce = sIntroduce;
    }

    public String getSIntroduceZipUrl()
    {
        return sIntroduceZipUrl;
    }

    public void setSIntroduceZipUrl(String sIntroduceZipUrl)
    {
        this.sIntroduceZipUrl = sIntroduceZipUrl;
    }

    public String getSSkipUrl()
    {
        return sSkipUrl;
    }

    public void setSSkipUrl(String sSkipUrl)
    {
        this.sSkipUrl = sSkipUrl;
    }

    /**
     * No file descriptors travel in the Parcel, so no content flags are reported.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores flags and sends the whole object as one JCE byte array, so the Parcel content
     * follows the same tag rules as writeTo.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream os = new JceOutputStream();

        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the Parcel's byte array in a JceInputStream and running
     * readFrom on a default-constructed object, so the numeric fields keep their constructor
     * defaults when their tags are missing.
     */
    public static final Parcelable.Creator<DecorationProps> CREATOR = new Parcelable.Creator<DecorationProps>()
    {
        public DecorationProps createFromParcel(Parcel paramParcel)
        {
            byte[] b = paramParcel.createByteArray();
            JceInputStream js = new JceInputStream();
            js.warp(b);
            DecorationProps s = new DecorationProps();
            s.readFrom(js);
            return s;
        }

        public DecorationProps[] newArray(int paramInt)
        {
            return new DecorationProps[paramInt];
        }
    };

}
