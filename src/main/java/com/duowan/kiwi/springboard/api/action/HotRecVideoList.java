/*
 * Holds a hotrecvideolist action as four strings (action, albumid, albummodule and moduletitle),
 * encoded as a Jce struct and carried through Android Parcels. writeTo and readFrom share one tag
 * layout, tags 0 to 3 in that order. writeToParcel and CREATOR wrap those same bytes, so a parcel
 * round trip is a Jce encode followed by a decode into a freshly constructed instance. equals and
 * hashCode both cover all four fields, in the same order.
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

public class HotRecVideoList extends JceStruct implements Parcelable, Cloneable {
    /**
     * Initialised before any constructor body runs, so the no-arg constructor's setAction(action)
     * only reassigns this same literal. The four-argument constructor replaces it with its
     * argument, null included.
     */
    public String action = "hotrecvideolist";
    public String albumid;
    public String albummodule;
    public String moduletitle;

    /**
     * Sets each field to a string equal to its own field name, such as "albumid". CREATOR builds
     * through this constructor before readFrom overwrites the fields.
     */
    public HotRecVideoList() {
        this.albumid = "albumid";
        this.albummodule = "albummodule";
        this.moduletitle = "moduletitle";
        setAction(action);
        setAlbumid(this.albumid);
        setAlbummodule(this.albummodule);
        setModuletitle(this.moduletitle);
    }

    /**
     * The literal assignments are overwritten straight away by the setters, so every field ends up
     * holding the matching argument, including null ones.
     */
    public HotRecVideoList(String action, String albumid, String albummodule, String moduletitle) {
        this.albumid = "albumid";
        this.albummodule = "albummodule";
        this.moduletitle = "moduletitle";
        setAction(action);
        setAlbumid(albumid);
        setAlbummodule(albummodule);
        setModuletitle(moduletitle);
    }

    public int describeContents() {
        return 0;
    }

    public String getAction() {
        return this.action;
    }

    public String getAlbumid() {
        return this.albumid;
    }

    public String getAlbummodule() {
        return this.albummodule;
    }

    public String getFullName() {
        return "com.duowan.HYAction.HotRecVideoList";
    }

    public String getModuletitle() {
        return this.moduletitle;
    }

    public String getShortName() {
        return "HYAction.HotRecVideoList";
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAlbumid(String albumid) {
        this.albumid = albumid;
    }

    public void setAlbummodule(String albummodule) {
        this.albummodule = albummodule;
    }

    public void setModuletitle(String moduletitle) {
        this.moduletitle = moduletitle;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // HotRecVideoList, which keeps equals symmetric.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        HotRecVideoList hotrecvideolist = (HotRecVideoList) other;
        return JceUtil.equals(action, hotrecvideolist.action) && JceUtil.equals(this.albumid, hotrecvideolist.albumid) && JceUtil.equals(this.albummodule, hotrecvideolist.albummodule) && JceUtil.equals(this.moduletitle, hotrecvideolist.moduletitle);
    }

    public int hashCode() {
        // Mixes the four field hashes in the same order equals compares them, so objects that are
        // equal there hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action), JceUtil.hashCode(this.albumid), JceUtil.hashCode(this.albummodule), JceUtil.hashCode(this.moduletitle)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws, assert false fails only when assertions are enabled;
            // otherwise the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null field is left out of the stream entirely. Tag numbers 0 to 3 must stay in step
        // with readFrom, or encoded data decodes into the wrong fields.
        if (this.action != null) {
            _os.write(this.action, 0);
        }
        if (this.albumid != null) {
            _os.write(this.albumid, 1);
        }
        if (this.albummodule != null) {
            _os.write(this.albummodule, 2);
        }
        if (this.moduletitle != null) {
            _os.write(this.moduletitle, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes false as the required flag, so every tag is treated as optional.
        setAction(_is.readString(0, false));
        setAlbumid(_is.readString(1, false));
        setAlbummodule(_is.readString(2, false));
        setModuletitle(_is.readString(3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.action, "action");
        _ds.display(this.albumid, "albumid");
        _ds.display(this.albummodule, "albummodule");
        _ds.display(this.moduletitle, "moduletitle");
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        // The flags argument is ignored. The parcel carries only the Jce bytes as one array, which
        // createFromParcel reads back with createByteArray.
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<HotRecVideoList> CREATOR = new Creator<HotRecVideoList>() {
        public HotRecVideoList createFromParcel(Parcel _parcel) {
            // Reverses writeToParcel: the byte array is wrapped in a Jce input stream and decoded
            // into an instance made by the no-arg constructor.
            byte[] buf = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(buf);
            HotRecVideoList result = new HotRecVideoList();
            result.readFrom(_jis);
            return result;
        }

        public HotRecVideoList[] newArray(int size) {
            return new HotRecVideoList[size];
        }
    };
}
