/*
 * Describes one room event (an int event type, plus the uid, nickname and avatar URL of the user
 * involved, and a room id) and serializes it with JCE under tags 0 to 4 in field order. readFrom
 * and writeTo mirror each other and must keep the same tags. writeToParcel and CREATOR send the
 * JCE bytes through an Android Parcel as one byte array. The struct has no nested struct or map
 * fields, so unlike its siblings it keeps no static cache template.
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

public class WatchRoomEventNotify extends JceStruct
        implements Cloneable, Parcelable {

    public WatchRoomEventNotify() {
    }

    /**
     * Assigns all five fields directly; null strings are allowed and are simply omitted by
     * writeTo.
     */
    public WatchRoomEventNotify(int iEventType, long lEventUid, String sUserNick, String sAvatarUrl, String sRoomId) {
        this.iEventType = iEventType;
        this.lEventUid = lEventUid;
        this.sUserNick = sUserNick;
        this.sAvatarUrl = sAvatarUrl;
        this.sRoomId = sRoomId;
    }

    @Override
    public Object clone() {
        // Swallows CloneNotSupportedException from super.clone(), so a failed clone returns null
        // rather than throwing.
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException cnse) {
        }
        return o;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
           return true;
        if (null == obj)
           return false;
        // Compares against the exact class, so subclasses never count as equal.
        if (WatchRoomEventNotify.class != obj.getClass())
           return false;
        WatchRoomEventNotify other = (WatchRoomEventNotify) obj;
        return (
            JceUtil.equals(this.iEventType, other.iEventType) && 
            JceUtil.equals(this.lEventUid, other.lEventUid) && 
            JceUtil.equals(this.sUserNick, other.sUserNick) && 
            JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && 
            JceUtil.equals(this.sRoomId, other.sRoomId)
        );
    }
    
    @Override
    public int hashCode() {
        // Arrays.hashCode over the five field hashes, taken in the same order equals checks them.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iEventType),
            JceUtil.hashCode(this.lEventUid),
            JceUtil.hashCode(this.sUserNick),
            JceUtil.hashCode(this.sAvatarUrl),
            JceUtil.hashCode(this.sRoomId)
        });
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iEventType, "iEventType");
        _ds.display(this.lEventUid, "lEventUid");
        _ds.display(this.sUserNick, "sUserNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.sRoomId, "sRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel gets the full JCE encoding as one byte array; flags is ignored.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<WatchRoomEventNotify> CREATOR = new Creator<WatchRoomEventNotify>() {
        @Override
        public WatchRoomEventNotify createFromParcel(Parcel in) {
            // Rebuilds the object from the byte array written by writeToParcel by running readFrom
            // on a fresh instance.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            WatchRoomEventNotify t = new WatchRoomEventNotify();
            t.readFrom(is);
            return t;
        }

        @Override
        public WatchRoomEventNotify[] newArray(int size) {
            return new WatchRoomEventNotify[size];
        }
    };


    public String className() {
        return "HUYA.WatchRoomEventNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchRoomEventNotify";
    }
    
    /**
     * 事件类型
     */
    public int iEventType = 0;

    
    /**
     * 事件相关uid
     */
    public long lEventUid = 0L;

    
    /**
     * 事件相关用户昵称
     */
    @Nullable
    public String sUserNick = "";

    
    /**
     * 事件相关用户头像
     */
    @Nullable
    public String sAvatarUrl = "";

    
    /**
     * 房间号
     */
    @Nullable
    public String sRoomId = "";

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order from 0 to 4, matching writeTo. The numeric reads pass
        // the current value, while the string reads do not.
        this.iEventType = _is.read(this.iEventType, 0, false);

        this.lEventUid = _is.read(this.lEventUid, 1, false);

        this.sUserNick = _is.readString(2, false);

        this.sAvatarUrl = _is.readString(3, false);

        this.sRoomId = _is.readString(4, false);    
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The int and long at tags 0 and 1 are always written. Each string is skipped when null,
        // so the decoder finds its tag missing.
        _os.write(this.iEventType, 0);
        _os.write(this.lEventUid, 1);
        
        if (null != this.sUserNick) {
            _os.write(this.sUserNick, 2);
        }
        
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 3);
        }
        
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 4);
        }
    }    

}
