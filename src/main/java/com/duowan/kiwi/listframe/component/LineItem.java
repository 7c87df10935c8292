/*
 * Holds one list line: a view type, a position, a Parcelable view object, an optional click event
 * and the view object's class name. Components read the view object and event while binding.
 * Equality and hashing use only the view type and view object. Parceling writes the fields in a
 * fixed order that the Parcel constructor reads back, checking the restored object against the
 * stored class name and flagging failures with a FakeObject.
 */
package com.duowan.kiwi.listframe.component;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import app.core.ItemClickCallback;

/**
 * This class is the basic model for your app's presentation layer.
 * It delivers strict parametric typing so as to force the model classes to the component classes.
 * <br>
 * <br>
 *
 */
public class LineItem<VO extends Parcelable, E extends ItemClickCallback> implements Parcelable {

    /**
     * the position of the line in the list.
     */
    public int mPosition;

    /**
     * the view type of the line.
     */
    public final int mLineViewType;

    /**
     * Set only by the Parcel constructor, to a new FakeObject when the view object could not be
     * read or failed validate(); otherwise it stays null.
     */
    public FakeObject mFakeObject;

    /**
     * a view object delivered to the component to render the view.
     */
    @Nullable
    public VO mViewObject;

    /**
     * the event object required by the component.
     */
    @Nullable
    public E mLineEvent;

    /**
     * Runtime class name of the view object given at construction. validate() compares against it,
     * and setViewObject never refreshes it.
     */
    public String mClassName = null;

    /**
     * Construct a new instance, also used by {@link LineItemBuilder}.
     *
     * @param viewObject
     * @param lineEvent
     */
    public LineItem(int listViewType, @NonNull VO viewObject
            , @NonNull E lineEvent) {
        // This constructor leaves mPosition at the int default of 0, unlike the two-argument
        // constructor, which sets -1.
        mLineViewType = listViewType;
        mViewObject = viewObject;
        if (ArkValue.debuggable()) {
            KLog.debug(this, "LineItem, mViewObject==null is %b", viewObject == null);
        }
        mLineEvent = lineEvent;

        // @NonNull is not enforced here. A null view object leaves mClassName null, which
        // validate() still accepts.
        if (mViewObject != null) {
            mClassName = mViewObject.getClass().getName();
        }
    }

    /**
     * @param position
     * @param viewObject
     * @param lineEvent
     */
    public LineItem(int listViewType, @NonNull VO viewObject, int position
            , @NonNull E lineEvent) {
        this(listViewType, viewObject, lineEvent);
        mPosition = position;
    }

    /**
     * @see LineItemBuilder
     */
    @Deprecated
    public LineItem(int listViewType, @NotNull VO viewObject, int position) {
        // This deprecated path never sets mLineEvent, so it stays null.
        mLineViewType = listViewType;
        try{
            mViewObject = viewObject;
            if (ArkValue.debuggable()) {
                KLog.debug(this, "LineItem, mViewObject==null is %b", viewObject == null);
            }
        }catch (Exception e){
            KLog.error("LineItem", e);
            ArkUtils.crashIfDebug("Line item parse VO error,if you use <VO>,you should not pass null.", e);
        }

        if (mViewObject != null) {
            mClassName = mViewObject.getClass().getName();
        }
        mPosition = position;
    }

