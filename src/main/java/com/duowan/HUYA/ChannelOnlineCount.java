/*
 * Carries a long user count and an int line-type code as a Jce struct, and moves them between Jce
 * byte streams, Android parcels and debug text. writeTo puts lUserNum at tag 0 and eLineType at
 * tag 1, and readFrom reads the same tags back through the setters, so the two methods must keep
 * their tag numbers in step. The parcel path reuses that encoding: writeToParcel stores the whole
 * Jce output as one byte array, and CREATOR decodes that array into a new instance.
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

public class ChannelOnlineCount extends JceStruct implements Cloneable, Parcelable {

    public long lUserNum = 0;
    public int eLineType = 0;

    /**
     * Leaves lUserNum at 0 and eLineType at 0, because the setters are handed the values the
     * fields already hold; CREATOR builds through this constructor before readFrom fills the
     * fields.
     */
    public ChannelOnlineCount() {

        this.setLUserNum(this.lUserNum);
        this.setELineType(this.eLineType);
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

        jceDisplayer.display(this.lUserNum, "lUserNum");
        jceDisplayer.display(this.eLineType, "eLineType");
    }

    @Override
    public boolean equals(Object obj) {

        // Requires the exact runtime class, so an instance of a subclass never equals a
        // ChannelOnlineCount; after that check, both fields must match through JceUtil.equals.
        if (this == obj)
        {
            return true;
        }
        if (null == obj)

        {
            return false;
        }

        if (ChannelOnlineCount.class != obj.getClass())
        {

            return false;

        }

        ChannelOnlineCount other = (ChannelOnlineCount) obj;

        return
                (
                        (
                                JceUtil.equals(this.lUserNum, other.lUserNum)
                        )
                                
                                &&
                                (
                                        (
                                                JceUtil.equals(this.eLineType, other.eLineType)
                                        )
                                        
                                        
                                ));
    }

    @Override
    public int hashCode() {

        // Hashes the same two fields that equals compares, in the same order, so equal objects
        // give equal hashes; Arrays.hashCode folds them as 31 * (31 + h0) + h1.
        return Arrays
                .hashCode(new int[]
                        {
                                JceUtil.hashCode(this.lUserNum),
                                JceUtil.hashCode(this.eLineType ),
                                
                                
                        });
    }

    public int getELineType() {
        return eLineType;
    }

    public long getLUserNum() {
        return lUserNum;
    }

    @Override
    public void readFrom(JceInputStream __jceis) {

        // Tag numbers must match writeTo: tag 0 feeds lUserNum and tag 1 feeds eLineType, each
        // read with its current value and the required flag false.
        this.setLUserNum(__jceis.read(this.lUserNum, 0, false));
        this.setELineType(__jceis.read(this.eLineType, 1, false));
    }

    public void setELineType(int eLineType) {
        this.eLineType = eLineType;
    }

    public void setLUserNum(long lUserNum) {
        this.lUserNum = lUserNum;
    }

    public String className() {

        return "HUYA.ChannelOnlineCount";

    }

    public String fullClassName() {

        return "com.duowan.HUYA.ChannelOnlineCount";
    }

    @Override
    public void writeTo(JceOutputStream __jceos) {

        // Both fields are primitives, so both tags are written on every call, tag 0 before tag 1,
        // even when the values are 0.
        __jceos.write(this.lUserNum, 0);
        __jceos.write(this.eLineType, 1);
    }

    public ChannelOnlineCount(long lUserNum, int eLineType) {

        this.setLUserNum(lUserNum);
        this.setELineType(eLineType);
    }


    public static final Parcelable.Creator<ChannelOnlineCount> CREATOR;

    public static int cache_eLineType;
    static {

        // Reads exactly one byte array because writeToParcel puts only one byte array into the
        // parcel; readFrom then decodes it into a newly constructed instance.
        CREATOR = new Parcelable.Creator<ChannelOnlineCount>() {

            @Override
            public ChannelOnlineCount[] newArray(int size) {

                return new ChannelOnlineCount[size];
            }

            @Override
            public ChannelOnlineCount createFromParcel(Parcel source) {

                JceInputStream _jis = new JceInputStream();
                byte[] _bytes = source.createByteArray();
                _jis.warp(_bytes);
                ChannelOnlineCount result = new ChannelOnlineCount();

                result.readFrom(_jis);

                return result;
            }
        };
    }

    /**
     * The parcel holds only a byte array and no file descriptors, so 0 is returned.
     */
    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Goes through writeTo, so the parcel form and the Jce stream form of an instance are the
        // same bytes.
        JceOutputStream _jos = new JceOutputStream();
        this.writeTo(_jos);
        byte[] _bytes = _jos.toByteArray();
        dest.writeByteArray(_bytes);
    }


}
