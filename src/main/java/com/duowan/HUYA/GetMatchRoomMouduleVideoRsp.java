/*
 * Holds the three optional video sections of a match room module response (match vertical videos,
 * topic tags and presenter recommendations) and converts them to and from the JCE tagged binary
 * format. readFrom decodes tags 0, 1 and 3 into the fields through the setters. It uses shared
 * static prototype instances to tell the stream which struct type to build for each tag. writeTo
 * emits the same tags for each non-null field, and the Parcel path reuses that encoding, so
 * writeToParcel and CREATOR stay in step with writeTo and readFrom.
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

/**
 * 赛事房间视频
 */
public class GetMatchRoomMouduleVideoRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Static type template handed to JceInputStream when reading tag 3. It is created lazily on
     * the first readFrom and shared by every instance, so it only needs to describe the type.
     */
    public static GetPresenterRecRelatedRsp cache_tPresenterVideo;

    public MatchRelatedVerticalVideoListRsp getTMatchVideo() {
        return tMatchVideo;
    }

    public void setTMatchVideo(MatchRelatedVerticalVideoListRsp pMatchVideo) {
        this.tMatchVideo = pMatchVideo;
    }

    public GetPresenterRecRelatedRsp getTPresenterVideo() {
        return tPresenterVideo;
    }

    public void setTPresenterVideo(GetPresenterRecRelatedRsp pPresenterVideo) {
        this.tPresenterVideo = pPresenterVideo;
    }

    public GetMatchVideoTagListRsp getTTopicVideo() {
        return tTopicVideo;
    }

    public void setTTopicVideo(GetMatchVideoTagListRsp pTopicVideo) {
        this.tTopicVideo = pTopicVideo;
    }

    /**
     * 赛事相关竖屏视频
     */
    public MatchRelatedVerticalVideoListRsp tMatchVideo;
    /**
     * 话题标签
     */
    public GetMatchVideoTagListRsp tTopicVideo;
    /**
     * 主播推荐相关视频
     */
    public GetPresenterRecRelatedRsp tPresenterVideo;

    /**
     * Leaves all three sections null. The topic and presenter setters receive the fields' own
     * values, which are still null here, so a fresh instance makes writeTo emit no tags.
     */
    public GetMatchRoomMouduleVideoRsp() {
        setTMatchVideo(null);
        setTTopicVideo(this.tTopicVideo);
        setTPresenterVideo(this.tPresenterVideo);
    }

    public GetMatchRoomMouduleVideoRsp(MatchRelatedVerticalVideoListRsp pMatchVideo, GetMatchVideoTagListRsp pTopicVideo, GetPresenterRecRelatedRsp pPresenterVideo) {
        setTMatchVideo(pMatchVideo);
        setTTopicVideo(pTopicVideo);
        setTPresenterVideo(pPresenterVideo);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a subclass instance never compares equal. The fields
        // are then compared in tag order with JceUtil.equals.
        if (o == null || GetMatchRoomMouduleVideoRsp.class != o.getClass()) return false;

        GetMatchRoomMouduleVideoRsp that = (GetMatchRoomMouduleVideoRsp)o;

        if (!JceUtil.equals(this.tMatchVideo, that.tMatchVideo))
            return false;
        if (!JceUtil.equals(this.tTopicVideo, that.tTopicVideo))
            return false;
        return JceUtil.equals(this.tPresenterVideo, that.tPresenterVideo);
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(tMatchVideo), JceUtil.hashCode(tTopicVideo),
                JceUtil.hashCode(tPresenterVideo)});
    }

    @Override
    public Object clone() {
        // Shallow copy through Object.clone, so the original and the copy share the three nested
        // response objects; null is returned if the exception is raised.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className()
    {
        // Short JCE type name with the HUYA module prefix; fullClassName below gives the Java
        // package-qualified form.
        return "HUYA.GetMatchRoomMouduleVideoRsp";
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.GetMatchRoomMouduleVideoRsp";
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        if (cache_tMatchVideo == null)
        {
            cache_tMatchVideo = new MatchRelatedVerticalVideoListRsp();
        }
        // The false flag marks tag 0 as optional, so a stream without it does not throw.
        setTMatchVideo((MatchRelatedVerticalVideoListRsp) _is.read((JceStruct) cache_tMatchVideo, 0, false));

        if (cache_tTopicVideo == null)
        {
            cache_tTopicVideo = new GetMatchVideoTagListRsp();
        }
        setTTopicVideo((GetMatchVideoTagListRsp) _is.read((JceStruct) cache_tTopicVideo, 1, false));

        if (cache_tPresenterVideo == null)
        {
            cache_tPresenterVideo = new GetPresenterRecRelatedRsp();
        }
        // Presenter videos use tag 3 and tag 2 is neither read nor written here, so these tag
        // numbers must match writeTo and the peer's definition.
        setTPresenterVideo((GetPresenterRecRelatedRsp) _is.read((JceStruct) cache_tPresenterVideo, 3, false));
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        // Null sections are skipped rather than written, so a reader sees them as absent tags.
        if (tMatchVideo != null)
        {
            _os.write((JceStruct) this.tMatchVideo, 0);
        }
        if (tTopicVideo != null)
        {
            _os.write((JceStruct) this.tTopicVideo, 1);
        }
        if (tPresenterVideo != null)
        {
            _os.write((JceStruct) this.tPresenterVideo, 3);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tMatchVideo, "tMatchVideo");
        _ds.display((JceStruct) this.tTopicVideo, "tTopicVideo");
        _ds.display((JceStruct) this.tPresenterVideo, "tPresenterVideo");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Templates for tags 0 and 1, built lazily in readFrom like cache_tPresenterVideo. Being
     * static, they are shared by all instances.
     */
    public static MatchRelatedVerticalVideoListRsp cache_tMatchVideo;
    public static GetMatchVideoTagListRsp cache_tTopicVideo;

    public static final android.os.Parcelable.Creator<GetMatchRoomMouduleVideoRsp> CREATOR = new android.os.Parcelable.Creator<GetMatchRoomMouduleVideoRsp>()
    {
        @Override
        public GetMatchRoomMouduleVideoRsp createFromParcel(Parcel _p)
        {
            // Reverses writeToParcel. The parcel holds one byte array of JCE data, which is
            // wrapped in a stream and decoded into a new instance.
            byte[] _c = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_c);
            GetMatchRoomMouduleVideoRsp _o = new GetMatchRoomMouduleVideoRsp();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public GetMatchRoomMouduleVideoRsp[] newArray(int _s)
        {
            return new GetMatchRoomMouduleVideoRsp[_s];
        }
    };

    @Override
    public void writeToParcel(Parcel _p, int _f)
    {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        // Only the JCE bytes are written and the flags _f are ignored, so the parcel content is
        // exactly the writeTo output.
        _p.writeByteArray(_os.toByteArray());
    }

}
