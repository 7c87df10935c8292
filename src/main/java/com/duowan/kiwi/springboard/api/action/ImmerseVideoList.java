/*
 * Holds an immersevideolist action as six strings, encoded as a Jce struct and carried through
 * Android Parcels. writeTo and readFrom share a tag layout in constructor-argument order: action
 * 0, videoid 1, actoruid 2, isource 3, sfiltertagid 4 and ipage 5. That order differs from the
 * order in which the fields are declared. writeToParcel wraps the encoding in a byte array, and
 * CREATOR reverses it into an instance built by the no-arg constructor, so every parcel round trip
 * passes through readFrom.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ImmerseVideoList extends JceStruct implements Parcelable, Cloneable {
    /**
     * Initialised before the constructors run; at construction time, only the six-argument
     * constructor can change it.
     */
    public String action = "immersevideolist";
    public String actoruid;
    /**
     * Both ipage and isource are held and encoded as strings, not numbers.
     */
    public String ipage;
    public String isource;
    public String sfiltertagid;
    public String videoid;

    /**
     * Fills each field with a string equal to its own name, such as "videoid". The setter calls
     * that follow store the same values again.
     */
    public ImmerseVideoList() {
        this.videoid = "videoid";
        this.actoruid = "actoruid";
        this.isource = "isource";
        this.sfiltertagid = "sfiltertagid";
        this.ipage = "ipage";
        setAction(action);
        setVideoid(this.videoid);
        setActoruid(this.actoruid);
        setIsource(this.isource);
        setSfiltertagid(this.sfiltertagid);
        setIpage(this.ipage);
    }

    /**
     * The literal defaults are replaced by the arguments right away, so a null argument leaves its
     * field null and writeTo then omits that tag.
     */
    public ImmerseVideoList(String action, String videoid, String actoruid, String isource, String sfiltertagid, String ipage) {
        this.videoid = "videoid";
        this.actoruid = "actoruid";
        this.isource = "isource";
        this.sfiltertagid = "sfiltertagid";
        this.ipage = "ipage";
        setAction(action);
        setVideoid(videoid);
        setActoruid(actoruid);
        setIsource(isource);
        setSfiltertagid(sfiltertagid);
        setIpage(ipage);
    }

    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return this.action;
    }

    public String getActoruid() {
        return this.actoruid;
    }

    public String getFullName() {
        return "com.duowan.HYAction.ImmerseVideoList";
    }

    public String getIpage() {
        return this.ipage;
    }

    public String getIsource() {
        return this.isource;
    }

    public String getSfiltertagid() {
        return this.sfiltertagid;
    }

    public String getShortName() {
        return "HYAction.ImmerseVideoList";
    }

    public String getVideoid() {
        return this.videoid;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActoruid(String actoruid) {
        this.actoruid = actoruid;
    }

    public void setIpage(String ipage) {
        this.ipage = ipage;
    }

    public void setIsource(String isource) {
        this.isource = isource;
    }

    public void setSfiltertagid(String sfiltertagid) {
        this.sfiltertagid = sfiltertagid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Using getClass keeps equals symmetric by rejecting subclass instances.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        ImmerseVideoList immersevideolist = (ImmerseVideoList) other;
        return JceUtil.equals(action, immersevideolist.action) && JceUtil.equals(this.videoid, immersevideolist.videoid) && JceUtil.equals(this.actoruid, immersevideolist.actoruid) && JceUtil.equals(this.isource, immersevideolist.isource) && JceUtil.equals(this.sfiltertagid, immersevideolist.sfiltertagid) && JceUtil.equals(this.ipage, immersevideolist.ipage);
    }

    public int hashCode() {
        // Field hashes are combined in the same order equals checks them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(this.videoid), JceUtil.hashCode(this.actoruid), JceUtil.hashCode(this.isource), JceUtil.hashCode(this.sfiltertagid), JceUtil.hashCode(this.ipage)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, assert false fails only when assertions are on; otherwise the
            // method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Example: with sfiltertagid null and every other field set, tags 0, 1, 2, 3 and 5 are written
     * and tag 4 is absent. Keep these tags in step with readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.videoid != null) {
            _os.write(this.videoid, 1);
        }
        if (this.actoruid != null) {
            _os.write(this.actoruid, 2);
        }
        if (this.isource != null) {
            _os.write(this.isource, 3);
        }
        if (this.sfiltertagid != null) {
            _os.write(this.sfiltertagid, 4);
        }
        if (this.ipage != null) {
            _os.write(this.ipage, 5);
        }
    }

    /**
     * The reads follow the tag numbers used by writeTo; false marks each tag as optional.
     */
    public void readFrom(JceInputStream _is) {
        setAction(_is.readString(0, false));
        setVideoid(_is.readString(1, false));
        setActoruid(_is.readString(2, false));
        setIsource(_is.readString(3, false));
        setSfiltertagid(_is.readString(4, false));
        setIpage(_is.readString(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.videoid, "videoid");
        _ds.display(this.actoruid, "actoruid");
        _ds.display(this.isource, "isource");
        _ds.display(this.sfiltertagid, "sfiltertagid");
        _ds.display(this.ipage, "ipage");
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // The flags argument is ignored; the parcel holds just the encoded bytes.
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<ImmerseVideoList> CREATOR = new Creator<ImmerseVideoList>() {
        public ImmerseVideoList createFromParcel(Parcel _parcel) {
            // Decodes the byte array back into a default instance through readFrom.
            byte[] buf = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            ImmerseVideoList result = new ImmerseVideoList();
            result.readFrom(_jis);
            return result;
        }

        public ImmerseVideoList[] newArray(int size) {
            return new ImmerseVideoList[size];
        }
    };
}
