/*
 * An EditText that tells each registered listener when the user chooses select all, cut, copy or
 * paste from its text context menu. Listeners run before the platform acts on the choice, so the
 * text and clipboard are still unchanged when they are called. Menu ids other than these four
 * reach the platform with no callback.
 */
package com.duowan.kiwi.im.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class MenuMonitorEditText extends EditText {

    public interface MenuClickListener {
        void onSelectAll();
        void onCut();
        void onCopy();
        void onPaste();
    }

    /**
     * Public and filled through setOnMenuClickListener, which skips null. Whether a listener added
     * twice is called twice depends on ListUtils.add.
     */
    public List<MenuClickListener> listeners = new ArrayList<MenuClickListener>();

    public MenuMonitorEditText(Context context) {
        super(context);
    }

    public MenuMonitorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuMonitorEditText(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Listeners run in the order they were added. The loop comes before the super call, so a
        // listener sees the state from before the action.
        switch (id) {
        case android.R.id.selectAll:
            for (MenuClickListener l : listeners) {
                l.onSelectAll();
            }
            break;
        case android.R.id.cut:
            for (MenuClickListener l : listeners) {
                l.onCut();
            }
            break;
        case android.R.id.copy:
            for (MenuClickListener l : listeners) {
                l.onCopy();
            }
            break;
        case android.R.id.paste:
            for (MenuClickListener l : listeners) {
                l.onPaste();
            }
            break;
        default:
            break;
        }
        // The platform still does the menu action, and its result is returned unchanged, so
        // listeners only observe and cannot cancel it.
        return super.onTextContextMenuItem(id);
    }

	
    /**
     * 设置菜单的监听器
     */
    public void setOnMenuClickListener(MenuClickListener l) {
        // 校验参数
        if (l == null) {
            // A null listener is ignored, so the callback loops never see a null entry.
            return;
        }
		ListUtils.add(listeners, l);
    }

}
