/*
 * Carries a response mapping each user id to an integer state, and converts it to and from the JCE
 * tagged binary form. The map travels at tag 1 in both readFrom and writeTo, and no field uses tag
 * 0, so a peer must also put the map at tag 1. The Parcelable methods reuse the same codec through
 * one byte array. A static map template is created on the first decode and shared by all
 * instances.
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

public class GetUserMeetingStateRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Keys are user ids and values are state codes; this class gives the codes no meaning of its
     * own.
     */
    @Nullable
    public Map<Long, Integer> mpUid2MeetingState = null;

    public GetUserMeetingStateRsp() {

    }

    public GetUserMeetingStateRsp(Map<Long, Integer> mpUid2MeetingState) {
        this.mpUid2MeetingState = mpUid2MeetingState;
    }

    /**
     * Shallow copy, so the clone shares the same map; the catch branch is not reached because the
     * class is Cloneable.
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
        return "PrivateCall.GetUserMeetingStateRsp";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.GetUserMeetingStateRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.mpUid2MeetingState, "mpUid2MeetingState");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so a subclass instance never compares equal.
        if (o.getClass() != GetUserMeetingStateRsp.class) {
            return false;
        }
        GetUserMeetingStateRsp t = (GetUserMeetingStateRsp) o;
        return (
                JceUtil.equals(this.mpUid2MeetingState, t.mpUid2MeetingState)
        );

    }

    /**
     * Built from the same single field that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.mpUid2MeetingState)
        });
    }

    /**
     * Its single 0L to 0 entry only tells the stream which key and value types to decode; it does
     * not appear in decoded maps.
     */
    public static Map<Long, Integer> cache_mpUid2MeetingState;

    public void readFrom(JceInputStream _is) {
        if (cache_mpUid2MeetingState == null) {
            cache_mpUid2MeetingState = new HashMap<Long, Integer>();
            Long _k_tmp_Long = 0L;
            Integer _v_tmp_Integer = 0;
            cache_mpUid2MeetingState.put(_k_tmp_Long, _v_tmp_Integer);
        }
        // Example: a peer writing {1001 to 2} at tag 1 yields a one-entry map here, while a map
        // written at any other tag is not picked up by this read.
        this.mpUid2MeetingState = _is.read(cache_mpUid2MeetingState, 1, false);

    }

    public void writeTo(JceOutputStream _os) {
        // A null map is left out, so tag 1 is then absent from the output.
        if (null != this.mpUid2MeetingState) {
            _os.write(this.mpUid2MeetingState, 1);
        }
    }

    public static final Creator<GetUserMeetingStateRsp> CREATOR = new Creator<GetUserMeetingStateRsp>() {
        // Decodes the byte array produced by writeToParcel back through readFrom.
        public GetUserMeetingStateRsp createFromParcel(Parcel _source) {
            byte[] s_buffer = _source.createByteArray();
            JceInputStream s_is = new JceInputStream();
            s_is.warp(s_buffer);
            GetUserMeetingStateRsp jceStruct = new GetUserMeetingStateRsp();
            jceStruct.readFrom(s_is);
            return jceStruct;
        }

        public GetUserMeetingStateRsp[] newArray(int size) {
            return new GetUserMeetingStateRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the whole object is stored as one JCE byte array.
     */
    public void writeToParcel(Parcel _dest, int flags) {
        JceOutputStream s_os = new JceOutputStream();
        writeTo(s_os);
        _dest.writeByteArray(s_os.toByteArray());
    }
}