    public LineItem(int listViewType, @NonNull VO viewObject) {
        mLineViewType = listViewType;
        mViewObject = viewObject;
        if (ArkValue.debuggable()) {
            KLog.debug(this, "LineItem, mViewObject==null is %b", viewObject == null);
        }
        // -1 here, whereas the constructor taking only a view object and an event leaves 0.
        mPosition = -1;

        if (mViewObject != null) {
            mClassName = mViewObject.getClass().getName();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LineItem(Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them: position, view type,
        // presence byte, class name plus view object when present, then mClassName. Reordering
        // either side shifts every later field.
        mFakeObject = null;
        // position
        mPosition = in.readInt();
        mLineViewType = in.readInt();

        // viewObject
        if (in.readByte() == 1) {
            String className = in.readString();

            try {
                // The class loader comes from the class named in the stream, so that class must be
                // loadable in this process. On any failure mViewObject stays null and only
                // mFakeObject records the loss.
                mViewObject = in.readParcelable(Class.forName(className).getClassLoader());
            } catch (Exception e) {
                KLog.error("LineItem", "LineItem readParcelable className %s,%s", className, e.getMessage());
                ArkUtils.crashIfDebug("LineItem", e);
                mFakeObject = new FakeObject();
            }

        } else {
            mViewObject = null;

            if (ArkValue.debuggable()) {
                KLog.debug("LineItem(Parcel in), set mViewObject to null");
            }
        }

        mClassName = in.readString();

        // A restored view object whose class differs from the trailing mClassName is discarded and
        // flagged with a FakeObject.
        if (!validate()) {
            mFakeObject = new FakeObject();

            mViewObject = null;
            if (ArkValue.debuggable()) {
                KLog.debug("LineItem(Parcel in), set mViewObject to null");
            }
        }
    }

    /**
     * Clears only the event; the view object, type and position remain.
     */
    public void destroy() {
        this.mLineEvent = null;
    }

    public FakeObject getFakeObject() {
        return mFakeObject;
    }

    @Nullable
    public E getLineEvent() {
        return this.mLineEvent;
    }

    @Nullable
    public VO getLineItem() {
        return this.mViewObject;
    }

    /**
     * @return a unique viewType id for the list view
     */
    public int getListLineItemViewType() {
        return this.mLineViewType;
    }

    public int getPosition() {
        return this.mPosition;
    }

    /**
     * Returns true when there is no view object or its runtime class name equals mClassName. For
     * example, an item built with an object of class A and later given one of class B returns
     * false.
     */
    public boolean validate() {
        boolean isSuc = true;
        try {
            if (mViewObject != null) {
                if (!mViewObject.getClass().getName().equals(mClassName)) {
                    isSuc = false;
                }
            }
        } catch (Exception e) {
            isSuc = false;
        }

        return isSuc;
    }

    /**
     * Equal when the view types match and the view objects are the same or equal.
     * @param o
     * @return
     */
    @Override
    public boolean equals(Object o) {
        // Position and event are ignored. Items match on view type, then on the same view object
        // reference or equals on this side's object. Two items of type 3 without view objects are
        // therefore equal.
        if (!(o instanceof LineItem)) {
            return false;
        }

        LineItem item = (LineItem) o;
        if (this.mLineViewType != item.mLineViewType) {
            return false;
        }

        if (this.mViewObject == item.mViewObject) {
            return true;
        }
        if (this.mViewObject != null) {
             return mViewObject.equals(item.mViewObject);
        }
        return false;
    }

    /**
     * Example: view type 3 with a view object whose hashCode is 10 gives 31*3+10 = 103; a null
     * view object gives 93.
     */
    @Override
    public int hashCode() {
        // Built from the same fields that equals compares.
        return 31 * mLineViewType + (mViewObject != null ? mViewObject.hashCode() : 0);
    }

    public void setLineEvent(@Nullable E lineEvent) {
        this.mLineEvent = lineEvent;
    }

    public void setPosition(int pos) {
        this.mPosition = pos;
    }

    /**
     * Because mClassName is left as is, an object of another class fails validate() and is dropped
     * on the next parcel round trip.
     */
    public void setViewObject(@Nullable VO viewObject) {
        this.mViewObject = viewObject;
        if (ArkValue.debuggable()) {
            KLog.debug(this, "setViewObject, mViewObject==null is %b", viewObject == null);
        }
    }

    /**
     * Same effect as setLineEvent.
     */
    public void updateLineEvent(E mLineEvent) {
        this.mLineEvent = mLineEvent;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPosition);
        dest.writeInt(mLineViewType);

        // The presence byte lets the reader skip the rest for a null view object. The class name
        // precedes the parcelable so the reader can pick a class loader first.
        if (mViewObject != null) {
            dest.writeByte((byte) 1);
            dest.writeString(mViewObject.getClass().getName());
            dest.writeParcelable(mViewObject, flags);
        } else {
            dest.writeByte((byte) 0);
        }

        // Written even when null, because the reader always reads this string last.
        dest.writeString(mClassName);
    }

    /**
     * Empty placeholder with nothing to parcel; its presence on a LineItem means the view object
     * was lost or rejected while reading a parcel.
     */
    public static class FakeObject implements Serializable, Parcelable {
        public static final long serialVersionUID = -6832017962526352670L;

        public FakeObject() {
        }

        public FakeObject(Parcel in) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        public static final Creator<FakeObject> CREATOR = new Creator<FakeObject>() {
            @Override
            public FakeObject createFromParcel(Parcel source) {
                return new FakeObject(source);
            }

            @Override
            public FakeObject[] newArray(int size) {
                return new FakeObject[size];
            }
        };
    }

    /**
     * Rebuilds through the Parcel constructor. The event is never written, so restored items
     * always have a null line event.
     */
    public static final Creator<LineItem> CREATOR = new Creator<LineItem>() {
        @Override
        public LineItem createFromParcel(Parcel source) {
            return new LineItem(source);
        }

        @Override
        public LineItem[] newArray(int size) {
            return new LineItem[size];
        }
    };
}
