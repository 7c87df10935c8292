/*
 * Holds one response made of a list of VideoInfo, an opaque byte array, an integer flag and a map
 * from long keys to lists of VideoTopic, and converts it between JCE binary form and Android
 * Parcels. writeTo and readFrom tie each field to a fixed tag from 0 to 3, so the two must keep
 * the same numbering. The parcel path only wraps the JCE bytes: writeToParcel encodes with
 * writeTo, and CREATOR decodes with readFrom into a new instance. The static cache_ fields are
 * read prototypes shared by every instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetPresenterRecRelatedRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototypes handed to the JCE reader so it knows the element, key and value types at each
     * tag; each is built on the first readFrom that finds it null and is then reused by all
     * instances.
     */
    public static Map<Long, ArrayList<VideoTopic>> cache_mpVide2Topic;
    public static byte[] cache_vPageContext;
    public static ArrayList<VideoInfo> cache_vVideos;

    public ArrayList<VideoInfo> vVideos = null;
    public byte[] vPageContext = null;
    public int iHasMore = 0;
    public Map<Long, ArrayList<VideoTopic>> mpVide2Topic = null;

    /**
     * Passes each field's own default back through its setter, so a new instance keeps null for
     * the list, array and map and 0 for iHasMore.
     */
    public GetPresenterRecRelatedRsp() {
        setVVideos(this.vVideos);
        setVPageContext(this.vPageContext);
        setIHasMore(this.iHasMore);
        setMpVide2Topic(this.mpVide2Topic);
    }

    public GetPresenterRecRelatedRsp(ArrayList<VideoInfo> vVideos, byte[] vPageContext, int iHasMore, Map<Long, ArrayList<VideoTopic>> mpVide2Topic) {
        setVVideos(vVideos);
        setVPageContext(vPageContext);
        setIHasMore(iHasMore);
        setMpVide2Topic(mpVide2Topic);
    }

    /**
     * Appends the four fields to sb in tag order through JceDisplayer, each labelled with its
     * field name, at nesting depth level.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.vVideos, "vVideos");
        jceDisplayer.display(this.vPageContext, "vPageContext");
        jceDisplayer.display(this.iHasMore, "iHasMore");
        jceDisplayer.display(this.mpVide2Topic, "mpVide2Topic");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Needs the exact same class, so an instance of a subclass never equals this one; the
            // four fields are then compared with JceUtil.
            if (GetPresenterRecRelatedRsp.class == obj.getClass()) {
                GetPresenterRecRelatedRsp getPresenterRecRelatedRsp = (GetPresenterRecRelatedRsp) obj;
                return JceUtil.equals(this.vVideos, getPresenterRecRelatedRsp.vVideos) && JceUtil.equals(this.vPageContext, getPresenterRecRelatedRsp.vPageContext) && JceUtil.equals(this.iHasMore, getPresenterRecRelatedRsp.iHasMore) && JceUtil.equals(this.mpVide2Topic, getPresenterRecRelatedRsp.mpVide2Topic);
            }
        }
        return false;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public Map<Long, ArrayList<VideoTopic>> getMpVide2Topic() {
        return this.mpVide2Topic;
    }

    public byte[] getVPageContext() {
        return this.vPageContext;
    }

    public ArrayList<VideoInfo> getVVideos() {
        return this.vVideos;
    }

    /**
     * Combines the same four per-field hashes that equals compares, so equal objects get equal
     * hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vVideos), JceUtil.hashCode(this.vPageContext), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.mpVide2Topic)});
    }

    /**
     * Every tag is optional here; for iHasMore the current value is passed in and is the result
     * when tag 2 is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // A single default VideoInfo element is enough for the reader to learn the list's element
        // type.
        if(cache_vVideos == null) {
            cache_vVideos = new ArrayList<>();
            VideoInfo video = new VideoInfo();
            cache_vVideos.add(video);

        }
        this.setVVideos((ArrayList) jceInputStream.read(cache_vVideos, 0, false));
        // A one-byte array marks tag 1 as a byte array.
        if(cache_vPageContext == null) {
            cache_vPageContext = new byte[1];
            cache_vPageContext[0] = 0;
        }
        this.setVPageContext(jceInputStream.read(cache_vPageContext, 1, false));
        this.setIHasMore(jceInputStream.read(this.iHasMore, 2, false));
        // The map prototype needs one entry, key 0 mapped to a one-element VideoTopic list, to
        // describe both the Long key and the nested list value.
        if(cache_mpVide2Topic == null) {
            cache_mpVide2Topic = new HashMap<>();
            Long key = 0L;
            ArrayList<VideoTopic> topics = new ArrayList<>();
            VideoTopic topic = new VideoTopic();
            topics.add(topic);
            cache_mpVide2Topic.put(key, topics);

        }
        this.setMpVide2Topic((Map) jceInputStream.read(cache_mpVide2Topic, 3, false));
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public void setMpVide2Topic(Map<Long, ArrayList<VideoTopic>> mpVide2Topic) {
        this.mpVide2Topic = mpVide2Topic;
    }

    public void setVPageContext(byte[] vPageContext) {
        this.vPageContext = vPageContext;
    }

    public void setVVideos(ArrayList<VideoInfo> vVideos) {
        this.vVideos = vVideos;
    }

    /**
     * Tags 0, 1 and 3 are written only when their fields are non-null, so a null field is simply
     * absent from the output; tag 2 is always written, even when iHasMore is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<VideoInfo> vVideos = this.vVideos;
        if(vVideos != null) {
            jceOutputStream.write(vVideos, 0);
        }

        byte[] vPageContext = this.vPageContext;
        if(vPageContext != null) {
            jceOutputStream.write(vPageContext, 1);
        }

        jceOutputStream.write(this.iHasMore, 2);
        Map<Long, ArrayList<VideoTopic>> mpVide2Topic = this.mpVide2Topic;
        if(mpVide2Topic != null) {
            jceOutputStream.write(mpVide2Topic, 3);
        }

    }


    /**
     * Delegates to super.clone and returns null in place of throwing if CloneNotSupportedException
     * is raised.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Includes the Java package; className below drops the leading com.duowan. segment.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterRecRelatedRsp";
    }

    public String className() {
        return "HUYA.GetPresenterRecRelatedRsp";
    }

    /**
     * 0 tells Parcel that no file descriptors or other special objects are carried.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as one JCE byte array; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
            JceOutputStream oos = new JceOutputStream();
            writeTo(oos);
            dest.writeByteArray(oos.toByteArray());
    }

    /**
     * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and runs readFrom
     * on a new default instance, so iHasMore stays 0 if tag 2 is missing.
     */
    public static final Parcelable.Creator<GetPresenterRecRelatedRsp> CREATOR = new Parcelable.Creator<GetPresenterRecRelatedRsp>() {
        @Override
        public GetPresenterRecRelatedRsp createFromParcel(Parcel source) {
                final byte[] sourceBuffer = source.createByteArray();
                final JceInputStream ois = new JceInputStream();
                ois.warp(sourceBuffer);

                GetPresenterRecRelatedRsp ret = new GetPresenterRecRelatedRsp();
                ret.readFrom(ois);
                return ret;
            }

        @Override
        public GetPresenterRecRelatedRsp[] newArray(int size) {
                return new GetPresenterRecRelatedRsp[size];
            }
    };

}
