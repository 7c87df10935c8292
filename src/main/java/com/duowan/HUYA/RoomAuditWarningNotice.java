/*
 * Represents a room audit warning with a user id, a value named lPid and two tip strings, encoded
 * as a JCE struct and passed between Android components as a Parcelable. The two longs sit at tags
 * 0 and 1 and the strings at tags 2 and 3, and readFrom and writeTo must keep this mapping in
 * step. Parcelling wraps writeTo's output in one byte array, and CREATOR reverses it by decoding
 * into a newly built default instance.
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
 * 房间审核警告消息
 */
public class RoomAuditWarningNotice extends JceStruct implements Cloneable, Parcelable {
    //用户id
    public long lUid = 0L;
    public long lPid = 0L;
    //系统消息提示
    @Nullable
    public String sSystemTips = "";
    //发言提示
    @Nullable
    public String sSendTips = "";

    /**
     * Must read the byte array exactly as writeToParcel writes it; the new instance starts with 0
     * ids and empty tips before readFrom replaces them.
     */
    public static final Creator<RoomAuditWarningNotice> CREATOR = new Creator<RoomAuditWarningNotice>() {
        @Override
        public RoomAuditWarningNotice createFromParcel(Parcel in) {
            byte[] _pb = in.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(_pb);
            RoomAuditWarningNotice _mgr = new RoomAuditWarningNotice();
            _mgr.readFrom(_jis);
            return _mgr;
        }

        @Override
        public RoomAuditWarningNotice[] newArray(int size) {
            return new RoomAuditWarningNotice[size];
        }
    };

    public RoomAuditWarningNotice() {

    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy; the tip strings are shared, which is fine for immutable strings.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder s, int l) {
        JceDisplayer _os = new JceDisplayer(s, l);
        _os.display(lUid, "lUid");
        _os.display(lPid, "lPid");
        _os.display(sSystemTips, "sSystemTips");
        _os.display(sSendTips, "sSendTips");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (RoomAuditWarningNotice.class != other.getClass())
            return false;
        RoomAuditWarningNotice t = (RoomAuditWarningNotice) other;
        // All four fields take part; hashCode below combines the same four, so equal objects get
        // equal hashes.
        return (JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(lPid, t.lPid)
                && JceUtil.equals(sSystemTips, t.sSystemTips)
                && JceUtil.equals(sSendTips, t.sSendTips)
        );
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(lUid), JceUtil.hashCode(lPid), JceUtil.hashCode(sSystemTips), JceUtil.hashCode(sSendTips)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is the fallback for an absent optional tag, so a stream without
        // tag 0 or 1 leaves the ids at 0 on a fresh instance.
        lUid = _is.read(lUid, 0, false);
        lPid = _is.read(lPid, 1, false);
        sSystemTips = _is.readString(2, false);
        sSendTips = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Longs are always written; only the tip strings can be skipped.
        _os.write(lUid, 0);
        _os.write(lPid, 1);
        // A null tip is omitted, so a notice with only sSendTips set writes tags 0, 1 and 3.
        if (null != sSystemTips) {
            _os.write(sSystemTips, 2);
        }
        if (null != sSendTips) {
            _os.write(sSendTips, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        parcel.writeByteArray(_jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the arguments as given; null tips are allowed and simply dropped by writeTo.
     */
    public RoomAuditWarningNotice(long lUid, long lPid, String sSystemTips, String sSendTips) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.sSystemTips = sSystemTips;
        this.sSendTips = sSendTips;
    }

    public String className() {
        return "HUYA.RoomAuditWarningNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoomAuditWarningNotice";
    }
}
