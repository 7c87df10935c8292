/*
 * Holds one uploader entry in ten public fields and converts it between the Jce tagged binary
 * form, an Android Parcel and a text dump. Tags run 0 to 9: three strings come first, then four
 * ints, a long, another string and a final long. readFrom and writeTo must agree on those tags,
 * because writeToParcel and CREATOR carry nothing but the writeTo bytes; equals, hashCode and
 * display use the same field order.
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

public class TVStationUploaderItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0; the string fields can hold null through the full constructor, and writeTo then omits
     * their tags.
     */
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatar = "";
    @Nullable
    public String sAction = "";
    /**
     * Tag 3; numeric fields default to 0 and are always written.
     */
    public int iSubscribedCount = 0;
    public int iLiveStatus = 0;
    public int iPlayType = 0;
    public int iSubscribed = 0;
    /**
     * Tag 7, the only long besides lPlayTime at tag 9.
     */
    public long lUid = 0L;
    @Nullable
    public String sGameName = "";
    public long lPlayTime = 0L;

    /**
     * All defaults; CREATOR builds with this before decoding.
     */
    public TVStationUploaderItem() {
    }

    /**
     * Shallow copy; on CloneNotSupportedException the method returns null.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Dumps the ten fields with their names at the given level, in tag order.
     */
    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(sNickName, "sNickName");
        jcedisplayer.display(sAvatar, "sAvatar");
        jcedisplayer.display(sAction, "sAction");
        jcedisplayer.display(iSubscribedCount, "iSubscribedCount");
        jcedisplayer.display(iLiveStatus, "iLiveStatus");
        jcedisplayer.display(iPlayType, "iPlayType");
        jcedisplayer.display(iSubscribed, "iSubscribed");
        jcedisplayer.display(lUid, "lUid");
        jcedisplayer.display(sGameName, "sGameName");
        jcedisplayer.display(lPlayTime, "lPlayTime");
    }

    /**
     * Exact class match via getClass plus equality of all ten fields through JceUtil.equals; null
     * or another class gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj)
            if (TVStationUploaderItem.class == obj.getClass()) {
                TVStationUploaderItem tvstationuploaderitem = (TVStationUploaderItem) obj;
                if (JceUtil.equals(sNickName, tvstationuploaderitem.sNickName) && JceUtil.equals(sAvatar, tvstationuploaderitem.sAvatar) && JceUtil.equals(sAction, tvstationuploaderitem.sAction) && JceUtil.equals(iSubscribedCount, tvstationuploaderitem.iSubscribedCount) && JceUtil.equals(iLiveStatus, tvstationuploaderitem.iLiveStatus) && JceUtil.equals(iPlayType, tvstationuploaderitem.iPlayType) && JceUtil.equals(iSubscribed, tvstationuploaderitem.iSubscribed) && JceUtil.equals(lUid, tvstationuploaderitem.lUid) && JceUtil.equals(sGameName, tvstationuploaderitem.sGameName) && JceUtil.equals(lPlayTime, tvstationuploaderitem.lPlayTime))
                    return true;
            }
        return false;
    }

    /**
     * Ten slots, one per field in tag order, matching equals so equal items hash alike; the size
     * must change with the field list.
     */
    @Override
    public int hashCode() {
        int[] ai = new int[10];
        ai[0] = JceUtil.hashCode(sNickName);
        ai[1] = JceUtil.hashCode(sAvatar);
        ai[2] = JceUtil.hashCode(sAction);
        ai[3] = JceUtil.hashCode(iSubscribedCount);
        ai[4] = JceUtil.hashCode(iLiveStatus);
        ai[5] = JceUtil.hashCode(iPlayType);
        ai[6] = JceUtil.hashCode(iSubscribed);
        ai[7] = JceUtil.hashCode(lUid);
        ai[8] = JceUtil.hashCode(sGameName);
        ai[9] = JceUtil.hashCode(lPlayTime);
        return Arrays.hashCode(ai);
    }

    /**
     * Optional reads throughout: a missing tag does not fail, numeric fields keep their current
     * value, and strings get no fallback.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream) {
        sNickName = jceinputstream.readString(0, false);
        sAvatar = jceinputstream.readString(1, false);
        sAction = jceinputstream.readString(2, false);
        iSubscribedCount = jceinputstream.read(iSubscribedCount, 3, false);
        iLiveStatus = jceinputstream.read(iLiveStatus, 4, false);
        iPlayType = jceinputstream.read(iPlayType, 5, false);
        iSubscribed = jceinputstream.read(iSubscribed, 6, false);
        lUid = jceinputstream.read(lUid, 7, false);
        sGameName = jceinputstream.readString(8, false);
        lPlayTime = jceinputstream.read(lPlayTime, 9, false);
    }

    /**
     * Numbers are always written; strings only when non-null, so a null nickname leaves tag 0 out
     * entirely.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (null != sNickName)
            jceoutputstream.write(sNickName, 0);
        if (null != sAvatar)
            jceoutputstream.write(sAvatar, 1);
        if (null != sAction)
            jceoutputstream.write(sAction, 2);
        jceoutputstream.write(iSubscribedCount, 3);
        jceoutputstream.write(iLiveStatus, 4);
        jceoutputstream.write(iPlayType, 5);
        jceoutputstream.write(iSubscribed, 6);
        jceoutputstream.write(lUid, 7);
        if (null != sGameName)
            jceoutputstream.write(sGameName, 8);
        jceoutputstream.write(lPlayTime, 9);
    }

    /**
     * Only bytes go into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<TVStationUploaderItem> CREATOR = new Parcelable.Creator<TVStationUploaderItem>() {

        // Expects the parcel at the array written by writeToParcel and decodes it into a new
        // instance.
        @Override
        public TVStationUploaderItem createFromParcel(Parcel parcel) {
            byte[] bs = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bs);
            TVStationUploaderItem tvstationuploaderitem = new TVStationUploaderItem();
            tvstationuploaderitem.readFrom(jceinputstream);
            return tvstationuploaderitem;
        }

        // Returns an array of nulls of the given size.
        @Override
        public TVStationUploaderItem[] newArray(int size) {
            return new TVStationUploaderItem[size];
        }

    };

    /**
     * Package-free name; fullClassName gives the full one.
     */
    public String className() {
        return "HUYA.TVStationUploaderItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TVStationUploaderItem";
    }

    /**
     * Sets all ten fields in tag order without checks.
     */
    public TVStationUploaderItem(String sNickName, String sAvatar, String sAction, int iSubscribedCount, int iLiveStatus, int iPlayType, int iSubscribed, long lUid, String sGameName, long lPlayTime) {
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.sAction = sAction;
        this.iSubscribedCount = iSubscribedCount;
        this.iLiveStatus = iLiveStatus;
        this.iPlayType = iPlayType;
        this.iSubscribed = iSubscribed;
        this.lUid = lUid;
        this.sGameName = sGameName;
        this.lPlayTime = lPlayTime;
    }

}
