package app.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.conventional.adapter.PluginStickerMultilineListAdapter;
import com.dallevex.live.conventional.view.canvasdrawer.sticker.MultiLineStickerItem;
import com.dallevex.live.textwidget.api.IInputViewCallback;
import com.dallevex.live.textwidget.bean.PluginStickerInfo;
import com.dallevex.live.textwidget.utils.helper.CheckTextHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Input panel of the multi-line sticker: one box per line (PluginStickerMultilineListAdapter),
 * "add line", cancel and confirm. Confirm joins the non-empty lines with
 * MultiLineStickerItem.LINE_SPLIT into the sticker's text, runs the text check when asked, and
 * sends the sticker as a StickerItem, then closes; cancel (or a tap outside the panel) closes.
 * selectEditText is the box being edited, set by the adapter.
 */
public class StickerController implements View.OnClickListener, ISticker.Callback {

    /**
     * At most this many lines; a guess (the tree does not spell the limit out).
     */
    public static final int MAX_LINE_COUNT = 5;

    public static EditText selectEditText;

    public Context context;
    public View rootView;
    public PluginStickerInfo stickerInfo;
    public IInputViewCallback callback;
    public PluginStickerMultilineListAdapter adapter;
    public final List<String> lines = new ArrayList<>();
    public TextView addButton;
    public TextView confirmButton;
    public TextView cancelButton;
    public boolean needsCheck;
    public boolean checking;

    public void setStickerInfo(PluginStickerInfo stickerInfo) {
        this.stickerInfo = stickerInfo;
    }

    public void setCallback(IInputViewCallback callback) {
        this.callback = callback;
    }

    /**
     * Builds the panel into rootView (a ViewGroup; a new FrameLayout when null) and fills the
     * boxes from the sticker's text. calCheck decides whether confirm runs the text check.
     */
    public View createView(Context context, View rootView, boolean calCheck) {
        this.context = context;
        this.needsCheck = calCheck;
        if (!(rootView instanceof ViewGroup)) {
            rootView = new FrameLayout(context);
        }
        this.rootView = rootView;
        ViewGroup root = (ViewGroup) rootView;

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dp(12);
        panel.setPadding(padding, padding, padding, padding);
        // Taps on the panel only hide the keyboard; taps outside it close the view.
        panel.setOnClickListener(this);

        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PluginStickerMultilineListAdapter(context);
        list.setAdapter(adapter);
        panel.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER_VERTICAL);
        addButton = button(context, "+");
        cancelButton = button(context, context.getString(android.R.string.cancel));
        confirmButton = button(context, context.getString(android.R.string.ok));
        buttons.addView(addButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        panel.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp(320));
        panelParams.gravity = Gravity.BOTTOM;
        root.addView(panel, panelParams);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewInflater.hideKeyboard(selectEditText);
                closeView();
            }
        });

        adapter.setOnDeleteClickListener(new PluginStickerMultilineListAdapter.OnDeleteClickListener() {
            @Override
            public void onDelete(int position) {
                // One box always stays.
                if (lines.size() > 1 && position >= 0 && position < lines.size()) {
                    adapter.removeData(position);
                    updateAddButton();
                }
            }
        });
        adapter.setOnTextChangeClickListener(new PluginStickerMultilineListAdapter.OnTextChangeClickListener() {
            @Override
            public void onTextChange(int position, String content) {
                if (position >= 0 && position < lines.size()) {
                    lines.set(position, content);
                }
            }
        });
        addButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        restoreInput();
        return rootView;
    }

    private static TextView button(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        int padding = DensityUtil.dp(10);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    public final void restoreInput() {
        lines.clear();
        if (stickerInfo != null && !TextUtils.isEmpty(stickerInfo.text)) {
            lines.addAll(Arrays.asList(stickerInfo.text.split(MultiLineStickerItem.LINE_SPLIT)));
        }
        while (lines.size() > MAX_LINE_COUNT) {
            lines.remove(lines.size() - 1);
        }
        if (lines.isEmpty()) {
            lines.add("");
        }
        adapter.setData(lines);
        updateAddButton();
    }

    private void updateAddButton() {
        addButton.setEnabled(lines.size() < MAX_LINE_COUNT);
        addButton.setAlpha(lines.size() < MAX_LINE_COUNT ? 1f : 0.4f);
    }

    /**
     * Ignored while a text check is pending.
     */
    public final void submit() {
        if (checking || stickerInfo == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String line : lines) {
            String trimmed = line == null ? "" : line.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            if (text.length() > 0) {
                text.append(MultiLineStickerItem.LINE_SPLIT);
            }
            text.append(trimmed);
        }
        stickerInfo.text = text.toString();
        if (needsCheck) {
            checking = true;
            CheckTextHelper.checkText(stickerInfo.text, this);
        } else {
            checkTextResult(true);
        }
    }

    @Override
    public void checkTextResult(boolean pass) {
        if (needsCheck && !checking) {
            return;
        }
        checking = false;
        if (pass) {
            ArkUtils.send(new StickerItem(stickerInfo));
            closeView();
        }
    }

    public void closeView() {
        checking = false;
        if (callback != null) {
            callback.onViewClose();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == confirmButton) {
            ViewInflater.hideKeyboard(selectEditText);
            submit();
        } else if (view == cancelButton) {
            ViewInflater.hideKeyboard(selectEditText);
            closeView();
        } else if (view == addButton) {
            if (lines.size() < MAX_LINE_COUNT) {
                adapter.addData(lines.size(), "");
                updateAddButton();
            }
        } else {
            ViewInflater.hideKeyboard(selectEditText);
        }
    }

    /**
     * Drops the context, root, callback and the edited box.
     */
    public void release() {
        if (adapter != null) {
            adapter.onDestroy();
        }
        selectEditText = null;
        context = null;
        rootView = null;
        callback = null;
    }
}
