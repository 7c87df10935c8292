/*
 * Carries a message-update notice and converts it to and from JCE tagged bytes. The notice holds a
 * message id, sender and receiver ids, a sequence number, the message text, an int iReplace and a
 * map of KiwiCommonCard values keyed by string. writeTo and readFrom use the same tags, 0 through
 * 6, in field order. The Android Parcel path wraps those same bytes, so changing a tag on one side
 * breaks the other and breaks any stored parcels. readFrom relies on a static prototype map that
 * is built once and then shared by every instance.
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

public class UpdateMsgContentNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for decoding tag 6. The first readFrom call creates it lazily, and every instance
     * reuses it after that; its single entry only tells the reader the key and value types.
     */
    public static Map<String, KiwiCommonCard> cache_mpPlaceHolder;
    public long lMsgId = 0;
    public long lSndrUid = 0;
    public long lRcvrUid = 0;
    public int iSeq = 0;
    @Nullable
    public String sMessage = "";
    public int iReplace = 0;
    @Nullable
    public Map<String, KiwiCommonCard> mpPlaceHolder = null;

    public UpdateMsgContentNotice() {
    }

    /**
     * Stores the arguments as given, including a null text or map, and writeTo then omits those
     * fields.
     */
    public UpdateMsgContentNotice(long lMsgId, long lSndrUid, long lRcvrUid, int iSeq, String sMessage, int iReplace, Map<String, KiwiCommonCard> mpPlaceHolder) {
        this.lMsgId = lMsgId;
        this.lSndrUid = lSndrUid;
        this.lRcvrUid = lRcvrUid;
        this.iSeq = iSeq;
        this.sMessage = sMessage;
        this.iReplace = iReplace;
        this.mpPlaceHolder = mpPlaceHolder;
    }

    public String className() {
        return "HUYA.UpdateMsgContentNotice";
    }

    /**
     * If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
     * returned, so callers cannot assume a non-null copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer _os = new JceDisplayer(sb, l);
        _os.display(this.lMsgId, "lMsgId");
        _os.display(this.lSndrUid, "lSndrUid");
        _os.display(this.lRcvrUid, "lRcvrUid");
        _os.display(this.iSeq, "iSeq");
        _os.display(this.sMessage, "sMessage");
        _os.display(this.iReplace, "iReplace");
        _os.display((Map) this.mpPlaceHolder, "mpPlaceHolder");
    }

    /**
     * Matches only an object of exactly this class, so subclasses never match, and only when all
     * seven fields compare equal through JceUtil. hashCode hashes the same seven fields, so equal
     * notices hash alike.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || UpdateMsgContentNotice.class != o.getClass()) {
            return false;
        }
        UpdateMsgContentNotice t = (UpdateMsgContentNotice) o;
        if (JceUtil.equals(this.lMsgId, t.lMsgId) && JceUtil.equals(this.lSndrUid, t.lSndrUid) && JceUtil.equals(this.lRcvrUid, t.lRcvrUid) && JceUtil.equals(this.iSeq, t.iSeq) && JceUtil.equals(this.sMessage, t.sMessage) && JceUtil.equals(this.iReplace, t.iReplace) && JceUtil.equals((Object) this.mpPlaceHolder, (Object) t.mpPlaceHolder)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMsgId), JceUtil.hashCode(this.lSndrUid), JceUtil.hashCode(this.lRcvrUid), JceUtil.hashCode(this.iSeq), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iReplace), JceUtil.hashCode((Object) this.mpPlaceHolder)});
    }

    /**
     * Each read passes the field's tag and false for required, and the tags mirror those used in
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.lMsgId = _is.read(this.lMsgId, 0, false);
        this.lSndrUid = _is.read(this.lSndrUid, 1, false);
        this.lRcvrUid = _is.read(this.lRcvrUid, 2, false);
        this.iSeq = _is.read(this.iSeq, 3, false);
        this.sMessage = _is.readString(4, false);
        this.iReplace = _is.read(this.iReplace, 5, false);
        // Built on first use because the map read needs a sample of its key and value types.
        if (cache_mpPlaceHolder == null) {
            cache_mpPlaceHolder = new HashMap();
            cache_mpPlaceHolder.put("", new KiwiCommonCard());
        }
        this.mpPlaceHolder = (Map) _is.read((Object) cache_mpPlaceHolder, 6, false);
    }

    /**
     * Primitive fields are always written, but sMessage and mpPlaceHolder are skipped when null,
     * so a reader finds no data under tag 4 or 6.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lMsgId, 0);
        _os.write(this.lSndrUid, 1);
        _os.write(this.lRcvrUid, 2);
        _os.write(this.iSeq, 3);
        if (this.sMessage != null) {
            _os.write(this.sMessage, 4);
        }
        _os.write(this.iReplace, 5);
        if (this.mpPlaceHolder != null) {
            _os.write((Map) this.mpPlaceHolder, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and stores the result as one byte array, which CREATOR reads back
     * with createByteArray.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream tos = new JceOutputStream();
        writeTo(tos);
        out.writeByteArray(tos.toByteArray());
    }

    public static final Creator<UpdateMsgContentNotice> CREATOR = new Creator<UpdateMsgContentNotice>() {
        public UpdateMsgContentNotice createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream tis = new JceInputStream();
            tis.warp(bytes);
            UpdateMsgContentNotice mMUpdateMsgContentNotice = new UpdateMsgContentNotice();
            mMUpdateMsgContentNotice.readFrom(tis);
            return mMUpdateMsgContentNotice;
        }

        public UpdateMsgContentNotice[] newArray(int size) {
            return new UpdateMsgContentNotice[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.UpdateMsgContentNotice";
    }
}
