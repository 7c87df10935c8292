/*
 * Describes the start of a game live stream: a room id, a user id, a stream name and video codec
 * parameters, under JCE tags 0 to 3. writeTo and readFrom handle the tags in the same ascending
 * order. The Parcelable methods carry the writeTo bytes as one byte array, which CREATOR decodes
 * with readFrom. Two of the four fields are declared at the end of the class, but both
 * serialization methods, equals, hashCode and display cover all four.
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

public class StartGameLive extends JceStruct implements Cloneable, Parcelable {
    /**
     * Expects the parcel's next item to be the byte array written by writeToParcel, and builds a
     * fresh instance from it.
     */
    public static final Parcelable.Creator<StartGameLive> CREATOR = new Parcelable.Creator<StartGameLive>() {
        @Override
        public StartGameLive createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartGameLive startGameLive = new StartGameLive();
            startGameLive.readFrom(jceInputStream);
            return startGameLive;
        }

        @Override
        public StartGameLive[] newArray(int size) {
            return new StartGameLive[size];
        }
    };
    /**
     * Static template for decoding tag 3. It is created by the first readFrom of any instance and
     * reused by every later read.
     */
    public static VideoCodecParams cache_params;
    public VideoCodecParams params = null;
    public String sRoomId = "";

    public StartGameLive() {
    }

    /**
     * Also sets lUid and streamName, even though those fields are declared further down. Java runs
     * all field initializers before this body, so these assignments are not overwritten by the
     * defaults.
     */
    public StartGameLive(String sRoomId, long lUid, String streamName, VideoCodecParams params) {
        this.sRoomId = sRoomId;
        this.lUid = lUid;
        this.streamName = streamName;
        this.params = params;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartGameLive";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.streamName, "streamName");
        jceDisplayer.display(this.params, "params");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a StartGameLive.
        if (obj == null || StartGameLive.class != obj.getClass()) {
            return false;
        }
        StartGameLive startGameLive = (StartGameLive) obj;
        return JceUtil.equals(this.sRoomId, startGameLive.sRoomId) && JceUtil.equals(this.lUid, startGameLive.lUid) && JceUtil.equals(this.streamName, startGameLive.streamName) && JceUtil.equals(this.params, startGameLive.params);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartGameLive";
    }

    public long getLUid() {
        return this.lUid;
    }

    public VideoCodecParams getParams() {
        return this.params;
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    public String getStreamName() {
        return this.streamName;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the same four fields that equals compares, in tag order, through Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.streamName), JceUtil.hashCode(this.params)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setSRoomId(jceInputStream.readString(0, false));
        // The long read passes lUid's current value as its default, so an absent tag 1 leaves it
        // unchanged.
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setStreamName(jceInputStream.readString(2, false));
        if (cache_params == null) {
            cache_params = new VideoCodecParams();
        }
        // params becomes whatever the stream returns for tag 3, decoded against the shared
        // template.
        setParams(jceInputStream.read(cache_params, 3, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setParams(VideoCodecParams params) {
        this.params = params;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setStreamName(String streamName) {
        this.streamName = streamName;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A string or params that is null is left out of the output, along with its tag. lUid at
        // tag 1 is always written.
        String sRoomId = this.sRoomId;
        if (sRoomId != null) {
            jceOutputStream.write(sRoomId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        String streamName = this.streamName;
        if (streamName != null) {
            jceOutputStream.write(streamName, 2);
        }
        VideoCodecParams videoCodecParams = this.params;
        if (videoCodecParams != null) {
            jceOutputStream.write(videoCodecParams, 3);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel holds only the writeTo encoding, so any field that writeTo omits cannot
        // survive a round trip through a Parcel.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Tags 1 and 2. A no-argument instance encodes these initial values until a setter or the
     * constructor changes them.
     */
    public long lUid = 0;
    public String streamName = "";
}
