/*
 * Carries a list of RecommendGameItemInfo records under tag 0 and a string-keyed map of such lists
 * under tag 1, and converts them to and from the JCE tagged binary form. readFrom and writeTo must
 * keep the same tags and types. Android parcelling reuses the encoding: writeToParcel stores the
 * writeTo bytes and CREATOR decodes them via readFrom. Decoding relies on static prototypes that
 * are built on the first read and shared by every instance.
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
import java.util.HashMap;
import java.util.Map;

public class GetPackageRecommendGameInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPackageRecommendGameInfoRsp> CREATOR = new Creator<GetPackageRecommendGameInfoRsp>() {
        @Override
        public GetPackageRecommendGameInfoRsp createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel and decodes it with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetPackageRecommendGameInfoRsp rsp = new GetPackageRecommendGameInfoRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public GetPackageRecommendGameInfoRsp[] newArray(int size) {
            return new GetPackageRecommendGameInfoRsp[size];
        }
    };
    // Sample values that tell the stream which element types to decode.
    public static Map<String, ArrayList<RecommendGameItemInfo>> cache_mPackageRecommendGame;
    /**
     * One blank RecommendGameItemInfo that tells the list decoder the element type for tag 0.
     */
    public static ArrayList<RecommendGameItemInfo> cache_vForceRecommendGame;
    @Nullable
    public Map<String, ArrayList<RecommendGameItemInfo>> mPackageRecommendGame = null;
    @Nullable
    public ArrayList<RecommendGameItemInfo> vForceRecommendGame = null;

    public GetPackageRecommendGameInfoRsp() {
    }

    /**
     * The arguments are stored as given, without copying, so later changes to the caller's list or
     * map show through.
     */
    public GetPackageRecommendGameInfoRsp(ArrayList<RecommendGameItemInfo> vForceRecommendGame, Map<String, ArrayList<RecommendGameItemInfo>> mPackageRecommendGame) {
        this.vForceRecommendGame = vForceRecommendGame;
        this.mPackageRecommendGame = mPackageRecommendGame;
    }

    /**
     * Shallow copy: the clone shares both collections with the original. Returns null if cloning
     * is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vForceRecommendGame, "vForceRecommendGame");
        jceDisplayer.display(this.mPackageRecommendGame, "mPackageRecommendGame");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Equal only for the exact same class with both collections equal under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPackageRecommendGameInfoRsp.class != obj.getClass()) {
            return false;
        }
        GetPackageRecommendGameInfoRsp getPackageRecommendGameInfoRsp = (GetPackageRecommendGameInfoRsp) obj;
        return JceUtil.equals(this.vForceRecommendGame, getPackageRecommendGameInfoRsp.vForceRecommendGame) && JceUtil.equals(this.mPackageRecommendGame, getPackageRecommendGameInfoRsp.mPackageRecommendGame);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPackageRecommendGameInfoRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vForceRecommendGame), JceUtil.hashCode(this.mPackageRecommendGame)});
    }

    /**
     * Both tags are read as optional. The map prototype nests a one-element list under a
     * placeholder key, so the decoder learns that keys are strings and each value is a list of
     * RecommendGameItemInfo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vForceRecommendGame == null) {
            cache_vForceRecommendGame = new ArrayList<>();
            cache_vForceRecommendGame.add(new RecommendGameItemInfo());
        }
        this.vForceRecommendGame = (ArrayList) jceInputStream.read(cache_vForceRecommendGame, 0, false);
        // Built once, then reused by all later reads across instances.
        if (cache_mPackageRecommendGame == null) {
            cache_mPackageRecommendGame = new HashMap<>();
            ArrayList<RecommendGameItemInfo> list = new ArrayList<>();
            list.add(new RecommendGameItemInfo());
            cache_mPackageRecommendGame.put("", list);
        }
        this.mPackageRecommendGame = (Map) jceInputStream.read(cache_mPackageRecommendGame, 1, false);
    }

    public String className() {
        return "HUYA.GetPackageRecommendGameInfoRsp";
    }

    /**
     * A null collection is skipped entirely, so with both fields null the output is empty, while
     * an empty non-null list is still written under tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<RecommendGameItemInfo> forceRecommendGame = this.vForceRecommendGame;
        if (forceRecommendGame != null) {
            jceOutputStream.write(forceRecommendGame, 0);
        }
        Map<String, ArrayList<RecommendGameItemInfo>> packageRecommendGame = this.mPackageRecommendGame;
        if (packageRecommendGame != null) {
            jceOutputStream.write(packageRecommendGame, 1);
        }
    }

    /**
     * flags is ignored; the struct is carried as the single byte array from writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
