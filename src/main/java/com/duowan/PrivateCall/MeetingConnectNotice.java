/*
 * Carries a connect notice made of a session id, a total meeting time and a map of extra string
 * pairs, and converts it to and from the JCE tagged binary form using tags 0, 1 and 2 in that
 * order. writeTo always writes the time at tag 1 but skips a null string or map. readFrom reads
 * the tags back in the same order. The Parcelable methods wrap this form in one byte array, and a
 * static map template is created on the first decode and shared.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MeetingConnectNotice extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sSessionId = "";

    /**
     * A primitive, so it is never null and starts at 0; this class does not fix its unit.
     */
    public long lMeetingTotalTime = 0L;

    /**
     * Free-form extra data in which both keys and values are strings.
     */
    @Nullable
    public Map<String, String> mpExtInfo = null;

    public MeetingConnectNotice() {
    }

    public MeetingConnectNotice(String sSessionId, long lMeetingTotalTime, Map<String, String> mpExtInfo) {
        this.sSessionId = sSessionId;
        this.lMeetingTotalTime = lMeetingTotalTime;
        this.mpExtInfo = mpExtInfo;
    }

    /**
     * Shallow copy, so the clone shares the same extra-info map.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "PrivateCall.MeetingConnectNotice";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.MeetingConnectNotice";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.sSessionId, "sSessionId");
        _jd.display(this.lMeetingTotalTime, "lMeetingTotalTime");
        _jd.display(this.mpExtInfo, "mpExtInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (o.getClass() != MeetingConnectNotice.class) {
            return false;
        }
        MeetingConnectNotice t = (MeetingConnectNotice) o;
        // All three fields must match; the long is compared by value.
        return (
                JceUtil.equals(this.sSessionId, t.sSessionId)
                        && JceUtil.equals(this.lMeetingTotalTime, t.lMeetingTotalTime)
                        && JceUtil.equals(this.mpExtInfo, t.mpExtInfo)
        );

    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sSessionId),
                JceUtil.hashCode(this.lMeetingTotalTime),
                JceUtil.hashCode(this.mpExtInfo)
        });
    }

    /**
     * Its single empty-string entry only tells the stream that both keys and values decode as
     * strings; it is not part of decoded results.
     */
    public static Map<String, String> cache_mpExtInfo;

    public void readFrom(JceInputStream _is) {
        this.sSessionId = _is.readString(0, false);
        // The current value is passed as the default, so on a fresh instance a stream without tag
        // 1 leaves the time at 0.
        this.lMeetingTotalTime = _is.read(lMeetingTotalTime, 1, false);
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap<String, String>();
            String _k_tmp_String = "";
            String _v_tmp_String = "";
            cache_mpExtInfo.put(_k_tmp_String, _v_tmp_String);
        }
        // Example: a map {"a" to "b"} written at tag 2 decodes here into a one-entry map.
        this.mpExtInfo = _is.read(cache_mpExtInfo, 2, false);

    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.sSessionId) {
            _os.write(this.sSessionId, 0);
        }
        // Written even when it is 0, unlike the nullable fields, so tag 1 is present in every
        // output.
        _os.write(this.lMeetingTotalTime, 1);
        if (null != this.mpExtInfo) {
            _os.write(this.mpExtInfo, 2);
        }
    }

    public static final Creator<MeetingConnectNotice> CREATOR = new Creator<MeetingConnectNotice>() {
        // Unwraps the byte array written by writeToParcel and decodes it with readFrom.
        public MeetingConnectNotice createFromParcel(Parcel _source) {
            byte[] s_buffer = _source.createByteArray();
            JceInputStream s_is = new JceInputStream();
            s_is.warp(s_buffer);
            MeetingConnectNotice jceStruct = new MeetingConnectNotice();
            jceStruct.readFrom(s_is);
            return jceStruct;
        }

        public MeetingConnectNotice[] newArray(int size) {
            return new MeetingConnectNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; all three fields are stored as one JCE byte array.
     */
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream s_os = new JceOutputStream();
        writeTo(s_os);
        _dest.writeByteArray(s_os.toByteArray());
    }
}
