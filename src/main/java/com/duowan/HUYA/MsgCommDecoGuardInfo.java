/*
 * Pairs an integer level with an icon string and moves the pair between the JCE binary form and
 * Android parcels. iLevel uses tag 0 and sIcon tag 1 in both writeTo and readFrom. The parcel
 * methods wrap that encoding as a single byte array, so changing a tag on one side alone breaks
 * decoding of existing data.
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

/**
 * 装扮-守护信息
 **/
public class MsgCommDecoGuardInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * A default instance has level 0 and an empty icon, so both tags are written.
     */
    public MsgCommDecoGuardInfo() {
        iLevel = 0;
        sIcon = "";
    }
    /**
     * 守护等级
     **/
    public int iLevel;

    /**
     * 图标,带后缀,比如png
     **/
    @androidx.annotation.Nullable
    public java.lang.String sIcon;

    public String fullClassName() {
        return "com.duowan.HUYA.MsgCommDecoGuardInfo";
    }

    public String className() {
        return "HUYA.MsgCommDecoGuardInfo";
    }

    /**
     * Returns the result of super.clone(), or null if CloneNotSupportedException is thrown.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iLevel, "iLevel");
        _os.display(this.sIcon, "sIcon");
    }


    /**
     * Matches only the exact class with equal iLevel and sIcon under JceUtil.equals; hashCode
     * hashes the same two fields in the same order.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || MsgCommDecoGuardInfo.class != obj.getClass()) {
            return false;
        }

        MsgCommDecoGuardInfo other = (MsgCommDecoGuardInfo) obj;

        return

                JceUtil.equals(this.iLevel, other.iLevel)

                && JceUtil.equals(this.sIcon, other.sIcon);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{

                JceUtil.hashCode(iLevel),

                JceUtil.hashCode(sIcon),

        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iLevel is passed into the int read and the returned value is stored; the
        // icon follows under tag 1.
        this.iLevel = _is.read( this.iLevel, 0, false );
        this.sIcon = _is.readString( 1, false );
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iLevel is always written, since an int cannot be null, while a null sIcon leaves tag 1
        // out; for level 3 with no icon only tag 0 is emitted.
        _os.write(iLevel, 0);
        if (null != this.sIcon) {
            _os.write(sIcon, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the writeTo output as one byte array and ignores flags; createFromParcel expects
     * exactly that array.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo( _os );
        byte _buf[] = _os.toByteArray();
        dest.writeByteArray(_buf);
    }

    public static final Parcelable.Creator<MsgCommDecoGuardInfo> CREATOR = new Parcelable.Creator<MsgCommDecoGuardInfo>() {

        @Override
        public MsgCommDecoGuardInfo[] newArray(int size) {
            return new MsgCommDecoGuardInfo[size];
        }

        @Override
        public MsgCommDecoGuardInfo createFromParcel(Parcel source) {
            // Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and
            // running readFrom on a fresh default object.
            byte _buf[] = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_buf);
            MsgCommDecoGuardInfo rq = new MsgCommDecoGuardInfo();
            rq.readFrom(_is);
            return rq;
        }
    };

    public MsgCommDecoGuardInfo( int iLevel, java.lang.String sIcon ){
        this.iLevel = iLevel;
        this.sIcon = sIcon;
    }
}
