/*
 * Describes one recognition event like AiRecogEvent, with an int type, a long time and an
 * EventDetail, but with lists of RecogElementInfo for the left and right elements. The struct is
 * JCE-encoded under tags 0 to 4 and parcelled as one byte array. readFrom relies on static cache_
 * objects, created on the first read and shared by every instance, to tell the reader the nested
 * and element types. writeTo leaves out null fields, and equals and hashCode cover all five
 * fields.
 */
package com.duowan.HUYAVIDEO;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AiRecogEventCombine
        extends JceStruct
        implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel through readFrom into a fresh instance whose
     * object fields start null.
     */
    public static final Creator<AiRecogEventCombine> CREATOR = new Creator<AiRecogEventCombine>() {
        public AiRecogEventCombine createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            AiRecogEventCombine cls = new AiRecogEventCombine();
            cls.readFrom(jis);
            return cls;
        }

        public AiRecogEventCombine[] newArray(int size) {
            return new AiRecogEventCombine[size];
        }
    };

    public int eAiRecogEventType = 0;

    public long lEventTime = ((long) 0);

    public EventDetail tEventDetail = null;

    /**
     * Both lists default to null, and writeTo omits tag 3 or 4 while they are null; an empty but
     * non-null list is still written.
     */
    public ArrayList<RecogElementInfo> tEventLeftElement = null;

    public ArrayList<RecogElementInfo> tEventRightElement = null;

    /**
     * The copy is shallow: the clone shares the same ArrayList and EventDetail objects, so adding
     * to a list through the clone also changes the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _out = new JceDisplayer(sb, level);
        _out.display(this.eAiRecogEventType, "eAiRecogEventType");
        _out.display(this.lEventTime, "lEventTime");
        _out.display(this.tEventDetail, "tEventDetail");
        _out.display(this.tEventLeftElement, "tEventLeftElement");
        _out.display(this.tEventRightElement, "tEventRightElement");
    }

    public boolean equals(Object pThat) {
        if (this == pThat) {
            return true;
        }
        if (pThat == null) {
            return false;
        }
        Class<? extends Object> cls = pThat.getClass();
        // An exact class match is required, so subclass instances never compare equal.
        if (AiRecogEventCombine.class != cls) {
            return false;
        }
        AiRecogEventCombine that = (AiRecogEventCombine) pThat;
        return (JceUtil.equals(this.eAiRecogEventType, that.eAiRecogEventType)) && (JceUtil.equals(this.lEventTime, that.lEventTime)) && (JceUtil.equals(this.tEventDetail, that.tEventDetail)) && (JceUtil.equals(this.tEventLeftElement, that.tEventLeftElement)) && (JceUtil.equals(this.tEventRightElement, that.tEventRightElement));
    }

    public String className() {
        return "HUYAVIDEO.AiRecogEventCombine";
    }

    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.AiRecogEventCombine";
    }

    /**
     * Hashes the fields in the same order equals compares them; the lists and the nested struct
     * are hashed through JceUtil.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.eAiRecogEventType),
                JceUtil.hashCode(this.lEventTime),
                JceUtil.hashCode(this.tEventDetail),
                JceUtil.hashCode(this.tEventLeftElement),
                JceUtil.hashCode(this.tEventRightElement)});
    }

    /**
     * Tags must match writeTo. Each object field is read by handing the reader a static cache
     * object of the right shape, created only on the first call and shared by every instance
     * afterwards.
     */
    public void readFrom(JceInputStream _is) {
        this.eAiRecogEventType = _is.read(this.eAiRecogEventType, 0, false);
        this.lEventTime = _is.read(this.lEventTime, 1, false);
        if (cache_tEventDetail == null) {
            cache_tEventDetail = new EventDetail();
        }
        this.tEventDetail = ((EventDetail) _is.read(cache_tEventDetail, 2, false));
        // The cached list is given one RecogElementInfo so the object passed to the reader carries
        // its element type at run time, which the ArrayList's erased generic type cannot show.
        if (cache_tEventLeftElement == null) {
            cache_tEventLeftElement = new ArrayList<RecogElementInfo>();
            cache_tEventLeftElement.add(new RecogElementInfo());
        }
        // The cast is unchecked, since the reader's return type does not carry the list's element
        // type.
        this.tEventLeftElement = ((ArrayList<RecogElementInfo>) _is.read(cache_tEventLeftElement, 3, false));
        if (cache_tEventRightElement == null) {
            cache_tEventRightElement = new ArrayList<RecogElementInfo>();
            cache_tEventRightElement.add(new RecogElementInfo());
        }
        this.tEventRightElement = ((ArrayList<RecogElementInfo>) _is.read(cache_tEventRightElement, 4, false));
    }

    static {
        cache_eAiRecogEventType = 0;
    }

    /**
     * The event type and time are always written; the detail and the two lists only when non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.eAiRecogEventType, 0);
        _os.write(this.lEventTime, 1);
        if (this.tEventDetail != null) {
            _os.write(this.tEventDetail, 2);
        }
        if (this.tEventLeftElement != null) {
            _os.write(this.tEventLeftElement, 3);
        }
        if (this.tEventRightElement != null) {
            _os.write(this.tEventRightElement, 4);
        }
    }

    /**
     * Keeps the caller's list objects by reference, so later changes to those lists also change
     * this event.
     */
    public AiRecogEventCombine(int eAiRecogEventType, long lEventTime, EventDetail tEventDetail, ArrayList<RecogElementInfo> tEventLeftElement, ArrayList<RecogElementInfo> tEventRightElement) {
        this.eAiRecogEventType = eAiRecogEventType;

        this.lEventTime = lEventTime;

        this.tEventDetail = tEventDetail;

        this.tEventLeftElement = tEventLeftElement;

        this.tEventRightElement = tEventRightElement;

    }

    public AiRecogEventCombine() {
    }

    public static int cache_eAiRecogEventType;
    public static EventDetail cache_tEventDetail;
    /**
     * Static and shared by every instance; each cached list holds a single RecogElementInfo from
     * the first readFrom onward.
     */
    public static ArrayList<RecogElementInfo> cache_tEventLeftElement;
    public static ArrayList<RecogElementInfo> cache_tEventRightElement;
}
