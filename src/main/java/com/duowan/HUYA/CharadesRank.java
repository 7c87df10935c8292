/*
 * Holds a long lUid, two optional strings, sNickName and sAvatarUrl, and three ints, iScore,
 * iBonus and lTime, as a Jce struct that also crosses Android parcels. Tags run 0 to 5 in field
 * order. writeTo omits a null string's tag, while the numeric tags are written on every call.
 * readFrom reads all six tags as optional, so streams missing the string tags still decode. The
 * parcel path stores the Jce encoding as a single byte array and rebuilds it with readFrom on a
 * new instance. equals, hashCode and display each cover all six fields in the same order.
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

public class CharadesRank extends JceStruct implements Cloneable, Parcelable {

    public long lUid = 0;
    @Nullable
    public String sNickName = "";
    @Nullable
    public String sAvatarUrl = "";
    public int iScore = 0;
    public int iBonus = 0;
    /**
     * An int, encoded and decoded as an int at tag 5, so changing its type means changing the
     * constructor, readFrom and writeTo together.
     */
    public int lTime = 0;

    /**
     * Leaves the numbers at 0 and both strings empty rather than null; CREATOR constructs through
     * this before readFrom.
     */
    public CharadesRank() {

    }

    @Override
    public Object clone() {

        Object o = null;

        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {

        }

        return o;
    }

    @Override
    public void display(StringBuilder __sb, int __level) {

        JceDisplayer jceDisplayer = new JceDisplayer(__sb, __level);

        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.sNickName, "sNickName");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iBonus, "iBonus");
        jceDisplayer.display(this.lTime, "lTime");
    }

    @Override
    public boolean equals(Object obj) {

        // Requires the exact runtime class, then compares the six fields in tag order, and the &&
        // chain stops at the first one that differs.
        if (this == obj)
        {
            return true;
        }
        if (null == obj)

        {
            return false;
        }

        if (CharadesRank.class != obj.getClass())
        {

            return false;

        }

        CharadesRank other = (CharadesRank) obj;

        return
                (
                        (
                                JceUtil.equals(this.lUid, other.lUid)
                        )
                                &&
                                (
                                        (
                                                JceUtil.equals(this.sNickName, other.sNickName)
                                        )
                                                &&
                                                (
                                                        (
                                                                JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)
                                                        )
                                                                &&
                                                                (
                                                                        (
                                                                                JceUtil.equals(this.iScore, other.iScore)
                                                                        )
                                                                                &&
                                                                                (
                                                                                        (
                                                                                                JceUtil.equals(this.iBonus, other.iBonus)
                                                                                        )
                                                                                                &&
                                                                                                (
                                                                                                        (
                                                                                                                JceUtil.equals(this.lTime, other.lTime)
                                                                                                        )
                                                                                                )
                                                                                )
                                                                )
                                                )
                                ));
    }

    @Override
    public int hashCode() {

        // Hashes all six fields in the order that equals compares them, so equal entries hash
        // alike; null strings are passed to JceUtil.hashCode as they are.
        return Arrays
                .hashCode(new int[]
                        {
                                JceUtil.hashCode(this.lUid),
                                JceUtil.hashCode(this.sNickName ),
                                JceUtil.hashCode(this.sAvatarUrl ),
                                JceUtil.hashCode(this.iScore),
                                JceUtil.hashCode(this.iBonus),
                                JceUtil.hashCode(this.lTime)
                        });
    }

    @Override
    public void readFrom(JceInputStream __jceis) {

        // Tag numbers must mirror writeTo. The numeric fields pass their current values in, while
        // the two strings come from readString, which takes none and replaces each field with its
        // return value.
        this.lUid = __jceis.read(this.lUid, 0, false);
        this.sNickName = __jceis.readString(1, false);
        this.sAvatarUrl = __jceis.readString(2, false);
        this.iScore = __jceis.read(this.iScore, 3, false);
        this.iBonus = __jceis.read(this.iBonus, 4, false);
        this.lTime = __jceis.read(this.lTime, 5, false);
    }

    public String className() {

        return "HUYA.CharadesRank";

    }

    public String fullClassName() {

        return "com.duowan.HUYA.CharadesRank";
    }

    @Override
    public void writeTo(JceOutputStream __jceos) {

        // lUid is written first on every call. An entry with sNickName null and sAvatarUrl set
        // produces tags 0, 2, 3, 4 and 5, with tag 1 absent.
        __jceos.write(this.lUid, 0);

        if (null != this.sNickName)
        {
            __jceos.write(this.sNickName, 1);
        }

        if (null != this.sAvatarUrl)
        {
            __jceos.write(this.sAvatarUrl, 2);
        }

        // The three ints follow the strings unconditionally, even when they are 0, keeping tags 3,
        // 4 and 5 in ascending order.
        __jceos.write(this.iScore, 3);
        __jceos.write(this.iBonus, 4);
        __jceos.write(this.lTime, 5);
    }

    /**
     * Stores every argument as given, including null strings, which writeTo then leaves out of the
     * stream.
     */
    public CharadesRank(long lUid, String sNickName, String sAvatarUrl, int iScore, int iBonus, int lTime) {

        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.iScore = iScore;
        this.iBonus = iBonus;
        this.lTime = lTime;
    }

    public static final Creator<CharadesRank> CREATOR = new Creator<CharadesRank>() {

        @Override
        public CharadesRank[] newArray(int size) {

            return new CharadesRank[size];
        }

        @Override
        public CharadesRank createFromParcel(Parcel source) {

            // Reads back the single byte array written by writeToParcel and decodes all six tags
            // with readFrom into a fresh instance.
            JceInputStream _jis = new JceInputStream();
            byte[] _bytes = source.createByteArray();
            _jis.warp(_bytes);
            CharadesRank result = new CharadesRank();

            result.readFrom(_jis);

            return result;
        }
    };

    @Override
    public int describeContents() {

        // Only a byte array is placed in the parcel, so no special contents are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Serializes through writeTo, so the parcel bytes match the Jce stream form, including any
        // omitted null strings.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
