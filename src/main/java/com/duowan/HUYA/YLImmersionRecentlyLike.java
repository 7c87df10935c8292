/*
 * Holds a nine-field record that is encoded in the Jce tagged binary format and carried across
 * Android components as a Parcelable. writeTo emits the fields under tags 0 to 8 in declaration
 * order, and readFrom reads the same tags back, so tag numbers must stay in step between the two.
 * writeToParcel wraps writeTo output in a single byte array, and CREATOR reverses this by wrapping
 * that array in a JceInputStream and calling readFrom on a new default object. The static list
 * prototype is shared by every instance and is built lazily on the first decode.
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

public class YLImmersionRecentlyLike extends JceStruct implements Cloneable, Parcelable {
    // Prototype list that tells the Jce stream which element type to read.
    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;
    public static final Parcelable.Creator<YLImmersionRecentlyLike> CREATOR;
    public long lUid;
    @Nullable
    public String sNickName;
    @Nullable
    public String sAvatarUrl;
    public int bLive;
    @Nullable
    public String sAction;
    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity;
    @Nullable
    public String sTraceId;
    @Nullable
    public String sTechTag;
    @Nullable
    public String sServerContext;

    /**
     * Strings start empty and the list starts null. A fresh object therefore encodes every string
     * tag but leaves out tag 5 until a list is assigned.
     */
    public YLImmersionRecentlyLike() {
        this.lUid = 0L;
        this.sNickName = "";
        this.sAvatarUrl = "";
        this.bLive = 0;
        this.sAction = "";
        this.vVerifiedIdentity = null;
        this.sTraceId = "";
        this.sTechTag = "";
        this.sServerContext = "";
    }

    /**
     * Delegates to the superclass clone and returns null if that throws
     * CloneNotSupportedException, since the catch block swallows it.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    public String className() {
        return "HUYA.YLImmersionRecentlyLike";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YLImmersionRecentlyLike";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.bLive, "bLive");
        displayer.display(this.sAction, "sAction");
        displayer.display(this.vVerifiedIdentity, "vVerifiedIdentity");
        displayer.display(this.sTraceId, "sTraceId");
        displayer.display(this.sTechTag, "sTechTag");
        displayer.display(this.sServerContext, "sServerContext");
    }

    /**
     * Requires the exact same runtime class, so subclasses are never equal. It then compares all
     * nine fields in tag order through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (o != null) {
                if (YLImmersionRecentlyLike.class != o.getClass()) {
                    return false;
                }

                YLImmersionRecentlyLike other = (YLImmersionRecentlyLike)o;
                if (JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.sNickName, other.sNickName) && JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && JceUtil.equals(this.bLive, other.bLive) && JceUtil.equals(this.sAction, other.sAction) && JceUtil.equals(this.vVerifiedIdentity, other.vVerifiedIdentity) && JceUtil.equals(this.sTraceId, other.sTraceId) && JceUtil.equals(this.sTechTag, other.sTechTag) && JceUtil.equals(this.sServerContext, other.sServerContext)) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode, which starts at 1 and computes 31 times
     * the running value plus each element. For two element hashes 2 and 3 that gives 31*(31+2)+3 =
     * 1026. The same fields as equals are used, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.bLive), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.vVerifiedIdentity), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.sTechTag), JceUtil.hashCode(this.sServerContext)});
    }

    /**
     * Reads tags 0 to 8 in the same order writeTo writes them. Each read passes false, marking
     * that tag as optional in the stream.
     */
    public void readFrom(JceInputStream stream) {
        this.lUid = stream.read(this.lUid, 0, false);
        this.sNickName = stream.readString(1, false);
        this.sAvatarUrl = stream.readString(2, false);
        this.bLive = stream.read(this.bLive, 3, false);
        this.sAction = stream.readString(4, false);
        // Built once, by whichever instance decodes first, and reused by all later reads. Its one
        // default element only tells the reader which element type to decode.
        if (cache_vVerifiedIdentity == null) {
            cache_vVerifiedIdentity = new ArrayList();
            VerifiedIdentity identity = new VerifiedIdentity();
            cache_vVerifiedIdentity.add(identity);
        }

        this.vVerifiedIdentity = (ArrayList)stream.read(cache_vVerifiedIdentity, 5, false);
        this.sTraceId = stream.readString(6, false);
        this.sTechTag = stream.readString(7, false);
        this.sServerContext = stream.readString(8, false);
    }

    /**
     * Tags 0 and 3 hold primitives and are always written. Each reference field is written only
     * when non-null, so a null value leaves its tag out of the encoding.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lUid, 0);
        if (this.sNickName != null) {
            stream.write(this.sNickName, 1);
        }

        if (this.sAvatarUrl != null) {
            stream.write(this.sAvatarUrl, 2);
        }

        stream.write(this.bLive, 3);
        if (this.sAction != null) {
            stream.write(this.sAction, 4);
        }

        if (this.vVerifiedIdentity != null) {
            stream.write(this.vVerifiedIdentity, 5);
        }

        if (this.sTraceId != null) {
            stream.write(this.sTraceId, 6);
        }

        if (this.sTechTag != null) {
            stream.write(this.sTechTag, 7);
        }

        if (this.sServerContext != null) {
            stream.write(this.sServerContext, 8);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used. The whole Jce encoding goes into the parcel as one byte
     * array, which createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Defaults are assigned first and then replaced by the arguments, so null strings or a null
     * list passed in are kept as null.
     */
    public YLImmersionRecentlyLike(long lUid, String sNickName, String sAvatarUrl, int bLive, String sAction, ArrayList<VerifiedIdentity> vVerifiedIdentity, String sTraceId, String sTechTag, String sServerContext) {
        this.lUid = 0L;
        this.sNickName = "";
        this.sAvatarUrl = "";
        this.bLive = 0;
        this.sAction = "";
        this.vVerifiedIdentity = null;
        this.sTraceId = "";
        this.sTechTag = "";
        this.sServerContext = "";
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.bLive = bLive;
        this.sAction = sAction;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.sTraceId = sTraceId;
        this.sTechTag = sTechTag;
        this.sServerContext = sServerContext;
    }

    static {
        CREATOR = new Creator<YLImmersionRecentlyLike>() {
            // Must consume exactly the single byte array that writeToParcel wrote. The bytes are
            // wrapped in a new stream and decoded by readFrom into a newly constructed object.
            public YLImmersionRecentlyLike createFromParcel(Parcel parcel) {
                byte[] bytes = parcel.createByteArray();
                JceInputStream stream = new JceInputStream();
                stream.warp(bytes);
                YLImmersionRecentlyLike like = new YLImmersionRecentlyLike();
                like.readFrom(stream);
                return like;
            }

            public YLImmersionRecentlyLike[] newArray(int size) {
                return new YLImmersionRecentlyLike[size];
            }
        };
    }
}
