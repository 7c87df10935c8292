/*
 * Routes clicks on row views to one abstract callback. Rows store a GeneralData as the view tag,
 * and onClick passes it to onGeneralClick when its type is DEFAULT. onLongClick reads the tag but
 * dispatches nothing.
 */
package com.duowan.live.common.generallistcenter;

import android.view.View;

import app.core.GeneralItem;

public abstract class GeneralClickEvent implements View.OnClickListener, View.OnLongClickListener {

    public static class GeneralData {
        public enum Type {
            DEFAULT,
        }

        public Type type = Type.DEFAULT;

        public Object data = null;

        /**
         * The GeneralItem argument is not stored by any constructor; only the type and the payload
         * are kept, and pos is also dropped.
         */
        public GeneralData(GeneralItem vm, Object obj) {
            type = Type.DEFAULT;
            data = obj;
        }

        public GeneralData(Type type, GeneralItem vm, Object obj, int pos) {
            this.type = type;
            data = obj;
        }

        public GeneralData(Type type, GeneralItem vm, Object obj) {
            this.type = type;
            data = obj;
        }
    }

    public abstract void onGeneralClick(View v, GeneralData e);

    @Override
    public void onClick(View v) {
        // Views with no tag, or a tag that is not GeneralData, are ignored.
        Object tag = v.getTag();
        if (tag != null && tag instanceof GeneralData) {
            GeneralData data = (GeneralData) tag;
            switch (data.type) {
                case DEFAULT:
                    onGeneralClick(v, data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Object tag = v.getTag();
        if (tag != null && tag instanceof GeneralData) {
            GeneralData data = (GeneralData) tag;
            switch (data.type) {
                default:
                    break;
            }
        }
        // Returns true even though nothing is dispatched, so every long click counts as handled.
        return true;
    }
}
