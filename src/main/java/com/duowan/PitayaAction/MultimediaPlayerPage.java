/*
 * Carries seven strings for a player page (action, moment id, source type, launcher, show index,
 * uid and sid) through the JCE tagged format and Android parcels. writeTo emits them under tags 0
 * to 6, skipping nulls, and readFrom assigns them back by the same tags. writeToParcel stores the
 * encoding as one byte array, and CREATOR decodes it into a new instance, so the parcel and stream
 * paths share one layout. equals and hashCode cover all seven fields.
 */
package com.duowan.PitayaAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MultimediaPlayerPage extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Each field may be null when set through the seven-argument constructor; writeTo leaves out
     * every null field's tag.
     */
    @androidx.annotation.Nullable
    public String action;
    @androidx.annotation.Nullable
    public String momId;
    @androidx.annotation.Nullable
    public String srcType;
    @androidx.annotation.Nullable
    public String launchBy;
    @androidx.annotation.Nullable
    public String showIndex;
    @androidx.annotation.Nullable
    public String uid;
    @androidx.annotation.Nullable
    public String sId;

    @Override
    public Object clone()
    {
        // Shallow copy, so all seven strings are shared; null is returned if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException e) {}

        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        // Appends the fields to sb at depth level, in tag order 0 to 6.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.action, "action");
        _os.display(this.momId, "momId");
        _os.display(this.srcType, "srcType");
        _os.display(this.launchBy, "launchBy");
        _os.display(this.showIndex, "showIndex");
        _os.display(this.uid, "uid");
        _os.display(this.sId, "sId");
    }
    public boolean equals(Object obj)
    {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Exact class match, so subclasses never compare equal.
        if (MultimediaPlayerPage.class != obj.getClass()) {
            return false;
        }
        MultimediaPlayerPage t = (MultimediaPlayerPage) obj;
        // All seven fields must match; the first mismatch ends the comparison.
        return (JceUtil.equals(this.action, t.action))
            && (JceUtil.equals(this.momId, t.momId))
            && (JceUtil.equals(this.srcType, t.srcType))
            && (JceUtil.equals(this.launchBy, t.launchBy))
            && (JceUtil.equals(this.showIndex, t.showIndex))
            && (JceUtil.equals(this.uid, t.uid))
            && (JceUtil.equals(this.sId, t.sId));
    }

    public int hashCode()
    {
        // Folds the seven field hashes left to right, each step doing result * 31 + h from a start
        // of 1; with hashes 1 to 7 the first three steps give 32, 994, 30817, and the order of the
        // fields changes the result.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(this.action), 
            JceUtil.hashCode(this.momId), 
            JceUtil.hashCode(this.srcType), 
            JceUtil.hashCode(this.launchBy), 
            JceUtil.hashCode(this.showIndex), 
            JceUtil.hashCode(this.uid), 
            JceUtil.hashCode(this.sId)
        });
    }

    public static final Creator<MultimediaPlayerPage> CREATOR = new Creator<MultimediaPlayerPage>() {
        
        @Override
         public MultimediaPlayerPage createFromParcel(Parcel _in)
        {
            // The array must be the one written by writeToParcel; readFrom replaces all seven
            // defaults.
            byte[] _ds = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_ds);
            MultimediaPlayerPage result = new MultimediaPlayerPage();
            result.readFrom(_is);
            return result;
        }

        @Override
        public MultimediaPlayerPage[] newArray(int size)
        {
            return new MultimediaPlayerPage[size];
        }
    };

    @Override
    public int describeContents() 
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _out, int flags)
    {
        // Encodes the whole struct first, then writes it as one byte array, the shape
        // createFromParcel expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }

    /**
     * All defaults are non-null, so a default instance writes all seven tags.
     */
    public MultimediaPlayerPage()
    {
        this.action = "multimediaplayerpage";
        this.momId = "mom_id";
        this.srcType = "src_type";
        this.launchBy = "launchby";
        this.showIndex = "show_index";
        this.uid = "uid";
        this.sId = "sid";
    }

    /**
     * Stores the arguments as given, in tag order; any of them may be null.
     */
    public MultimediaPlayerPage(String action, String momId, String srcType, String launchBy, String showIndex, String uid, String sId)
    {
        this.action = action;
        this.momId = momId;
        this.srcType = srcType;
        this.launchBy = launchBy;
        this.showIndex = showIndex;
        this.uid = uid;
        this.sId = sId;
    }

    public String className()
    {
        return "PitayaAction.MultimediaPlayerPage";
    }

    public String fullClassName()
    {
        return "com.duowan.PitayaAction.MultimediaPlayerPage";
    }

    public void writeTo(JceOutputStream _os)
    {
        // Tags 0 to 6 form the wire layout shared with readFrom and the receiving side;
        // renumbering breaks decoding of existing bytes.
        if (null != this.action) {
            _os.write(this.action, 0);
        }
        if (null != this.momId) {
            _os.write(this.momId, 1);
        }
        if (null != this.srcType) {
            _os.write(this.srcType, 2);
        }
        if (null != this.launchBy) {
            _os.write(this.launchBy, 3);
        }
        if (null != this.showIndex) {
            _os.write(this.showIndex, 4);
        }
        if (null != this.uid) {
            _os.write(this.uid, 5);
        }
        if (null != this.sId) {
            _os.write(this.sId, 6);
        }
    }

    public void readFrom(JceInputStream _os)
    {
        // Reads each tag in the same order writeTo wrote it, assigning the fields directly.
        this.action = _os.readString(0, false);
        this.momId = _os.readString(1, false);
        this.srcType = _os.readString(2, false);
        this.launchBy = _os.readString(3, false);
        this.showIndex = _os.readString(4, false);
        this.uid = _os.readString(5, false);
        this.sId = _os.readString(6, false);
    }

}
