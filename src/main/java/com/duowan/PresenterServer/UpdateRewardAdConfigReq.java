/*
 * Carries one settings request (presenter id, layout, two show flags, timing values, two slot
 * codes, a nested UserId, a notice value and a version) and moves it between the JCE binary
 * encoding and Android parcels. writeTo emits each of the fourteen fields under a fixed numeric
 * tag from 0 to 13, and readFrom reads the same tags back. The two tag lists must stay in step
 * with each other and with any peer that decodes these bytes. Parceling wraps that same encoding:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds an instance by
 * feeding that array to readFrom.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UpdateRewardAdConfigReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel: the single byte array is read back with createByteArray, wrapped in
     * a JceInputStream, and decoded by readFrom into a freshly constructed object, so decoding
     * starts from the declared field defaults.
     */
    public static final Parcelable.Creator<UpdateRewardAdConfigReq> CREATOR = new Parcelable.Creator<UpdateRewardAdConfigReq>() {
        @Override
        public UpdateRewardAdConfigReq[] newArray(int size) {
            return new UpdateRewardAdConfigReq[size];
        }

        @Override
        public UpdateRewardAdConfigReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            UpdateRewardAdConfigReq updateRewardAdConfigReq = new UpdateRewardAdConfigReq();
            updateRewardAdConfigReq.readFrom(jceInputStream);
            return updateRewardAdConfigReq;
        }
    };
    /**
     * Shared by every instance and created on the first readFrom call; it is only the object
     * handed to the stream when tag 11 is decoded, and writeTo never touches it.
     */
    public static UserId cache_userId;
    public long presenterId = 0;
    public int layout = 0;
    /**
     * initShow and turnShow start as true, unlike the other fields, so a request built with the
     * no-argument constructor encodes both flags as set.
     */
    public boolean initShow = true;
    public boolean turnShow = true;
    public int interval = 0;
    public int maxDuration = 0;
    public int configType = 0;
    @Nullable
    public String pushSlotCode = "";
    public int pushSlotCnt = 0;
    public int closeButtonAppear = 0;
    @Nullable
    public String permanentSlotCode = "";
    @Nullable
    public UserId userId = null;
    public int showNotice = 0;
    public int version = 0;

    /**
     * Leaves every field at its declared default, which CREATOR relies on before readFrom fills
     * the object in.
     */
    public UpdateRewardAdConfigReq() {
    }

    @Override
    public Object clone() {
        try {
            return (UpdateRewardAdConfigReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Assigns every field with no checks; null slot codes or a null userId are accepted and only
     * cause tags 7, 10 or 11 to be skipped on write.
     */
    public UpdateRewardAdConfigReq(long presenterId, int layout, boolean initShow, boolean turnShow, int interval, int maxDuration, int configType, String pushSlotCode, int pushSlotCnt, int closeButtonAppear, String permanentSlotCode, UserId userId, int showNotice, int version) {
        this.presenterId = presenterId;
        this.layout = layout;
        this.initShow = initShow;
        this.turnShow = turnShow;
        this.interval = interval;
        this.maxDuration = maxDuration;
        this.configType = configType;
        this.pushSlotCode = pushSlotCode;
        this.pushSlotCnt = pushSlotCnt;
        this.closeButtonAppear = closeButtonAppear;
        this.permanentSlotCode = permanentSlotCode;
        this.userId = userId;
        this.showNotice = showNotice;
        this.version = version;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.presenterId, "presenterId");
        jceDisplayer.display(this.layout, "layout");
        jceDisplayer.display(this.initShow, "initShow");
        jceDisplayer.display(this.turnShow, "turnShow");
        jceDisplayer.display(this.interval, "interval");
        jceDisplayer.display(this.maxDuration, "maxDuration");
        jceDisplayer.display(this.configType, "configType");
        jceDisplayer.display(this.pushSlotCode, "pushSlotCode");
        jceDisplayer.display(this.pushSlotCnt, "pushSlotCnt");
        jceDisplayer.display(this.closeButtonAppear, "closeButtonAppear");
        jceDisplayer.display(this.permanentSlotCode, "permanentSlotCode");
        jceDisplayer.display(this.userId, "userId");
        jceDisplayer.display(this.showNotice, "showNotice");
        jceDisplayer.display(this.version, "version");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class comparison means a subclass instance never equals a
        // UpdateRewardAdConfigReq, even when every field matches.
        if (obj == null || UpdateRewardAdConfigReq.class != obj.getClass()) {
            return false;
        }
        UpdateRewardAdConfigReq updateRewardAdConfigReq = (UpdateRewardAdConfigReq) obj;
        // Every one of the fourteen fields must match, checked in the same order as display; the
        // first mismatch ends the check.
        return JceUtil.equals(this.presenterId, updateRewardAdConfigReq.presenterId) && JceUtil.equals(this.layout, updateRewardAdConfigReq.layout) && JceUtil.equals(this.initShow, updateRewardAdConfigReq.initShow) && JceUtil.equals(this.turnShow, updateRewardAdConfigReq.turnShow) && JceUtil.equals(this.interval, updateRewardAdConfigReq.interval) && JceUtil.equals(this.maxDuration, updateRewardAdConfigReq.maxDuration) && JceUtil.equals(this.configType, updateRewardAdConfigReq.configType) && JceUtil.equals(this.pushSlotCode, updateRewardAdConfigReq.pushSlotCode) && JceUtil.equals(this.pushSlotCnt, updateRewardAdConfigReq.pushSlotCnt) && JceUtil.equals(this.closeButtonAppear, updateRewardAdConfigReq.closeButtonAppear) && JceUtil.equals(this.permanentSlotCode, updateRewardAdConfigReq.permanentSlotCode) && JceUtil.equals(this.userId, updateRewardAdConfigReq.userId) && JceUtil.equals(this.showNotice, updateRewardAdConfigReq.showNotice) && JceUtil.equals(this.version, updateRewardAdConfigReq.version);
    }

    @Override
    public int hashCode() {
        // Combines one JceUtil hash per field through Arrays.hashCode over the same fourteen
        // fields that equals compares, so equal requests produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.presenterId), JceUtil.hashCode(this.layout), JceUtil.hashCode(this.initShow), JceUtil.hashCode(this.turnShow), JceUtil.hashCode(this.interval), JceUtil.hashCode(this.maxDuration), JceUtil.hashCode(this.configType), JceUtil.hashCode(this.pushSlotCode), JceUtil.hashCode(this.pushSlotCnt), JceUtil.hashCode(this.closeButtonAppear), JceUtil.hashCode(this.permanentSlotCode), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.showNotice), JceUtil.hashCode(this.version)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the fallback and false as the
        // required flag, so a tag missing from the stream leaves that field as it was instead of
        // failing; on a freshly constructed object that means presenterId stays 0 and initShow
        // stays true.
        this.presenterId = jceInputStream.read(this.presenterId, 0, false);
        this.layout = jceInputStream.read(this.layout, 1, false);
        this.initShow = jceInputStream.read(this.initShow, 2, false);
        this.turnShow = jceInputStream.read(this.turnShow, 3, false);
        this.interval = jceInputStream.read(this.interval, 4, false);
        this.maxDuration = jceInputStream.read(this.maxDuration, 5, false);
        this.configType = jceInputStream.read(this.configType, 6, false);
        // readString is given no fallback, so the field takes whatever the stream yields for tag 7
        // and the empty-string default is not kept.
        this.pushSlotCode = jceInputStream.readString(7, false);
        this.pushSlotCnt = jceInputStream.read(this.pushSlotCnt, 8, false);
        this.closeButtonAppear = jceInputStream.read(this.closeButtonAppear, 9, false);
        this.permanentSlotCode = jceInputStream.readString(10, false);
        // cache_userId must exist before tag 11 is read because the stream call needs a UserId to
        // work from; it is built only once and reused by later reads on any instance.
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = jceInputStream.read(cache_userId, 11, false);
        this.showNotice = jceInputStream.read(this.showNotice, 12, false);
        this.version = jceInputStream.read(this.version, 13, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tags are written in ascending order from 0 to 13, mirroring readFrom; primitives and
        // booleans are always written, even when they are zero or false.
        jceOutputStream.write(this.presenterId, 0);
        jceOutputStream.write(this.layout, 1);
        jceOutputStream.write(this.initShow, 2);
        jceOutputStream.write(this.turnShow, 3);
        jceOutputStream.write(this.interval, 4);
        jceOutputStream.write(this.maxDuration, 5);
        jceOutputStream.write(this.configType, 6);
        // Copies the field into a local once so the null check and the write see the same
        // reference; a null value means tag 7 is simply not emitted.
        String pushSlotCode = this.pushSlotCode;
        if (pushSlotCode != null) {
            jceOutputStream.write(pushSlotCode, 7);
        }
        jceOutputStream.write(this.pushSlotCnt, 8);
        jceOutputStream.write(this.closeButtonAppear, 9);
        String permanentSlotCode = this.permanentSlotCode;
        if (permanentSlotCode != null) {
            jceOutputStream.write(permanentSlotCode, 10);
        }
        // A null userId omits tag 11, so a reader of these bytes decodes the request without that
        // tag.
        UserId userId = this.userId;
        if (userId != null) {
            jceOutputStream.write(userId, 11);
        }
        jceOutputStream.write(this.showNotice, 12);
        jceOutputStream.write(this.version, 13);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a new stream and stores the result as one byte array; flags
        // is not used, and CREATOR must read the array back with createByteArray at the same
        // position.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Both name methods return fixed strings that identify this struct type; className omits the
     * leading com.duowan package part.
     */
    public String fullClassName() {
        return "com.duowan.PresenterServer.UpdateRewardAdConfigReq";
    }

    public String className() {
        return "PresenterServer.UpdateRewardAdConfigReq";
    }
}
