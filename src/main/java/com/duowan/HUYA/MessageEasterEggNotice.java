/*
 * Holds an easter-egg notice as five tagged fields and converts it between the Jce binary form and
 * Android parcels. readFrom and writeTo use the same tag numbers 0 to 4, and those numbers are the
 * wire contract. Changing the tag on only one side would break decoding of the other. Parceling
 * goes through Jce: writeToParcel encodes with writeTo into one byte array, and CREATOR decodes
 * that array with readFrom into a new instance. The static cache_vEffect is shared by every
 * instance and only acts as an element-type template during reads.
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

/**
 * 彩蛋通知
 */
public class MessageEasterEggNotice extends JceStruct implements Cloneable, Parcelable {

    /**
     * Template list whose single element tells the input stream which struct type to build for tag
     * 2. It is created lazily on the first readFrom and then reused by all instances.
     */
    public static ArrayList<MessageEasterEggEffect> cache_vEffect;

    public int iId = 0;

    public long lPid = 0;

    @Nullable
    public ArrayList<MessageEasterEggEffect> vEffect = null;

    public int iReport = 0;

    @Nullable
    public String sReportData = "";

    public MessageEasterEggNotice() {
    }

    /**
     * Delegates to super.clone. If that throws CloneNotSupportedException, the exception is
     * swallowed and null is returned instead.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (MessageEasterEggNotice) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iId, "iId");
        _os.display(this.lPid, "lPid");
        _os.display(this.vEffect, "vEffect");
        _os.display(this.iReport, "iReport");
        _os.display(this.sReportData, "sReportData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Requires an exact class match, so an instance of a subclass never equals this type, even
        // with identical fields.
        if (MessageEasterEggNotice.class != obj.getClass()) {
            return false;
        }

        MessageEasterEggNotice t = (MessageEasterEggNotice) obj;
        return (JceUtil.equals(this.iId, t.iId)
                && JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.vEffect, t.vEffect)
                && JceUtil.equals(this.iReport, t.iReport)
                && JceUtil.equals(this.sReportData, t.sReportData));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal notices give equal hashes.
        // Arrays.hashCode folds the five values in field order.
        int[] dest = new int[5];
        dest[0] = JceUtil.hashCode(this.iId);
        dest[1] = JceUtil.hashCode(this.lPid);
        dest[2] = JceUtil.hashCode(this.vEffect);
        dest[3] = JceUtil.hashCode(this.iReport);
        dest[4] = JceUtil.hashCode(this.sReportData);
        return Arrays.hashCode(dest);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag is read with the required flag false, so a stream lacking this field does not
        // fail the read.
        this.iId = _is.read(this.iId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        // The template needs one element before the list read, because the stream takes the
        // element type from it.
        if (null == cache_vEffect) {
            cache_vEffect = new ArrayList<>();
            cache_vEffect.add(new MessageEasterEggEffect());
        }
        this.vEffect = _is.read(cache_vEffect, 2, false);
        this.iReport = _is.read(this.iReport, 3, false);
        this.sReportData = _is.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        _os.write(this.lPid, 1);
        // Null fields are left out rather than written, so their tags are simply absent from the
        // output. readFrom accepts that because every tag it reads is optional.
        if (null != this.vEffect) {
            _os.write(this.vEffect, 2);
        }
        _os.write(this.iReport, 3);
        if (null != this.sReportData) {
            _os.write(this.sReportData, 4);
        }
    }

    /**
     * Reverses writeToParcel: it reads the single byte array and decodes it through readFrom into
     * a fresh instance.
     */
    public static final Creator<MessageEasterEggNotice> CREATOR = new Creator<MessageEasterEggNotice>() {
        @Override
        public MessageEasterEggNotice createFromParcel(Parcel source) {
            byte[] data_ = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data_);
            MessageEasterEggNotice o = new MessageEasterEggNotice();
            o.readFrom(input);
            return o;
        }

        @Override
        public MessageEasterEggNotice[] newArray(int size) {
            return new MessageEasterEggNotice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct becomes one Jce-encoded byte array, so the parcel layout follows the
        // tag order in writeTo.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MessageEasterEggNotice(int iId, long lPid, ArrayList<MessageEasterEggEffect> vEffect, int iReport, String sReportData) {
        this.iId = iId;
        this.lPid = lPid;
        this.vEffect = vEffect;
        this.iReport = iReport;
        this.sReportData = sReportData;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageEasterEggNotice";
    }

    public String className() {
        return "HUYA.MessageEasterEggNotice";
    }
}
