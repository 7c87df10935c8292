package com.duowan.ark.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 延迟查找的 View：第一次 get 时在根（View 或 Activity）中按 id 或 id 名字查找
 */
public class ArkView<T extends View> {

    public final Object mRoot;
    public int mId;
    public String mIdName;
    public T mView;

    public ArkView(Object root, int id) {
        mRoot = root;
        mId = id;
    }

    public ArkView(Object root, String idName) {
        mRoot = root;
        mIdName = idName;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        if (mView == null && mRoot != null) {
            if (mId == 0 && mIdName != null) {
                Context context = mRoot instanceof View ? ((View) mRoot).getContext() : (Context) mRoot;
                mId = context.getResources().getIdentifier(mIdName, "id", context.getPackageName());
            }
            if (mId != 0) {
                if (mRoot instanceof View) {
                    mView = (T) ((View) mRoot).findViewById(mId);
                } else if (mRoot instanceof Activity) {
                    mView = (T) ((Activity) mRoot).findViewById(mId);
                }
            }
        }
        return mView;
    }

    public void setVisibility(int visibility) {
        T view = get();
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public int getVisibility() {
        T view = get();
        return view != null ? view.getVisibility() : View.GONE;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        T view = get();
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void setSelected(boolean selected) {
        T view = get();
        if (view != null) {
            view.setSelected(selected);
        }
    }

    public void setClickable(boolean clickable) {
        T view = get();
        if (view != null) {
            view.setClickable(clickable);
        }
    }

    public void setEnabled(boolean enabled) {
        T view = get();
        if (view != null) {
            view.setEnabled(enabled);
        }
    }

    public boolean isEnabled() {
        T view = get();
        return view != null && view.isEnabled();
    }

    public void setBackgroundColor(int color) {
        T view = get();
        if (view != null) {
            view.setBackgroundColor(color);
        }
    }
}
