/*
 * Holds a response with two ints (iIsMaster, iRelation), a profile, a VIP level, an online state,
 * voice info, a list of interest groups and a trace string, and encodes them as JCE tags 0 to 7 in
 * that order. writeTo emits both ints on every call and skips any other field that is null.
 * readFrom reads every tag as optional and assigns the fields directly. Parcel transport goes
 * through the same byte encoding, so the tag numbers in writeTo and readFrom must stay in step.
 * equals, hashCode and display walk the same eight fields.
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

public class GetACPersonalPageInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static type templates shared by all instances. Each is created by the first readFrom call
     * that needs it and is passed to the stream on every later call to name the type for its tag.
     */
    public static AccompanyMasterProfile cache_tProfile;
    public static ACUserOnlineState cache_tState;
    public static AccompanyVipLevelBase cache_tUserLevel;
    public static ACUserVoiceInfo cache_tVoice;
    public static ArrayList<ACUserInterestGroup> cache_vInterest;
    /**
     * Both ints are primitives and are written under tags 0 and 1 on every call, even when they
     * are 0.
     */
    public int iIsMaster = 0;
    public int iRelation = 0;
    @Nullable
    public AccompanyMasterProfile tProfile = null;
    @Nullable
    public AccompanyVipLevelBase tUserLevel = null;
    @Nullable
    public ACUserOnlineState tState = null;
    @Nullable
    public ACUserVoiceInfo tVoice = null;
    @Nullable
    public ArrayList<ACUserInterestGroup> vInterest = null;
    /**
     * Marked nullable but starts as an empty string, so a fresh instance writes tag 7. writeTo
     * leaves it out only when it has been set to null.
     */
    @Nullable
    public String sTrace = "";

    public static final Parcelable.Creator<GetACPersonalPageInfoRsp> CREATOR = new Parcelable.Creator<GetACPersonalPageInfoRsp>() {
        // Reads back the single byte array produced by writeToParcel and decodes it with readFrom
        // into a new instance.
        public GetACPersonalPageInfoRsp createFromParcel(Parcel _obj_jr) {
            byte[] _obj_bytes = _obj_jr.createByteArray();
            JceInputStream _obj_ois = new JceInputStream();
            _obj_ois.warp(_obj_bytes);
            GetACPersonalPageInfoRsp _obj = new GetACPersonalPageInfoRsp();
            _obj.readFrom(_obj_ois);
            return _obj;
        }

        public GetACPersonalPageInfoRsp[] newArray(int size) {
            return new GetACPersonalPageInfoRsp[size];
        }
    };

    public GetACPersonalPageInfoRsp() {
    }

    /**
     * Assigns every argument as given. Object and list references are shared with the caller, not
     * copied.
     */
    public GetACPersonalPageInfoRsp(int iIsMaster, int iRelation, @Nullable AccompanyMasterProfile tProfile, @Nullable AccompanyVipLevelBase tUserLevel, @Nullable ACUserOnlineState tState, @Nullable ACUserVoiceInfo tVoice, @Nullable ArrayList<ACUserInterestGroup> vInterest, @Nullable String sTrace) {
        this.iIsMaster = iIsMaster;
        this.iRelation = iRelation;
        this.tProfile = tProfile;
        this.tUserLevel = tUserLevel;
        this.tState = tState;
        this.tVoice = tVoice;
        this.vInterest = vInterest;
        this.sTrace = sTrace;
    }

    /**
     * Matches only the exact same class, then compares all eight fields pairwise with
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetACPersonalPageInfoRsp.class != o.getClass()) {
            return false;
        }
        GetACPersonalPageInfoRsp t = (GetACPersonalPageInfoRsp) o;
        if (JceUtil.equals(this.iIsMaster, t.iIsMaster) && JceUtil.equals(this.iRelation, t.iRelation) && JceUtil.equals(this.tProfile, t.tProfile) && JceUtil.equals(this.tUserLevel, t.tUserLevel) && JceUtil.equals(this.tState, t.tState) && JceUtil.equals(this.tVoice, t.tVoice) && JceUtil.equals(this.vInterest, t.vInterest) && JceUtil.equals(this.sTrace, t.sTrace)) {
            return true;
        }
        return false;
    }

    /**
     * Combines the same eight fields as equals, in the same order, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.iRelation), JceUtil.hashCode(this.tProfile), JceUtil.hashCode(this.tUserLevel), JceUtil.hashCode(this.tState), JceUtil.hashCode(this.tVoice), JceUtil.hashCode(this.vInterest), JceUtil.hashCode(this.sTrace)});
    }

    public void writeToParcel(Parcel _obj_out, int flags) {
        JceOutputStream _obj_oos = new JceOutputStream();
        writeTo(_obj_oos);
        _obj_out.writeByteArray(_obj_oos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Falls back to returning null if super.clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            return (GetACPersonalPageInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public String className() {
        return "HUYA.GetACPersonalPageInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACPersonalPageInfoRsp";
    }

    /**
     * Writes tags 0 to 7 in field order, skipping each of the six nullable fields when it is null.
     * Example: iIsMaster 1, iRelation 2, tVoice set and everything else null produces tags 0, 1
     * and 5, plus tag 7 only if sTrace is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsMaster, 0);
        _os.write(this.iRelation, 1);
        AccompanyMasterProfile accompanyMasterProfile = this.tProfile;
        if (accompanyMasterProfile != null) {
            _os.write(accompanyMasterProfile, 2);
        }
        AccompanyVipLevelBase accompanyVipLevelBase = this.tUserLevel;
        if (accompanyVipLevelBase != null) {
            _os.write(accompanyVipLevelBase, 3);
        }
        ACUserOnlineState onlineState = this.tState;
        if (onlineState != null) {
            _os.write(onlineState, 4);
        }
        ACUserVoiceInfo voiceInfo = this.tVoice;
        if (voiceInfo != null) {
            _os.write(voiceInfo, 5);
        }
        ArrayList<ACUserInterestGroup> interest = this.vInterest;
        if (interest != null) {
            _os.write(interest, 6);
        }
        String trace = this.sTrace;
        if (trace != null) {
            _os.write(trace, 7);
        }
    }

    /**
     * For the two ints the current value is passed as the default, so a missing tag 0 or 1 leaves
     * that field as it was. The other fields take whatever the stream returns for their tag.
     */
    public void readFrom(JceInputStream _is) {
        this.iIsMaster = _is.read(this.iIsMaster, 0, false);
        this.iRelation = _is.read(this.iRelation, 1, false);
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanyMasterProfile();
        }
        this.tProfile = _is.read(cache_tProfile, 2, false);
        if (cache_tUserLevel == null) {
            cache_tUserLevel = new AccompanyVipLevelBase();
        }
        this.tUserLevel = _is.read(cache_tUserLevel, 3, false);
        if (cache_tState == null) {
            cache_tState = new ACUserOnlineState();
        }
        this.tState = _is.read(cache_tState, 4, false);
        if (cache_tVoice == null) {
            cache_tVoice = new ACUserVoiceInfo();
        }
        this.tVoice = _is.read(cache_tVoice, 5, false);
        // One-element template list that tells the stream the element type for tag 6. It is built
        // on the first call and reused afterwards.
        if (cache_vInterest == null) {
            cache_vInterest = new ArrayList<>();
            cache_vInterest.add(new ACUserInterestGroup());
        }
        this.vInterest = (ArrayList) _is.read(cache_vInterest, 6, false);
        this.sTrace = _is.readString(7, false);
    }

    /**
     * Appends each of the eight fields with its label at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iIsMaster, "iIsMaster");
        _ds.display(this.iRelation, "iRelation");
        _ds.display(this.tProfile, "tProfile");
        _ds.display(this.tUserLevel, "tUserLevel");
        _ds.display(this.tState, "tState");
        _ds.display(this.tVoice, "tVoice");
        _ds.display(this.vInterest, "vInterest");
        _ds.display(this.sTrace, "sTrace");
    }
}
