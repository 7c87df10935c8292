/*
 * Holds display text for a prop: its name, tooltip text and banner text at JCE tags 0, 1 and 2.
 * All three are strings that writeTo skips when null and readFrom reads as optional, so an encoded
 * form may hold any subset of the tags. The Parcelable side reuses this encoding as a single byte
 * array, and equals and hashCode compare the three strings in tag order.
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
 * 道具展示信息
 */
public class PropViewV2 extends JceStruct implements Cloneable, Parcelable {
    //道具名称
    @Nullable
    public String sPropsName = "";
    //道具提示文案
    @Nullable
    public String sPropsToolTip = "";
    //道具banner文案
    @Nullable
    public String sPropsBannerText = "";

    /**
     * Returns super.clone, or null when CloneNotSupportedException is caught.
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

    /**
     * Writes the three fields with their names into sb at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.sPropsName, "sPropsName");
        displayer.display(this.sPropsToolTip, "sPropsToolTip");
        displayer.display(this.sPropsBannerText, "sPropsBannerText");
    }

    /**
     * Equal only to another object of exactly this class whose three strings all match by
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PropViewV2.class != obj.getClass()) {
            return false;
        }
        PropViewV2 other = (PropViewV2) obj;
        return JceUtil.equals(this.sPropsName, other.sPropsName) && JceUtil.equals(this.sPropsToolTip, other.sPropsToolTip) && JceUtil.equals(this.sPropsBannerText, other.sPropsBannerText);
    }

    /**
     * Combines the three field hashes in the same order that equals checks them.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPropsName), JceUtil.hashCode(this.sPropsToolTip), JceUtil.hashCode(this.sPropsBannerText)});
    }

    /**
     * Each field is assigned from readString with the optional flag, so the "" defaults are
     * overwritten rather than kept, even when a tag is absent.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sPropsName = jceInputStream.readString(0, false);
        this.sPropsToolTip = jceInputStream.readString(1, false);
        this.sPropsBannerText = jceInputStream.readString(2, false);
    }

    /**
     * The tags must stay in line with readFrom; a field set to null is left out entirely instead
     * of being written as an empty string.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        String sPropsName = this.sPropsName;
        if (sPropsName != null) {
            jceOutputStream.write(sPropsName, 0);
        }
        String sPropsToolTip = this.sPropsToolTip;
        if (sPropsToolTip != null) {
            jceOutputStream.write(sPropsToolTip, 1);
        }
        String sPropsBannerText = this.sPropsBannerText;
        if (sPropsBannerText != null) {
            jceOutputStream.write(sPropsBannerText, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Packs the JCE bytes from writeTo into the parcel as one array for CREATOR to unpack.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    /**
     * Unpacks the array with createByteArray, wraps the bytes in a stream and fills a new default
     * instance through readFrom.
     */
    public static final Creator<PropViewV2> CREATOR = new Creator() {
        @Override
        public PropViewV2 createFromParcel(Parcel src) {
            byte[] bas = src.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bas);
            PropViewV2 _ret = new PropViewV2();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public PropViewV2[] newArray(int cnt) {
            return new PropViewV2[cnt];
        }
    };

    public PropViewV2() {
    }

    public PropViewV2(String sPropsName, String sPropsToolTip, String sPropsBannerText) {
        this.sPropsName = sPropsName;
        this.sPropsToolTip = sPropsToolTip;
        this.sPropsBannerText = sPropsBannerText;
    }

    /**
     * Returns a fixed name with the HUYA prefix; fullClassName returns the Java-package form.
     */
    public String className() {
        return "HUYA.PropViewV2";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PropViewV2";
    }
}
