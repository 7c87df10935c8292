/*
 * Carries a response made of four optional lists (hot keywords, article info, moment topics and
 * games) and converts it between the JCE tagged binary form and Android Parcels. writeTo emits
 * each non-null list under tags 0 to 3 and readFrom reads the same tags back. writeToParcel stores
 * writeTo's bytes as one array, and CREATOR reverses this by handing that array to readFrom.
 * Static sample lists, created on the first read and shared by every instance, tell the input
 * stream which element type each list holds. equals and hashCode compare the four lists through
 * JceUtil.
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

public class GetMobileHotSearchWordRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Parcels carry the JCE encoding rather than field-by-field parcel writes, so CREATOR and
     * writeToParcel must stay in step with readFrom and writeTo.
     */
    public static final Parcelable.Creator<GetMobileHotSearchWordRsp> CREATOR = new Parcelable.Creator<GetMobileHotSearchWordRsp>() {
        public GetMobileHotSearchWordRsp createFromParcel(Parcel parcel) {
            // createByteArray reads back the single array that writeToParcel wrote; the stream is
            // pointed at it with warp before readFrom decodes tags 0 to 3.
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            GetMobileHotSearchWordRsp getMobileHotSearchWordRsp = new GetMobileHotSearchWordRsp();
            getMobileHotSearchWordRsp.readFrom(jceInputStream);
            return getMobileHotSearchWordRsp;
        }

        public GetMobileHotSearchWordRsp[] newArray(int size) {
            return new GetMobileHotSearchWordRsp[size];
        }
    };
    /**
     * Sample lists are shared by all instances; each holds one empty element that readFrom passes
     * to the stream as the element type to decode. They are built lazily and never cleared.
     */
    public static ArrayList<HotSearchGameInfo> cache_vHotGames;
    public static ArrayList<SearchHotWordInfo> cache_vHotKeywords;
    public static ArrayList<SearchMomentTopicInfo> cache_vMomentHotTopics;
    public static ArrayList<SSArticleInfo> cache_vSSArticleInfo;
    /**
     * Any of the four lists may be null; a null list is left out of the encoding by writeTo.
     */
    @Nullable
    public ArrayList<SearchHotWordInfo> vHotKeywords = null;
    @Nullable
    public ArrayList<SSArticleInfo> vSSArticleInfo = null;
    @Nullable
    public ArrayList<SearchMomentTopicInfo> vMomentHotTopics = null;
    @Nullable
    public ArrayList<HotSearchGameInfo> vHotGames = null;

    public GetMobileHotSearchWordRsp() {
    }

    /**
     * Stores the caller's lists by reference without copying, so later changes the caller makes to
     * them show up here.
     */
    public GetMobileHotSearchWordRsp(ArrayList<SearchHotWordInfo> vHotKeywords, ArrayList<SSArticleInfo> vSSArticleInfo, ArrayList<SearchMomentTopicInfo> vMomentHotTopics, ArrayList<HotSearchGameInfo> vHotGames) {
        this.vHotKeywords = vHotKeywords;
        this.vSSArticleInfo = vSSArticleInfo;
        this.vMomentHotTopics = vMomentHotTopics;
        this.vHotGames = vHotGames;
    }

    /**
     * Object.clone gives a shallow copy that shares the same four list objects; null is returned
     * only if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
            return obj;
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public String className() {
        return "HUYA.GetMobileHotSearchWordRsp";
    }

    /**
     * Appends the four lists to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vHotKeywords, "vHotKeywords");
        jceDisplayer.display(this.vSSArticleInfo, "vSSArticleInfo");
        jceDisplayer.display(this.vMomentHotTopics, "vMomentHotTopics");
        jceDisplayer.display(this.vHotGames, "vHotGames");
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals this one even with
        // equal lists.
        if (obj == null || GetMobileHotSearchWordRsp.class != obj.getClass()) {
            return false;
        }
        GetMobileHotSearchWordRsp getMobileHotSearchWordRsp = (GetMobileHotSearchWordRsp) obj;
        return JceUtil.equals(this.vHotKeywords, getMobileHotSearchWordRsp.vHotKeywords) && JceUtil.equals(this.vSSArticleInfo, getMobileHotSearchWordRsp.vSSArticleInfo) && JceUtil.equals(this.vMomentHotTopics, getMobileHotSearchWordRsp.vMomentHotTopics) && JceUtil.equals(this.vHotGames, getMobileHotSearchWordRsp.vHotGames);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileHotSearchWordRsp";
    }

    public int hashCode() {
        // Putting the four list hashes in one array makes the result depend on their order as well
        // as their values.
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.vHotKeywords), JceUtil.hashCode(this.vSSArticleInfo), JceUtil.hashCode(this.vMomentHotTopics), JceUtil.hashCode(this.vHotGames)});
    }

    /**
     * Tag numbers here must match writeTo: 0 keywords, 1 articles, 2 topics, 3 games. Passing
     * false marks each tag as optional, so a stream without one of them does not fail.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // The sample element must exist before the read, because the stream takes the element type
        // from it.
        if (cache_vHotKeywords == null) {
            cache_vHotKeywords = new ArrayList<>();
            cache_vHotKeywords.add(new SearchHotWordInfo());
        }
        this.vHotKeywords = (ArrayList) jceInputStream.read(cache_vHotKeywords, 0, false);
        if (cache_vSSArticleInfo == null) {
            cache_vSSArticleInfo = new ArrayList<>();
            cache_vSSArticleInfo.add(new SSArticleInfo());
        }
        this.vSSArticleInfo = (ArrayList) jceInputStream.read(cache_vSSArticleInfo, 1, false);
        if (cache_vMomentHotTopics == null) {
            cache_vMomentHotTopics = new ArrayList<>();
            cache_vMomentHotTopics.add(new SearchMomentTopicInfo());
        }
        this.vMomentHotTopics = (ArrayList) jceInputStream.read(cache_vMomentHotTopics, 2, false);
        if (cache_vHotGames == null) {
            cache_vHotGames = new ArrayList<>();
            cache_vHotGames.add(new HotSearchGameInfo());
        }
        this.vHotGames = (ArrayList) jceInputStream.read(cache_vHotGames, 3, false);
    }

    /**
     * Only non-null lists are written, so a response with just vHotGames set encodes tag 3 alone.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.vHotKeywords != null) {
            jceOutputStream.write(this.vHotKeywords, 0);
        }
        if (this.vSSArticleInfo != null) {
            jceOutputStream.write(this.vSSArticleInfo, 1);
        }
        if (this.vMomentHotTopics != null) {
            jceOutputStream.write(this.vMomentHotTopics, 2);
        }
        if (this.vHotGames != null) {
            jceOutputStream.write(this.vHotGames, 3);
        }
    }

    /**
     * Writes the whole JCE encoding as one byte array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
