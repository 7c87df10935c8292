/*
 * Holds one record of fourteen fields (a long id, int counters and flags, six strings, an optional
 * nested AccompanyVipLevelBase and two lists of nested structs) and converts it to and from JCE
 * tagged binary. readFrom and writeTo use the same tag numbers 0 to 13 in field order, so a
 * field's tag must stay identical in both. writeToParcel and CREATOR reuse that pair to pass the
 * item through an Android Parcel as one byte array. The static cache fields are shared by every
 * instance and are filled lazily on the first readFrom.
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

public class ACVisitorListItem extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public int iCount = 0;
    @Nullable
    public ArrayList<ACVisitorListEvent> vEvent = null;
    public int iIsOnline = 0;
    public int iIsMaster = 0;
    public int iGender = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatar = "";
    @Nullable
    public String sLocation = "";
    @Nullable
    public String sAction = "";
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sTrace = "";
    @Nullable
    public AccompanyVipLevelBase tVipLevel = null;
    @Nullable
    public ArrayList<ACVisitorSkill> vSkill = null;

    public ACVisitorListItem() {

    }

    /**
     * Stores every argument as given, so the lists and the vip struct are shared with the caller
     * rather than copied; null is accepted for each reference.
     */
    public ACVisitorListItem(long lUid, int iCount, ArrayList<ACVisitorListEvent> vEvent, int iIsOnline, int iIsMaster, int iGender, String sNickName, String sAvatar, String sLocation, String sAction, String sMessage, String sTrace, AccompanyVipLevelBase tVipLevel, ArrayList<ACVisitorSkill> vSkill) {
        this.lUid = lUid;
        this.iCount = iCount;
        this.vEvent = vEvent;
        this.iIsOnline = iIsOnline;
        this.iIsMaster = iIsMaster;
        this.iGender = iGender;
        this.sNickName = sNickName;
        this.sAvatar = sAvatar;
        this.sLocation = sLocation;
        this.sAction = sAction;
        this.sMessage = sMessage;
        this.sTrace = sTrace;
        this.tVipLevel = tVipLevel;
        this.vSkill = vSkill;
    }

    public String className() {
        return "HUYA.ACVisitorListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACVisitorListItem";
    }

    /**
     * Object.clone gives a shallow copy: the new item points at the same lists, vip struct and
     * strings. If super.clone throws, null is returned instead.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return o;
    }

    /**
     * Appends each field with its name to _os at indent level _level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.vEvent, "vEvent");
        _ds.display(this.iIsOnline, "iIsOnline");
        _ds.display(this.iIsMaster, "iIsMaster");
        _ds.display(this.iGender, "iGender");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatar, "sAvatar");
        _ds.display(this.sLocation, "sLocation");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.sTrace, "sTrace");
        _ds.display(this.tVipLevel, "tVipLevel");
        _ds.display(this.vSkill, "vSkill");
    }

    /**
     * Equal only to an object of exactly this class whose fourteen fields all match through
     * JceUtil.equals; a subclass instance never compares equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || ACVisitorListItem.class != o.getClass()) {
            return false;
        }
        ACVisitorListItem t = (ACVisitorListItem) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.iCount, t.iCount) && JceUtil.equals(this.vEvent, t.vEvent) && JceUtil.equals(this.iIsOnline, t.iIsOnline) && JceUtil.equals(this.iIsMaster, t.iIsMaster) && JceUtil.equals(this.iGender, t.iGender) && JceUtil.equals(this.sNickName, t.sNickName) && JceUtil.equals(this.sAvatar, t.sAvatar) && JceUtil.equals(this.sLocation, t.sLocation) && JceUtil.equals(this.sAction, t.sAction) && JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.sTrace, t.sTrace) && JceUtil.equals(this.tVipLevel, t.tVipLevel) && JceUtil.equals(this.vSkill, t.vSkill));
    }

    /**
     * Folds the fourteen per-field hashes with Arrays.hashCode, which starts from h = 1 and
     * applies h = 31*h + value, so the order of entries in the array matters and items equal under
     * equals get equal hashes.
     */
    public int hashCode() {
        int[] iArr = new int[14];
        iArr[0] = JceUtil.hashCode(this.lUid);
        iArr[1] = JceUtil.hashCode(this.iCount);
        iArr[2] = JceUtil.hashCode(this.vEvent);
        iArr[3] = JceUtil.hashCode(this.iIsOnline);
        iArr[4] = JceUtil.hashCode(this.iIsMaster);
        iArr[5] = JceUtil.hashCode(this.iGender);
        iArr[6] = JceUtil.hashCode(this.sNickName);
        iArr[7] = JceUtil.hashCode(this.sAvatar);
        iArr[8] = JceUtil.hashCode(this.sLocation);
        iArr[9] = JceUtil.hashCode(this.sAction);
        iArr[10] = JceUtil.hashCode(this.sMessage);
        iArr[11] = JceUtil.hashCode(this.sTrace);
        iArr[12] = JceUtil.hashCode(this.tVipLevel);
        iArr[13] = JceUtil.hashCode(this.vSkill);
        return Arrays.hashCode(iArr);
    }

    /**
     * Each read takes a tag and false for not required; for primitives the current value is passed
     * as the fallback, so a missing tag leaves the field at its prior value, 0 on a fresh item.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.iCount = _is.read(this.iCount, 1, false);
        // The prototype list holds one ACVisitorListEvent so the decoder knows which struct to
        // build for each element; it is built once and then reused by every instance.
        if (cache_vEvent == null) {
            cache_vEvent = new ArrayList<>();
            cache_vEvent.add(new ACVisitorListEvent());
        }
        this.vEvent = (ArrayList) _is.read(cache_vEvent, 2, false);
        this.iIsOnline = _is.read(this.iIsOnline, 3, false);
        this.iIsMaster = _is.read(this.iIsMaster, 4, false);
        this.iGender = _is.read(this.iGender, 5, false);
        // Strings use tags 6 to 11 in field order; writeTo omits a null string, so any of these
        // tags may be absent in the stream.
        this.sNickName = _is.readString(6, false);
        this.sAvatar = _is.readString(7, false);
        this.sLocation = _is.readString(8, false);
        this.sAction = _is.readString(9, false);
        this.sMessage = _is.readString(10, false);
        this.sTrace = _is.readString(11, false);
        if (cache_tVipLevel == null) {
            cache_tVipLevel = new AccompanyVipLevelBase();
        }
        // Tag 12 is decoded with cache_tVipLevel as its type template.
        this.tVipLevel = _is.read(cache_tVipLevel, 12, false);
        if (cache_vSkill == null) {
            cache_vSkill = new ArrayList<>();
            cache_vSkill.add(new ACVisitorSkill());
        }
        this.vSkill = (ArrayList) _is.read(cache_vSkill, 13, false);
    }

    /**
     * Primitives are always written; each reference field is written only when non-null, so a null
     * field leaves its tag out of the stream and readFrom then finds nothing for it.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iCount, 1);
        if (this.vEvent != null) {
            _os.write(this.vEvent, 2);
        }
        _os.write(this.iIsOnline, 3);
        _os.write(this.iIsMaster, 4);
        _os.write(this.iGender, 5);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 6);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 7);
        }
        if (this.sLocation != null) {
            _os.write(this.sLocation, 8);
        }
        if (this.sAction != null) {
            _os.write(this.sAction, 9);
        }
        if (this.sMessage != null) {
            _os.write(this.sMessage, 10);
        }
        if (this.sTrace != null) {
            _os.write(this.sTrace, 11);
        }
        if (this.tVipLevel != null) {
            _os.write(this.tVipLevel, 12);
        }
        if (this.vSkill != null) {
            _os.write(this.vSkill, 13);
        }
    }

    /**
     * 0 means the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the whole JCE encoding as one byte array; flags is not
     * used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ACVisitorListItem> CREATOR = new Creator<ACVisitorListItem>() {
        // Mirrors writeToParcel: reads back the byte array, hands it to a fresh stream through
        // warp and fills a new default item with readFrom.
        public ACVisitorListItem createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ACVisitorListItem _t = new ACVisitorListItem();
            _t.readFrom(_is);
            return _t;
        }

        public ACVisitorListItem[] newArray(int size) {
            return new ACVisitorListItem[size];
        }
    };
    // Prototype values that tell JceInputStream which element types to decode
    public static ArrayList<ACVisitorListEvent> cache_vEvent;
    public static AccompanyVipLevelBase cache_tVipLevel;
    public static ArrayList<ACVisitorSkill> cache_vSkill;
}
