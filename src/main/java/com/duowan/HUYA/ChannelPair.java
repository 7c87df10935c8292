/*
 * Holds three long identifiers, lTid, lSid and lPid, as a Jce struct that can be ordered, compared
 * for equality and sent through Android parcels. writeTo and readFrom use tag 0 for lTid, tag 1
 * for lSid and tag 2 for lPid, so the two methods must change together. The parcel path wraps that
 * same encoding in a single byte array. equals, hashCode and compareTo all look at the same three
 * fields in the same order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChannelPair extends JceStruct implements Comparable<ChannelPair>, Cloneable, Parcelable {

    public long lTid = 0;
    public long lSid = 0;
    public long lPid = 0;

    /**
     * Leaves all three ids at 0; CREATOR builds through this constructor before readFrom
     * overwrites them.
     */
    public ChannelPair() {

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
    public int compareTo(ChannelPair o) {

        // Compares field by field and returns the first nonzero result, so lTid decides first,
        // then lSid, then lPid. For (1, 5, 0) against (1, 3, 9), the lTid comparison gives 0, the
        // lSid comparison gives a positive value and is returned, and lPid never matters. All
        // three comparisons are computed before the loop, even when the first one decides. A null
        // argument throws NullPointerException as soon as its fields are read.
        int _ret = 0;

        int _cmpValues[] =
                {
                        JceUtil.compareTo(this.lTid, o.lTid),
                        JceUtil.compareTo(this.lSid, o.lSid),
                        JceUtil.compareTo(this.lPid, o.lPid),
                };

        for (int _cmpValue : _cmpValues) {
            if (0 != _cmpValue) {
                _ret = _cmpValue;
                return _ret;
            }
        }

        // Reached only when every field compares as 0, so the pairs sort as equal.
        return _ret;
    }

    @Override
    public void display(StringBuilder __sb, int __level) {

        JceDisplayer jceDisplayer = new JceDisplayer(__sb, __level);

        jceDisplayer.display(this.lTid, "lTid");
        jceDisplayer.display(this.lSid, "lSid");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {

        // Requires the exact runtime class, so a subclass instance is never equal; the && chain
        // stops at the first field that differs.
        if (this == obj)
        {
            return true;
        }
        if (null == obj)

        {
            return false;
        }

        if (ChannelPair.class != obj.getClass())
        {

            return false;

        }

        ChannelPair other = (ChannelPair) obj;

        return
                (
                        (
                                JceUtil.equals(this.lTid, other.lTid)
                        )
                                &&
                                (
                                        (
                                                JceUtil.equals(this.lSid, other.lSid)
                                        )
                                                &&
                                                (
                                                        (
                                                                JceUtil.equals(this.lPid, other.lPid)
                                                        )
                                                )
                                ));
    }

    @Override
    public int hashCode() {

        // Hashes the three fields that equals compares, in the same order, so equal pairs hash
        // alike; the result is 31 * (31 * (31 + h0) + h1) + h2.
        return Arrays
                .hashCode(new int[]
                        {
                                JceUtil.hashCode(this.lTid),
                                JceUtil.hashCode(this.lSid),
                                JceUtil.hashCode(this.lPid),
                        });
    }

    @Override
    public void readFrom(JceInputStream __jceis) {

        // Tags 0, 1 and 2 must match writeTo; each field passes its current value in along with
        // the required flag false.
        this.lTid = __jceis.read(this.lTid, 0, false);
        this.lSid = __jceis.read(this.lSid, 1, false);
        this.lPid = __jceis.read(this.lPid, 2, false);
    }

    public String className() {

        return "HUYA.ChannelPair";

    }

    public String fullClassName() {

        return "com.duowan.HUYA.ChannelPair";
    }

    @Override
    public void writeTo(JceOutputStream __jceos) {

        // All three longs are written on every call, even when they are 0, in tag order 0, 1, 2.
        __jceos.write(this.lTid, 0);
        __jceos.write(this.lSid, 1);
        __jceos.write(this.lPid, 2);
    }

    public ChannelPair(long lTid, long lSid, long lPid) {

        this.lTid = lTid;
        this.lSid = lSid;
        this.lPid = lPid;
    }

    /**
     * Pulls the single byte array that writeToParcel stored and decodes it with readFrom into a
     * new instance built by the no-argument constructor.
     */
    public static final Creator<ChannelPair> CREATOR = new Creator<ChannelPair>() {

        @Override
        public ChannelPair[] newArray(int size) {

            return new ChannelPair[size];
        }

        @Override
        public ChannelPair createFromParcel(Parcel source) {

            JceInputStream _jis = new JceInputStream();
            byte[] _bytes = source.createByteArray();
            _jis.warp(_bytes);
            ChannelPair result = new ChannelPair();

            result.readFrom(_jis);

            return result;
        }
    };

    @Override
    public int describeContents() {

        // Only a byte array goes into the parcel, with no file descriptors, so 0 is returned.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Serializes through writeTo, so a pair sent through a parcel carries exactly its Jce
        // encoding.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        dest.writeByteArray(_bytes);
    }
}
