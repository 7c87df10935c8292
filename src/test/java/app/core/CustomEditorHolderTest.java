package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.duowan.biz.ui.ParentFragment;
import com.duowan.kiwi.props.impl.custom.CustomEditView;
import com.duowan.kiwi.props.impl.custom.EditorDialog;
import com.duowan.kiwi.props.impl.custom.ICustomEditor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomEditorHolderTest {

    /** The gift panel's host page; its own view doesn't matter here. */
    public static class PanelFragment extends ParentFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void editorOpensWithSlotTextAndHandsBackTheConfirmedText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ParentFragment fragment = new PanelFragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "panel").commitNow();

        List<String> confirmed = new ArrayList<>();
        CustomEditorHolder holder = new CustomEditorHolder(fragment, new FrameLayout(activity));
        holder.setOnBtnClickListener(new ICustomEditor.OnBtnClickListener() {
            @Override
            public void onClickCancel() {
                confirmed.add("cancel");
            }

            @Override
            public void onClickBack() {
                confirmed.add("back");
            }

            @Override
            public void onClickConfirm(String text, int index) {
                confirmed.add(text + "@" + index);
            }
        });
        holder.show("生日快乐", 2, "写点什么", true);
        fragment.getChildFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        EditorDialog dialog = (EditorDialog) fragment.getChildFragmentManager().findFragmentByTag("EditorDialog");
        assertNotNull(dialog);
        CustomEditView editView = (CustomEditView) dialog.getView();
        EditText input = editView.mInputView;
        assertEquals("生日快乐", input.getText().toString());
        assertEquals("写点什么", input.getHint().toString());

        input.setText("新年好");
        editView.mBtnConfirm.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, confirmed.size());
        assertEquals("新年好@2", confirmed.get(0));
        assertNull(fragment.getChildFragmentManager().findFragmentByTag("EditorDialog"));
        assertFalse(dialog.isAdded());
    }
}
