/*
 * Holds a navigation source that is either an Android Context or a Fragment, recording which kind
 * in sourceType so callers can branch on isFragment.
 */
package com.draviria.krouter;

import android.content.Context;

import androidx.fragment.app.Fragment;

public class SourceWrapper {
    public Context context;
    public Fragment fragment;

    public enum SouceType {
        CONTEXT,FRAGMENT
    }

    public SourceWrapper( Context context){
        this.context = context;
        sourceType = SouceType.CONTEXT;
    }

    public SourceWrapper( Fragment fragment){
        this.fragment = fragment;
        sourceType = SouceType.FRAGMENT;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * For fragment sources, reads the context from the fragment's activity and caches it in the
     * context field; otherwise, or without a fragment, returns the stored context.
     */
    public Context getContext() {
        if(getSourceType() == SouceType.FRAGMENT && getFragment() != null) {
            context = getFragment().getActivity();
            return getFragment().getActivity();
        }
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SouceType getSourceType() {
        return sourceType;
    }

    public boolean isFragment(){
        return sourceType == SouceType.FRAGMENT;
    }

    public SouceType sourceType;
}
