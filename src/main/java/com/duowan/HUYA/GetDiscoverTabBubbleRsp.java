/*
 * Carries a discover-tab bubble response that can hold up to eleven optional payloads: a moment, a
 * topic, and video, discussion, push, interaction, nearby, TV, privilege and game-talk bubbles. It
 * converts these to and from JCE bytes and Android parcels. Each payload has its own tag from 0 to
 * 10, written by writeTo and read back under the same number by readFrom. There are no primitive
 * fields, so when every payload is null writeTo writes nothing. Parcels carry the JCE bytes as a
 * single byte array, and decoding relies on static cache_ prototypes that are created lazily and
 * shared by all instances.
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

public class GetDiscoverTabBubbleRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDiscoverTabBubbleRsp> CREATOR = new Parcelable.Creator<GetDiscoverTabBubbleRsp>() {
        // Decodes the byte array stored by writeToParcel, so the parcel must come from that method
        // for the tags to line up.
        public GetDiscoverTabBubbleRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetDiscoverTabBubbleRsp getDiscoverTabBubbleRsp = new GetDiscoverTabBubbleRsp();
            getDiscoverTabBubbleRsp.readFrom(jceInputStream);
            return getDiscoverTabBubbleRsp;
        }

        public GetDiscoverTabBubbleRsp[] newArray(int size) {
            return new GetDiscoverTabBubbleRsp[size];
        }
    };
    /**
     * Reader prototypes, one per tag. Their declaration order differs from the tag order, which
     * only matters in readFrom, where each is paired with its tag.
     */
    public static MomentInfo cache_tMoment = null;
    public static DiscoverTopicBubble cache_tTopic = null;
    public static InteractBubble cache_tInteractBubble = null;
    public static HuCheDiscussBubble cache_tDiscussBubble = null;
    public static YLBubble cache_tYLBubble = null;
    public static AutoPushBubble cache_tAutoPushBubble = null;
    public static NearByBubble cache_tNearByBubble = null;
    public static DiscoverVideoBubble cache_tVideoBubble = null;
    public static OnTvBubble cache_tOnTvBubble = null;
    public static PrivilegeNoticeBubble cache_tPrivilegeBubble = null;
    public static GameTalkBubble cache_tGameTalkBubble = null;
    /**
     * The fields are declared in tag order 0 to 10, the same order used by the constructor,
     * writeTo, display, equals and hashCode.
     */
    @Nullable
    public MomentInfo tMoment = null;@Nullable
    public DiscoverTopicBubble tTopic = null;@Nullable
    public DiscoverVideoBubble tVideoBubble = null;@Nullable
    public HuCheDiscussBubble tDiscussBubble = null;@Nullable
    public YLBubble tYLBubble = null;@Nullable
    public AutoPushBubble tAutoPushBubble = null;@Nullable
    public InteractBubble tInteractBubble = null;@Nullable
    public NearByBubble tNearByBubble = null;@Nullable
    public OnTvBubble tOnTvBubble = null;@Nullable
    public PrivilegeNoticeBubble tPrivilegeBubble = null;@Nullable
    public GameTalkBubble tGameTalkBubble = null;

    public GetDiscoverTabBubbleRsp() {
    }

    /**
     * Takes the payloads in tag order, so the third argument is the video bubble for tag 2 even
     * though its cache prototype is declared later.
     */
    public GetDiscoverTabBubbleRsp(MomentInfo momentInfo, DiscoverTopicBubble discoverTopicBubble, DiscoverVideoBubble discoverVideoBubble, HuCheDiscussBubble huCheDiscussBubble, YLBubble yLBubble, AutoPushBubble autoPushBubble, InteractBubble interactBubble, NearByBubble nearByBubble, OnTvBubble onTvBubble, PrivilegeNoticeBubble privilegeNoticeBubble, GameTalkBubble gameTalkBubble) {
        this.tMoment = momentInfo;
        this.tTopic = discoverTopicBubble;
        this.tVideoBubble = discoverVideoBubble;
        this.tDiscussBubble = huCheDiscussBubble;
        this.tYLBubble = yLBubble;
        this.tAutoPushBubble = autoPushBubble;
        this.tInteractBubble = interactBubble;
        this.tNearByBubble = nearByBubble;
        this.tOnTvBubble = onTvBubble;
        this.tPrivilegeBubble = privilegeNoticeBubble;
        this.tGameTalkBubble = gameTalkBubble;
    }

    /**
     * Every field is an object and is skipped when null. For example, with only tInteractBubble
     * and tGameTalkBubble set, the output holds tags 6 and 10 and nothing else.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        MomentInfo momentInfo = this.tMoment;
        if (momentInfo != null) {
            jceOutputStream.write(momentInfo, 0);
        }
        DiscoverTopicBubble discoverTopicBubble = this.tTopic;
        if (discoverTopicBubble != null) {
            jceOutputStream.write(discoverTopicBubble, 1);
        }
        DiscoverVideoBubble discoverVideoBubble = this.tVideoBubble;
        if (discoverVideoBubble != null) {
            jceOutputStream.write(discoverVideoBubble, 2);
        }
        HuCheDiscussBubble huCheDiscussBubble = this.tDiscussBubble;
        if (huCheDiscussBubble != null) {
            jceOutputStream.write(huCheDiscussBubble, 3);
        }
        YLBubble yLBubble = this.tYLBubble;
        if (yLBubble != null) {
            jceOutputStream.write(yLBubble, 4);
        }
        AutoPushBubble autoPushBubble = this.tAutoPushBubble;
        if (autoPushBubble != null) {
            jceOutputStream.write(autoPushBubble, 5);
        }
        InteractBubble interactBubble = this.tInteractBubble;
        if (interactBubble != null) {
            jceOutputStream.write(interactBubble, 6);
        }
        NearByBubble nearByBubble = this.tNearByBubble;
        if (nearByBubble != null) {
            jceOutputStream.write(nearByBubble, 7);
        }
        OnTvBubble onTvBubble = this.tOnTvBubble;
        if (onTvBubble != null) {
            jceOutputStream.write(onTvBubble, 8);
        }
        PrivilegeNoticeBubble privilegeNoticeBubble = this.tPrivilegeBubble;
        if (privilegeNoticeBubble != null) {
            jceOutputStream.write(privilegeNoticeBubble, 9);
        }
        GameTalkBubble gameTalkBubble = this.tGameTalkBubble;
        if (gameTalkBubble != null) {
            jceOutputStream.write(gameTalkBubble, 10);
        }
    }

    /**
     * Appends each payload under its field name at the given nesting level, and makes no null
     * check here.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tMoment, "tMoment");
        jceDisplayer.display(this.tTopic, "tTopic");
        jceDisplayer.display(this.tVideoBubble, "tVideoBubble");
        jceDisplayer.display(this.tDiscussBubble, "tDiscussBubble");
        jceDisplayer.display(this.tYLBubble, "tYLBubble");
        jceDisplayer.display(this.tAutoPushBubble, "tAutoPushBubble");
        jceDisplayer.display(this.tInteractBubble, "tInteractBubble");
        jceDisplayer.display(this.tNearByBubble, "tNearByBubble");
        jceDisplayer.display(this.tOnTvBubble, "tOnTvBubble");
        jceDisplayer.display(this.tPrivilegeBubble, "tPrivilegeBubble");
        jceDisplayer.display(this.tGameTalkBubble, "tGameTalkBubble");
    }

    /**
     * Returns true only when the other object has exactly this class and all eleven payloads match
     * through JceUtil.equals. The payloads are checked in tag order, and the first mismatch ends
     * the check.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetDiscoverTabBubbleRsp.class != obj.getClass()) {
            return false;
        }
        GetDiscoverTabBubbleRsp getDiscoverTabBubbleRsp = (GetDiscoverTabBubbleRsp) obj;
        if (!JceUtil.equals(this.tMoment, getDiscoverTabBubbleRsp.tMoment) || !JceUtil.equals(this.tTopic, getDiscoverTabBubbleRsp.tTopic) || !JceUtil.equals(this.tVideoBubble, getDiscoverTabBubbleRsp.tVideoBubble) || !JceUtil.equals(this.tDiscussBubble, getDiscoverTabBubbleRsp.tDiscussBubble) || !JceUtil.equals(this.tYLBubble, getDiscoverTabBubbleRsp.tYLBubble) || !JceUtil.equals(this.tAutoPushBubble, getDiscoverTabBubbleRsp.tAutoPushBubble) || !JceUtil.equals(this.tInteractBubble, getDiscoverTabBubbleRsp.tInteractBubble) || !JceUtil.equals(this.tNearByBubble, getDiscoverTabBubbleRsp.tNearByBubble) || !JceUtil.equals(this.tOnTvBubble, getDiscoverTabBubbleRsp.tOnTvBubble) || !JceUtil.equals(this.tPrivilegeBubble, getDiscoverTabBubbleRsp.tPrivilegeBubble) || !JceUtil.equals(this.tGameTalkBubble, getDiscoverTabBubbleRsp.tGameTalkBubble)) {
            return false;
        }
        return true;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Builds an eleven-element array of per-field hashes and folds it with Arrays.hashCode, which
     * starts from 1 and multiplies by 31 before adding each element. The order matches equals, so
     * equal responses give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tMoment)), Integer.valueOf(JceUtil.hashCode(this.tTopic)), Integer.valueOf(JceUtil.hashCode(this.tVideoBubble)), Integer.valueOf(JceUtil.hashCode(this.tDiscussBubble)), Integer.valueOf(JceUtil.hashCode(this.tYLBubble)), Integer.valueOf(JceUtil.hashCode(this.tAutoPushBubble)), Integer.valueOf(JceUtil.hashCode(this.tInteractBubble)), Integer.valueOf(JceUtil.hashCode(this.tNearByBubble)), Integer.valueOf(JceUtil.hashCode(this.tOnTvBubble)), Integer.valueOf(JceUtil.hashCode(this.tPrivilegeBubble)), Integer.valueOf(JceUtil.hashCode(this.tGameTalkBubble))});
    }

    /**
     * Decodes tags 0 to 10 in ascending order, each as optional, creating a missing prototype just
     * before its read.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tMoment == null) {
            cache_tMoment = new MomentInfo();
        }
        // The result is assigned to tMoment, so decoding into a reused instance overwrites the
        // earlier payload rather than merging with it.
        this.tMoment = jceInputStream.read(cache_tMoment, 0, false);
        if (cache_tTopic == null) {
            cache_tTopic = new DiscoverTopicBubble();
        }
        this.tTopic = jceInputStream.read(cache_tTopic, 1, false);
        if (cache_tVideoBubble == null) {
            cache_tVideoBubble = new DiscoverVideoBubble();
        }
        // The video bubble is read third, under tag 2, matching writeTo, even though its prototype
        // is declared eighth.
        this.tVideoBubble = jceInputStream.read(cache_tVideoBubble, 2, false);
        if (cache_tDiscussBubble == null) {
            cache_tDiscussBubble = new HuCheDiscussBubble();
        }
        this.tDiscussBubble = jceInputStream.read(cache_tDiscussBubble, 3, false);
        if (cache_tYLBubble == null) {
            cache_tYLBubble = new YLBubble();
        }
        this.tYLBubble = jceInputStream.read(cache_tYLBubble, 4, false);
        if (cache_tAutoPushBubble == null) {
            cache_tAutoPushBubble = new AutoPushBubble();
        }
        this.tAutoPushBubble = jceInputStream.read(cache_tAutoPushBubble, 5, false);
        if (cache_tInteractBubble == null) {
            cache_tInteractBubble = new InteractBubble();
        }
        this.tInteractBubble = jceInputStream.read(cache_tInteractBubble, 6, false);
        if (cache_tNearByBubble == null) {
            cache_tNearByBubble = new NearByBubble();
        }
        this.tNearByBubble = jceInputStream.read(cache_tNearByBubble, 7, false);
        if (cache_tOnTvBubble == null) {
            cache_tOnTvBubble = new OnTvBubble();
        }
        this.tOnTvBubble = jceInputStream.read(cache_tOnTvBubble, 8, false);
        if (cache_tPrivilegeBubble == null) {
            cache_tPrivilegeBubble = new PrivilegeNoticeBubble();
        }
        this.tPrivilegeBubble = jceInputStream.read(cache_tPrivilegeBubble, 9, false);
        if (cache_tGameTalkBubble == null) {
            cache_tGameTalkBubble = new GameTalkBubble();
        }
        // Tag 10 is the last tag read and matches the final write in writeTo.
        this.tGameTalkBubble = jceInputStream.read(cache_tGameTalkBubble, 10, false);
    }

    /**
     * Encodes through writeTo into a fresh stream and stores the result as one byte array, which
     * is the only thing CREATOR reads.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the protocol name prefixed with HUYA, while fullClassName returns the Java
     * package-qualified name.
     */
    public String className() {
        return "HUYA.GetDiscoverTabBubbleRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverTabBubbleRsp";
    }
}
