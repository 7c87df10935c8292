/*
 * Holds one record of eleven fields and converts it to and from the JCE tagged binary format. The
 * fields are an id, several strings, counters, a list of SimpleStreamInfo and two ints. writeTo
 * and readFrom pair each field with a fixed tag from 0 to 10. Android parceling reuses that
 * format: writeToParcel stores the writeTo output as one byte array, and CREATOR decodes it
 * through readFrom into a new instance. equals, hashCode and display all walk the same fields in
 * tag order, and the static cache_streamInfo is shared by every instance once the first readFrom
 * creates it.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.SimpleStreamInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AnchorInfo extends JceStruct implements Cloneable, Parcelable {
    public long anchorUid;
    public String nick;
    public String avatar;
    public int popularityValue;
    public int anchorCount;
    public String cover;
    public ArrayList<SimpleStreamInfo> streamInfo;
    public int liveTag;
    public int gid;
    public String liveJumpUrl;
    public String gidJumpUrl;
    /**
     * Decoding template for tag 6, not data: a list holding one empty SimpleStreamInfo tells the
     * JCE reader which element type to decode. Being static, it is shared by all instances.
     */
    public static ArrayList<SimpleStreamInfo> cache_streamInfo;

    public static final Parcelable.Creator<AnchorInfo> CREATOR = new Parcelable.Creator<AnchorInfo>() {
        // Reverses writeToParcel: the parcel must hold the one byte array produced by writeTo,
        // which is wrapped in a JceInputStream and decoded by readFrom into a freshly constructed
        // instance.
        @Override
        public AnchorInfo createFromParcel(Parcel _oIn) {
            byte[] r = _oIn.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(r);
            AnchorInfo _ret = new AnchorInfo();
            _ret.readFrom(_is);
            return _ret;
        }

        @Override
        public AnchorInfo[] newArray(int size) {
            return new AnchorInfo[size];
        }
    };

    /**
     * Serialises the whole struct with writeTo and stores the result as a single byte array; flags
     * play no part, and the read in CREATOR expects exactly this one array.
     */
    @Override
    public void writeToParcel(Parcel _oOut, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _oOut.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defaults are empty strings and zeros, but streamInfo starts null, so writeTo leaves out tag
     * 6 for a default instance until a list is assigned.
     */
    public AnchorInfo() {
        this.anchorUid = 0;
        this.nick = "";
        this.avatar = "";
        this.popularityValue = 0;
        this.anchorCount = 0;
        this.cover = "";
        this.streamInfo = null;
        this.liveTag = 0;
        this.gid = 0;
        this.liveJumpUrl = "";
        this.gidJumpUrl = "";
    }

    public AnchorInfo(long anchorUid, String nick, String avatar, int popularityValue, int anchorCount, String cover, ArrayList<SimpleStreamInfo> streamInfo, int liveTag, int gid, String liveJumpUrl, String gidJumpUrl) {
        this.anchorUid = anchorUid;
        this.nick = nick;
        this.avatar = avatar;
        this.popularityValue = popularityValue;
        this.anchorCount = anchorCount;
        this.cover = cover;
        this.streamInfo = streamInfo;
        this.liveTag = liveTag;
        this.gid = gid;
        this.liveJumpUrl = liveJumpUrl;
        this.gidJumpUrl = gidJumpUrl;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the streamInfo list and its
     * SimpleStreamInfo elements with the original; a change to the list through one is visible
     * through the other.
     */
    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.anchorUid, "anchorUid");
        displayer.display(this.nick, "nick");
        displayer.display(this.avatar, "avatar");
        displayer.display(this.popularityValue, "popularityValue");
        displayer.display(this.anchorCount, "anchorCount");
        displayer.display(this.cover, "cover");
        displayer.display(this.streamInfo, "streamInfo");
        displayer.display(this.liveTag, "liveTag");
        displayer.display(this.gid, "gid");
        displayer.display(this.liveJumpUrl, "liveJumpUrl");
        displayer.display(this.gidJumpUrl, "gidJumpUrl");
    }

    /**
     * Requires the exact class AnchorInfo, so a subclass instance is never equal even with
     * identical fields; all eleven fields must match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && o.getClass() == AnchorInfo.class) {
            AnchorInfo other = (AnchorInfo) o;
            return JceUtil.equals(this.anchorUid, other.anchorUid) && JceUtil.equals(this.nick, other.nick) && JceUtil.equals(this.avatar, other.avatar) && JceUtil.equals(this.popularityValue, other.popularityValue) && JceUtil.equals(this.anchorCount, other.anchorCount) && JceUtil.equals(this.cover, other.cover) && JceUtil.equals(this.streamInfo, other.streamInfo) && JceUtil.equals(this.liveTag, other.liveTag) && JceUtil.equals(this.gid, other.gid) && JceUtil.equals(this.liveJumpUrl, other.liveJumpUrl) && JceUtil.equals(this.gidJumpUrl, other.gidJumpUrl);
        } else {
            return false;
        }
    }

    /**
     * Combines per-field hashes of the same eleven fields that equals compares, in the same order,
     * so equal objects get equal hashes.
     */
    @Override
    public int hashCode() {
        int hashCodes[] = new int[]{JceUtil.hashCode(this.anchorUid), JceUtil.hashCode(this.nick), JceUtil.hashCode(this.avatar), JceUtil.hashCode(this.popularityValue), JceUtil.hashCode(this.anchorCount), JceUtil.hashCode(this.cover), JceUtil.hashCode(this.streamInfo), JceUtil.hashCode(this.liveTag), JceUtil.hashCode(this.gid), JceUtil.hashCode(this.liveJumpUrl), JceUtil.hashCode(this.gidJumpUrl)};
        return Arrays.hashCode(hashCodes);
    }

    /**
     * Each field is read by its tag with the required flag false, so a missing tag does not stop
     * the read, and each primitive read receives the field's current value as its fallback. Tag
     * numbers here must stay in step with writeTo.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.anchorUid = jceInputStream.read(this.anchorUid, 0, false);
        this.nick = jceInputStream.readString(1, false);
        this.avatar = jceInputStream.readString(2, false);
        this.popularityValue = jceInputStream.read(this.popularityValue, 3, false);
        this.anchorCount = jceInputStream.read(this.anchorCount, 4, false);
        this.cover = jceInputStream.readString(5, false);
        // Builds the template lazily on the first call from any instance; later calls reuse it.
        if (null == cache_streamInfo) {
            cache_streamInfo = new ArrayList<SimpleStreamInfo>();
            SimpleStreamInfo info = new SimpleStreamInfo();
            cache_streamInfo.add(info);
        }

        // The template only guides decoding; the list returned by the stream is what becomes
        // streamInfo.
        this.streamInfo = (ArrayList) jceInputStream.read(cache_streamInfo, 6, false);
        this.liveTag = jceInputStream.read(this.liveTag, 7, false);
        this.gid = jceInputStream.read(this.gid, 8, false);
        this.liveJumpUrl = jceInputStream.readString(9, false);
        this.gidJumpUrl = jceInputStream.readString(10, false);
    }

    /**
     * Writes fields in tag order 0 to 10. Primitives are always written, while a null string or a
     * null streamInfo is skipped so its tag is simply absent. For example, a default instance
     * writes tags 0 to 5 and 7 to 10 but not 6.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.anchorUid, 0);
        if (null != this.nick) {
            jceOutputStream.write(this.nick, 1);
        }

        if (null != this.avatar) {
            jceOutputStream.write(this.avatar, 2);
        }

        jceOutputStream.write(this.popularityValue, 3);
        jceOutputStream.write(this.anchorCount, 4);
        if (null != this.cover) {
            jceOutputStream.write(this.cover, 5);
        }

        if (null != this.streamInfo) {
            jceOutputStream.write(this.streamInfo, 6);
        }

        jceOutputStream.write(this.liveTag, 7);
        jceOutputStream.write(this.gid, 8);
        if (null != this.liveJumpUrl) {
            jceOutputStream.write(this.liveJumpUrl, 9);
        }

        if (null != this.gidJumpUrl) {
            jceOutputStream.write(this.gidJumpUrl, 10);
        }

    }

    /**
     * Returns the package-qualified name as a fixed string, and className below returns it without
     * the com.duowan prefix, so both strings must be edited if the class moves.
     */
    public String fullClassName() {
        return "com.duowan.GameCenter.AnchorInfo";
    }

    public String className() {
        return "GameCenter.AnchorInfo";
    }
}
