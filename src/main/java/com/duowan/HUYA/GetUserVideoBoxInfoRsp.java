/*
 * Holds the reply to a video-box request: a message string, two integer flags, an optional
 * box-info struct and an optional popup struct. All of it is encoded and decoded in JCE form.
 * readFrom and writeTo use tags 0, 1, 2, 4 and 5, with no tag 3, and both methods must keep that
 * exact numbering for data to round-trip. Parcel support wraps the same JCE bytes in one byte
 * array. The two static cache fields are type templates shared by all instances and are created
 * during the first read.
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

public class GetUserVideoBoxInfoRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";

    public int iHasEntry = 0;

    @Nullable
    public UserVideoBoxInfo tBoxInfo = null;

    public int iIsShowPopup = 0;

    @Nullable
    public UserPopupInfo tPopupInfo = null;

    public GetUserVideoBoxInfoRsp() {
    }

    /**
     * Shallow at most: the superclass clone decides what is copied. On CloneNotSupportedException
     * this returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetUserVideoBoxInfoRsp";
    }

    /**
     * Prints every field in declaration order with its name, at the indentation level the caller
     * passes in.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os_ = new JceDisplayer(sb, level);
        _os_.display(this.sMessage, "sMessage");
        _os_.display(this.iHasEntry, "iHasEntry");
        _os_.display(this.tBoxInfo, "tBoxInfo");
        _os_.display(this.iIsShowPopup, "iIsShowPopup");
        _os_.display(this.tPopupInfo, "tPopupInfo");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds one byte array produced by writeTo. The flags argument is ignored because
     * the JCE bytes already carry everything.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos_ = new JceOutputStream();
        this.writeTo(_jos_);
        parcel.writeByteArray(_jos_.toByteArray());
    }

    public static final Parcelable.Creator<GetUserVideoBoxInfoRsp> CREATOR = new Parcelable.Creator<GetUserVideoBoxInfoRsp>() {
        public GetUserVideoBoxInfoRsp createFromParcel(Parcel parcel) {
            byte[] _bytes_ = parcel.createByteArray();
            JceInputStream _bis_ = new JceInputStream();
            _bis_.warp(_bytes_);
            GetUserVideoBoxInfoRsp _object_ = new GetUserVideoBoxInfoRsp();
            _object_.readFrom(_bis_);
            return _object_;
        }

        public GetUserVideoBoxInfoRsp[] newArray(int size) {
            return new GetUserVideoBoxInfoRsp[size];
        }
    };

    /**
     * Fields are read in ascending tag order, matching the order writeTo emits them. Each optional
     * primitive falls back to its current value when its tag is absent.
     */
    public void readFrom(JceInputStream _is_) {
        this.sMessage = _is_.readString(0, false);
        this.iHasEntry = _is_.read(this.iHasEntry, 1, false);
        // Lazily builds a shared UserVideoBoxInfo solely so the stream knows which struct type
        // sits at tag 2. Every later read reuses it.
        if (GetUserVideoBoxInfoRsp.cache_tBoxInfo == null) {
            GetUserVideoBoxInfoRsp.cache_tBoxInfo = new UserVideoBoxInfo();
        }
        this.tBoxInfo = _is_.read(GetUserVideoBoxInfoRsp.cache_tBoxInfo, 2, false);
        // Tag 4 follows tag 2 directly. Reading or writing iIsShowPopup under tag 3 would silently
        // desynchronize it from other encoders of this struct.
        this.iIsShowPopup = _is_.read(this.iIsShowPopup, 4, false);
        if (GetUserVideoBoxInfoRsp.cache_tPopupInfo == null) {
            GetUserVideoBoxInfoRsp.cache_tPopupInfo = new UserPopupInfo();
        }
        this.tPopupInfo = _is_.read(GetUserVideoBoxInfoRsp.cache_tPopupInfo, 5, false);
    }

    public void writeTo(JceOutputStream _os_) {
        // Null references are omitted from the stream, so sMessage, tBoxInfo and tPopupInfo may
        // come back absent after a round trip.
        if (this.sMessage != null) {
            _os_.write(this.sMessage, 0);
        }
        _os_.write(this.iHasEntry, 1);
        if (this.tBoxInfo != null) {
            _os_.write(this.tBoxInfo, 2);
        }
        _os_.write(this.iIsShowPopup, 4);
        if (this.tPopupInfo != null) {
            _os_.write(this.tPopupInfo, 5);
        }
    }

    /**
     * Stores the given references as they are, without copying. Null arguments are accepted and
     * later cause those tags to be skipped on write.
     */
    public GetUserVideoBoxInfoRsp(String sMessage, int iHasEntry, UserVideoBoxInfo tBoxInfo, int iIsShowPopup, UserPopupInfo tPopupInfo) {
        this.sMessage = sMessage;
        this.iHasEntry = iHasEntry;
        this.tBoxInfo = tBoxInfo;
        this.iIsShowPopup = iIsShowPopup;
        this.tPopupInfo = tPopupInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (GetUserVideoBoxInfoRsp.class != o.getClass()) {
            return false;
        }
        GetUserVideoBoxInfoRsp t = (GetUserVideoBoxInfoRsp) o;
        // Compares all five fields through JceUtil.equals and requires the exact same class. Any
        // field added later must also be added here and in hashCode to keep the two consistent.
        return (JceUtil.equals(this.sMessage, t.sMessage)) &&
            (JceUtil.equals(this.iHasEntry, t.iHasEntry)) &&
            (JceUtil.equals(this.tBoxInfo, t.tBoxInfo)) &&
            (JceUtil.equals(this.iIsShowPopup, t.iIsShowPopup)) &&
            (JceUtil.equals(this.tPopupInfo, t.tPopupInfo));
    }

    public int hashCode() {
        int[] hash = {
            JceUtil.hashCode(this.sMessage),
            JceUtil.hashCode(this.iHasEntry),
            JceUtil.hashCode(this.tBoxInfo),
            JceUtil.hashCode(this.iIsShowPopup),
            JceUtil.hashCode(this.tPopupInfo),
        };
        // Combines the five field hashes in declaration order, so the same values in a different
        // field order would give a different hash.
        return Arrays.hashCode(hash);
    }

    public static UserVideoBoxInfo cache_tBoxInfo;
    public static UserPopupInfo cache_tPopupInfo;
    public String fullClassName() {
        return "com.duowan.HUYA.GetUserVideoBoxInfoRsp";
    }
}
