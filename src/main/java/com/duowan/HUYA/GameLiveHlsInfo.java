/*
 * Describes an HLS stream for a live game, made of nested game info, a playlist URL string, a sync
 * time and a list of video definitions, and encodes it as JCE tags 0 to 3. Two static templates,
 * one GameLiveInfo and one list holding a sample VideoDefinition, let readFrom tell the stream
 * which struct types to build, and every instance shares them. writeTo skips each null reference
 * field, so its tag is absent from the bytes, and always writes the sync time. writeToParcel and
 * CREATOR both go through that same JCE path.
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

public class GameLiveHlsInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GameLiveHlsInfo> CREATOR = new Parcelable.Creator<GameLiveHlsInfo>() {
        @Override
        public GameLiveHlsInfo createFromParcel(Parcel parcel) {
            // The Parcel entry must be the byte array from writeToParcel.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GameLiveHlsInfo gameLiveHlsInfo = new GameLiveHlsInfo();
            gameLiveHlsInfo.readFrom(jceInputStream);
            return gameLiveHlsInfo;
        }

        @Override
        public GameLiveHlsInfo[] newArray(int size) {
            return new GameLiveHlsInfo[size];
        }
    };
    /**
     * This sample GameLiveInfo tells the stream which struct type to build for tag 0. It is made
     * by the first readFrom that finds it null and then shared by every instance.
     */
    public static GameLiveInfo cache_tGameInfo;
    // Template list telling the stream which element type to decode
    public static ArrayList<VideoDefinition> cache_vDefinitions;

    /**
     * The game info stays null until it is set or decoded, and while it is null tag 0 is left out
     * of writeTo.
     */
    @Nullable
    public GameLiveInfo tGameInfo = null;

    @Nullable
    public String sHlsUrl = "";
    /**
     * The sync time is always written under tag 2, even when it is zero.
     */
    public int iVideoSyncTime = 0;

    @Nullable
    public ArrayList<VideoDefinition> vDefinitions = null;

    public GameLiveHlsInfo() {
    }

    /**
     * The constructor stores references as given, so the caller keeps sharing tGameInfo and the
     * vDefinitions list with this object.
     */
    public GameLiveHlsInfo(GameLiveInfo tGameInfo, String sHlsUrl, int iVideoSyncTime, ArrayList<VideoDefinition> vDefinitions) {
        this.tGameInfo = tGameInfo;
        this.sHlsUrl = sHlsUrl;
        this.iVideoSyncTime = iVideoSyncTime;
        this.vDefinitions = vDefinitions;
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares tGameInfo and the vDefinitions list with
            // the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GameLiveHlsInfo";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tGameInfo, "tGameInfo");
        jceDisplayer.display(this.sHlsUrl, "sHlsUrl");
        jceDisplayer.display(this.iVideoSyncTime, "iVideoSyncTime");
        jceDisplayer.display(this.vDefinitions, "vDefinitions");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GameLiveHlsInfo.class != obj.getClass()) {
            return false;
        }
        GameLiveHlsInfo gameLiveHlsInfo = (GameLiveHlsInfo) obj;
        // All four fields take part here, the same set that hashCode combines.
        return JceUtil.equals(this.tGameInfo, gameLiveHlsInfo.tGameInfo) && JceUtil.equals(this.sHlsUrl, gameLiveHlsInfo.sHlsUrl) && JceUtil.equals(this.iVideoSyncTime, gameLiveHlsInfo.iVideoSyncTime) && JceUtil.equals(this.vDefinitions, gameLiveHlsInfo.vDefinitions);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GameLiveHlsInfo";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tGameInfo), JceUtil.hashCode(this.sHlsUrl), JceUtil.hashCode(this.iVideoSyncTime), JceUtil.hashCode(this.vDefinitions)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The struct template is created lazily on the first decode and reused afterwards.
        if (cache_tGameInfo == null) {
            cache_tGameInfo = new GameLiveInfo();
        }
        this.tGameInfo = jceInputStream.read(cache_tGameInfo, 0, false);
        // The URL gets no fallback, so the result of readString replaces the empty-string initial
        // value.
        this.sHlsUrl = jceInputStream.readString(1, false);
        this.iVideoSyncTime = jceInputStream.read(this.iVideoSyncTime, 2, false);
        // The list template follows the same lazy pattern, with one VideoDefinition as the element
        // sample.
        if (cache_vDefinitions == null) {
            cache_vDefinitions = new ArrayList<>();
            cache_vDefinitions.add(new VideoDefinition());
        }
        // The cast narrows the untyped result of read back to the list type.
        this.vDefinitions = (ArrayList) jceInputStream.read(cache_vDefinitions, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        GameLiveInfo tGameInfo = this.tGameInfo;
        // Null references are skipped, so their tags are simply missing from the encoded bytes.
        if (tGameInfo != null) {
            jceOutputStream.write(tGameInfo, 0);
        }
        String sHlsUrl = this.sHlsUrl;
        if (sHlsUrl != null) {
            jceOutputStream.write(sHlsUrl, 1);
        }
        jceOutputStream.write(this.iVideoSyncTime, 2);
        ArrayList<VideoDefinition> vDefinitions = this.vDefinitions;
        if (vDefinitions != null) {
            jceOutputStream.write(vDefinitions, 3);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // writeTo fills a fresh stream, and its bytes go into the Parcel as the one array that
        // CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
