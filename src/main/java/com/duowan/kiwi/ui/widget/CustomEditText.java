/*
 * Edit field with a fixed left icon and a clear icon on the right that is shown only while the
 * field has text. A TextWatcher tells an optional IEditStatus listener about each change and then
 * refreshes the drawables. A touch released near the right edge empties the field and calls the
 * listener's clear. Until a listener is set, changes only update the drawables.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.duowan.biz.util.accessibility.EditTextAccessibility;
import com.dallevex.mtp.utils.StringUtils;

public class CustomEditText extends EditText{
    public static final String TAG = "CustomEditText";
    public Drawable imgAble;
    public Drawable imgInable;
    public Drawable leftIcon;
    public Context mContext;
    public IEditStatus mEditStatus;

    /**
     * onEmptyStateChanged runs on every change, not only when emptiness flips, and always before
     * afterTextChanged.
     */
    public interface IEditStatus {
        void afterTextChanged(Editable s);

        void onEmptyStateChanged(boolean currentStateIsEmpty);

        void clear();
    }

    public CustomEditText(Context context) {
        super(context);
        mContext = context;
        initialize();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initialize();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initialize();
    }


    public final void initialize() {
        leftIcon = mContext.getResources().getDrawable(2131236753);
        imgAble = mContext.getResources().getDrawable(2131235370);
        setAccessibilityDelegate(new EditTextAccessibility());
        this.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if(mEditStatus!=null){
                    if(StringUtils.isNullOrEmpty(s.toString())){
                        mEditStatus.onEmptyStateChanged(true);
                        mEditStatus.afterTextChanged(s);
                    }else{
                        mEditStatus.onEmptyStateChanged(false);
                        mEditStatus.afterTextChanged(s);
                    }
                }
                updateCompoundDrawables();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        });
         // Run once here so text the super constructor set from XML, before the watcher existed,
         // gets the matching drawables.
         this.updateCompoundDrawables();
    }


        /**
         * A length of 0 shows only the left icon; any text adds imgAble at the right end.
         */
        public final void updateCompoundDrawables() {
            if (this.length() < 1) {
                this.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, null, null);
            } else {
                this.setCompoundDrawablesWithIntrinsicBounds(leftIcon, null, imgAble, null);
            }
        }


    public void setEditStatus(IEditStatus editStatus){
        mEditStatus = editStatus;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
       // Only the X coordinate is tested, against the right 100px of the global visible rect: for
       // right = 1080, a release at X between 981 and 1079 clears the field. The event still goes
       // to super afterwards.
       if (imgAble != null && event.getAction() == MotionEvent.ACTION_UP) {

            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            getGlobalVisibleRect(rect);
            // the clear area is the rightmost 100px of the visible field
            rect.left = rect.right - 100;
            if (eventX < rect.right && eventX > rect.left) {
                // Emptying the field fires the watcher first, which calls
                // onEmptyStateChanged(true) and afterTextChanged; clear is called after that.
                setText("");

                if(mEditStatus!=null){
                    mEditStatus.clear();
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
