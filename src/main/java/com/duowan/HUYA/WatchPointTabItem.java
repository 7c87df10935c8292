/*
 * Holds one tab entry (a type code, an optional RoomRankItem, three strings and a long) and
 * converts it to and from the JCE tagged binary format. readFrom and writeTo are the two halves of
 * that codec and must use the same tag numbers, 0 to 5 in field order. writeToParcel and CREATOR
 * wrap those same two methods, so an Android Parcel carries the JCE bytes as a single byte array.
 * equals, hashCode and display walk the same six fields in the same order.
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

public class WatchPointTabItem extends JceStruct
        implements Cloneable, Parcelable {

    public WatchPointTabItem() {
    }

    /**
     * Stores the arguments as given, object references included. Null is accepted for the object
     * and string fields, and writeTo then leaves their tags out of the output.
     */
    public WatchPointTabItem(int iType, RoomRankItem tRankItem, String sTabName, String sTabIcon, String sAction, long lRedDotTime) {
        this.iType = iType;
        this.tRankItem = tRankItem;
        this.sTabName = sTabName;
        this.sTabIcon = sTabIcon;
        this.sAction = sAction;
        this.lRedDotTime = lRedDotTime;
    }

    @Override
    public Object clone() {
        // If super.clone() throws CloneNotSupportedException, the exception is swallowed and the
        // caller gets null instead.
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
        // Requires the exact runtime class, so an instance of a subclass never equals a
        // WatchPointTabItem, even when every field matches.
        if (WatchPointTabItem.class != obj.getClass())
           return false;
        WatchPointTabItem other = (WatchPointTabItem) obj;
        return (
            JceUtil.equals(this.iType, other.iType) && 
            JceUtil.equals(this.tRankItem, other.tRankItem) && 
            JceUtil.equals(this.sTabName, other.sTabName) && 
            JceUtil.equals(this.sTabIcon, other.sTabIcon) && 
            JceUtil.equals(this.sAction, other.sAction) && 
            JceUtil.equals(this.lRedDotTime, other.lRedDotTime)
        );
    }
    
    @Override
    public int hashCode() {
        // Feeds the six per-field hashes to Arrays.hashCode in the field order equals uses, so
        // objects that are equal also hash alike.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.iType),
            JceUtil.hashCode(this.tRankItem),
            JceUtil.hashCode(this.sTabName),
            JceUtil.hashCode(this.sTabIcon),
            JceUtil.hashCode(this.sAction),
            JceUtil.hashCode(this.lRedDotTime)
        });
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.tRankItem, "tRankItem");
        _ds.display(this.sTabName, "sTabName");
        _ds.display(this.sTabIcon, "sTabIcon");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.lRedDotTime, "lRedDotTime");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct with writeTo and stores it as one byte array; flags is not
        // used. CREATOR has to read it back with createByteArray for the layout to match.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<WatchPointTabItem> CREATOR = new Creator<WatchPointTabItem>() {
        @Override
        public WatchPointTabItem createFromParcel(Parcel in) {
            // Takes the byte array written by writeToParcel and decodes it into a fresh no-arg
            // instance through readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            WatchPointTabItem t = new WatchPointTabItem();
            t.readFrom(is);
            return t;
        }

        @Override
        public WatchPointTabItem[] newArray(int size) {
            return new WatchPointTabItem[size];
        }
    };

    /**
     * Static template shared by every instance. readFrom creates it on first use and passes it to
     * the stream as the struct type to decode for tag 1.
     */
    public static RoomRankItem cache_tRankItem;
    

    public String className() {
        return "HUYA.WatchPointTabItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WatchPointTabItem";
    }
    
    /**
     * Tab类型
     */
    public int iType = 0;

    
    /**
     * 排行信息
     */
    @Nullable
    public RoomRankItem tRankItem = null;

    
    /**
     * 榜单名称
     */
    @Nullable
    public String sTabName = "";

    
    /**
     * 榜单图标
     */
    @Nullable
    public String sTabIcon = "";

    
    /**
     * 榜单弹窗
     */
    @Nullable
    public String sAction = "";

    
    public long lRedDotTime = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the current field value along with the tag, and the trailing
        // false marks the tag as optional.
        this.iType = _is.read(this.iType, 0, false);

        if (null == cache_tRankItem) {
            cache_tRankItem = new RoomRankItem();
        }

        // The result is cast to RoomRankItem and replaces whatever the field held before; the
        // cache object is passed to the stream as the type template.
        this.tRankItem = (RoomRankItem) _is.read(cache_tRankItem, 1, false);

        this.sTabName = _is.readString(2, false);

        this.sTabIcon = _is.readString(3, false);

        this.sAction = _is.readString(4, false);

        this.lRedDotTime = _is.read(this.lRedDotTime, 5, false);    
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        
        // Object and string fields are written only when non-null, so a null field has no tag in
        // the output. The primitives at tags 0 and 5 are always written.
        if (null != this.tRankItem) {
            _os.write(this.tRankItem, 1);
        }
        
        if (null != this.sTabName) {
            _os.write(this.sTabName, 2);
        }
        
        if (null != this.sTabIcon) {
            _os.write(this.sTabIcon, 3);
        }
        
        if (null != this.sAction) {
            _os.write(this.sAction, 4);
        }
        _os.write(this.lRedDotTime, 5);
    }    

}
