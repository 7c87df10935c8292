/*
 * Holds a live-room style package as a JCE struct: resource URL and checksum, chat and subscribe
 * texts and colours, game and presenter targeting lists, file names and tab names. writeTo encodes
 * the fields under tags 0 to 19, and readFrom decodes the same tags, so the two must stay in step.
 * Android parceling wraps that same byte encoding in a single byte array. equals and hashCode
 * cover all twenty fields. The three static caches give readFrom type samples for the list fields.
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

/**
 * Every field is public and mutable. Strings default to empty and the three lists to null, so a
 * freshly built instance writes every tag except 12, 13 and 14.
 */
public class LiveRoomStylePackage extends JceStruct implements Cloneable, Parcelable {
    public int iId = 0;
    @Nullable
    public String sStyleName = "";
    @Nullable
    public String sResourceUrl = "";
    @Nullable
    public String sResourceMd5 = "";
    public int iDefaultFontMode = 0;
    @Nullable
    public String sSubscribeBtnContent = "";
    @Nullable
    public String sInputContent = "";
    @Nullable
    public String sChatTabFocusContent = "";
    @Nullable
    public String sInteractiveCommBg = "";
    @Nullable
    public String sChatBubbleColor = "";
    @Nullable
    public String sSubscribeBgColor = "";
    @Nullable
    public String sSubscribeThanks = "";
    @Nullable
    public java.util.ArrayList<Integer> vApplyGameId = null;
    @Nullable
    public java.util.ArrayList<Long> vApplyPresenter = null;
    @Nullable
    public java.util.ArrayList<String> vFileNames = null;
    @Nullable
    public String sChatTabUnFocusContent = "";
    public int iApplyGameType = 0;
    public int iApplyPresenterType = 0;
    @Nullable
    public String sGuardianTabName = "";
    @Nullable
    public String sVIPTabName = "";

    public LiveRoomStylePackage() {
    }

    /**
     * Relies on Object.clone, which makes a field-by-field shallow copy. The copy shares the
     * original's list objects, so a change made to a list through one object is seen through the
     * other.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Stores each argument as given, lists included, so the caller's lists become this object's
     * lists. A null string passed here is later skipped by writeTo, and its tag is then absent.
     */
    public LiveRoomStylePackage(int iId, String sStyleName, String sResourceUrl, String sResourceMd5, int iDefaultFontMode, String sSubscribeBtnContent, String sInputContent, String sChatTabFocusContent, String sInteractiveCommBg, String sChatBubbleColor, String sSubscribeBgColor, String sSubscribeThanks, java.util.ArrayList<Integer> vApplyGameId, java.util.ArrayList<Long> vApplyPresenter, java.util.ArrayList<String> vFileNames, String sChatTabUnFocusContent, int iApplyGameType, int iApplyPresenterType, String sGuardianTabName, String sVIPTabName) {
        this.iId = iId;
        this.sStyleName = sStyleName;
        this.sResourceUrl = sResourceUrl;
        this.sResourceMd5 = sResourceMd5;
        this.iDefaultFontMode = iDefaultFontMode;
        this.sSubscribeBtnContent = sSubscribeBtnContent;
        this.sInputContent = sInputContent;
        this.sChatTabFocusContent = sChatTabFocusContent;
        this.sInteractiveCommBg = sInteractiveCommBg;
        this.sChatBubbleColor = sChatBubbleColor;
        this.sSubscribeBgColor = sSubscribeBgColor;
        this.sSubscribeThanks = sSubscribeThanks;
        this.vApplyGameId = vApplyGameId;
        this.vApplyPresenter = vApplyPresenter;
        this.vFileNames = vFileNames;
        this.sChatTabUnFocusContent = sChatTabUnFocusContent;
        this.iApplyGameType = iApplyGameType;
        this.iApplyPresenterType = iApplyPresenterType;
        this.sGuardianTabName = sGuardianTabName;
        this.sVIPTabName = sVIPTabName;
    }

