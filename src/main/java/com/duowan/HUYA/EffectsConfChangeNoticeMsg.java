/*
 * Bundles three nested structs (a default comment item, a default style item and an
 * EffectsMessengerInfo) into one JCE message under tags 0, 1 and 2. writeTo hands each nested
 * struct to the stream and skips any that is null. readFrom decodes them back, using static cache
 * instances to tell the reader which struct type sits at each tag. writeToParcel and CREATOR wrap
 * that byte encoding in an Android Parcel, and equals, hashCode and display walk the same three
 * fields.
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

public class EffectsConfChangeNoticeMsg extends JceStruct implements Cloneable, Parcelable {
    // 默认的评论展示相关配置
    @Nullable
    public EffectsMessengerSimpleCommItem tRoomDefaultComm = null;
    // 默认样式展示相关配置
    @Nullable
    public EffectsMessengerSimpleStyleItem tRoomDefaultStyle = null;
    // 当前房间的个性化配置
    @Nullable
    public EffectsMessengerInfo tRoomInfo = null;

    public EffectsConfChangeNoticeMsg() {
    }

    /**
     * Keeps the passed objects by reference, so later changes to them show through this message.
     */
    public EffectsConfChangeNoticeMsg(EffectsMessengerSimpleCommItem effectsMessengerSimpleCommItem, EffectsMessengerSimpleStyleItem effectsMessengerSimpleStyleItem, EffectsMessengerInfo effectsMessengerInfo) {
        this.tRoomDefaultComm = effectsMessengerSimpleCommItem;
        this.tRoomDefaultStyle = effectsMessengerSimpleStyleItem;
        this.tRoomInfo = effectsMessengerInfo;
    }

    public Object clone() {
        Object obj = null;
        try {
            // If cloning fails, the exception is swallowed and null comes back instead of a copy.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.EffectsConfChangeNoticeMsg";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tRoomDefaultComm, "tRoomDefaultComm");
        jceDisplayer.display(this.tRoomDefaultStyle, "tRoomDefaultStyle");
        jceDisplayer.display(this.tRoomInfo, "tRoomInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EffectsConfChangeNoticeMsg.class != obj.getClass()) {
            return false;
        }
        EffectsConfChangeNoticeMsg effectsConfChangeNoticeMsg = (EffectsConfChangeNoticeMsg) obj;
        // The ternary returns false as soon as any nested struct differs and returns true only
        // when all three match.
        return !JceUtil.equals(this.tRoomDefaultComm, effectsConfChangeNoticeMsg.tRoomDefaultComm) || !JceUtil.equals(this.tRoomDefaultStyle, effectsConfChangeNoticeMsg.tRoomDefaultStyle) || !JceUtil.equals(this.tRoomInfo, effectsConfChangeNoticeMsg.tRoomInfo) ? false : true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EffectsConfChangeNoticeMsg";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRoomDefaultComm), JceUtil.hashCode(this.tRoomDefaultStyle), JceUtil.hashCode(this.tRoomInfo)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each cache is built once, on the first readFrom of any instance, and is then shared; it
        // tells the reader which struct type to decode at that tag.
        if (cache_tRoomDefaultComm == null) {
            cache_tRoomDefaultComm = new EffectsMessengerSimpleCommItem();
        }
        // This is an optional read, so a missing tag 0 does not fail the decode.
        this.tRoomDefaultComm = jceInputStream.read(cache_tRoomDefaultComm, 0, false);
        if (cache_tRoomDefaultStyle == null) {
            cache_tRoomDefaultStyle = new EffectsMessengerSimpleStyleItem();
        }
        this.tRoomDefaultStyle = jceInputStream.read(cache_tRoomDefaultStyle, 1, false);
        if (cache_tRoomInfo == null) {
            cache_tRoomInfo = new EffectsMessengerInfo();
        }
        this.tRoomInfo = jceInputStream.read(cache_tRoomInfo, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Copying the field to a local before the null test keeps the check and the write on the
        // same reference.
        EffectsMessengerSimpleCommItem effectsMessengerSimpleCommItem = this.tRoomDefaultComm;
        if (effectsMessengerSimpleCommItem != null) {
            jceOutputStream.write(effectsMessengerSimpleCommItem, 0);
        }
        EffectsMessengerSimpleStyleItem effectsMessengerSimpleStyleItem = this.tRoomDefaultStyle;
        if (effectsMessengerSimpleStyleItem != null) {
            jceOutputStream.write(effectsMessengerSimpleStyleItem, 1);
        }
        EffectsMessengerInfo effectsMessengerInfo = this.tRoomInfo;
        if (effectsMessengerInfo != null) {
            jceOutputStream.write(effectsMessengerInfo, 2);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Creator<EffectsConfChangeNoticeMsg> CREATOR = new Creator<EffectsConfChangeNoticeMsg>() {
        public EffectsConfChangeNoticeMsg createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EffectsConfChangeNoticeMsg effectsConfChangeNoticeMsg = new EffectsConfChangeNoticeMsg();
            effectsConfChangeNoticeMsg.readFrom(jceInputStream);
            return effectsConfChangeNoticeMsg;
        }

        public EffectsConfChangeNoticeMsg[] newArray(int size) {
            return new EffectsConfChangeNoticeMsg[size];
        }
    };
    /**
     * These templates are shared by all instances and are filled lazily by readFrom.
     */
    public static EffectsMessengerSimpleCommItem cache_tRoomDefaultComm;
    public static EffectsMessengerSimpleStyleItem cache_tRoomDefaultStyle;
    public static EffectsMessengerInfo cache_tRoomInfo;
}
