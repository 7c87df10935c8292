/*
 * Holds one room member (uid, nickname, avatar URL and join time) and encodes it in JCE under tags
 * 0 to 3. WatchRoomInfo nests it as its owner, so this struct's encoding also appears inside that
 * struct's tag 5. The Parcelable methods send the same JCE bytes through a Parcel as one byte
 * array, and equals, hashCode and display cover the same four fields.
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

public class WatchRoomMemberItem extends JceStruct
        implements Cloneable, Parcelable {

    public WatchRoomMemberItem() {
    }

    /**
     * Stores the four values as given; a null nickname or avatar URL is allowed and omitted when
     * written.
     */
    public WatchRoomMemberItem(long lUid, String sNick, String sAvatarUrl, long lJoinTime) {
        this.lUid = lUid;
        this.sNick = sNick;
        this.sAvatarUrl = sAvatarUrl;
        this.lJoinTime = lJoinTime;
    }

    @Override
    public Object clone() {
        // A failed super.clone() yields null, because CloneNotSupportedException is caught and
        // ignored.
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
        // Demands the exact class, so subclass instances are never equal to this one.
        if (WatchRoomMemberItem.class != obj.getClass())
           return false;
        WatchRoomMemberItem other = (WatchRoomMemberItem) obj;
        return (
            JceUtil.equals(this.lUid, other.lUid) && 
            JceUtil.equals(this.sNick, other.sNick) && 
            JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && 
            JceUtil.equals(this.lJoinTime, other.lJoinTime)
        );
    }
    
    @Override
    public int hashCode() {
        // Arrays.hashCode over the four field hashes, in equals order.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.lUid),
            JceUtil.hashCode(this.sNick),
            JceUtil.hashCode(this.sAvatarUrl),
            JceUtil.hashCode(this.lJoinTime)
        });
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.lJoinTime, "lJoinTime");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Packs the JCE encoding from writeTo into the Parcel as a single byte array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<WatchRoomMemberItem> CREATOR = new Creator<WatchRoomMemberItem>() {
        @Override
        public WatchRoomMemberItem createFromParcel(Parcel in) {
            // Reverses writeToParcel by decoding the stored bytes into a fresh instance with
            // readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            WatchRoomMemberItem t = new WatchRoomMemberItem();
            t.readFrom(is);
            return t;
        }

        @Override
        public WatchRoomMemberItem[] newArray(int size) {
            return new WatchRoomMemberItem[size];
        }
    };


    public String className() {
        return "HUYA.WatchRoomMemberItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchRoomMemberItem";
    }
    
    /**
     * 用户id
     */
    public long lUid = 0L;

    
    /**
     * 昵称
     */
    @Nullable
    public String sNick = "";

    
    /**
     * 头像url
     */
    @Nullable
    public String sAvatarUrl = "";

    
    /**
     * 加入时间
     */
    public long lJoinTime = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 3 as optional. The two long reads pass their current values, while the
        // string reads do not.
        this.lUid = _is.read(this.lUid, 0, false);

        this.sNick = _is.readString(1, false);

        this.sAvatarUrl = _is.readString(2, false);

        this.lJoinTime = _is.read(this.lJoinTime, 3, false);    
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lUid and lJoinTime are always written. A null sNick or sAvatarUrl leaves its tag out of
        // the output.
        _os.write(this.lUid, 0);
        
        if (null != this.sNick) {
            _os.write(this.sNick, 1);
        }
        
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.lJoinTime, 3);
    }    

}
