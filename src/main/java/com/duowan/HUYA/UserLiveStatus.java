/*
 * Holds a snapshot of one user's live session and moves it through JCE tags 0 to 13. The snapshot
 * covers a living flag, live and game ids, display strings, start and end values, a list of
 * FilterTag entries, a uid, an attendee count and a source type. writeTo and readFrom keep the
 * same tag numbers, and writeToParcel and CREATOR wrap those JCE bytes in an Android Parcel.
 * equals, hashCode and display cover all fourteen fields in tag order. readFrom relies on the
 * static cache_vFilterTags, which it creates on its first call and then shares across every
 * instance.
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

import java.util.ArrayList;
import java.util.Arrays;

public class UserLiveStatus extends JceStruct implements Cloneable, Parcelable {
    /**
     * bLiving starts as true, while the numeric fields start at 0 and vFilterTags at null. A
     * default-built instance therefore writes true at tag 0 and omits tag 10.
     */
    public boolean bLiving = true;
    public long lLiveId = 0L;
    public int iGameId = 0;
    @Nullable
    public String sGameName = "";
    @Nullable
    public String sNick = "";
    @Nullable
    public String sAvatar = "";
    @Nullable
    public String sCoverUrl = "";
    public int iStartTime = 0;
    public int iEndTime = 0;
    @Nullable
    public String sLiveDesc = "";
    @Nullable
    public ArrayList<FilterTag> vFilterTags = null;
    public long lUid = 0L;
    public int iAttendeeCount = 0;
    public int iSourceType = 0;

    public UserLiveStatus() {
    }

    public UserLiveStatus(boolean bLiving, long lLiveId, int iGameId, String sGameName, String sNick, String sAvatar, String sCoverUrl, int iStartTime, int iEndTime,
                          String sLiveDesc, ArrayList<FilterTag> vFilterTags, long lUid, int iAttendeeCount, int iSourceType) {
        this.bLiving = bLiving;

        this.lLiveId = lLiveId;

        this.iGameId = iGameId;

        this.sGameName = sGameName;

        this.sNick = sNick;

        this.sAvatar = sAvatar;

        this.sCoverUrl = sCoverUrl;

        this.iStartTime = iStartTime;

        this.iEndTime = iEndTime;

        this.sLiveDesc = sLiveDesc;

        // The list passed in is stored as the same reference, not copied. Later changes the caller
        // makes to it show up in this object and in what writeTo sends.
        this.vFilterTags = vFilterTags;

        this.lUid = lUid;

        this.iAttendeeCount = iAttendeeCount;

        this.iSourceType = iSourceType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Fields go out in tag order 0 to 13. The eight primitives are written on every call,
        // while the five strings and the list are written only when non-null.
        jceOutputStream.write(bLiving, 0);

        jceOutputStream.write(lLiveId, 1);

        jceOutputStream.write(iGameId, 2);

        if (sGameName != null) {
            jceOutputStream.write(sGameName, 3);
        }

        if (sNick != null) {
            jceOutputStream.write(sNick, 4);
        }

        if (sAvatar != null) {
            jceOutputStream.write(sAvatar, 5);
        }

        if (sCoverUrl != null) {
            jceOutputStream.write(sCoverUrl, 6);
        }

        jceOutputStream.write(iStartTime, 7);

        jceOutputStream.write(iEndTime, 8);

        if (sLiveDesc != null) {
            jceOutputStream.write(sLiveDesc, 9);
        }

        if (vFilterTags != null) {
            // A null vFilterTags leaves tag 10 out entirely, which is the default-built case.
            jceOutputStream.write(vFilterTags, 10);
        }

        jceOutputStream.write(lUid, 11);

        jceOutputStream.write(iAttendeeCount, 12);

        jceOutputStream.write(iSourceType, 13);
    }

    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringbuilder, level);
        jceDisplayer.display(bLiving, "bLiving");
        jceDisplayer.display(lLiveId, "lLiveId");
        jceDisplayer.display(iGameId, "iGameId");
        jceDisplayer.display(sGameName, "sGameName");
        jceDisplayer.display(sNick, "sNick");
        jceDisplayer.display(sAvatar, "sAvatar");
        jceDisplayer.display(sCoverUrl, "sCoverUrl");
        jceDisplayer.display(iStartTime, "iStartTime");
        jceDisplayer.display(iEndTime, "iEndTime");
        jceDisplayer.display(sLiveDesc, "sLiveDesc");
        jceDisplayer.display(vFilterTags, "vFilterTags");
        jceDisplayer.display(lUid, "lUid");
        jceDisplayer.display(iAttendeeCount, "iAttendeeCount");
        jceDisplayer.display(iSourceType, "iSourceType");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Primitive reads pass the field's current value beside its tag, and strings are read by
        // tag alone. Every tag number here must match writeTo, or values land in the wrong fields.
        this.bLiving = jceInputStream.read(bLiving, 0, false);
        this.lLiveId = jceInputStream.read(lLiveId, 1, false);
        this.iGameId = jceInputStream.read(iGameId, 2, false);
        this.sGameName = jceInputStream.readString(3, false);
        this.sNick = jceInputStream.readString(4, false);
        this.sAvatar = jceInputStream.readString(5, false);
        this.sCoverUrl = jceInputStream.readString(6, false);
        this.iStartTime = jceInputStream.read(iStartTime, 7, false);
        this.iEndTime = jceInputStream.read(iEndTime, 8, false);
        this.sLiveDesc = jceInputStream.readString(9, false);
        // cache_vFilterTags is built only when it is still null, holding one default FilterTag.
        // After the first readFrom, the same list is reused by every instance.
        if (cache_vFilterTags == null) {
            cache_vFilterTags = new ArrayList<FilterTag>();
            FilterTag _tmp = new FilterTag();

            cache_vFilterTags.add(_tmp);
        }
        // The shared cache list, not this instance's own list, is what gets passed as the list
        // argument for tag 10.
        this.vFilterTags = jceInputStream.read(cache_vFilterTags, 10, false);
        this.lUid = jceInputStream.read(lUid, 11, false);
        this.iAttendeeCount = jceInputStream.read(iAttendeeCount, 12, false);
        this.iSourceType = jceInputStream.read(iSourceType, 13, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj) {
            return false;
        }

        if (UserLiveStatus.class != obj.getClass()) {
            return false;
        }

        UserLiveStatus other = (UserLiveStatus) obj;

        // vFilterTags is compared through JceUtil.equals along with the other thirteen fields. Two
        // statuses with different tag lists differ even when every other field matches.
        return (JceUtil.equals(bLiving, other.bLiving) && JceUtil.equals(lLiveId, other.lLiveId) && JceUtil.equals(iGameId, other.iGameId) && JceUtil.equals(sGameName, other.sGameName)
                && JceUtil.equals(sNick, other.sNick) && JceUtil.equals(sAvatar, other.sAvatar) && JceUtil.equals(sCoverUrl, other.sCoverUrl) && JceUtil.equals(iStartTime, other.iStartTime)
                && JceUtil.equals(iEndTime, other.iEndTime) && JceUtil.equals(sLiveDesc, other.sLiveDesc) && JceUtil.equals(vFilterTags, other.vFilterTags) && JceUtil.equals(lUid, other.lUid)
                && JceUtil.equals(iAttendeeCount, other.iAttendeeCount) && JceUtil.equals(iSourceType, other.iSourceType));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds these fourteen values as 31 * result + value, starting at 1. The
        // index given to each field must stay fixed, or equal objects built under different orders
        // would hash differently.
        int[] value = new int[14];

        value[0] = JceUtil.hashCode(bLiving);

        value[1] = JceUtil.hashCode(lLiveId);

        value[2] = JceUtil.hashCode(iGameId);

        value[3] = JceUtil.hashCode(sGameName);

        value[4] = JceUtil.hashCode(sNick);

        value[5] = JceUtil.hashCode(sAvatar);

        value[6] = JceUtil.hashCode(sCoverUrl);

        value[7] = JceUtil.hashCode(iStartTime);

        value[8] = JceUtil.hashCode(iEndTime);

        value[9] = JceUtil.hashCode(sLiveDesc);

        value[10] = JceUtil.hashCode(vFilterTags);

        value[11] = JceUtil.hashCode(lUid);

        value[12] = JceUtil.hashCode(iAttendeeCount);

        value[13] = JceUtil.hashCode(iSourceType);

        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }

        // Null is returned when super.clone throws CloneNotSupportedException.
        return o;
    }

    public String className() {
        return "HUYA.UserLiveStatus";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLiveStatus";
    }

    /**
     * Public and static, so every instance reads the same list, and outside code can set it.
     * readFrom creates it only while it is null.
     */
    public static ArrayList<FilterTag> cache_vFilterTags;

    public int describeContents() {
        // A return of 0 tells Android that the parcelled content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole object goes into the parcel as one JCE byte array, and flags is ignored.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<UserLiveStatus> CREATOR = new Creator<UserLiveStatus>() {
        public UserLiveStatus createFromParcel(android.os.Parcel p) {
            // Reads the single array that writeToParcel wrote, so the two must stay in step.
            // readFrom then fills a fresh instance, which also sets up cache_vFilterTags if
            // needed.
            byte[] data = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            UserLiveStatus jceStruct = new UserLiveStatus();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public UserLiveStatus[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as
            // Parcelable.Creator expects.
            return new UserLiveStatus[size];
        }
    };
}
