/*
 * Carries a heartbeat request of a long uid, an integer app id, a string jobKey and an integer
 * transferToSession, encoded as JCE tags 0 to 3. writeTo and readFrom use the same tag order.
 * Android parceling stores the JCE encoding as one parcel byte array, which the nested creator
 * decodes through readFrom. No static templates are kept because every field is a primitive or a
 * string.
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

public class MediaProcHeartbeatReq extends JceStruct implements Cloneable, Parcelable
{
    public long uid = 0L;

    public int appId = 0;

    @Nullable
    public String jobKey = "";

    public int transferToSession = 0;

    /**
     * Leaves the numbers at zero and jobKey empty.
     */
    public MediaProcHeartbeatReq()
    {
    }

    public MediaProcHeartbeatReq(long uid, int appId, String jobKey, int transferToSession)
    {
        this.uid = uid;
        this.appId = appId;
        this.jobKey = jobKey;
        this.transferToSession = transferToSession;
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
        return "HUYA.MediaProcHeartbeatReq";
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.appId, "appId");
        _ds.display(this.jobKey, "jobKey");
        _ds.display(this.transferToSession, "transferToSession");
    }

    /**
     * Only the exact same class can match, and all four fields are compared.
     */
    public boolean equals(Object _o)
    {
        if (this == _o)
            return true;
        if (_o == null)
            return false;
        if (MediaProcHeartbeatReq.class != _o.getClass())
            return false;

        MediaProcHeartbeatReq _t = (MediaProcHeartbeatReq)_o;
        return ((JceUtil.equals(this.uid, _t.uid)) &&
                (JceUtil.equals(this.appId, _t.appId)) &&
                (JceUtil.equals(this.jobKey, _t.jobKey)) &&
                (JceUtil.equals(this.transferToSession, _t.transferToSession)));
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.MediaProcHeartbeatReq";
    }

    /**
     * Combines the four field hashes in tag order, matching the fields equals checks.
     */
    public int hashCode()
    {
        int[] value = new int[4];
        value[0] = JceUtil.hashCode(this.uid);
        value[1] = JceUtil.hashCode(this.appId);
        value[2] = JceUtil.hashCode(this.jobKey);
        value[3] = JceUtil.hashCode(this.transferToSession);
        return Arrays.hashCode(value);
    }

    /**
     * The second argument is the tag and false marks it optional; the tag order and numbers must
     * match writeTo.
     */
    public void readFrom(JceInputStream _is)
    {
        this.uid = _is.read(this.uid, 0, false);

        this.appId = _is.read(this.appId, 1, false);
        this.jobKey = _is.readString(2, false);

        this.transferToSession = _is.read(this.transferToSession, 3, false);
    }

    /**
     * Only jobKey can be skipped, when it is null; the three numeric fields are always written.
     */
    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.uid, 0);
        _os.write(this.appId, 1);
        if (this.jobKey != null) {
            _os.write(this.jobKey, 2);
        }
        _os.write(this.transferToSession, 3);
    }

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

    public static final Parcelable.Creator<MediaProcHeartbeatReq> CREATOR = new MediaProcHeartbeatReq._CREATOR();

    static class _CREATOR implements Parcelable.Creator<MediaProcHeartbeatReq>
    {
        /**
         * Expects one byte array at the parcel's current position, as writeToParcel leaves it.
         */
        public MediaProcHeartbeatReq createFromParcel(Parcel in)
        {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MediaProcHeartbeatReq _t = new MediaProcHeartbeatReq();
            _t.readFrom(jis);
            return _t;
        }

        public MediaProcHeartbeatReq[] newArray(int size)
        {
            return new MediaProcHeartbeatReq[size];
        }
    }
}
