/*
 * Holds an integer switch at tag 0 plus a name string at tag 1 and an icon string at tag 2,
 * encoded as a JCE struct; EffectsConfChangeNoticeMsg nests it at its tag 2. writeTo skips null
 * strings and readFrom treats every tag as optional, so the two stay compatible when a string is
 * absent. writeToParcel and CREATOR carry the encoded bytes through an Android Parcel.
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

public class EffectsMessengerInfo extends JceStruct implements Cloneable, Parcelable {
    // 是否开启个性特效
    public int iStart = 0;
    /**
     * This starts as an empty string but can be set to null, for example through the constructor;
     * writeTo then omits tag 1.
     */
    @Nullable
    public String sRoomEffectsMessengerName = "";
    @Nullable
    public String sHeadIcon = "";

    public EffectsMessengerInfo() {
    }

    /**
     * Arguments are stored as given; null strings are allowed and are simply not encoded.
     */
    public EffectsMessengerInfo(int iStart, String sRoomEffectsMessengerName, String sHeadIcon) {
        this.iStart = iStart;
        this.sRoomEffectsMessengerName = sRoomEffectsMessengerName;
        this.sHeadIcon = sHeadIcon;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.EffectsMessengerInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStart, "iStart");
        jceDisplayer.display(this.sRoomEffectsMessengerName, "sRoomEffectsMessengerName");
        jceDisplayer.display(this.sHeadIcon, "sHeadIcon");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EffectsMessengerInfo.class != obj.getClass()) {
            return false;
        }
        EffectsMessengerInfo effectsMessengerInfo = (EffectsMessengerInfo) obj;
        // Any differing field yields false; the ternary returns true only when all three match.
        return !JceUtil.equals(this.iStart, effectsMessengerInfo.iStart) || !JceUtil.equals(this.sRoomEffectsMessengerName, effectsMessengerInfo.sRoomEffectsMessengerName) || !JceUtil.equals(this.sHeadIcon, effectsMessengerInfo.sHeadIcon) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EffectsMessengerInfo";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStart), JceUtil.hashCode(this.sRoomEffectsMessengerName), JceUtil.hashCode(this.sHeadIcon)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // iStart keeps its current value if tag 0 is absent, while the two strings are replaced by
        // whatever readString yields for tags 1 and 2.
        this.iStart = jceInputStream.read(this.iStart, 0, false);
        this.sRoomEffectsMessengerName = jceInputStream.readString(1, false);
        this.sHeadIcon = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The int is always written; only the strings are guarded against null.
        jceOutputStream.write(this.iStart, 0);
        String sRoomEffectsMessengerName = this.sRoomEffectsMessengerName;
        if (sRoomEffectsMessengerName != null) {
            jceOutputStream.write(sRoomEffectsMessengerName, 1);
        }
        String sHeadIcon = this.sHeadIcon;
        if (sHeadIcon != null) {
            jceOutputStream.write(sHeadIcon, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries exactly the bytes writeTo produced, and createFromParcel decodes them
        // with readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Creator<EffectsMessengerInfo> CREATOR = new Creator<EffectsMessengerInfo>() {
        public EffectsMessengerInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EffectsMessengerInfo effectsMessengerInfo = new EffectsMessengerInfo();
            effectsMessengerInfo.readFrom(jceInputStream);
            return effectsMessengerInfo;
        }

        public EffectsMessengerInfo[] newArray(int size) {
            return new EffectsMessengerInfo[size];
        }
    };
}
