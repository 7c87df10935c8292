/*
 * Holds ten numeric fields and converts them to and from the JCE tagged binary form: writeTo emits
 * each field under tags 1 through 10, and readFrom reads the same tags back through the setters.
 * Android parceling reuses that path, packing the whole encoded struct into one byte array in
 * writeToParcel and having CREATOR decode that array into a fresh instance. equals, hashCode and
 * display walk the same ten fields in the same order. A field added to one of these methods has to
 * be added to all of them and to both stream methods.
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

public class SendItemUidException extends JceStruct implements Cloneable, Parcelable
{

    /**
     * Every field ends up zero. termType is not assigned first, but as an int field it already
     * holds zero, so setTermType(termType) stores zero back. CREATOR relies on this constructor to
     * build the blank instance that readFrom then fills.
     */
    public SendItemUidException()
    {
        tplType = 0;
        uid = 0L;
        tid = 0L;
        sid = 0L;
        puid = 0L;
        fuid = 0L;
        pcarduid = 0L;
        itemid = 0L;
        itemcnt = 0L;
        setTermType(termType);
        setTplType(tplType);
        setUid(uid);
        setTid(tid);
        setSid(sid);
        setPuid(puid);
        setFuid(fuid);
        setPcarduid(pcarduid);
        setItemid(itemid);
        setItemcnt(itemcnt);
    }

    /**
     * Each field is zeroed and then overwritten by its setter with the matching argument, so the
     * final state is exactly the arguments; for example, passing itemcnt 5 leaves getItemcnt()
     * returning 5.
     */
    public SendItemUidException(int termType, int tplType, long uid, long tid, long sid, long puid, 
            long fuid, long pcarduid, long itemid, long itemcnt)
    {
        this.tplType = 0;
        this.uid = 0L;
        this.tid = 0L;
        this.sid = 0L;
        this.puid = 0L;
        this.fuid = 0L;
        this.pcarduid = 0L;
        this.itemid = 0L;
        this.itemcnt = 0L;
        setTermType(termType);
        setTplType(tplType);
        setUid(uid);
        setTid(tid);
        setSid(sid);
        setPuid(puid);
        setFuid(fuid);
        setPcarduid(pcarduid);
        setItemid(itemid);
        setItemcnt(itemcnt);
    }

    /**
     * Every field is a primitive, so the shallow copy from super.clone is fully independent of the
     * source. The null return covers only a CloneNotSupportedException from super.clone.
     */
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            return null;
        }
    }

    public String className()
    {
        return "HUYA.SendItemUidException";
    }

    /**
     * Appends each field with its name label to the builder, indented by level, in the same order
     * as the tags.
     */
    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(termType, "termType");
        jcedisplayer.display(tplType, "tplType");
        jcedisplayer.display(uid, "uid");
        jcedisplayer.display(tid, "tid");
        jcedisplayer.display(sid, "sid");
        jcedisplayer.display(puid, "puid");
        jcedisplayer.display(fuid, "fuid");
        jcedisplayer.display(pcarduid, "pcarduid");
        jcedisplayer.display(itemid, "itemid");
        jcedisplayer.display(itemcnt, "itemcnt");
    }

    /**
     * Requires the exact runtime class, so an instance of a subclass never equals an instance of
     * this class. All ten fields are compared, and any mismatch makes the result false.
     */
    public boolean equals(Object obj)
    {
        if(this == obj)
        {
            return true;
        }
        boolean flag = true;
        if(obj == null || obj.getClass() != SendItemUidException.class)
        {
            flag = false;
        } else
        {
            SendItemUidException senditemuidexception = (SendItemUidException)obj;
            if(!JceUtil.equals(termType, senditemuidexception.termType) || !JceUtil.equals(tplType, senditemuidexception.tplType) || !JceUtil.equals(uid, senditemuidexception.uid) || !JceUtil.equals(tid, senditemuidexception.tid) || !JceUtil.equals(sid, senditemuidexception.sid) || !JceUtil.equals(puid, senditemuidexception.puid) || !JceUtil.equals(fuid, senditemuidexception.fuid) || !JceUtil.equals(pcarduid, senditemuidexception.pcarduid) || !JceUtil.equals(itemid, senditemuidexception.itemid) || !JceUtil.equals(itemcnt, senditemuidexception.itemcnt))
            {
                flag = false;
            }
        }
        return flag;
    }

    public String fullClassName()
    {
        return "com.duowan.HUYA.SendItemUidException";
    }

    public long getFuid()
    {
        return fuid;
    }

    public long getItemcnt()
    {
        return itemcnt;
    }

    public long getItemid()
    {
        return itemid;
    }

    public long getPcarduid()
    {
        return pcarduid;
    }

    public long getPuid()
    {
        return puid;
    }

    public long getSid()
    {
        return sid;
    }

    public int getTermType()
    {
        return termType;
    }

    public long getTid()
    {
        return tid;
    }

    public int getTplType()
    {
        return tplType;
    }

    public long getUid()
    {
        return uid;
    }

    /**
     * Builds an int array of the per-field hashes, in the same field order that equals compares,
     * and hashes that array, so equal objects give equal hashes.
     */
    public int hashCode()
    {
        return Arrays.hashCode((new int[] {
            JceUtil.hashCode(termType), JceUtil.hashCode(tplType), JceUtil.hashCode(uid), JceUtil.hashCode(tid), JceUtil.hashCode(sid), JceUtil.hashCode(puid), JceUtil.hashCode(fuid), JceUtil.hashCode(pcarduid), JceUtil.hashCode(itemid), JceUtil.hashCode(itemcnt)
        }));
    }

    /**
     * The tags here must match writeTo. Each read passes the field's current value and a false
     * flag: the flag marks the tag as optional, and the current value is the fallback when the tag
     * is absent.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        setTermType(jceinputstream.read(termType, 1, false));
        setTplType(jceinputstream.read(tplType, 2, false));
        setUid(jceinputstream.read(uid, 3, false));
        setTid(jceinputstream.read(tid, 4, false));
        setSid(jceinputstream.read(sid, 5, false));
        setPuid(jceinputstream.read(puid, 6, false));
        setFuid(jceinputstream.read(fuid, 7, false));
        setPcarduid(jceinputstream.read(pcarduid, 8, false));
        setItemid(jceinputstream.read(itemid, 9, false));
        setItemcnt(jceinputstream.read(itemcnt, 10, false));
    }

    public void setFuid(long fuid)
    {
        this.fuid = fuid;
    }

    public void setItemcnt(long itemcnt)
    {
        this.itemcnt = itemcnt;
    }

    public void setItemid(long itemid)
    {
        this.itemid = itemid;
    }

    public void setPcarduid(long pcarduid)
    {
        this.pcarduid = pcarduid;
    }

    public void setPuid(long puid)
    {
        this.puid = puid;
    }

    public void setSid(long sid)
    {
        this.sid = sid;
    }

    public void setTermType(int termType)
    {
        this.termType = termType;
    }

    public void setTid(long tid)
    {
        this.tid = tid;
    }

    public void setTplType(int tplType)
    {
        this.tplType = tplType;
    }

    public void setUid(long uid)
    {
        this.uid = uid;
    }

    /**
     * Writes the fields in ascending tag order 1 to 10. readFrom depends on these exact tag
     * numbers, so renumbering one side alone would make decoding put values in the wrong fields.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(termType, 1);
        jceoutputstream.write(tplType, 2);
        jceoutputstream.write(uid, 3);
        jceoutputstream.write(tid, 4);
        jceoutputstream.write(sid, 5);
        jceoutputstream.write(puid, 6);
        jceoutputstream.write(fuid, 7);
        jceoutputstream.write(pcarduid, 8);
        jceoutputstream.write(itemid, 9);
        jceoutputstream.write(itemcnt, 10);
    }

    /**
     * Serializes through writeTo and stores the result as a single byte array; flags is not
     * consulted. CREATOR.createFromParcel must read it back with createByteArray to stay in step
     * with this layout.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    /**
     * Zero reports that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * Wire tags: termType 1, tplType 2, uid 3, tid 4, sid 5, puid 6, fuid 7, pcarduid 8, itemid 9,
     * itemcnt 10, as used by readFrom and writeTo.
     */
    public int termType;
    public int tplType;
    public long uid;
    public long tid;
    public long sid;
    public long puid;
    public long fuid;
    public long pcarduid;
    public long itemid;
    public long itemcnt;
    public static final Parcelable.Creator<SendItemUidException> CREATOR = new Parcelable.Creator<SendItemUidException>() {

        // Mirrors writeToParcel: takes the single byte array, wraps it in a stream, and decodes it
        // into a freshly zeroed instance.
        public SendItemUidException createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            SendItemUidException senditemuidexception = new SendItemUidException();
            senditemuidexception.readFrom(jceinputstream);
            return senditemuidexception;
        }

        // Returns an array of the requested size with every slot null, as the Parcelable array
        // contract expects.
        public SendItemUidException[] newArray(int size)
        {
            return new SendItemUidException[size];
        }

    };
    public static int cache_termType = 0;


}
