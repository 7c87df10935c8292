/*
 * Serves as the Android text view behind EmojiText. It keeps a reference to its owning component,
 * which updateComponent can swap, and sends background colors through a background manager.
 */
package com.dallevex.mobile.hybrid.lizard.components.emojitext;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.dallevex.lizard.component.IComponentView;
import com.dallevex.lizard.component.LZViewBackgroundManager;
import com.dallevex.lizard.component.manager.LZComponent;

public class HYLZTextView extends TextView implements IComponentView<LZComponent<HYLZTextView>> {

    public static final String TAG = "LizardTextView";
    public LZViewBackgroundManager mBackgroundManager;
    public LZComponent<HYLZTextView> mComponent;

    public HYLZTextView(Context context, LZComponent<HYLZTextView> component) {
        super(context);
        this.mComponent = component;
        init();
    }

    private void init() {
        // Created in the constructor, before any setBackgroundColor call can reach it.
        mBackgroundManager = new LZViewBackgroundManager(this);
        // Vertically centered by default; setTextAlign replaces this gravity.
        setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    public LZComponent<HYLZTextView> getComponent() {
        return mComponent;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Sends the color through the manager instead of TextView's own background handling.
        mBackgroundManager.setBackgroundColor(color);
    }

    public void setTestID(String testID) {
        // The test id is stored as the content description.
        setContentDescription(testID);
    }

    @Override
    public void updateComponent(LZComponent<HYLZTextView> component) {
        this.mComponent = component;
    }

}
