/*
 * Implements the editor interface by delegating. show creates a fragment-backed secondary editor
 * on first use and forwards each call to it. dismiss closes whichever of the primary and secondary
 * editors exist.
 */
package app.core;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.props.impl.custom.ICustomEditor;

/**
 * @Description: 自定义的编辑框持有器
 */

public class CustomEditorHolder implements ICustomEditor {
    public ICustomEditor primaryEditor;
    public ICustomEditor secondaryEditor;
    public final ViewGroup container;
    public final Fragment parentFragment;
    public ICustomEditor.OnBtnClickListener clickListener;

    public CustomEditorHolder(Fragment parentFragment, ViewGroup container) {
        this.parentFragment = parentFragment;
        this.container = container;
    }

    @Override
    public void show(String target, int leftNum, String title, boolean showKeyboard) {
        if (secondaryEditor == null) {
            // The listener is handed over only when the editor is created. Set it before the first
            // show, because later changes to clickListener do not reach an existing editor.
            secondaryEditor = new FragmentCustomEditor(parentFragment);
            secondaryEditor.setOnBtnClickListener(clickListener);
        }
        secondaryEditor.show(target, leftNum, title, showKeyboard);
    }

    @Override
    public void setOnBtnClickListener(ICustomEditor.OnBtnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void dismiss() {
        // Each editor is null-checked, so dismiss before any show does nothing.
        if (primaryEditor != null) {
            primaryEditor.dismiss();
        }
        if (secondaryEditor != null) {
            secondaryEditor.dismiss();
        }
    }
}
