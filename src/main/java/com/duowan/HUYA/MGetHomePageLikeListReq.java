/*
 * Holds nine request fields (a user id, a position, several int and long values, a byte context
 * and a string map) and converts them to and from the JCE tagged binary form, with tags 0 to 8 in
 * declaration order. writeTo and readFrom must agree on every tag, and the Parcelable side is
 * built on them: writeToParcel stores the bytes from writeTo, and CREATOR runs readFrom on them to
 * rebuild the object. The static cache_ fields are made on the first readFrom and then shared by
 * every instance.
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

/**
 * Every field is public and mutable, and reference fields start as null, so a default-built
 * request writes only the five numeric tags (2, 4, 5, 6 and 8).
 */
public class MGetHomePageLikeListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; when null it is left out of the stream.
     */
    @Nullable
    public UserId tId = null;
    @Nullable
    public LocationPos tUserPos = null;
    public int iFreeFlowFlag = 0;
    /**
     * Tag 3, written as a raw byte array; when null it is left out of the stream.
     */
    @Nullable
    public byte[] vContext = null;
    public int iRefreshType = 0;
    public long lLikeLastExposeUid = 0;
    public int iViewType = 0;
    /**
     * Tag 7; when null it is left out of the stream.
     */
    @Nullable
    public Map<String, String> mpExtInfo = null;
    public int iIpStack = 0;

    public MGetHomePageLikeListReq() {
    }

    /**
     * Stores each argument as given, so the byte array and map stay shared with the caller and
     * later changes by the caller show up in this request.
     */
    public MGetHomePageLikeListReq(UserId tId, LocationPos tUserPos, int iFreeFlowFlag, byte[] vContext, int iRefreshType, long lLikeLastExposeUid, int iViewType, Map<String, String> mpExtInfo, int iIpStack) {
        this.tId = tId;
        this.tUserPos = tUserPos;
        this.iFreeFlowFlag = iFreeFlowFlag;
        this.vContext = vContext;
        this.iRefreshType = iRefreshType;
        this.lLikeLastExposeUid = lLikeLastExposeUid;
        this.iViewType = iViewType;
        this.mpExtInfo = mpExtInfo;
        this.iIpStack = iIpStack;
    }

    /**
     * Appends each field under its own name at the given indent level, in tag order, for readable
     * debug output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.tUserPos, "tUserPos");
        jd.display(this.iFreeFlowFlag, "iFreeFlowFlag");
        jd.display(this.vContext, "vContext");
        jd.display(this.iRefreshType, "iRefreshType");
        jd.display(this.lLikeLastExposeUid, "lLikeLastExposeUid");
        jd.display(this.iViewType, "iViewType");
        jd.display(this.mpExtInfo, "mpExtInfo");
        jd.display(this.iIpStack, "iIpStack");
    }

    /**
     * The exact class must match, so a subclass instance never equals this one; after that, all
     * nine fields are compared through JceUtil.
     */
    public boolean equals(Object myObj) {
        if (this == myObj) {
            return true;
        }
        if (null == myObj || MGetHomePageLikeListReq.class != myObj.getClass()) {
            return false;
        }
        MGetHomePageLikeListReq myJceDef = (MGetHomePageLikeListReq) myObj;
        return JceUtil.equals(this.tId, myJceDef.tId) && JceUtil.equals(this.tUserPos, myJceDef.tUserPos) && JceUtil.equals(this.iFreeFlowFlag, myJceDef.iFreeFlowFlag) && JceUtil.equals(this.vContext, myJceDef.vContext) && JceUtil.equals(this.iRefreshType, myJceDef.iRefreshType) && JceUtil.equals(this.lLikeLastExposeUid, myJceDef.lLikeLastExposeUid) && JceUtil.equals(this.iViewType, myJceDef.iViewType) && JceUtil.equals(this.mpExtInfo, myJceDef.mpExtInfo) && JceUtil.equals(this.iIpStack, myJceDef.iIpStack);
    }

    /**
     * Folds the per-field JceUtil hashes in tag order over the same nine fields that equals
     * compares, so equal requests hash alike.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tUserPos), JceUtil.hashCode(this.iFreeFlowFlag), JceUtil.hashCode(this.vContext), JceUtil.hashCode(this.iRefreshType), JceUtil.hashCode(this.lLikeLastExposeUid), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.mpExtInfo), JceUtil.hashCode(this.iIpStack)});
    }

    public String className() {
        return "HUYA.MGetHomePageLikeListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGetHomePageLikeListReq";
    }

    /**
     * Makes a shallow copy, so the clone shares tId, tUserPos, vContext and mpExtInfo with this
     * object. The null branch cannot be reached because the class implements Cloneable.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Fills the fields from the stream by tag, with every tag optional. The cached instances are
     * passed to the stream as prototypes that tell it what type to decode at each tag.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The cache is created only on first use and then kept for every later read on any
        // instance.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        if (cache_tUserPos == null) {
            cache_tUserPos = new LocationPos();
        }
        this.tUserPos = (LocationPos) _is.read((JceStruct) cache_tUserPos, 1, false);
        // The current value is passed as the default, so a missing tag leaves the field as it was;
        // on a fresh object that is 0.
        this.iFreeFlowFlag = _is.read(this.iFreeFlowFlag, 2, false);
        if (cache_vContext == null) {
            cache_vContext = new byte[1];
            cache_vContext[0] = 0;
        }
        this.vContext = _is.read(cache_vContext, 3, false);
        this.iRefreshType = _is.read(this.iRefreshType, 4, false);
        this.lLikeLastExposeUid = _is.read(this.lLikeLastExposeUid, 5, false);
        this.iViewType = _is.read(this.iViewType, 6, false);
        // A one-entry map gives the stream the key and value types to decode at tag 7.
        if (cache_mpExtInfo == null) {
            cache_mpExtInfo = new HashMap();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = (Map) _is.read(cache_mpExtInfo, 7, false);
        this.iIpStack = _is.read(this.iIpStack, 8, false);
    }

    /**
     * Writes fields in tag order. Each tag here must match its readFrom counterpart, or a round
     * trip puts values in the wrong fields.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Null reference fields are skipped, and readFrom treats every tag as optional, so a
        // request with a null tId still round-trips.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        if (this.tUserPos != null) {
            _os.write((JceStruct) this.tUserPos, 1);
        }
        // Primitive fields are always written, including zeros.
        _os.write(this.iFreeFlowFlag, 2);
        if (this.vContext != null) {
            _os.write(this.vContext, 3);
        }
        _os.write(this.iRefreshType, 4);
        _os.write(this.lLikeLastExposeUid, 5);
        _os.write(this.iViewType, 6);
        if (this.mpExtInfo != null) {
            _os.write((Map) this.mpExtInfo, 7);
        }
        _os.write(this.iIpStack, 8);
    }

    /**
     * Static and shared by all instances; they only serve as decoding prototypes in readFrom and
     * never hold a request's data.
     */
    public static UserId cache_tId = null;
    public static LocationPos cache_tUserPos = null;
    public static byte[] cache_vContext = null;
    public static Map<String, String> cache_mpExtInfo = null;
    /**
     * Rebuilds a request from a parcel by reading back the byte array that writeToParcel stored
     * and decoding it with readFrom.
     */
    public static final Creator<MGetHomePageLikeListReq> CREATOR = new Creator<MGetHomePageLikeListReq>() {
        @Override // android.os.Parcelable.Creator
        public MGetHomePageLikeListReq createFromParcel(Parcel _aParcel) {
            byte[] _bbs = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_bbs);
            MGetHomePageLikeListReq _tmpJceST = new MGetHomePageLikeListReq();
            _tmpJceST.readFrom(_jis);
            return _tmpJceST;
        }

        @Override // android.os.Parcelable.Creator
        public MGetHomePageLikeListReq[] newArray(int _aLength) {
            return new MGetHomePageLikeListReq[_aLength];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole request with writeTo and stores it as a single byte array; the flags are
     * not used.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int _aFlag) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        _aParcel.writeByteArray(_jos.toByteArray());
    }
}
