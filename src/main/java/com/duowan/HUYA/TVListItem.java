/*
 * Holds one display item for a list, combining a video or card with its anchor's details and
 * stream data, and converts it to and from the JCE tagged binary format. writeTo writes each field
 * under a fixed tag from 0 to 12, and readFrom reads the same tags back, so the two methods must
 * stay in step. The Parcelable methods reuse them: writeToParcel packs the JCE bytes into one byte
 * array, and CREATOR unpacks that array into a fresh instance. equals, hashCode and display all
 * walk the same thirteen fields.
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

/**
 * 通用的展示项
 */
public class TVListItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * 点播视频ID
     */
    public String sId = "";
    /**
     * ViewType
     */
    public int iViewType = 0;
    /**
     * 标题
     */
    public String sTitle = "";
    /**
     * 封面图
     */
    public String sCoverUrl = "";
    /**
     * 客户端跳转方式
     */
    public String sAction = "";
    /**
     * 客户端上报用的traceid
     */
    public String sTraceId = "";
    /**
     * 角标
     */
    public ArrayList<CornerMark> vCornerMarks = null;
    /**
     * 主播UID
     */
    public long lUid = 0L;
    /**
     * 主播昵称
     */
    public String sNick = "";
    /**
     * 主播头像
     */
    public String sActorUrl = "";
    /**
     * 主播粉丝
     */
    public int iFansNum = 0;
    /**
     * 直播流信息
     */
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;
    /**
     * 直播频道人数
     */
    public int iAttendeeCount = 0;


    public TVListItem() {
    }

    /**
     * Stores every argument as given, including null strings or lists. The two lists are kept by
     * reference, so later changes the caller makes to them show up in this item. A null string or
     * list is left out when writeTo runs.
     */
    public TVListItem(String sId, int iViewType, String sTitle, String sCoverUrl, String sAction, String sTraceId, ArrayList<CornerMark> vCornerMarks, long lUid, String sNick, String sActorUrl, int iFansNum, ArrayList<SimpleStreamInfo> vStreamInfo, int iAttendeeCount) {
        this.sId = sId;
        this.iViewType = iViewType;
        this.sTitle = sTitle;
        this.sCoverUrl = sCoverUrl;
        this.sAction = sAction;
        this.sTraceId = sTraceId;
        this.vCornerMarks = vCornerMarks;
        this.lUid = lUid;
        this.sNick = sNick;
        this.sActorUrl = sActorUrl;
        this.iFansNum = iFansNum;
        this.vStreamInfo = vStreamInfo;
        this.iAttendeeCount = iAttendeeCount;
    }

    /**
     * Serializes through writeTo into a byte array and writes it as a single Parcel entry. CREATOR
     * reads it back with createByteArray, so the two sides must stay symmetric. The flags argument
     * is not used.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    /**
     * Appends each field with its name at the given indent level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sId, "sId");
        _ds.display(this.iViewType, "iViewType");
        _ds.display(this.sTitle, "sTitle");
        _ds.display(this.sCoverUrl, "sCoverUrl");
        _ds.display(this.sAction, "sAction");
        _ds.display(this.sTraceId, "sTraceId");
        _ds.display(this.vCornerMarks, "vCornerMarks");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.sActorUrl, "sActorUrl");
        _ds.display(this.iFansNum, "iFansNum");
        _ds.display(this.vStreamInfo, "vStreamInfo");
        _ds.display(this.iAttendeeCount, "iAttendeeCount");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns true only for an object of exactly this class, so an instance of a subclass never
     * compares equal. After that check, all thirteen fields must match under JceUtil.equals.
     */
    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (TVListItem.class != _o.getClass()) {
            return false;
        }
        TVListItem _t = (TVListItem) _o;
        return JceUtil.equals(this.sId, _t.sId) && JceUtil.equals(this.iViewType, _t.iViewType) && JceUtil.equals(this.sTitle, _t.sTitle) && JceUtil.equals(this.sCoverUrl, _t.sCoverUrl) && JceUtil.equals(this.sAction, _t.sAction) && JceUtil.equals(this.sTraceId, _t.sTraceId) && JceUtil.equals(this.vCornerMarks, _t.vCornerMarks) && JceUtil.equals(this.lUid, _t.lUid) && JceUtil.equals(this.sNick, _t.sNick) && JceUtil.equals(this.sActorUrl, _t.sActorUrl) && JceUtil.equals(this.iFansNum, _t.iFansNum) && JceUtil.equals(this.vStreamInfo, _t.vStreamInfo) && JceUtil.equals(this.iAttendeeCount, _t.iAttendeeCount);
    }

    /**
     * Feeds the per-field JceUtil hashes, for the same fields equals compares, into
     * Arrays.hashCode, so equal items hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sId), JceUtil.hashCode(this.iViewType), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.sCoverUrl), JceUtil.hashCode(this.sAction), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.vCornerMarks), JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.sActorUrl), JceUtil.hashCode(this.iFansNum), JceUtil.hashCode(this.vStreamInfo), JceUtil.hashCode(this.iAttendeeCount)});
    }

    /**
     * Static one-element list shared by all instances and built lazily on the first readFrom. It
     * is passed to the stream as a sample of the element type for tag 6.
     */
    public static ArrayList<CornerMark> cache_vCornerMarks;
    /**
     * Same kind of shared sample list, used for the SimpleStreamInfo elements under tag 11.
     */
    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo;
    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false, so no tag is required. Primitive reads receive the field's
        // current value as their fallback, while string reads are given no fallback.
        this.sId = _is.readString(0, false);
        this.iViewType = _is.read(this.iViewType, 1, false);
        this.sTitle = _is.readString(2, false);
        this.sCoverUrl = _is.readString(3, false);
        this.sAction = _is.readString(4, false);
        this.sTraceId = _is.readString(5, false);
        // Builds the sample list only once, the first time any instance reads. Nothing in this
        // class resets it afterwards.
        if (null == cache_vCornerMarks) {
            cache_vCornerMarks = new ArrayList<>();
            CornerMark item = new CornerMark();
            cache_vCornerMarks.add(item);

        }
        // The field takes whatever list the stream returns for tag 6. The cache list only serves
        // as the type sample.
        this.vCornerMarks = _is.read(cache_vCornerMarks, 6, false);
        this.lUid = _is.read(this.lUid, 7, false);
        this.sNick = _is.readString(8, false);
        this.sActorUrl = _is.readString(9, false);
        this.iFansNum = _is.read(this.iFansNum, 10, false);
        if (null == cache_vStreamInfo) {
            cache_vStreamInfo = new ArrayList<>();
            SimpleStreamInfo item = new SimpleStreamInfo();
            cache_vStreamInfo.add(item);

        }
        this.vStreamInfo = _is.read(cache_vStreamInfo, 11, false);
        this.iAttendeeCount = _is.read(this.iAttendeeCount, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings and lists are skipped, so their tags are absent from the output. The
        // primitives iViewType, lUid, iFansNum and iAttendeeCount are always written, even when
        // they are 0.
        String id = this.sId;
        if (id != null) {
            _os.write(id, 0);
        }
        _os.write(this.iViewType, 1);
        String title = this.sTitle;
        if (title != null) {
            _os.write(title, 2);
        }
        String coverUrl = this.sCoverUrl;
        if (coverUrl != null) {
            _os.write(coverUrl, 3);
        }
        String action = this.sAction;
        if (action != null) {
            _os.write(action, 4);
        }
        String traceId = this.sTraceId;
        if (traceId != null) {
            _os.write(traceId, 5);
        }
        ArrayList<CornerMark> cornerMarks = this.vCornerMarks;
        if (cornerMarks != null) {
            _os.write(cornerMarks, 6);
        }
        _os.write(this.lUid, 7);
        String nick = this.sNick;
        if (nick != null) {
            _os.write(nick, 8);
        }
        String actorUrl = this.sActorUrl;
        if (actorUrl != null) {
            _os.write(actorUrl, 9);
        }
        _os.write(this.iFansNum, 10);
        ArrayList<SimpleStreamInfo> streamInfo = this.vStreamInfo;
        if (streamInfo != null) {
            _os.write(streamInfo, 11);
        }
        _os.write(this.iAttendeeCount, 12);
    }

    /**
     * Makes a shallow copy through Object.clone, so the copy and the original share both lists.
     * Returns null if cloning is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException ex) {
            return null;
        }
    }

    /**
     * Returns the short type name; fullClassName adds the Java package.
     */
    public String className() {
        return "HUYA.TVListItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TVListItem";
    }

    /**
     * Rebuilds an item from the byte array written by writeToParcel. It wraps the bytes in a
     * JceInputStream through warp, and readFrom then fills a new default instance. Any primitive
     * tag absent from the bytes therefore keeps its default of 0.
     */
    public static final Creator<TVListItem> CREATOR = new Creator<TVListItem>() {
        public TVListItem createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(buf);
            TVListItem out = new TVListItem();
            out.readFrom(stream);
            return out;
        }

        // Allocates an array for Parcel array reads; every slot starts as null.
        public TVListItem[] newArray(int size) {
            return new TVListItem[size];
        }
    };
}
