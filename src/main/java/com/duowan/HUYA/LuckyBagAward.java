/*
 * Holds lUid, the string sAwardInfo and a nested LuckyBagUsr as a JCE struct that also travels
 * through Android Parcels. The fields use tags 1, 2 and 4, and readFrom and writeTo must keep
 * exactly these numbers to stay compatible. Decoding the nested LuckyBagUsr relies on the static
 * cache_tUsrInfo, which is created lazily on the first read and then shared. A null sAwardInfo or
 * tUsrInfo is left out of the encoding.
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

public class LuckyBagAward extends JceStruct implements Cloneable, Parcelable {
    public long lUid;

    @Nullable
    public String sAwardInfo;

    @Nullable
    public LuckyBagUsr tUsrInfo;

    /**
     * sAwardInfo starts as "" but tUsrInfo starts as null, so a default instance writes tags 1 and
     * 2 but not tag 4.
     */
    public LuckyBagAward() {
        this.lUid = 0L;
        this.sAwardInfo = "";
        this.tUsrInfo = null;
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lUid, "lUid");
        _os.display(this.sAwardInfo, "sAwardInfo");
        _os.display(this.tUsrInfo, "tUsrInfo");
    }

    /**
     * Requires the exact same runtime class, then compares all three fields through
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (LuckyBagAward.class != o.getClass())
            return false;
        LuckyBagAward t = (LuckyBagAward) o;
        return (
                JceUtil.equals(this.lUid, t.lUid) &&
                        JceUtil.equals(this.sAwardInfo, t.sAwardInfo) &&
                        JceUtil.equals(this.tUsrInfo, t.tUsrInfo)
        );
    }

    /**
     * Hashes the same three fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.sAwardInfo),
                JceUtil.hashCode(this.tUsrInfo)
        });
    }

    /**
     * lUid is read from tag 1 and sAwardInfo from tag 2; neither is required.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 1, false);
        this.sAwardInfo = _is.readString(2, false);
        // The shared template is built only once and is then passed in to decode tag 4 on every
        // read.
        if (cache_tUsrInfo == null) {
            cache_tUsrInfo = new LuckyBagUsr();
        }

        this.tUsrInfo = _is.read(cache_tUsrInfo, 4, false);
    }

    /**
     * Writes the same tags that readFrom expects; both nullable fields are skipped when null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 1);
        if (null != this.sAwardInfo) {
            _os.write(this.sAwardInfo, 2);
        }

        if (null != this.tUsrInfo) {
            _os.write(this.tUsrInfo, 4);
        }

    }

    /**
     * Stores the arguments as given; a null argument leaves its tag out of writeTo.
     */
    public LuckyBagAward(long lUid, String sAwardInfo, LuckyBagUsr tUsrInfo) {
        this.lUid = lUid;
        this.sAwardInfo = sAwardInfo;
        this.tUsrInfo = tUsrInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used; the struct goes into the Parcel as one JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HUYA.LuckyBagAward";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LuckyBagAward";
    }

    /**
     * Static template used by readFrom for tag 4; it is shared by every LuckyBagAward and is null
     * until the first read.
     */
    public static LuckyBagUsr cache_tUsrInfo;

    public static final Creator<LuckyBagAward> CREATOR = new Creator<LuckyBagAward>() {
        @Override
        public LuckyBagAward createFromParcel(Parcel parcel) {

            // Decodes the array from writeToParcel into a fresh default instance.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            LuckyBagAward res = new LuckyBagAward();
            res.readFrom(_is);
            return res;
        }

        @Override
        public LuckyBagAward[] newArray(int size) {
            return new LuckyBagAward[size];
        }
    };
}
