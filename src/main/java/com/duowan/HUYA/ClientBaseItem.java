/*
 * Holds one record made of a nested BaseItem, a long id and ten int counters, each bound to a
 * fixed JCE tag from 1 to 12. writeTo and readFrom must list the same tags with the same types,
 * because the Parcelable path just wraps them: writeToParcel encodes the struct into a JCE byte
 * array, and CREATOR decodes that array back through readFrom. equals, hashCode and display each
 * walk the same twelve fields in tag order.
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

import java.util.Arrays;

public class ClientBaseItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Lazily created once and handed to the stream as the type template for tag 1; it is static,
     * so every instance and every thread reading this class uses the same object.
     */
    public static BaseItem cache_baseItem;
    public static int cache_termType;
    /**
     * Rebuilds an instance by reading back the byte array that writeToParcel wrote and running
     * readFrom over it, so the parcel must hold exactly that array and the two sides must stay in
     * step.
     */
    public static final Parcelable.Creator<ClientBaseItem> CREATOR = new Parcelable.Creator<ClientBaseItem>() {

        @Override // android.os.Parcelable.Creator
        public ClientBaseItem createFromParcel(Parcel _in) {
            byte[] buf = _in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            ClientBaseItem _o = new ClientBaseItem();
            _o.readFrom(_is);
            return _o;
        }

        @Override // android.os.Parcelable.Creator
        public ClientBaseItem[] newArray(int size) {
            return new ClientBaseItem[size];
        }
    };
    @Nullable
    public BaseItem baseItem = null;
    public long anchorUid = 0;
    public int termType = 0;
    public int stuckTime = 0;
    public int stuckCount = 0;
    public int lostFrame = 0;
    public int loadTime = 0;
    public int noPicCount = 0;
    public int disConCount = 0;
    public int videoDelay = 0;
    /**
     * Starts at 1 rather than 0, and readFrom passes this value in when it reads optional tag 11.
     */
    public int version = 1;
    public int quitWithNoVideoTime = 0;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ClientBaseItem() {
    }

    public ClientBaseItem(BaseItem baseItem, long anchorUid, int termType, int stuckTime, int stuckCount, int lostFrame, int loadTime, int noPicCount, int disConCount, int videoDelay, int version, int quitWithNoVideoTime) {
        this.baseItem = baseItem;
        this.anchorUid = anchorUid;
        this.termType = termType;
        this.stuckTime = stuckTime;
        this.stuckCount = stuckCount;
        this.lostFrame = lostFrame;
        this.loadTime = loadTime;
        this.noPicCount = noPicCount;
        this.disConCount = disConCount;
        this.videoDelay = videoDelay;
        this.version = version;
        this.quitWithNoVideoTime = quitWithNoVideoTime;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ClientBaseItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientBaseItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseItem, "baseItem");
        _ds.display(this.anchorUid, "anchorUid");
        _ds.display(this.termType, "termType");
        _ds.display(this.stuckTime, "stuckTime");
        _ds.display(this.stuckCount, "stuckCount");
        _ds.display(this.lostFrame, "lostFrame");
        _ds.display(this.loadTime, "loadTime");
        _ds.display(this.noPicCount, "noPicCount");
        _ds.display(this.disConCount, "disConCount");
        _ds.display(this.videoDelay, "videoDelay");
        _ds.display(this.version, "version");
        _ds.display(this.quitWithNoVideoTime, "quitWithNoVideoTime");
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a ClientBaseItem even
        // when every field matches.
        if (o == null || ClientBaseItem.class != o.getClass()) {
            return false;
        }
        ClientBaseItem t = (ClientBaseItem) o;
        return JceUtil.equals(this.baseItem, t.baseItem) && JceUtil.equals(this.anchorUid, t.anchorUid) && JceUtil.equals(this.termType, t.termType) && JceUtil.equals(this.stuckTime, t.stuckTime) && JceUtil.equals(this.stuckCount, t.stuckCount) && JceUtil.equals(this.lostFrame, t.lostFrame) && JceUtil.equals(this.loadTime, t.loadTime) && JceUtil.equals(this.noPicCount, t.noPicCount) && JceUtil.equals(this.disConCount, t.disConCount) && JceUtil.equals(this.videoDelay, t.videoDelay) && JceUtil.equals(this.version, t.version) && JceUtil.equals(this.quitWithNoVideoTime, t.quitWithNoVideoTime);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Folds the per-field hashes in the same field order that equals compares, so equal
        // objects produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseItem), JceUtil.hashCode(this.anchorUid), JceUtil.hashCode(this.termType), JceUtil.hashCode(this.stuckTime), JceUtil.hashCode(this.stuckCount), JceUtil.hashCode(this.lostFrame), JceUtil.hashCode(this.loadTime), JceUtil.hashCode(this.noPicCount), JceUtil.hashCode(this.disConCount), JceUtil.hashCode(this.videoDelay), JceUtil.hashCode(this.version), JceUtil.hashCode(this.quitWithNoVideoTime)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The template is built only on the first decode, and later reads reuse it.
        if (cache_baseItem == null) {
            cache_baseItem = new BaseItem();
        }
        // Tags 1 to 3 are read as required and tags 4 to 12 as optional; each optional read
        // receives the field's current value, such as version 1 on a fresh object, as its starting
        // value.
        this.baseItem = _is.read(cache_baseItem, 1, true);
        this.anchorUid = _is.read(this.anchorUid, 2, true);
        this.termType = _is.read(this.termType, 3, true);
        this.stuckTime = _is.read(this.stuckTime, 4, false);
        this.stuckCount = _is.read(this.stuckCount, 5, false);
        this.lostFrame = _is.read(this.lostFrame, 6, false);
        this.loadTime = _is.read(this.loadTime, 7, false);
        this.noPicCount = _is.read(this.noPicCount, 8, false);
        this.disConCount = _is.read(this.disConCount, 9, false);
        this.videoDelay = _is.read(this.videoDelay, 10, false);
        this.version = _is.read(this.version, 11, false);
        this.quitWithNoVideoTime = _is.read(this.quitWithNoVideoTime, 12, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Field order and tag numbers mirror readFrom exactly; renumbering a tag on one side only
        // would break the round trip through writeToParcel and createFromParcel.
        _os.write(this.baseItem, 1);
        _os.write(this.anchorUid, 2);
        _os.write(this.termType, 3);
        _os.write(this.stuckTime, 4);
        _os.write(this.stuckCount, 5);
        _os.write(this.lostFrame, 6);
        _os.write(this.loadTime, 7);
        _os.write(this.noPicCount, 8);
        _os.write(this.disConCount, 9);
        _os.write(this.videoDelay, 10);
        _os.write(this.version, 11);
        _os.write(this.quitWithNoVideoTime, 12);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _out, int flags) {
        // Encodes into a fresh JCE stream and stores the result as one byte array, without
        // consulting the flags argument.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        _out.writeByteArray(_os.toByteArray());
    }
}
