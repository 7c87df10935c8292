/*
 * Switches the menu's content area between a pager of atmosphere lists and an edit panel.
 * attachViewWithCallback must run first: it finds the header views, routes their clicks to onClick
 * and adds the pager. The edit button toggles modes. In pager mode it creates and shows the edit
 * panel; in edit mode it saves the float items, returns to the pager and fires the dismiss
 * listener. Cancel returns to the pager without saving, and an outside tap only fires the dismiss
 * listener.
 */
package com.duowan.live.music.atmosphere.menu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.live.music.atmosphere.AtmosphereCallback;
import com.duowan.live.music.atmosphere.edit.AtmosphereEditContainer;
import com.duowan.live.music.atmosphere.list.AtmospherePagerContainer;

import app.core.ChannelTypeUtils;
import app.core.LiveConfigManager;

public class AtmosphereMenuViewManager implements View.OnClickListener {

    /**
     * True exactly while an edit panel is attached; showEdit sets it and showPager clears it.
     */
    public boolean editing;
    public TextView cancelButton;
    public TextView editButton;
    public TextView titleView;
    public Context context;
    public FrameLayout contentLayout;
    public AtmospherePagerContainer pagerContainer;
    public AtmosphereDismissListener dismissListener;
    public AtmosphereEditContainer editContainer;
    /**
     * Applies only to the edit panel and is set through setDark2; the dark argument of
     * attachViewWithCallback reaches the pager, not this field.
     */
    public boolean dark;

    /**
     * Removes the edit panel and discards it, so unsaved edits are lost and the next showEdit
     * builds a fresh panel.
     */
    public final void showPager() {
        // 移除编辑页
        if (editContainer != null) {
            contentLayout.removeView(editContainer);
            editContainer = null;
            editing = false;
        }
        pagerContainer.setVisibility(View.VISIBLE);

        cancelButton.setVisibility(View.GONE);
        editButton.setText(R.string.atmosphere_edit);

        titleView.setText(R.string.atmosphere_menu_title);
    }

    public void attachView(View v, boolean dark) {
        attachViewWithCallback(v, dark, null);
    }

    public void attachViewWithCallback(View v, boolean dark, AtmosphereCallback callback) {
        View outSide = v.findViewById(R.id.outside_container);
        context = v.getContext();
        titleView = v.findViewById(R.id.atmosphere_title);
        editButton = v.findViewById(R.id.edit_button);
        cancelButton = v.findViewById(R.id.cancel_edit_button);

        outSide.setOnClickListener(this);
        editButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

        contentLayout = v.findViewById(R.id.content_container);
        pagerContainer = new AtmospherePagerContainer(context);
        // The danmu page is hidden when the current live id is of the special channel type.
        boolean showDanmu = !ChannelTypeUtils.isSpecialType(LiveConfigManager.getInstance().getLiveId());
        pagerContainer.initViewPager(showDanmu, dark, callback);
        contentLayout.addView(pagerContainer);
    }

    /**
     * Saving must come before showPager, because showPager drops the reference to the edit panel.
     */
    public final void saveAndDismiss() {
        if (editContainer != null) {
            editContainer.saveFloatItems();
        }
        showPager();

        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public void setDark2(boolean d) {
        dark = d;
    }

    public void setDismissListener(AtmosphereDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public final void showEdit() {
        // Guards against adding a second panel when edit mode is entered again.
        if (editContainer == null) {
            editContainer = new AtmosphereEditContainer(context);
            editContainer.setDark(dark);
            contentLayout.addView(editContainer);
            editing = true;
        }

        pagerContainer.setVisibility(View.GONE);

        cancelButton.setVisibility(View.VISIBLE);
        editButton.setText(R.string.atmosphere_save_edit);
        titleView.setText(R.string.atmosphere_edit_title);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancel_edit_button) {
            showPager();
        } else if (id == R.id.edit_button) {
            // The same button saves and leaves when editing, and enters edit mode otherwise.
            if (editing) {
                saveAndDismiss();
            } else {
                showEdit();
            }
        } else if (id == R.id.outside_container) {
            // Dismisses without saving or leaving edit mode, so any attached edit panel stays in
            // place.
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        }
    }


    public interface AtmosphereDismissListener {
        void onDismiss();
    }
}
