/*
 * Holds one reward-ad configuration record and moves it across two boundaries. The Jce stream side
 * writes and reads sixteen tagged fields. The Android Parcel side wraps those same Jce bytes as
 * one byte array. writeTo and readFrom must use the same tag for each field, and so must any peer
 * that decodes the record. The Parcel path adds no layout of its own, because writeToParcel and
 * CREATOR only call writeTo and readFrom. equals, hashCode and display each cover all sixteen
 * fields.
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

/**
 * 激励广告配置结构体
 */
public class RewardAdConfigVo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Rebuilds instances from a Parcel written by writeToParcel. The parcel must hold exactly one
     * byte array produced by writeTo, or the decoded fields will not line up with their tags.
     */
    public static final Parcelable.Creator<RewardAdConfigVo> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public Object createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public Object[] newArray(int size) {
            return createArray(size);
        }

        // Each call creates a fresh Jce input stream over the parcel's byte array, so no decoding
        // state is kept between calls.
        public RewardAdConfigVo parseFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            RewardAdConfigVo rewardAdConfigVo = new RewardAdConfigVo();
            rewardAdConfigVo.readFrom(jceInputStream);
            return rewardAdConfigVo;
        }

        public RewardAdConfigVo[] createArray(int size) {
            return new RewardAdConfigVo[size];
        }
    };
    /**
     * Shared by every instance and created lazily in readFrom. It is only handed to the stream as
     * the struct type to decode for tag 1 and is never stored in a field.
     */
    static AdLayout defaultLayout;
    /**
     * These initial values are what a new object holds and what writeTo sends when nothing has
     * been set. The primitive fields are always written, so a zero here still appears on the wire.
     */
    public int configType = 0;
    public String pushSlotCode = "";
    public int pushSlotCnt = 0;
    public long presenterId = 0;
    /**
     * Starts as null, so writeTo omits tag 1 until a layout is set.
     */
    public AdLayout layout = null;
    public boolean initShow = true;
    public boolean turnShow = true;
    public int interval = 0;
    public int maxDuration = 0;
    public String slotCode = "";
    public int slotCnt = 0;
    public String turnSlotCode = "";
    public int turnSlotCnt = 0;
    public int initShowDelay = 0;
    public int position = 0;
    public int closeButtonAppear = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Field initializers have already run, so each setter call stores the value the field already
     * holds. The resulting object keeps the defaults declared above.
     */
    public RewardAdConfigVo() {
        setPresenterId(this.presenterId);
        setLayout(this.layout);
        setInitShow(this.initShow);
        setTurnShow(this.turnShow);
        setInterval(this.interval);
        setMaxDuration(this.maxDuration);
        setSlotCode(this.slotCode);
        setSlotCnt(this.slotCnt);
        setTurnSlotCode(this.turnSlotCode);
        setTurnSlotCnt(this.turnSlotCnt);
        setInitShowDelay(this.initShowDelay);
        setConfigType(this.configType);
        setPosition(this.position);
        setPushSlotCode(this.pushSlotCode);
        setPushSlotCnt(this.pushSlotCnt);
        setCloseButtonAppear(this.closeButtonAppear);
    }

    /**
     * The parameters follow the setter order below, not the order of the field declarations, so
     * argument positions must be checked against these calls.
     */
    public RewardAdConfigVo(long presenterId, AdLayout adLayout, boolean initShow, boolean turnShow, int interval, int maxDuration, String slotCode, int slotCnt, String turnSlotCode, int turnSlotCnt, int initShowDelay, int configType, int position, String pushSlotCode, int pushSlotCnt, int closeButtonAppear) {
        // Nothing here checks for null. A null layout or a null string is kept as given and is
        // later left out by writeTo.
        setPresenterId(presenterId);
        setLayout(adLayout);
        setInitShow(initShow);
        setTurnShow(turnShow);
        setInterval(interval);
        setMaxDuration(maxDuration);
        setSlotCode(slotCode);
        setSlotCnt(slotCnt);
        setTurnSlotCode(turnSlotCode);
        setTurnSlotCnt(turnSlotCnt);
        setInitShowDelay(initShowDelay);
        setConfigType(configType);
        setPosition(position);
        setPushSlotCode(pushSlotCode);
        setPushSlotCnt(pushSlotCnt);
        setCloseButtonAppear(closeButtonAppear);
    }

    public long getPresenterId() {
        return this.presenterId;
    }

    public void setPresenterId(long presenterId) {
        this.presenterId = presenterId;
    }

    public AdLayout getLayout() {
        return this.layout;
    }

    public void setLayout(AdLayout adLayout) {
        this.layout = adLayout;
    }

    public boolean getInitShow() {
        return this.initShow;
    }

    public void setInitShow(boolean initShow) {
        this.initShow = initShow;
    }

    public boolean getTurnShow() {
        return this.turnShow;
    }

    public void setTurnShow(boolean turnShow) {
        this.turnShow = turnShow;
    }

    public int getInterval() {
        return this.interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getMaxDuration() {
        return this.maxDuration;
    }

    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public String getSlotCode() {
        return this.slotCode;
    }

    public void setSlotCode(String slotCode) {
        this.slotCode = slotCode;
    }

    public int getSlotCnt() {
        return this.slotCnt;
    }

    public void setSlotCnt(int slotCnt) {
        this.slotCnt = slotCnt;
    }

    public String getTurnSlotCode() {
        return this.turnSlotCode;
    }

    public void setTurnSlotCode(String turnSlotCode) {
        this.turnSlotCode = turnSlotCode;
    }

    public int getTurnSlotCnt() {
        return this.turnSlotCnt;
    }

    public void setTurnSlotCnt(int turnSlotCnt) {
        this.turnSlotCnt = turnSlotCnt;
    }

    public int getInitShowDelay() {
        return this.initShowDelay;
    }

    public void setInitShowDelay(int initShowDelay) {
        this.initShowDelay = initShowDelay;
    }

    public int getConfigType() {
        return this.configType;
    }

    public void setConfigType(int configType) {
        this.configType = configType;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPushSlotCode() {
        return this.pushSlotCode;
    }

    public void setPushSlotCode(String pushSlotCode) {
        this.pushSlotCode = pushSlotCode;
    }

    public int getPushSlotCnt() {
        return this.pushSlotCnt;
    }

    public void setPushSlotCnt(int pushSlotCnt) {
        this.pushSlotCnt = pushSlotCnt;
    }

    public int getCloseButtonAppear() {
        return this.closeButtonAppear;
    }

    public void setCloseButtonAppear(int closeButtonAppear) {
        this.closeButtonAppear = closeButtonAppear;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is checked first. The getClass comparison means a subclass instance never
        // equals a RewardAdConfigVo, even when every field matches.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RewardAdConfigVo rewardAdConfigVo = (RewardAdConfigVo) obj;
        // Compares the same sixteen fields that hashCode uses, which keeps the two consistent. Two
        // objects whose layouts are both null compare equal on that field.
        return JceUtil.equals(this.presenterId, rewardAdConfigVo.presenterId) && JceUtil.equals(this.layout, rewardAdConfigVo.layout) && JceUtil.equals(this.initShow, rewardAdConfigVo.initShow) && JceUtil.equals(this.turnShow, rewardAdConfigVo.turnShow) && JceUtil.equals(this.interval, rewardAdConfigVo.interval) && JceUtil.equals(this.maxDuration, rewardAdConfigVo.maxDuration) && JceUtil.equals(this.slotCode, rewardAdConfigVo.slotCode) && JceUtil.equals(this.slotCnt, rewardAdConfigVo.slotCnt) && JceUtil.equals(this.turnSlotCode, rewardAdConfigVo.turnSlotCode) && JceUtil.equals(this.turnSlotCnt, rewardAdConfigVo.turnSlotCnt) && JceUtil.equals(this.initShowDelay, rewardAdConfigVo.initShowDelay) && JceUtil.equals(this.configType, rewardAdConfigVo.configType) && JceUtil.equals(this.position, rewardAdConfigVo.position) && JceUtil.equals(this.pushSlotCode, rewardAdConfigVo.pushSlotCode) && JceUtil.equals(this.pushSlotCnt, rewardAdConfigVo.pushSlotCnt) && JceUtil.equals(this.closeButtonAppear, rewardAdConfigVo.closeButtonAppear);
    }

    @Override
    public int hashCode() {
        // Feeds each field's JceUtil hash, in the same order as equals, into Arrays.hashCode.
        // Changing the field order therefore changes the hash values.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.layout), JceUtil.hashCode(this.initShow), JceUtil.hashCode(this.turnShow), JceUtil.hashCode(this.interval), JceUtil.hashCode(this.maxDuration), JceUtil.hashCode(this.slotCode), JceUtil.hashCode(this.slotCnt), JceUtil.hashCode(this.turnSlotCode), JceUtil.hashCode(this.turnSlotCnt), JceUtil.hashCode(this.initShowDelay), JceUtil.hashCode(this.configType), JceUtil.hashCode(this.position), JceUtil.hashCode(this.pushSlotCode), JceUtil.hashCode(this.pushSlotCnt), JceUtil.hashCode(this.closeButtonAppear)});
    }

    @Override
    public Object clone() {
        try {
            // On CloneNotSupportedException the assert fails only when assertions are enabled.
            // Otherwise the method returns null.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Numbers are written unconditionally under tags 0, 2 to 5, 7, 9 to 12, 14 and 15. Only
        // the layout and the three strings are skipped when they are null.
        jceOutputStream.write(this.presenterId, 0);
        // For example, if layout is null, no tag 1 is written, and a reader decoding these bytes
        // ends up with a null layout.
        AdLayout adLayout = this.layout;
        if (adLayout != null) {
            jceOutputStream.write(adLayout, 1);
        }
        jceOutputStream.write(this.initShow, 2);
        jceOutputStream.write(this.turnShow, 3);
        jceOutputStream.write(this.interval, 4);
        jceOutputStream.write(this.maxDuration, 5);
        String slotCode = this.slotCode;
        if (slotCode != null) {
            jceOutputStream.write(slotCode, 6);
        }
        jceOutputStream.write(this.slotCnt, 7);
        String turnSlotCode = this.turnSlotCode;
        if (turnSlotCode != null) {
            jceOutputStream.write(turnSlotCode, 8);
        }
        jceOutputStream.write(this.turnSlotCnt, 9);
        jceOutputStream.write(this.initShowDelay, 10);
        jceOutputStream.write(this.configType, 11);
        jceOutputStream.write(this.position, 12);
        String pushSlotCode = this.pushSlotCode;
        if (pushSlotCode != null) {
            jceOutputStream.write(pushSlotCode, 13);
        }
        jceOutputStream.write(this.pushSlotCnt, 14);
        jceOutputStream.write(this.closeButtonAppear, 15);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags match writeTo one for one. Each numeric read passes the current field value, so a
        // tag missing from the stream leaves that field at its present value.
        setPresenterId(jceInputStream.read(this.presenterId, 0, false));
        // The template is created once and then reused. It only tells the stream which struct type
        // to decode for tag 1.
        if (defaultLayout == null) {
            defaultLayout = new AdLayout();
        }
        setLayout(jceInputStream.read(defaultLayout, 1, false));
        setInitShow(jceInputStream.read(this.initShow, 2, false));
        setTurnShow(jceInputStream.read(this.turnShow, 3, false));
        setInterval(jceInputStream.read(this.interval, 4, false));
        setMaxDuration(jceInputStream.read(this.maxDuration, 5, false));
        // readString is called with no fallback value. A string tag absent from the stream
        // therefore sets the field to null rather than to an empty string.
        setSlotCode(jceInputStream.readString(6, false));
        setSlotCnt(jceInputStream.read(this.slotCnt, 7, false));
        setTurnSlotCode(jceInputStream.readString(8, false));
        setTurnSlotCnt(jceInputStream.read(this.turnSlotCnt, 9, false));
        setInitShowDelay(jceInputStream.read(this.initShowDelay, 10, false));
        setConfigType(jceInputStream.read(this.configType, 11, false));
        setPosition(jceInputStream.read(this.position, 12, false));
        setPushSlotCode(jceInputStream.readString(13, false));
        setPushSlotCnt(jceInputStream.read(this.pushSlotCnt, 14, false));
        setCloseButtonAppear(jceInputStream.read(this.closeButtonAppear, 15, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name label at the given indent level, in the same order as
        // equals.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.presenterId, "presenterId");
        jceDisplayer.display(this.layout, "layout");
        jceDisplayer.display(this.initShow, "initShow");
        jceDisplayer.display(this.turnShow, "turnShow");
        jceDisplayer.display(this.interval, "interval");
        jceDisplayer.display(this.maxDuration, "maxDuration");
        jceDisplayer.display(this.slotCode, "slotCode");
        jceDisplayer.display(this.slotCnt, "slotCnt");
        jceDisplayer.display(this.turnSlotCode, "turnSlotCode");
        jceDisplayer.display(this.turnSlotCnt, "turnSlotCnt");
        jceDisplayer.display(this.initShowDelay, "initShowDelay");
        jceDisplayer.display(this.configType, "configType");
        jceDisplayer.display(this.position, "position");
        jceDisplayer.display(this.pushSlotCode, "pushSlotCode");
        jceDisplayer.display(this.pushSlotCnt, "pushSlotCnt");
        jceDisplayer.display(this.closeButtonAppear, "closeButtonAppear");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo into a new output stream and stores the result as one byte
        // array. The flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String getShortStructName() {
        // These two names are fixed strings and do not follow the Java package the class lives in.
        return "PresenterServer.RewardAdConfigVo";
    }

    public String getFullStructName() {
        return "com.duowan.PresenterServer.RewardAdConfigVo";
    }
}
