/*
 * Holds the reply to a hot game recommendation request at JCE tags 0 to 3: a response header, a
 * list of daily news, a list of recommended games and an int showBtn. readFrom decodes each tag
 * against static template objects. It creates these on first use and reuses them for every
 * instance. writeTo emits the same tags in the same order and skips null references. Parcelling
 * goes through these two methods and stores the JCE bytes as one byte array.
 */
package com.duowan.GameCenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetHotGameRecommendRsp
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<GetHotGameRecommendRsp> CREATOR = new Parcelable.Creator<GetHotGameRecommendRsp>()
  {
    public GetHotGameRecommendRsp createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GetHotGameRecommendRsp rsp = new GetHotGameRecommendRsp();
      rsp.readFrom(stream);
      return rsp;
    }
    
    public GetHotGameRecommendRsp[] newArray(int length)
    {
      return new GetHotGameRecommendRsp[length];
    }
  };
  /**
   * Each list template holds one sample element so the stream knows which element type to decode.
   */
  public static ArrayList<HotGameRecInfo> cache_hotGame;
  public static ArrayList<GameDailyNews> cache_news;
  public static GameCeterResponse cache_response;
  public ArrayList<HotGameRecInfo> hotGame = null;
  public ArrayList<GameDailyNews> news = null;
  public GameCeterResponse response = null;
  public int showBtn = 0;
  
  public GetHotGameRecommendRsp() {}
  
  public GetHotGameRecommendRsp(GameCeterResponse response, ArrayList<GameDailyNews> news, ArrayList<HotGameRecInfo> hotGame, int showBtn)
  {
    this.response = response;
    this.news = news;
    this.hotGame = hotGame;
    this.showBtn = showBtn;
  }
  
  public String className()
  {
    return "GameCenter.GetHotGameRecommendRsp";
  }
  
  /**
   * A failed clone yields null rather than an exception.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(response, "response");
    displayer.display(news, "news");
    displayer.display(hotGame, "hotGame");
    displayer.display(showBtn, "showBtn");
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if (other == null || GetHotGameRecommendRsp.class != other.getClass()) {
      return false;
    }
    GetHotGameRecommendRsp rsp = (GetHotGameRecommendRsp)other;
    // The getClass comparison means a subclass instance never equals this class. Lists and the
    // header are compared through JceUtil.
    return JceUtil.equals(response, rsp.response) && JceUtil.equals(news, rsp.news) && JceUtil.equals(hotGame, rsp.hotGame) && JceUtil.equals(showBtn, rsp.showBtn);
  }
  
  public String fullClassName()
  {
    return "com.duowan.GameCenter.GetHotGameRecommendRsp";
  }
  
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(response), JceUtil.hashCode(news), JceUtil.hashCode(hotGame), JceUtil.hashCode(showBtn) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    // The cached instances tell the stream which types to decode
    if (cache_response == null) {
      cache_response = new GameCeterResponse();
    }
    response = stream.read(cache_response, 0, false);
    // The template list is filled only once and later calls reuse it, so its single GameDailyNews
    // sample is shared by all decodes.
    if (cache_news == null)
    {
      cache_news = new ArrayList();
      GameDailyNews dailyNews = new GameDailyNews();
      cache_news.add(dailyNews);
    }
    // The raw cast drops the element type. The decoded list is used as holding GameDailyNews
    // items, like the template.
    news = ((ArrayList)stream.read(cache_news, 1, false));
    if (cache_hotGame == null)
    {
      cache_hotGame = new ArrayList();
      HotGameRecInfo info = new HotGameRecInfo();
      cache_hotGame.add(info);
    }
    hotGame = ((ArrayList)stream.read(cache_hotGame, 2, false));
    // showBtn keeps its prior value if tag 3 is missing, because the current field value is passed
    // as the default.
    showBtn = stream.read(showBtn, 3, false);
  }
  
  public void writeTo(JceOutputStream stream)
  {
    if (response != null) {
      stream.write(response, 0);
    }
    // A null list is left out of the stream, so null and a missing tag encode the same way. An
    // empty list is still written.
    if (news != null) {
      stream.write(news, 1);
    }
    if (hotGame != null) {
      stream.write(hotGame, 2);
    }
    // Written unconditionally, so tag 3 always appears, holding 0 when unset.
    stream.write(showBtn, 3);
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
