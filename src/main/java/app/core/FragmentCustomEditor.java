/*
 * Adapts a Fragment to ICustomEditor. Each show call creates a new EditorDialog in the fragment's
 * child fragment manager and gives it the listener set most recently.
 */
package app.core;

import androidx.fragment.app.Fragment;

import com.duowan.kiwi.props.impl.custom.EditorDialog;
import com.duowan.kiwi.props.impl.custom.ICustomEditor;

public class FragmentCustomEditor implements ICustomEditor {
    public Fragment fragment;

    public OnBtnClickListener onBtnClickListener;
    public FragmentCustomEditor(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void show(String name, int msgCount, String editHint, boolean isFansAbove) {
        EditorDialog editorDialog = new EditorDialog();
        editorDialog.setOnBtnClickListener(onBtnClickListener);
        editorDialog.show(fragment.getChildFragmentManager(), name, editHint, msgCount);
    }

    @Override
    public void setOnBtnClickListener(OnBtnClickListener listener) {
        onBtnClickListener = listener;
    }

    @Override
    public void dismiss() {

    }
}
