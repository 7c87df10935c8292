/*
 * Bundles a search result as a JCE struct with two int fields (SearchCardType at tag 0, categoryId
 * at tag 1) and three nested structs (SearchRecommendCardRsp, SearchGameCardPsp and a
 * GameCeterResponse at tags 2 to 4). readFrom fills every field through its setter in tag order,
 * and writeTo emits them in the same order. The Parcelable path reuses both methods by passing the
 * encoded bytes through a Parcel byte array. Which nested struct is filled depends on what the
 * sender wrote; nothing here ties SearchCardType to either card field.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetSearchCardRsp extends JceStruct implements Cloneable, Parcelable
{

    public GetSearchCardRsp()
    {
        SearchCardType = 0;
        categoryId = 0;
        searchRecommendCardRsp = null;
        searchGameCardPsp = null;
        response = null;
        setSearchCardType(SearchCardType);
        setCategoryId(categoryId);
        setSearchRecommendCardRsp(searchRecommendCardRsp);
        setSearchGameCardPsp(searchGameCardPsp);
        setResponse(response);
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return o;
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(SearchCardType, "SearchCardType");
        jcedisplayer.display(categoryId, "categoryId");
        jcedisplayer.display(searchRecommendCardRsp, "searchRecommendCardRsp");
        jcedisplayer.display(searchGameCardPsp, "searchGameCardPsp");
        jcedisplayer.display(response, "response");
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(null == obj)
            return false;
        Class cls = obj.getClass();
        if(com.duowan.GameCenter.GetSearchCardRsp.class != cls)
            return false;
        GetSearchCardRsp getsearchcardrsp = (GetSearchCardRsp)obj;
        // All five fields must match, checked in tag order; evaluation stops at the first field
        // that differs.
        return JceUtil.equals(SearchCardType, getsearchcardrsp.SearchCardType) && JceUtil.equals(categoryId, getsearchcardrsp.categoryId) && JceUtil.equals(searchRecommendCardRsp, getsearchcardrsp.searchRecommendCardRsp) && JceUtil.equals(searchGameCardPsp, getsearchcardrsp.searchGameCardPsp) && JceUtil.equals(response, getsearchcardrsp.response);
    }

    public String className()
    {
        return "GameCenter.GetSearchCardRsp";
    }

    public int describeContents()
    {
        return 0;
    }

    public String fullClassName()
    {
        return "com.duowan.GameCenter.GetSearchCardRsp";
    }

    public int getCategoryId()
    {
        return categoryId;
    }

    public GameCeterResponse getResponse()
    {
        return response;
    }

    public int getSearchCardType()
    {
        return SearchCardType;
    }

    public SearchGameCardPsp getSearchGameCardPsp()
    {
        return searchGameCardPsp;
    }

    public SearchRecommendCardRsp getSearchRecommendCardRsp()
    {
        return searchRecommendCardRsp;
    }

    public int hashCode()
    {
        // The five field hashes h0..h4 fold as ((((31 + h0)*31 + h1)*31 + h2)*31 + h3)*31 + h4 in
        // int arithmetic, so overflow simply wraps.
        int hashes[] = new int[5];
        hashes[0] = JceUtil.hashCode(SearchCardType);
        hashes[1] = JceUtil.hashCode(categoryId);
        hashes[2] = JceUtil.hashCode(searchRecommendCardRsp);
        hashes[3] = JceUtil.hashCode(searchGameCardPsp);
        hashes[4] = JceUtil.hashCode(response);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The current field value is passed as the fallback when the tag is absent, so on a fresh
        // instance from CREATOR a stream without tag 0 or tag 1 leaves SearchCardType and
        // categoryId at 0.
        setSearchCardType(jceinputstream.read(SearchCardType, 0, false));
        setCategoryId(jceinputstream.read(categoryId, 1, false));
        // Each nested struct gets its own static template, created on the first read and then
        // reused by every instance for tags 2, 3 and 4.
        if(cache_searchRecommendCardRsp == null)
            cache_searchRecommendCardRsp = new SearchRecommendCardRsp();
        setSearchRecommendCardRsp(jceinputstream.read(cache_searchRecommendCardRsp, 2, false));
        if(cache_searchGameCardPsp == null)
            cache_searchGameCardPsp = new SearchGameCardPsp();
        setSearchGameCardPsp(jceinputstream.read(cache_searchGameCardPsp, 3, false));
        if(cache_response == null)
            cache_response = new GameCeterResponse();
        setResponse(jceinputstream.read(cache_response, 4, false));
    }

    public void setCategoryId(int i)
    {
        categoryId = i;
    }

    public void setResponse(GameCeterResponse gameceterresponse)
    {
        response = gameceterresponse;
    }

    public void setSearchCardType(int i)
    {
        SearchCardType = i;
    }

    public void setSearchGameCardPsp(SearchGameCardPsp searchgamecardpsp)
    {
        searchGameCardPsp = searchgamecardpsp;
    }

    public void setSearchRecommendCardRsp(SearchRecommendCardRsp searchrecommendcardrsp)
    {
        searchRecommendCardRsp = searchrecommendcardrsp;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The ints have no null state, so tags 0 and 1 are always written, even when both are 0;
        // only the three struct fields can be left out.
        jceoutputstream.write(SearchCardType, 0);
        jceoutputstream.write(categoryId, 1);
        if(searchRecommendCardRsp != null)
            jceoutputstream.write(searchRecommendCardRsp, 2);
        if(searchGameCardPsp != null)
            jceoutputstream.write(searchGameCardPsp, 3);
        if(response != null)
            jceoutputstream.write(response, 4);
    }

    /**
     * The flags argument plays no part; the Parcel holds only the JCE byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * These templates are shared by all instances and used only by readFrom; writeTo writes the
     * instance fields, never these.
     */
    public static SearchGameCardPsp cache_searchGameCardPsp;
    public static SearchRecommendCardRsp cache_searchRecommendCardRsp;
    public static GameCeterResponse cache_response;
    public static final android.os.Parcelable.Creator<GetSearchCardRsp> CREATOR = new android.os.Parcelable.Creator<GetSearchCardRsp>() {

        public GetSearchCardRsp createFromParcel(Parcel parcel)
        {
            // createByteArray reads back the array written by writeToParcel; the stream is then
            // pointed at it, and readFrom decodes tags 0 to 4 into a new instance.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            GetSearchCardRsp getsearchcardrsp = new GetSearchCardRsp();
            getsearchcardrsp.readFrom(jceinputstream);
            return getsearchcardrsp;
        }

        public GetSearchCardRsp[] newArray(int size)
        {
            return new GetSearchCardRsp[size];
        }

    }
;
    /**
     * Public and set directly by readFrom's setter calls; its int values are not checked against
     * any range here.
     */
    public int SearchCardType;
    public int categoryId;
    public SearchGameCardPsp searchGameCardPsp;
    public SearchRecommendCardRsp searchRecommendCardRsp;
    public GameCeterResponse response;

    /**
     * i becomes SearchCardType and j becomes categoryId; the struct arguments are kept by
     * reference.
     */
    public GetSearchCardRsp(int i, int j, SearchRecommendCardRsp searchrecommendcardrsp, SearchGameCardPsp searchgamecardpsp, GameCeterResponse gameceterresponse)
    {
        SearchCardType = 0;
        categoryId = 0;
        searchRecommendCardRsp = null;
        searchGameCardPsp = null;
        response = null;
        setSearchCardType(i);
        setCategoryId(j);
        setSearchRecommendCardRsp(searchrecommendcardrsp);
        setSearchGameCardPsp(searchgamecardpsp);
        setResponse(gameceterresponse);
    }
}
