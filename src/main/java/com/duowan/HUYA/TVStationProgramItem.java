/*
 * Carries one program entry as thirteen public fields and converts it between the tagged Jce
 * binary form, an Android Parcel and a text dump. Each field has a fixed tag from 0 to 12, and
 * readFrom, writeTo, display, equals and hashCode all visit the fields in that order. The Parcel
 * path adds no format of its own: writeToParcel stores the writeTo bytes as one array and CREATOR
 * feeds them back through readFrom, so a new field must get the same tag in both methods.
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

/**
 * 视频实体
 */
public class TVStationProgramItem extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. Numeric fields start at 0, and readFrom offers the current value as fallback, so a
     * fresh item keeps 0 when the tag is absent.
     */
    public long lVideoId = 0L;
    /**
     * Tag 1. Can hold null when set through the full constructor; writeTo then omits tag 1.
     */
    @Nullable
    public String sVideoName = "";
    public long lPlayTime = 0L;
    public int iPlayType = 0;
    public int iVideoType = 0;
    public long lFreeTime = 0L;
    @Nullable
    public String sContentType = "";
    @Nullable
    public String sActors = "";
    @Nullable
    public String sCover = "";
    /**
     * 订阅状态
     */
    public int iSubscribeStatus = 0;
    /**
     * 无订阅权限原因
     */
    public int iDisableAction = 0;
    /**
     * 视频播放总数
     */
    public long lVideoPlayNum = 0L;
    /**
     * 视频推荐数
     */
    public int iFavorCount = 0;

    /**
     * Leaves all fields at their defaults; CREATOR builds with this before readFrom.
     */
    public TVStationProgramItem() {
    }

    /**
     * Shallow copy via Object.clone, so the String fields end up shared between copies. A
     * CloneNotSupportedException is swallowed and null is returned.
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
     * Appends the name and value of each field to stringbuilder, indented for the given level, in
     * tag order.
     */
    @Override
    public void display(StringBuilder stringbuilder, int level) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(lVideoId, "lVideoId");
        jcedisplayer.display(sVideoName, "sVideoName");
        jcedisplayer.display(lPlayTime, "lPlayTime");
        jcedisplayer.display(iPlayType, "iPlayType");
        jcedisplayer.display(iVideoType, "iVideoType");
        jcedisplayer.display(lFreeTime, "lFreeTime");
        jcedisplayer.display(sContentType, "sContentType");
        jcedisplayer.display(sActors, "sActors");
        jcedisplayer.display(sCover, "sCover");
        jcedisplayer.display(iSubscribeStatus, "iSubscribeStatus");
        jcedisplayer.display(iDisableAction, "iDisableAction");
        jcedisplayer.display(lVideoPlayNum, "lVideoPlayNum");
        jcedisplayer.display(iFavorCount, "iFavorCount");
    }

    /**
     * True only for the same object, or for an object of exactly this class (getClass, so
     * subclasses never match) whose thirteen fields all match by JceUtil.equals; null gives false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null != obj)
            if (TVStationProgramItem.class == obj.getClass()) {
                TVStationProgramItem tvstationprogramitem = (TVStationProgramItem) obj;
                if (JceUtil.equals(lVideoId, tvstationprogramitem.lVideoId) && JceUtil.equals(sVideoName, tvstationprogramitem.sVideoName) && JceUtil.equals(lPlayTime, tvstationprogramitem.lPlayTime) && JceUtil.equals(iPlayType, tvstationprogramitem.iPlayType) && JceUtil.equals(iVideoType, tvstationprogramitem.iVideoType) && JceUtil.equals(lFreeTime, tvstationprogramitem.lFreeTime) && JceUtil.equals(sContentType, tvstationprogramitem.sContentType) && JceUtil.equals(sActors, tvstationprogramitem.sActors) && JceUtil.equals(sCover, tvstationprogramitem.sCover) && JceUtil.equals(iSubscribeStatus, tvstationprogramitem.iSubscribeStatus) && JceUtil.equals(iDisableAction, tvstationprogramitem.iDisableAction) && JceUtil.equals(lVideoPlayNum, tvstationprogramitem.lVideoPlayNum) && JceUtil.equals(iFavorCount, tvstationprogramitem.iFavorCount))
                    return true;
            }
        return false;
    }

    /**
     * Hashes the same thirteen fields as equals, in tag order, through Arrays.hashCode, so equal
     * items get equal hashes; the array size must track the field count.
     */
    @Override
    public int hashCode() {
        int[] ai = new int[13];
        ai[0] = JceUtil.hashCode(lVideoId);
        ai[1] = JceUtil.hashCode(sVideoName);
        ai[2] = JceUtil.hashCode(lPlayTime);
        ai[3] = JceUtil.hashCode(iPlayType);
        ai[4] = JceUtil.hashCode(iVideoType);
        ai[5] = JceUtil.hashCode(lFreeTime);
        ai[6] = JceUtil.hashCode(sContentType);
        ai[7] = JceUtil.hashCode(sActors);
        ai[8] = JceUtil.hashCode(sCover);
        ai[9] = JceUtil.hashCode(iSubscribeStatus);
        ai[10] = JceUtil.hashCode(iDisableAction);
        ai[11] = JceUtil.hashCode(lVideoPlayNum);
        ai[12] = JceUtil.hashCode(iFavorCount);
        return Arrays.hashCode(ai);
    }

    /**
     * Every read passes false for required, so a missing tag does not stop decoding.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream) {
        lVideoId = jceinputstream.read(lVideoId, 0, false);
        // readString gets no fallback argument, unlike the numeric reads around it.
        sVideoName = jceinputstream.readString(1, false);
        lPlayTime = jceinputstream.read(lPlayTime, 2, false);
        iPlayType = jceinputstream.read(iPlayType, 3, false);
        iVideoType = jceinputstream.read(iVideoType, 4, false);
        lFreeTime = jceinputstream.read(lFreeTime, 5, false);
        sContentType = jceinputstream.readString(6, false);
        sActors = jceinputstream.readString(7, false);
        sCover = jceinputstream.readString(8, false);
        iSubscribeStatus = jceinputstream.read(iSubscribeStatus, 9, false);
        iDisableAction = jceinputstream.read(iDisableAction, 10, false);
        lVideoPlayNum = jceinputstream.read(lVideoPlayNum, 11, false);
        iFavorCount = jceinputstream.read(iFavorCount, 12, false);
    }

    /**
     * Uses the tags readFrom expects; numeric fields are always written, even when 0.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.write(lVideoId, 0);
        // A null string is skipped, so tag 1 is simply absent from the bytes.
        if (null != sVideoName)
            jceoutputstream.write(sVideoName, 1);
        jceoutputstream.write(lPlayTime, 2);
        jceoutputstream.write(iPlayType, 3);
        jceoutputstream.write(iVideoType, 4);
        jceoutputstream.write(lFreeTime, 5);
        if (null != sContentType)
            jceoutputstream.write(sContentType, 6);
        if (null != sActors)
            jceoutputstream.write(sActors, 7);
        if (null != sCover)
            jceoutputstream.write(sCover, 8);
        jceoutputstream.write(iSubscribeStatus, 9);
        jceoutputstream.write(iDisableAction, 10);
        jceoutputstream.write(lVideoPlayNum, 11);
        jceoutputstream.write(iFavorCount, 12);
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo first; the whole item then travels as one byte array, and flags
        // are not used.
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<TVStationProgramItem> CREATOR = new Parcelable.Creator<TVStationProgramItem>() {

        @Override
        public TVStationProgramItem createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel, so the parcel must sit at that
            // position.
            byte[] bs = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bs);
            // A fresh instance starts from defaults, so readFrom fallbacks yield 0 for absent
            // numeric tags.
            TVStationProgramItem tvstationprogramitem = new TVStationProgramItem();
            tvstationprogramitem.readFrom(jceinputstream);
            return tvstationprogramitem;
        }

        @Override
        public TVStationProgramItem[] newArray(int size) {
            return new TVStationProgramItem[size];
        }

    };

    /**
     * Short name without the Java package; fullClassName below returns the packaged form.
     */
    public String className() {
        return "HUYA.TVStationProgramItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TVStationProgramItem";
    }

    /**
     * Stores all thirteen values as given; null strings are kept and later skipped by writeTo.
     */
    public TVStationProgramItem(long lVideoId, String sVideoName, long lPlayTime, int iPlayType, int iVideoType, long lFreeTime, String sContentType, String sActors, String sCover, int iSubscribeStatus, int iDisableAction, long lVideoPlayNum, int iFavorCount) {
        this.lVideoId = lVideoId;
        this.sVideoName = sVideoName;
        this.lPlayTime = lPlayTime;
        this.iPlayType = iPlayType;
        this.iVideoType = iVideoType;
        this.lFreeTime = lFreeTime;
        this.sContentType = sContentType;
        this.sActors = sActors;
        this.sCover = sCover;
        this.iSubscribeStatus = iSubscribeStatus;
        this.iDisableAction = iDisableAction;
        this.lVideoPlayNum = lVideoPlayNum;
        this.iFavorCount = iFavorCount;
    }

}
