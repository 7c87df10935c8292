/*
 * Batch reply carrying a message string at tag 0 and a map from uid to ACUserOnlineState at tag 1.
 * readFrom decodes both through the setters and writeTo encodes whichever fields are non-null. The
 * Parcelable methods carry that encoded form as a single byte array. A static map template with
 * one sample entry, built on the first decode, gives the stream the key and value types for tag 1.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 用户账号在线状态数据回复
 */
public class ACGetUserOnlineStateBatchRsp extends JceStruct implements Cloneable,Parcelable {
    /**
     * Starts as an empty string rather than null, so a reply built with the no-argument
     * constructor still writes tag 0.
     */
    public String sMessage = "";
    public Map<Long, ACUserOnlineState> mpUid2State = null;

    public ACGetUserOnlineStateBatchRsp() {
    }

    /**
     * Shallow copy, so the clone shares the same map and the same ACUserOnlineState values.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.sMessage, "sMessage");
        jd.display(this.mpUid2State, "mpUid2State");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else {
            Class c = o.getClass();
            if (ACGetUserOnlineStateBatchRsp.class != c) {
                return false;
            } else {
                // Exact-class check, then the message and the map are compared in tag order
                // through JceUtil.
                ACGetUserOnlineStateBatchRsp other = (ACGetUserOnlineStateBatchRsp)o;
                return !JceUtil.equals(this.sMessage, other.sMessage) ? false : JceUtil.equals(this.mpUid2State, other.mpUid2State);
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserOnlineStateBatchRsp";
    }

    public Map<Long, ACUserOnlineState> getMpUid2State() {
        return this.mpUid2State;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.mpUid2State)});
    }

    public void readFrom(JceInputStream jis) {
        // Tags are read in ascending order, the same order in which writeTo emits them.
        this.setSMessage(jis.readString(0, false));
        if (null == cache_mpUid2State) {
            // The sample entry, key 0L with a default ACUserOnlineState, supplies both the key and
            // value types to the decoder; it is never part of a reply.
            cache_mpUid2State = new HashMap();
            long uid = 0L;
            ACUserOnlineState state = new ACUserOnlineState();
            cache_mpUid2State.put(Long.valueOf(uid), state);
        }

        this.setMpUid2State((Map)jis.read(cache_mpUid2State, 1, false));
    }

    public void setMpUid2State(Map<Long, ACUserOnlineState> mpUid2State) {
        this.mpUid2State = mpUid2State;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream jos) {
        // A null sMessage, set through setSMessage or the full constructor, is omitted from the
        // output instead of being written as empty.
        if (null != this.sMessage) {
            jos.write(this.sMessage, 0);
        }

        if (null != this.mpUid2State) {
            jos.write(this.mpUid2State, 1);
        }

    }
    public static final Creator<ACGetUserOnlineStateBatchRsp> CREATOR = new Creator<ACGetUserOnlineStateBatchRsp>() {
        // Rebuilds a reply by decoding the byte array that writeToParcel stored.
        public ACGetUserOnlineStateBatchRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            ACGetUserOnlineStateBatchRsp _jce = new ACGetUserOnlineStateBatchRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public ACGetUserOnlineStateBatchRsp[] newArray(int size) {
            return new ACGetUserOnlineStateBatchRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ACGetUserOnlineStateBatchRsp";
    }
    /**
     * Static template shared by all instances and kept after it is first built.
     */
    public static Map<Long, ACUserOnlineState> cache_mpUid2State = null;

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }


    /**
     * Stores both arguments as given, with no copy of the map.
     */
    public ACGetUserOnlineStateBatchRsp(String sMessage, Map<Long, ACUserOnlineState> mpUid2State) {
        this.sMessage = sMessage;
        this.mpUid2State = mpUid2State;
    }
}