    /**
     * Returns the struct name without the Java package prefix; fullClassName returns the
     * package-qualified form.
     */
    public String className() {
        return "HUYA.LiveRoomStylePackage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveRoomStylePackage";
    }

    /**
     * Writes fields in tag order 0 to 19. Tag numbers here must match readFrom, or a round trip
     * puts values into the wrong fields.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        String styleName = this.sStyleName;
        if (styleName != null) {
            _os.write(styleName, 1);
        }
        String resourceUrl = this.sResourceUrl;
        if (resourceUrl != null) {
            _os.write(resourceUrl, 2);
        }
        String resourceMd5 = this.sResourceMd5;
        if (resourceMd5 != null) {
            _os.write(resourceMd5, 3);
        }
        // Ints cannot be null, so tags 0, 4, 16 and 17 are present in every encoding.
        _os.write(this.iDefaultFontMode, 4);
        String subscribeBtnContent = this.sSubscribeBtnContent;
        if (subscribeBtnContent != null) {
            _os.write(subscribeBtnContent, 5);
        }
        String inputContent = this.sInputContent;
        if (inputContent != null) {
            _os.write(inputContent, 6);
        }
        String chatTabFocusContent = this.sChatTabFocusContent;
        if (chatTabFocusContent != null) {
            _os.write(chatTabFocusContent, 7);
        }
        String interactiveCommBg = this.sInteractiveCommBg;
        if (interactiveCommBg != null) {
            _os.write(interactiveCommBg, 8);
        }
        String chatBubbleColor = this.sChatBubbleColor;
        if (chatBubbleColor != null) {
            _os.write(chatBubbleColor, 9);
        }
        String subscribeBgColor = this.sSubscribeBgColor;
        if (subscribeBgColor != null) {
            _os.write(subscribeBgColor, 10);
        }
        String subscribeThanks = this.sSubscribeThanks;
        if (subscribeThanks != null) {
            _os.write(subscribeThanks, 11);
        }
        // The cast to raw Collection selects the stream's collection overload. A null list omits
        // tag 12 entirely, which is a different encoding from writing an empty list.
        java.util.ArrayList<Integer> applyGameId = this.vApplyGameId;
        if (applyGameId != null) {
            _os.write((java.util.Collection) applyGameId, 12);
        }
        java.util.ArrayList<Long> applyPresenter = this.vApplyPresenter;
        if (applyPresenter != null) {
            _os.write((java.util.Collection) applyPresenter, 13);
        }
        java.util.ArrayList<String> fileNames = this.vFileNames;
        if (fileNames != null) {
            _os.write((java.util.Collection) fileNames, 14);
        }
        String chatTabUnFocusContent = this.sChatTabUnFocusContent;
        if (chatTabUnFocusContent != null) {
            _os.write(chatTabUnFocusContent, 15);
        }
        _os.write(this.iApplyGameType, 16);
        _os.write(this.iApplyPresenterType, 17);
        String guardianTabName = this.sGuardianTabName;
        if (guardianTabName != null) {
            _os.write(guardianTabName, 18);
        }
        String vipTabName = this.sVIPTabName;
        if (vipTabName != null) {
            _os.write(vipTabName, 19);
        }
    }

    /**
     * Appends each field with its name to the builder at the given nesting level, in tag order. It
     * is called for every field, whether null or not.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sStyleName, "sStyleName");
        _ds.display(this.sResourceUrl, "sResourceUrl");
        _ds.display(this.sResourceMd5, "sResourceMd5");
        _ds.display(this.iDefaultFontMode, "iDefaultFontMode");
        _ds.display(this.sSubscribeBtnContent, "sSubscribeBtnContent");
        _ds.display(this.sInputContent, "sInputContent");
        _ds.display(this.sChatTabFocusContent, "sChatTabFocusContent");
        _ds.display(this.sInteractiveCommBg, "sInteractiveCommBg");
        _ds.display(this.sChatBubbleColor, "sChatBubbleColor");
        _ds.display(this.sSubscribeBgColor, "sSubscribeBgColor");
        _ds.display(this.sSubscribeThanks, "sSubscribeThanks");
        _ds.display((java.util.Collection) this.vApplyGameId, "vApplyGameId");
        _ds.display((java.util.Collection) this.vApplyPresenter, "vApplyPresenter");
        _ds.display((java.util.Collection) this.vFileNames, "vFileNames");
        _ds.display(this.sChatTabUnFocusContent, "sChatTabUnFocusContent");
        _ds.display(this.iApplyGameType, "iApplyGameType");
        _ds.display(this.iApplyPresenterType, "iApplyPresenterType");
        _ds.display(this.sGuardianTabName, "sGuardianTabName");
        _ds.display(this.sVIPTabName, "sVIPTabName");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain one. It
     * then compares all twenty fields through JceUtil.equals, including the three lists.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || LiveRoomStylePackage.class != _o.getClass()) {
            return false;
        }
        LiveRoomStylePackage liveRoomStylePackage = (LiveRoomStylePackage) _o;
        if (JceUtil.equals(this.iId, liveRoomStylePackage.iId) && JceUtil.equals(this.sStyleName, liveRoomStylePackage.sStyleName) && JceUtil.equals(this.sResourceUrl, liveRoomStylePackage.sResourceUrl) && JceUtil.equals(this.sResourceMd5, liveRoomStylePackage.sResourceMd5) && JceUtil.equals(this.iDefaultFontMode, liveRoomStylePackage.iDefaultFontMode) && JceUtil.equals(this.sSubscribeBtnContent, liveRoomStylePackage.sSubscribeBtnContent) && JceUtil.equals(this.sInputContent, liveRoomStylePackage.sInputContent) && JceUtil.equals(this.sChatTabFocusContent, liveRoomStylePackage.sChatTabFocusContent) && JceUtil.equals(this.sInteractiveCommBg, liveRoomStylePackage.sInteractiveCommBg) && JceUtil.equals(this.sChatBubbleColor, liveRoomStylePackage.sChatBubbleColor) && JceUtil.equals(this.sSubscribeBgColor, liveRoomStylePackage.sSubscribeBgColor) && JceUtil.equals(this.sSubscribeThanks, liveRoomStylePackage.sSubscribeThanks) && JceUtil.equals((Object) this.vApplyGameId, (Object) liveRoomStylePackage.vApplyGameId) && JceUtil.equals((Object) this.vApplyPresenter, (Object) liveRoomStylePackage.vApplyPresenter) && JceUtil.equals((Object) this.vFileNames, (Object) liveRoomStylePackage.vFileNames) && JceUtil.equals(this.sChatTabUnFocusContent, liveRoomStylePackage.sChatTabUnFocusContent) && JceUtil.equals(this.iApplyGameType, liveRoomStylePackage.iApplyGameType) && JceUtil.equals(this.iApplyPresenterType, liveRoomStylePackage.iApplyPresenterType) && JceUtil.equals(this.sGuardianTabName, liveRoomStylePackage.sGuardianTabName) && JceUtil.equals(this.sVIPTabName, liveRoomStylePackage.sVIPTabName)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes the same twenty fields, in the same order, that equals compares, so objects that
     * compare equal produce equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sStyleName), JceUtil.hashCode(this.sResourceUrl), JceUtil.hashCode(this.sResourceMd5), JceUtil.hashCode(this.iDefaultFontMode), JceUtil.hashCode(this.sSubscribeBtnContent), JceUtil.hashCode(this.sInputContent), JceUtil.hashCode(this.sChatTabFocusContent), JceUtil.hashCode(this.sInteractiveCommBg), JceUtil.hashCode(this.sChatBubbleColor), JceUtil.hashCode(this.sSubscribeBgColor), JceUtil.hashCode(this.sSubscribeThanks), JceUtil.hashCode(this.vApplyGameId), JceUtil.hashCode(this.vApplyPresenter), JceUtil.hashCode(this.vFileNames), JceUtil.hashCode(this.sChatTabUnFocusContent), JceUtil.hashCode(this.iApplyGameType), JceUtil.hashCode(this.iApplyPresenterType), JceUtil.hashCode(this.sGuardianTabName), JceUtil.hashCode(this.sVIPTabName)});
    }

    /**
     * Reads every tag as optional (the false flag), so a missing tag does not fail the read. For
     * int tags the current field value is passed as the default, so an absent int keeps whatever
     * value the object already held.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.sStyleName = _is.readString(1, false);
        this.sResourceUrl = _is.readString(2, false);
        this.sResourceMd5 = _is.readString(3, false);
        this.iDefaultFontMode = _is.read(this.iDefaultFontMode, 4, false);
        this.sSubscribeBtnContent = _is.readString(5, false);
        this.sInputContent = _is.readString(6, false);
        this.sChatTabFocusContent = _is.readString(7, false);
        this.sInteractiveCommBg = _is.readString(8, false);
        this.sChatBubbleColor = _is.readString(9, false);
        this.sSubscribeBgColor = _is.readString(10, false);
        this.sSubscribeThanks = _is.readString(11, false);
        // The one-element list is only a sample that tells the stream to decode Integer elements
        // for tag 12. Because it is static, it is created on the first readFrom of any instance
        // and reused by all later ones.
        if (cache_vApplyGameId == null) {
            cache_vApplyGameId = new java.util.ArrayList<>();
            cache_vApplyGameId.add(0);
        }
        this.vApplyGameId = (java.util.ArrayList) _is.read((Object) cache_vApplyGameId, 12, false);
        // Same pattern with a Long sample (0L), so presenter entries decode as Long rather than
        // Integer.
        if (cache_vApplyPresenter == null) {
            cache_vApplyPresenter = new java.util.ArrayList<>();
            cache_vApplyPresenter.add(0L);
        }
        this.vApplyPresenter = (java.util.ArrayList) _is.read((Object) cache_vApplyPresenter, 13, false);
        // A String sample, so tag 14 decodes as a list of strings.
        if (cache_vFileNames == null) {
            cache_vFileNames = new java.util.ArrayList<>();
            cache_vFileNames.add("");
        }
        this.vFileNames = (java.util.ArrayList) _is.read((Object) cache_vFileNames, 14, false);
        this.sChatTabUnFocusContent = _is.readString(15, false);
        this.iApplyGameType = _is.read(this.iApplyGameType, 16, false);
        this.iApplyPresenterType = _is.read(this.iApplyPresenterType, 17, false);
        this.sGuardianTabName = _is.readString(18, false);
        this.sVIPTabName = _is.readString(19, false);
    }

    /**
     * Parcels the struct as one byte array holding its JCE encoding; flags is not used.
     * createFromParcel must read back exactly this one array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    /**
     * Zero, because the parcel carries only plain bytes and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a parcel.
     */
    public static final Parcelable.Creator<LiveRoomStylePackage> CREATOR = new Parcelable.Creator<LiveRoomStylePackage>() {

        // Reads the array written by writeToParcel, wraps it in a JCE input stream and decodes it
        // into a new default instance. An int tag missing from the bytes therefore leaves that
        // field at 0.
        @Override // android.os.Parcelable.Creator
        public LiveRoomStylePackage createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(bytes);
            LiveRoomStylePackage result = new LiveRoomStylePackage();
            result.readFrom(_jis);
            return result;
        }

        // Returns an array of the requested size whose slots are all null, as the
        // Parcelable.Creator contract expects.
        @Override // android.os.Parcelable.Creator
        public LiveRoomStylePackage[] newArray(int size) {
            return new LiveRoomStylePackage[size];
        }
    };
    /**
     * These caches are shared by all instances and filled lazily by readFrom. They hold type
     * samples, not data belonging to any one object.
     */
    public static ArrayList<Integer> cache_vApplyGameId;
    public static ArrayList<Long> cache_vApplyPresenter;
    public static ArrayList<String> cache_vFileNames;
}
