/*
 * Holds sixteen fields, made up of ints, longs, two strings and a string-to-string map, under JCE
 * tags 0 to 15. writeTo and readFrom walk those tags in the same order. writeToParcel and CREATOR
 * wrap the resulting JCE bytes in a Parcel so an instance can be passed as an Android Parcelable.
 * MVideoLinkMicStatNotify also decodes it as its nested tag-0 struct. The static cache_tContext is
 * filled on the first readFrom and shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

public class MVideoLinkMicStat extends JceStruct implements Cloneable, Parcelable {

    public static final Parcelable.Creator<MVideoLinkMicStat> CREATOR = new Parcelable.Creator<MVideoLinkMicStat>() {
        @Override
        public MVideoLinkMicStat createFromParcel(Parcel source) {
            // Reverses writeToParcel: it reads one byte array from the parcel and decodes tags 0
            // to 15 into a new default instance.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            com.duowan.HUYA.MVideoLinkMicStat m = new com.duowan.HUYA.MVideoLinkMicStat();
            m.readFrom(is);
            return m;
        }

        @Override
        public MVideoLinkMicStat[] newArray(int size) {
            return new MVideoLinkMicStat[size];
        }
    };

    public int iSwitch;

    public int iType;

    public long lLiveId;

    public long lOwnerUid;

    /**
     * The strings start as empty rather than null, so a default instance still writes tags 4 and
     * 5; only an explicit null makes writeTo skip them.
     */
    @Nullable
    public String sOwnerNick;

    @Nullable
    public String sOwnerIcon;

    public int iRoomId;

    public int iActiveTime;

    public long lTopCid;

    public long lSubCid;

    public long lOwnerYYId;

    /**
     * Starts null, unlike the strings, so the encoding of a default instance has no tag 11.
     */
    @Nullable
    public Map<String, String> tContext;

    public long lSessionId;

    public int iSourceType;

    public int iScreenType;

    public int iOwnerRoomId;

    public MVideoLinkMicStat() {
        this.iSwitch = 0;
        this.iType = 0;
        this.lLiveId = 0L;
        this.lOwnerUid = 0L;
        this.sOwnerNick = "";
        this.sOwnerIcon = "";
        this.iRoomId = 0;
        this.iActiveTime = 0;
        this.lTopCid = 0L;
        this.lSubCid = 0L;
        this.lOwnerYYId = 0L;
        this.tContext = null;
        this.lSessionId = 0L;
        this.iSourceType = 0;
        this.iScreenType = 0;
        this.iOwnerRoomId = 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Returns whatever super.clone yields, or null if that throws CloneNotSupportedException,
     * since the exception is swallowed.
     */
    public Object clone(){ 
        Object o = null;
        try {
            o = super.clone(); 
        } catch (CloneNotSupportedException e) {
        }
        return o; 
    }

    /**
     * Appends every field in tag order to sb at the given indent level, each labelled with its
     * field name.
     */
    public void display(StringBuilder sb, int level) { 
        JceDisplayer _ds = new JceDisplayer(sb, level); 
        _ds.display(this.iSwitch, "iSwitch");
        _ds.display(this.iType, "iType");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.lOwnerUid, "lOwnerUid");
        _ds.display(this.sOwnerNick, "sOwnerNick");
        _ds.display(this.sOwnerIcon, "sOwnerIcon");
        _ds.display(this.iRoomId, "iRoomId");
        _ds.display(this.iActiveTime, "iActiveTime");
        _ds.display(this.lTopCid, "lTopCid");
        _ds.display(this.lSubCid, "lSubCid");
        _ds.display(this.lOwnerYYId, "lOwnerYYId");
        _ds.display(this.tContext, "tContext");
        _ds.display(this.lSessionId, "lSessionId");
        _ds.display(this.iSourceType, "iSourceType");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.iOwnerRoomId, "iOwnerRoomId");
    }

    public boolean equals(Object o) { 
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals an instance of
        // this class.
        if (MVideoLinkMicStat.class != o.getClass()) {
            return false;
        }
        MVideoLinkMicStat t = (MVideoLinkMicStat) o;
        return (JceUtil.equals(this.iSwitch, t.iSwitch))
            && (JceUtil.equals(this.iType, t.iType))
            && (JceUtil.equals(this.lLiveId, t.lLiveId))
            && (JceUtil.equals(this.lOwnerUid, t.lOwnerUid))
            && (JceUtil.equals(this.sOwnerNick, t.sOwnerNick))
            && (JceUtil.equals(this.sOwnerIcon, t.sOwnerIcon))
            && (JceUtil.equals(this.iRoomId, t.iRoomId))
            && (JceUtil.equals(this.iActiveTime, t.iActiveTime))
            && (JceUtil.equals(this.lTopCid, t.lTopCid))
            && (JceUtil.equals(this.lSubCid, t.lSubCid))
            && (JceUtil.equals(this.lOwnerYYId, t.lOwnerYYId))
            && (JceUtil.equals(this.tContext, t.tContext))
            && (JceUtil.equals(this.lSessionId, t.lSessionId))
            && (JceUtil.equals(this.iSourceType, t.iSourceType))
            && (JceUtil.equals(this.iScreenType, t.iScreenType))
            && (JceUtil.equals(this.iOwnerRoomId, t.iOwnerRoomId));
    } 

    /**
     * Combines the sixteen per-field hashes in tag order through Arrays.hashCode, which starts at
     * 1 and repeats result = 31*result + h. These are exactly the fields equals compares, so equal
     * objects get equal hashes.
     */
    public int hashCode() { 
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(iSwitch),
            JceUtil.hashCode(iType),
            JceUtil.hashCode(lLiveId),
            JceUtil.hashCode(lOwnerUid),
            JceUtil.hashCode(sOwnerNick),
            JceUtil.hashCode(sOwnerIcon),
            JceUtil.hashCode(iRoomId),
            JceUtil.hashCode(iActiveTime),
            JceUtil.hashCode(lTopCid),
            JceUtil.hashCode(lSubCid),
            JceUtil.hashCode(lOwnerYYId),
            JceUtil.hashCode(tContext),
            JceUtil.hashCode(lSessionId),
            JceUtil.hashCode(iSourceType),
            JceUtil.hashCode(iScreenType),
            JceUtil.hashCode(iOwnerRoomId)
        });
    }
    /**
     * Reads by tag number, so each tag here must match the one used for the same field in writeTo.
     * For the primitive fields the current value is passed in, and the false flag marks every tag
     * as optional.
     */
    public void readFrom(JceInputStream _is) { 
        this.iSwitch = _is.read(this.iSwitch, 0, false);
        this.iType = _is.read(this.iType, 1, false);
        this.lLiveId = _is.read(this.lLiveId, 2, false);
        this.lOwnerUid = _is.read(this.lOwnerUid, 3, false);
        // Strings are read with readString, which takes only the tag and flag and no template
        // value.
        this.sOwnerNick = _is.readString(4, false);
        this.sOwnerIcon = _is.readString(5, false);
        this.iRoomId = _is.read(this.iRoomId, 6, false);
        this.iActiveTime = _is.read(this.iActiveTime, 7, false);
        this.lTopCid = _is.read(this.lTopCid, 8, false);
        this.lSubCid = _is.read(this.lSubCid, 9, false);
        this.lOwnerYYId = _is.read(this.lOwnerYYId, 10, false);

        // The map with one String-to-String entry is a type template telling the stream which key
        // and value types to decode at tag 11. It is created once and kept in the static field for
        // later calls.
        if (null == cache_tContext) {
            cache_tContext = new HashMap<>();
            cache_tContext.put("", "");
        }
        this.tContext = _is.read(cache_tContext, 11, false);
        this.lSessionId = _is.read(this.lSessionId, 12, false);
        this.iSourceType = _is.read(this.iSourceType, 13, false);
        this.iScreenType = _is.read(this.iScreenType, 14, false);
        this.iOwnerRoomId = _is.read(this.iOwnerRoomId, 15, false);
    } 

    /**
     * Primitive fields are always written, even at zero, while the two strings and the map are
     * written only when non-null. For example, with tContext null the output holds tags 0 to 10
     * and 12 to 15.
     */
    public void writeTo(JceOutputStream _os) { 
        _os.write(this.iSwitch, 0);
        _os.write(this.iType, 1);
        _os.write(this.lLiveId, 2);
        _os.write(this.lOwnerUid, 3);
        if (null != this.sOwnerNick) {
            _os.write(this.sOwnerNick, 4);
        }
        if (null != this.sOwnerIcon) {
            _os.write(this.sOwnerIcon, 5);
        }
        _os.write(this.iRoomId, 6);
        _os.write(this.iActiveTime, 7);
        _os.write(this.lTopCid, 8);
        _os.write(this.lSubCid, 9);
        _os.write(this.lOwnerYYId, 10);
        if (null != this.tContext) {
            _os.write(this.tContext, 11);
        }
        _os.write(this.lSessionId, 12);
        _os.write(this.iSourceType, 13);
        _os.write(this.iScreenType, 14);
        _os.write(this.iOwnerRoomId, 15);
    } 

    /**
     * Each parameter is assigned as given, so the map and strings are held by reference and later
     * changes to the caller's map show through this object.
     */
    public MVideoLinkMicStat(int iSwitch, int iType, long lLiveId, long lOwnerUid, String sOwnerNick, String sOwnerIcon, int iRoomId, int iActiveTime, long lTopCid, long lSubCid, long lOwnerYYId, Map<String, String> tContext, long lSessionId, int iSourceType, int iScreenType, int iOwnerRoomId) { 
        this();
        this.iSwitch = iSwitch;
        this.iType = iType;
        this.lLiveId = lLiveId;
        this.lOwnerUid = lOwnerUid;
        this.sOwnerNick = sOwnerNick;
        this.sOwnerIcon = sOwnerIcon;
        this.iRoomId = iRoomId;
        this.iActiveTime = iActiveTime;
        this.lTopCid = lTopCid;
        this.lSubCid = lSubCid;
        this.lOwnerYYId = lOwnerYYId;
        this.tContext = tContext;
        this.lSessionId = lSessionId;
        this.iSourceType = iSourceType;
        this.iScreenType = iScreenType;
        this.iOwnerRoomId = iOwnerRoomId;
    } 
    public String className() { 
        return "HUYA.MVideoLinkMicStat";
    } 
    public String fullClassName() { 
        return "com.duowan.HUYA.MVideoLinkMicStat";
    }
    /**
     * Shared by all instances; readFrom only passes it to the stream as a decoding template.
     */
    public static Map<String, String> cache_tContext;
}
