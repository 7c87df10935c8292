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
 * SubscriberStat: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class SubscriberStat extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserProfile tUserProfile = null;
    @Nullable
    public GameLiveInfo tLive = null;
    public boolean bSubscribedTo = false;
    public int iRelation = 0;
    public boolean bLiving = false;
    @Nullable
    public String sSchedule = "";
    @Nullable
    public LiveScheduleInfo tSchedule = null;
    public long lSubscribeTime = 0L;
    public int iMic = 0;

    // Prototypes that tell the stream which types to decode.
    public static UserProfile cache_tUserProfile = null;
    public static GameLiveInfo cache_tLive = null;
    public static LiveScheduleInfo cache_tSchedule = null;

    public SubscriberStat() {
    }

    public SubscriberStat(UserProfile tUserProfile, GameLiveInfo tLive, boolean bSubscribedTo, int iRelation, boolean bLiving, String sSchedule, LiveScheduleInfo tSchedule, long lSubscribeTime, int iMic) {
        this.tUserProfile = tUserProfile;
        this.tLive = tLive;
        this.bSubscribedTo = bSubscribedTo;
        this.iRelation = iRelation;
        this.bLiving = bLiving;
        this.sSchedule = sSchedule;
        this.tSchedule = tSchedule;
        this.lSubscribeTime = lSubscribeTime;
        this.iMic = iMic;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserProfile, "tUserProfile");
        _ds.display(this.tLive, "tLive");
        _ds.display(this.bSubscribedTo, "bSubscribedTo");
        _ds.display(this.iRelation, "iRelation");
        _ds.display(this.bLiving, "bLiving");
        _ds.display(this.sSchedule, "sSchedule");
        _ds.display(this.tSchedule, "tSchedule");
        _ds.display(this.lSubscribeTime, "lSubscribeTime");
        _ds.display(this.iMic, "iMic");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SubscriberStat.class != o.getClass()) {
            return false;
        }
        SubscriberStat t = (SubscriberStat) o;
        return JceUtil.equals(this.tUserProfile, t.tUserProfile)
                && JceUtil.equals(this.tLive, t.tLive)
                && JceUtil.equals(this.bSubscribedTo, t.bSubscribedTo)
                && JceUtil.equals(this.iRelation, t.iRelation)
                && JceUtil.equals(this.bLiving, t.bLiving)
                && JceUtil.equals(this.sSchedule, t.sSchedule)
                && JceUtil.equals(this.tSchedule, t.tSchedule)
                && JceUtil.equals(this.lSubscribeTime, t.lSubscribeTime)
                && JceUtil.equals(this.iMic, t.iMic);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserProfile), JceUtil.hashCode(this.tLive), JceUtil.hashCode(this.bSubscribedTo), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.bLiving), JceUtil.hashCode(this.sSchedule), JceUtil.hashCode(this.tSchedule), JceUtil.hashCode(this.lSubscribeTime), JceUtil.hashCode(this.iMic)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        this.tUserProfile = _is.read(cache_tUserProfile, 0, false);
        if (cache_tLive == null) {
            cache_tLive = new GameLiveInfo();
        }
        this.tLive = _is.read(cache_tLive, 1, false);
        this.bSubscribedTo = _is.read(this.bSubscribedTo, 2, false);
        this.iRelation = _is.read(this.iRelation, 3, false);
        this.bLiving = _is.read(this.bLiving, 4, false);
        this.sSchedule = _is.readString(5, false);
        if (cache_tSchedule == null) {
            cache_tSchedule = new LiveScheduleInfo();
        }
        this.tSchedule = _is.read(cache_tSchedule, 6, false);
        this.lSubscribeTime = _is.read(this.lSubscribeTime, 7, false);
        this.iMic = _is.read(this.iMic, 8, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tUserProfile != null) {
            _os.write(this.tUserProfile, 0);
        }
        if (this.tLive != null) {
            _os.write(this.tLive, 1);
        }
        _os.write(this.bSubscribedTo, 2);
        _os.write(this.iRelation, 3);
        _os.write(this.bLiving, 4);
        if (this.sSchedule != null) {
            _os.write(this.sSchedule, 5);
        }
        if (this.tSchedule != null) {
            _os.write(this.tSchedule, 6);
        }
        _os.write(this.lSubscribeTime, 7);
        _os.write(this.iMic, 8);
    }

    public UserProfile getTUserProfile() {
        return tUserProfile;
    }

    public void setTUserProfile(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
    }

    public GameLiveInfo getTLive() {
        return tLive;
    }

    public void setTLive(GameLiveInfo tLive) {
        this.tLive = tLive;
    }

    public boolean getBSubscribedTo() {
        return bSubscribedTo;
    }

    public void setBSubscribedTo(boolean bSubscribedTo) {
        this.bSubscribedTo = bSubscribedTo;
    }

    public int getIRelation() {
        return iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    public boolean getBLiving() {
        return bLiving;
    }

    public void setBLiving(boolean bLiving) {
        this.bLiving = bLiving;
    }

    public String getSSchedule() {
        return sSchedule;
    }

    public void setSSchedule(String sSchedule) {
        this.sSchedule = sSchedule;
    }

    public LiveScheduleInfo getTSchedule() {
        return tSchedule;
    }

    public void setTSchedule(LiveScheduleInfo tSchedule) {
        this.tSchedule = tSchedule;
    }

    public long getLSubscribeTime() {
        return lSubscribeTime;
    }

    public void setLSubscribeTime(long lSubscribeTime) {
        this.lSubscribeTime = lSubscribeTime;
    }

    public int getIMic() {
        return iMic;
    }

    public void setIMic(int iMic) {
        this.iMic = iMic;
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SubscriberStat> CREATOR = new Parcelable.Creator<SubscriberStat>() {
        public SubscriberStat createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            SubscriberStat result = new SubscriberStat();
            result.readFrom(_is);
            return result;
        }

        public SubscriberStat[] newArray(int size) {
            return new SubscriberStat[size];
        }
    };

    public String className() {
        return "HUYA.SubscriberStat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SubscriberStat";
    }
}
