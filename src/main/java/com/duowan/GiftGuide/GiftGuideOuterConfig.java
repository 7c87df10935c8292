/*
 * Bundles up to five independent configuration structs into one JCE struct, which travels as tag 2
 * of GetGiftGuideInfoRsp, and converts it to and from JCE bytes and an Android Parcel. Every
 * member is optional: writeTo emits a tag only for non-null members, and readFrom reads each tag
 * as not required. Tags follow the constructor parameter order, not the field declaration order: 0
 * GuideTimeCfg, 1 OtherUserSendGiftCfg, 2 NoUserSendGiftCfg, 3 SubscribeSendGiftGuideCfg, 4
 * LinkMicGiftGuideCfg. A new member needs the next free tag in both writeTo and readFrom. Five
 * static templates, one per tag, are created on first use and shared by all instances.
 */
package com.duowan.GiftGuide;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.CfgGiftGuide.GuideTimeCfg;
import com.duowan.CfgGiftGuide.LinkMicGiftGuideCfg;
import com.duowan.CfgGiftGuide.NoUserSendGiftCfg;
import com.duowan.CfgGiftGuide.OtherUserSendGiftCfg;
import com.duowan.CfgGiftGuide.SubscribeSendGiftGuideCfg;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GiftGuideOuterConfig extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GiftGuideOuterConfig> CREATOR = new Parcelable.Creator<GiftGuideOuterConfig>() {
        // Reads back what writeToParcel stored: one byte array holding the JCE encoding of all
        // non-null members.
        public GiftGuideOuterConfig createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            GiftGuideOuterConfig jceStruct = new GiftGuideOuterConfig();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GiftGuideOuterConfig[] newArray(int size) {
            return new GiftGuideOuterConfig[size];
        }
    };
    /**
     * Type templates for readFrom, one per tag; each is built lazily on the first decode and then
     * reused by every instance, so later reads do not allocate them again.
     */
    public static GuideTimeCfg cache_tGuideTimeCfg;
    public static LinkMicGiftGuideCfg cache_tLinkMicGiftGuideCfg;
    public static NoUserSendGiftCfg cache_tNoUserSendGiftCfg;
    public static OtherUserSendGiftCfg cache_tOtherUserSendGiftCfg;
    public static SubscribeSendGiftGuideCfg cache_tSubscribeSendGiftGuideCfg;
    @Nullable
    public GuideTimeCfg tGuideTimeCfg = null;
    @Nullable
    public NoUserSendGiftCfg tNoUserSendGiftCfg = null;
    @Nullable
    public OtherUserSendGiftCfg tOtherUserSendGiftCfg = null;
    @Nullable
    public SubscribeSendGiftGuideCfg tSubscribeSendGiftGuideCfg = null;
    @Nullable
    public LinkMicGiftGuideCfg tLinkMicGiftGuideCfg = null;

    public GiftGuideOuterConfig() {
    }

    /**
     * Parameters come in tag order, not field order; all five parameter types differ, so swapping
     * two arguments fails to compile.
     */
    public GiftGuideOuterConfig(GuideTimeCfg guideTimeCfg, OtherUserSendGiftCfg otherUserSendGiftCfg, NoUserSendGiftCfg noUserSendGiftCfg, SubscribeSendGiftGuideCfg subscribeSendGiftGuideCfg, LinkMicGiftGuideCfg linkMicGiftGuideCfg) {
        this.tGuideTimeCfg = guideTimeCfg;
        this.tOtherUserSendGiftCfg = otherUserSendGiftCfg;
        this.tNoUserSendGiftCfg = noUserSendGiftCfg;
        this.tSubscribeSendGiftGuideCfg = subscribeSendGiftGuideCfg;
        this.tLinkMicGiftGuideCfg = linkMicGiftGuideCfg;
    }

    /**
     * Example: with only tGuideTimeCfg and tLinkMicGiftGuideCfg set, the output holds tags 0 and 4
     * and nothing for tags 1 to 3.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        GuideTimeCfg guideTimeCfg = this.tGuideTimeCfg;
        if (guideTimeCfg != null) {
            jceOutputStream.write(guideTimeCfg, 0);
        }
        OtherUserSendGiftCfg otherUserSendGiftCfg = this.tOtherUserSendGiftCfg;
        if (otherUserSendGiftCfg != null) {
            jceOutputStream.write(otherUserSendGiftCfg, 1);
        }
        NoUserSendGiftCfg noUserSendGiftCfg = this.tNoUserSendGiftCfg;
        if (noUserSendGiftCfg != null) {
            jceOutputStream.write(noUserSendGiftCfg, 2);
        }
        SubscribeSendGiftGuideCfg subscribeSendGiftGuideCfg = this.tSubscribeSendGiftGuideCfg;
        if (subscribeSendGiftGuideCfg != null) {
            jceOutputStream.write(subscribeSendGiftGuideCfg, 3);
        }
        LinkMicGiftGuideCfg linkMicGiftGuideCfg = this.tLinkMicGiftGuideCfg;
        if (linkMicGiftGuideCfg != null) {
            jceOutputStream.write(linkMicGiftGuideCfg, 4);
        }
    }

    /**
     * Reads tags in the same ascending order writeTo emitted them; each template is made non-null
     * just before its read, because the reader needs an instance to know the struct type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tGuideTimeCfg == null) {
            cache_tGuideTimeCfg = new GuideTimeCfg();
        }
        this.tGuideTimeCfg = jceInputStream.read(cache_tGuideTimeCfg, 0, false);
        if (cache_tOtherUserSendGiftCfg == null) {
            cache_tOtherUserSendGiftCfg = new OtherUserSendGiftCfg();
        }
        this.tOtherUserSendGiftCfg = jceInputStream.read(cache_tOtherUserSendGiftCfg, 1, false);
        if (cache_tNoUserSendGiftCfg == null) {
            cache_tNoUserSendGiftCfg = new NoUserSendGiftCfg();
        }
        this.tNoUserSendGiftCfg = jceInputStream.read(cache_tNoUserSendGiftCfg, 2, false);
        if (cache_tSubscribeSendGiftGuideCfg == null) {
            cache_tSubscribeSendGiftGuideCfg = new SubscribeSendGiftGuideCfg();
        }
        this.tSubscribeSendGiftGuideCfg = jceInputStream.read(cache_tSubscribeSendGiftGuideCfg, 3, false);
        if (cache_tLinkMicGiftGuideCfg == null) {
            cache_tLinkMicGiftGuideCfg = new LinkMicGiftGuideCfg();
        }
        this.tLinkMicGiftGuideCfg = jceInputStream.read(cache_tLinkMicGiftGuideCfg, 4, false);
    }

    /**
     * Prints the members in tag order for debugging, one labelled entry per field.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tGuideTimeCfg, "tGuideTimeCfg");
        jceDisplayer.display(this.tOtherUserSendGiftCfg, "tOtherUserSendGiftCfg");
        jceDisplayer.display(this.tNoUserSendGiftCfg, "tNoUserSendGiftCfg");
        jceDisplayer.display(this.tSubscribeSendGiftGuideCfg, "tSubscribeSendGiftGuideCfg");
        jceDisplayer.display(this.tLinkMicGiftGuideCfg, "tLinkMicGiftGuideCfg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftGuideOuterConfig.class != obj.getClass()) {
            return false;
        }
        GiftGuideOuterConfig giftGuideOuterConfig = (GiftGuideOuterConfig) obj;
        // Equality requires all five members to match, checked in tag order and stopping at the
        // first mismatch.
        if (!JceUtil.equals(this.tGuideTimeCfg, giftGuideOuterConfig.tGuideTimeCfg) || !JceUtil.equals(this.tOtherUserSendGiftCfg, giftGuideOuterConfig.tOtherUserSendGiftCfg) || !JceUtil.equals(this.tNoUserSendGiftCfg, giftGuideOuterConfig.tNoUserSendGiftCfg) || !JceUtil.equals(this.tSubscribeSendGiftGuideCfg, giftGuideOuterConfig.tSubscribeSendGiftGuideCfg) || !JceUtil.equals(this.tLinkMicGiftGuideCfg, giftGuideOuterConfig.tLinkMicGiftGuideCfg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the member hashes in tag order through Arrays.hashCode, covering the same
        // members equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGuideTimeCfg), JceUtil.hashCode(this.tOtherUserSendGiftCfg), JceUtil.hashCode(this.tNoUserSendGiftCfg), JceUtil.hashCode(this.tSubscribeSendGiftGuideCfg), JceUtil.hashCode(this.tLinkMicGiftGuideCfg)});
    }

    /**
     * Returns null rather than throwing if cloning is refused, so callers must check the result.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored; the parcel gets the JCE bytes as a single byte array, which is the form
     * CREATOR reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.GiftGuide.GiftGuideOuterConfig";
    }

    public String className() {
        return "GiftGuide.GiftGuideOuterConfig";
    }
}
