/*
 * Carries the presenter-side red-bag settings, an icon string and a count of seconds, encoded as
 * JCE tags 0 and 1. writeTo and readFrom share that tag layout. writeToParcel stores writeTo's
 * bytes as one byte array, and CREATOR feeds that array back through readFrom into a new instance.
 */
package com.duowan.CfgRedBag;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PresenterUICfg extends JceStruct implements Cloneable, Parcelable {
    /**
     * writeTo always writes this field, even when it is 0.
     */
    public int iRedBagNoticeSecond = 0;
    /**
     * May be null after the constructor or readFrom; writeTo then leaves tag 0 out.
     */
    @Nullable
    public String sRedBagNoticeIcon = "";

    public PresenterUICfg() {
    }

    /**
     * Argument order matches tag order: icon (0), then seconds (1).
     */
    public PresenterUICfg(String sRedBagNoticeIcon, int iRedBagNoticeSecond) {
        this.sRedBagNoticeIcon = sRedBagNoticeIcon;
        this.iRedBagNoticeSecond = iRedBagNoticeSecond;
    }

    public String fullClassName() {
        return "com.duowan.CfgRedBag.PresenterUICfg";
    }

    public String className() {
        return "CfgRedBag.PresenterUICfg";
    }

    /**
     * Shallow copy: the int is copied and the icon string is shared.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sRedBagNoticeIcon, "sRedBagNoticeIcon");
        jceDisplayer.display(this.iRedBagNoticeSecond, "iRedBagNoticeSecond");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (obj == null || PresenterUICfg.class != obj.getClass()) {
            return false;
        }
        PresenterUICfg presenterUICfg = (PresenterUICfg) obj;
        if (JceUtil.equals(this.sRedBagNoticeIcon, presenterUICfg.sRedBagNoticeIcon)) {
            if (JceUtil.equals(this.iRedBagNoticeSecond, presenterUICfg.iRedBagNoticeSecond)) {
                return true;
            }
        }
        return false;
    }

    public int hashCode() {
        // Built from the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRedBagNoticeIcon), JceUtil.hashCode(this.iRedBagNoticeSecond)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sRedBagNoticeIcon = jceInputStream.readString(0, false);
        // The current value is handed to the stream with tag 1; a new instance from CREATOR starts
        // it at 0.
        this.iRedBagNoticeSecond = jceInputStream.read(this.iRedBagNoticeSecond, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: a null icon and 3 seconds write only tag 1, with the value 3.
        String noticeIcon = this.sRedBagNoticeIcon;
        if (noticeIcon != null) {
            jceOutputStream.write(noticeIcon, 0);
        }
        jceOutputStream.write(this.iRedBagNoticeSecond, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // flags is unused; the Parcel gets one byte array holding the JCE encoding.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<PresenterUICfg> CREATOR = new Creator<PresenterUICfg>() {
        public PresenterUICfg createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the array into a fresh instance through readFrom.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            PresenterUICfg presenterUICfg = new PresenterUICfg();
            presenterUICfg.readFrom(jceInputStream);
            return presenterUICfg;
        }

        public PresenterUICfg[] newArray(int size) {
            return new PresenterUICfg[size];
        }
    };
}
