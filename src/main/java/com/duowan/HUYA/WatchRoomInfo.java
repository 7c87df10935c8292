/*
 * Describes a watch room (channel id, room id, invite code, title, member count, an owner given as
 * a nested WatchRoomMemberItem, and a join flag) and serializes it to JCE under tags 0 to 6. The
 * nested owner is written as a struct at tag 5 and decoded through a static WatchRoomMemberItem
 * template. Parcelable support reuses writeTo and readFrom by moving the JCE bytes as one byte
 * array. equals, hashCode and display cover all seven fields.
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

public class WatchRoomInfo extends JceStruct
        implements Cloneable, Parcelable {

    public WatchRoomInfo() {
    }

    /**
     * tOwner is stored by reference, so the caller and this object share the same
     * WatchRoomMemberItem.
     */
    public WatchRoomInfo(long lPid, String sRoomId, String sInviteCode, String sTitle, int iMemberCnt, WatchRoomMemberItem tOwner, int iCanJoin) {
        this.lPid = lPid;
        this.sRoomId = sRoomId;
        this.sInviteCode = sInviteCode;
        this.sTitle = sTitle;
        this.iMemberCnt = iMemberCnt;
        this.tOwner = tOwner;
        this.iCanJoin = iCanJoin;
    }

    @Override
    public Object clone() {
        // If super.clone() throws CloneNotSupportedException, the exception is swallowed and null
        // is returned.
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
        // Exact class match is required, so a subclass with the same fields is still unequal.
        if (WatchRoomInfo.class != obj.getClass())
           return false;
        WatchRoomInfo other = (WatchRoomInfo) obj;
        return (
            JceUtil.equals(this.lPid, other.lPid) && 
            JceUtil.equals(this.sRoomId, other.sRoomId) && 
            JceUtil.equals(this.sInviteCode, other.sInviteCode) && 
            JceUtil.equals(this.sTitle, other.sTitle) && 
            JceUtil.equals(this.iMemberCnt, other.iMemberCnt) && 
            JceUtil.equals(this.tOwner, other.tOwner) && 
            JceUtil.equals(this.iCanJoin, other.iCanJoin)
        );
    }
    
    @Override
    public int hashCode() {
        // Hashes the seven fields in the order equals compares them, keeping hashCode consistent
        // with equals.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.lPid),
            JceUtil.hashCode(this.sRoomId),
            JceUtil.hashCode(this.sInviteCode),
            JceUtil.hashCode(this.sTitle),
            JceUtil.hashCode(this.iMemberCnt),
            JceUtil.hashCode(this.tOwner),
            JceUtil.hashCode(this.iCanJoin)
        });
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.sInviteCode, "sInviteCode");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.iMemberCnt, "iMemberCnt");
        _ds.display(this.tOwner, "tOwner");
        _ds.display(this.iCanJoin, "iCanJoin");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the complete JCE encoding, including the nested owner, into the Parcel as one
        // byte array.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<WatchRoomInfo> CREATOR = new Creator<WatchRoomInfo>() {
        @Override
        public WatchRoomInfo createFromParcel(Parcel in) {
            // Decodes the byte array from writeToParcel into a new instance through readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            WatchRoomInfo t = new WatchRoomInfo();
            t.readFrom(is);
            return t;
        }

        @Override
        public WatchRoomInfo[] newArray(int size) {
            return new WatchRoomInfo[size];
        }
    };

    /**
     * Static owner template shared by every instance, created lazily in readFrom.
     */
    public static WatchRoomMemberItem cache_tOwner;
    

    public String className() {
        return "HUYA.WatchRoomInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchRoomInfo";
    }
    
    /**
     * 频道ID
     */
    public long lPid = 0L;

    
    /**
     * 房间id
     */
    @Nullable
    public String sRoomId = "";

    
    /**
     * 邀请码
     */
    @Nullable
    public String sInviteCode = "";

    
    /**
     * 标题
     */
    @Nullable
    public String sTitle = "";

    
    /**
     * 成员数
     */
    public int iMemberCnt = 0;

    
    /**
     * 拥有者
     */
    @Nullable
    public WatchRoomMemberItem tOwner = null;

    
    /**
     * 可以加入
     */
    public int iCanJoin = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // Field reads follow tag order 0 to 6. The numeric reads pass their current value together
        // with the optional flag.
        this.lPid = _is.read(this.lPid, 0, false);

        this.sRoomId = _is.readString(1, false);

        this.sInviteCode = _is.readString(2, false);

        this.sTitle = _is.readString(3, false);

        this.iMemberCnt = _is.read(this.iMemberCnt, 4, false);

        // Created once and then reused by every later read. It is handed to the stream as the
        // struct type to decode for tag 5.
        if (null == cache_tOwner) {
            cache_tOwner = new WatchRoomMemberItem();
        }

        // No cast is needed here, because the generic read returns the template's own type.
        this.tOwner = _is.read(cache_tOwner, 5, false);

        this.iCanJoin = _is.read(this.iCanJoin, 6, false);    
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields at tags 0, 4 and 6 are always written. The strings and the owner are
        // skipped when null.
        _os.write(this.lPid, 0);
        
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 1);
        }
        
        if (null != this.sInviteCode) {
            _os.write(this.sInviteCode, 2);
        }
        
        if (null != this.sTitle) {
            _os.write(this.sTitle, 3);
        }
        _os.write(this.iMemberCnt, 4);
        
        if (null != this.tOwner) {
            _os.write(this.tOwner, 5);
        }
        _os.write(this.iCanJoin, 6);
    }    

}
