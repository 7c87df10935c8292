/*
 * Holds four numeric values for a PK end notice and converts them to and from the Jce tagged
 * binary form. writeTo emits lPKSessionId, iReason, lLeftPid and lRightPid under tags 0 to 3, and
 * readFrom reads the same tags back in the same order, so the two methods must change together.
 * The Parcelable path reuses this encoding: writeToParcel stores the Jce bytes as one byte array,
 * and CREATOR rebuilds an instance from that array. equals and hashCode compare and hash the same
 * four fields.
 */
package com.duowan.HUYA;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

// 结束PK的reason

public class PKEndNotice extends JceStruct implements Cloneable, android.os.Parcelable{

    public long lPKSessionId;

    public int iReason;

    public long lLeftPid;

    public long lRightPid;

    /**
     * All fields start at 0, and readFrom later passes each field's current value to the stream
     * for its optional tag.
     */
    public PKEndNotice()
    {
        this.lPKSessionId = 0;
        this.iReason = 0;
        this.lLeftPid = 0;
        this.lRightPid = 0;
    }

    public PKEndNotice(long lPKSessionId, int iReason, long lLeftPid, long lRightPid)
    {
        this.lPKSessionId = lPKSessionId;
        this.iReason = iReason;
        this.lLeftPid = lLeftPid;
        this.lRightPid = lRightPid;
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
        displayer.display(this.lPKSessionId, "lPKSessionId");
        displayer.display(this.iReason, "iReason");
        displayer.display(this.lLeftPid, "lLeftPid");
        displayer.display(this.lRightPid, "lRightPid");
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

        // Requires the exact class, so an instance of a subclass never equals a PKEndNotice, even
        // with the same field values.
        if (PKEndNotice.class != o.getClass())
        {
            return false;
        }

        PKEndNotice other = (PKEndNotice) o;
        return (JceUtil.equals(this.lPKSessionId, other.lPKSessionId)) && (JceUtil.equals(this.iReason, other.iReason)) && (JceUtil.equals(this.lLeftPid, other.lLeftPid)) && (JceUtil.equals(this.lRightPid, other.lRightPid));
    }

    @Override
    public int hashCode()
    {
        // Each field's hash goes into one int array, and Arrays.hashCode combines them, so objects
        // that are equal under equals get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPKSessionId), JceUtil.hashCode(this.iReason),
                JceUtil.hashCode(this.lLeftPid), JceUtil.hashCode(this.lRightPid)});
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each read passes the field's current value along with false as the required flag, so a
        // tag missing from the stream is not treated as required.
        this.lPKSessionId = _is.read(this.lPKSessionId, 0, false);
        this.iReason = _is.read(this.iReason, 1, false);
        this.lLeftPid = _is.read(this.lLeftPid, 2, false);
        this.lRightPid = _is.read(this.lRightPid, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Tag numbers here must match readFrom, and because all four fields are primitives, every
        // tag is written each time.
        _os.write(this.lPKSessionId, 0);
        _os.write(this.iReason, 1);
        _os.write(this.lLeftPid, 2);
        _os.write(this.lRightPid, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        // The parcel carries the Jce encoding rather than the separate fields, so the reading side
        // must decode it with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public static final android.os.Parcelable.Creator<PKEndNotice> CREATOR = new android.os.Parcelable.Creator<PKEndNotice>() {

        @Override
        public PKEndNotice createFromParcel(android.os.Parcel source) {
            // Reverses writeToParcel: it reads the byte array, wraps it in a stream and fills a
            // default-constructed instance whose fields start at 0.
            byte[] data = source.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(data);
            PKEndNotice result = new PKEndNotice();
            result.readFrom(_ios);
            return result;
        }
        @Override
        public PKEndNotice[] newArray(int size) {
            return new PKEndNotice[size];
        }
    };

    /**
     * Returns a fixed string, so a subclass would report the same name.
     */
    public String className() {
        return "HUYA.PKEndNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKEndNotice";
    }
}
