/*
 * Builds and drives a text-entry panel for a text sticker. createView inflates the panel or reuses
 * a given root view, and reads mConfig and the PluginInfo passed to setPluginInfo to choose
 * single-line or three-line editing, the length limit, the hint, and whether the color and font
 * grids appear. Edits flow through afterTextChanged, which either refreshes the count label or
 * rewraps multi-line text. Submitting with the OK button or the Enter key copies the selected
 * color, stroke color and font path into the PluginInfo, then optionally waits for an asynchronous
 * text check that reports to checkTextResult. checkTextResult picks the final text, notifies
 * IInputTextCallback and closes through IInputViewCallback. mConfig and setPluginInfo must be set
 * before createView, because createView reads them only once.
 */
package com.dallevex.live.textwidget.view;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.LineHeightSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.GetPresenterResourceRsp;
import com.duowan.HUYA.PresenterResourceConf;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.aimodule.manager.AimoduleManager;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.adapter.ItemViewHolder;
import com.dallevex.live.bean.PluginInfo;
import com.dallevex.live.beauty.base.api.ISticker;
import com.dallevex.live.conventional.utils.giftemoji.GiftEmoji;
import com.dallevex.live.conventional.view.GiftEmojiLayout;
import com.dallevex.live.conventional.view.GiftEmojiManager;
import com.dallevex.live.ns.rxjava.WupObserver;
import com.dallevex.live.textwidget.R;
import com.dallevex.live.textwidget.adapter.TypefaceAdapter;
import com.dallevex.live.textwidget.api.IInputTextCallback;
import com.dallevex.live.textwidget.api.IInputViewCallback;
import com.dallevex.live.textwidget.utils.helper.CheckTextHelper;
import com.dallevex.live.textwidget.utils.helper.TypefaceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.core.DisplayUtil;
import app.core.FontInfo;
import app.core.GiftTextLengthFilter;
import app.core.GiftTypeSelectedEvent;
import app.core.ViewInflater;
import app.core.MagicsStateHolder;
import app.core.ResourceRequests;

public class LBTextStrokeInputLayout implements View.OnClickListener, ISticker.Callback, TextWatcher, View.OnKeyListener {

    /**
     * Tag used when logging font request errors in loadPresenterFonts.
     */
    public static String TAG = LBTextStrokeInputLayout.class.getSimpleName();
    /**
     * Compared against PluginInfo.type; TYPE_MULTI_LINE switches the editor into three-line mode,
     * and any other type counts as single-line.
     */
    private static final int TYPE_COMMON = 0;
    private static final int TYPE_MULTI_LINE = 8;
    /**
     * Decided in createView from mLimitMode; it selects the default limit (40 or 20) and which
     * default string getDefaultText returns.
     */
    private boolean mLongText = true;
    /**
     * Captured once in createView and used by adjustPanelHeight to pick the panel height for the
     * orientation.
     */
    private boolean mLandscape = false;
    private ImageView mFontButton, mColorButton;

    /**
     * When true, submitText sends the text to CheckTextHelper and waits for checkTextResult; when
     * false, the result is treated as passed at once.
     */
    private boolean mNeedCheck;
    /**
     * Set by switchPanel; the edit text touch listener reads it to decide whether a tap should
     * close a panel.
     */
    private boolean mPanelOpen = false;
    /**
     * Blocks repeated submits while a check is pending; only a failed check clears it again.
     */
    private boolean mChecking;

    private View mRootView;

    private Context mContext;

    private EditText mEditText;

    private PluginInfo mPluginInfo;

    private TextView mCountText;

    private IInputViewCallback mViewCallback;

    private IInputTextCallback mTextCallback;

    private View mColorPanel;

    private LinearLayout mFontPanel;

    /**
     * Trimmed text captured at submit time, keeping its newlines, and read later by
     * checkTextResult to build the final text.
     */
    private String mLastText;

    /**
     * Limit measured by GiftEmoji.getGiftTextLength and shown as the count label's denominator; a
     * negative value means no limit.
     */
    private int mMaxLength;

    /**
     * Null when the color grid is hidden, so each use checks it first.
     */
    private ColorAdapter mColorAdapter;

    /**
     * Null when the font grid is hidden; applyTypeface and submitText check it before use.
     */
    private TypefaceAdapter mTypefaceAdapter;

    private GridView mGridView;

    private GiftEmojiManager mEmojiManager;

    /**
     * Derived in setPluginInfo; createView and afterTextChanged branch on it.
     */
    private boolean mMultiLine;

    /**
     * Scratch list for the multi-line rewrap, cleared before and after each pass so no lines carry
     * over between edits.
     */
    private List<String> mPendingLines = new ArrayList<>();

    /**
     * Optional settings read by createView, shouldShowColorList, shouldShowFontList and
     * checkTextResult; a null config behaves like all modes MODE_UNSET, except that
     * checkTextResult then keeps empty input empty for every type.
     */
    public InputConfig2 mConfig;

    public void onDismiss() {
    }

    public static class InputConfig2 {

        /**
         * Mode values are compared with == wherever a field of this config is read.
         */
        public static int MODE_UNSET = 0;
        public static int MODE_CUSTOM = 1;
        public static int MODE_NONE = -1;
        /**
         * Pass {@link #MODE_UNSET} to use default color panel
         * Pass {@link #MODE_NONE} to hide
         * Pass {@link #MODE_CUSTOM} to show
         */
        public int mColorMode = MODE_UNSET;
        /**
         * Pass {@link #MODE_UNSET} or {@link #MODE_CUSTOM} to show font panel
         * Pass {@link #MODE_NONE} to hide
         */
        public int mFontMode = MODE_UNSET;
        /**
         * Pass {@link #MODE_UNSET} or {@link #MODE_CUSTOM} to use the long text limit and default text
         * Pass {@link #MODE_NONE} to use the short text limit and default text
         */
        public int mLimitMode = MODE_UNSET;
        /**
         * custom limit size; 0 uses the default limit, a negative value removes the limit
         */
        public int mMaxLength = 0;
        /**
         * Pass {@link #MODE_UNSET} to use default hint text
         * Pass {@link #MODE_NONE} to show blank hint
         * Pass {@link #MODE_CUSTOM} to custom hint text from {@link #mText}
         */
        public int mTextMode = MODE_UNSET;
        /**
         * custom hint text
         */
        public String mText;

        /**
         * Decides whether an empty input is replaced by the default text on submit.
         * Pass {@link #MODE_NONE} to keep empty input empty
         * Pass {@link #MODE_CUSTOM} to replace empty input with the default text
         */
        public int mInputMode = MODE_UNSET;


    }

    /**
     * A palette entry holding resource ids; the fill and stroke ids are turned into color ints
     * only at submit or selection time.
     */
    public static class ColorItem {
        public int mColorRes;
        public int mStrokeColorRes;
        public int mIconRes;

        /**
         * Uses the shared selected-marker drawable as the icon.
         */
        public ColorItem(int colorRes, int strokeColorRes) {
            mColorRes = colorRes;
            mStrokeColorRes = strokeColorRes;
            mIconRes = R.drawable.hy_text_widget_color_selected;
        }

        public ColorItem(int colorRes, int strokeColorRes, int iconRes) {
            mColorRes = colorRes;
            mStrokeColorRes = strokeColorRes;
            mIconRes = iconRes;
        }
    }

    /**
     * Builds eleven entries, all sharing one stroke color resource; their order defines the
     * indices stored in ColorAdapter.mSelectedIndex, so index 0 is the fallback when no color
     * matches.
     */
    private List<ColorItem> getColorList() {
        List<ColorItem> colorRes = new ArrayList<>();
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_white, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_orange, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_yellow, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_green, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_cyan, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_blue, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_purple, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_black, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_red, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_green_2, R.color.color_242424));
        colorRes.add(new ColorItem(R.color.hy_text_widget_color_blue_2, R.color.color_242424));
        return colorRes;
    }


    /**
     * A single built-in entry whose path the shown code never sets; remote fonts are appended
     * after it by loadPresenterFonts.
     */
    private List<FontInfo> getDefaultTypefaceList() {
        List<FontInfo> data = new ArrayList<>();
        data.add(new FontInfo("系统字体"));
        return data;
    }

    public void setViewCallback(IInputViewCallback viewCallback) {
        mViewCallback = viewCallback;
    }

    public void setTextCallback(IInputTextCallback textCallback) {
        mTextCallback = textCallback;
    }

    /**
     * Black fill, white stroke, empty text and TYPE_COMMON; setPluginInfo falls back to this when
     * given null.
     */
    public static PluginInfo createDefaultPluginInfo() {
        PluginInfo pluginInfo = new PluginInfo();
        pluginInfo.color = Color.BLACK;
        pluginInfo.strokeColor = Color.WHITE;
        pluginInfo.text = "";
        pluginInfo.position = 1;
        pluginInfo.type = TYPE_COMMON;
        return pluginInfo;
    }

    /**
     * Same defaults, but the text is set to the long or short default string.
     */
    public static PluginInfo createPluginInfo(boolean isLongText) {
        PluginInfo pluginInfo = createDefaultPluginInfo();
        pluginInfo.text = getDefaultText(isLongText);
        return pluginInfo;
    }

    /**
     * Uses the global application context, so it works before createView has stored mContext.
     */
    public static String getDefaultText(boolean isLongText) {
        String defaultText = ArkValue.gContext.getResources().getString(isLongText ? R.string.common_text_default_gameroom_entrance : R.string.common_text_default);
        return defaultText;
    }

    /**
     * Must run before createView, because mMultiLine decides the editor mode and mPluginInfo
     * decides the initial text, color and font.
     */
    public void setPluginInfo(PluginInfo pluginInfo) {
        mPluginInfo = pluginInfo;
        if (mPluginInfo == null) {
            mPluginInfo = createDefaultPluginInfo();
        }
        mMultiLine = mPluginInfo.type == TYPE_MULTI_LINE;
    }

    /**
     * Scans the palette comparing resolved color ints; if no entry matches, mSelectedIndex keeps
     * its previous value (0 at first). The early return means the text color is not applied at all
     * while the color grid is hidden.
     */
    private void selectColor(int color) {
        if (mRootView == null || mContext == null || mColorAdapter == null) {
            return;
        }
        Resources res = mContext.getResources();
        for (int index = 0; index < mColorAdapter.getDataList().size(); index++) {
            if (color == res.getColor(mColorAdapter.getDataList().get(index).mColorRes)) {
                mColorAdapter.mSelectedIndex = index;
                break;
            }
        }
        mEditText.setTextColor(color);

    }

    /**
     * Objects.equals lets a null path match an entry whose path is null; with no match, the
     * selected index is left unchanged, but the typeface is still applied from the path.
     */
    private void applyTypeface(String path) {
        if (mTypefaceAdapter == null) {
            return;
        }
        List<FontInfo> list = mTypefaceAdapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (Objects.equals(list.get(i).path, path)) {
                mTypefaceAdapter.setSelectedIndex(i);
                break;
            }
        }
        mEditText.setTypeface(TypefaceUtils.getTypeface(path));
    }

    /**
     * Sets a 15-unit size converted by DisplayUtil.toPixels, and installs an editable factory so
     * every buffer the EditText creates carries one FontMetricsSpan over all its text. Each line
     * then keeps the metrics of that size, whatever emoji spans it holds.
     */
    private void setupEditText() {
        float textSize = DisplayUtil.toPixels(mContext, 15);
        FontMetricsSpan fontMetricsSpan = new FontMetricsSpan(textSize);
        mEditText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mEditText.setEditableFactory(new Editable.Factory() {
            @Override
            public Editable newEditable(CharSequence source) {
                Editable editableText = super.newEditable(source);
                // SPAN_INCLUSIVE_INCLUSIVE makes the span grow when text is typed at either end,
                // so new characters stay covered.
                editableText.setSpan(fontMetricsSpan, 0, source.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                return editableText;
            }
        });
    }

    /**
     * Returns the given or newly inflated root after wiring every control. Adapters are created
     * before bindInitialText, so selectColor and applyTypeface can mark the plugin's color and
     * font in them.
     */
    public View createView(Context ctx, View rootView, boolean needCheck) {
        if (rootView == null) {
            rootView = LayoutInflater.from(ctx).inflate(R.layout.hy_text_widget_stroke_panel, null, false);
        }
        Configuration config = ctx.getResources().getConfiguration();
        boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        mLandscape = isLandscape;
        mNeedCheck = needCheck;
        mRootView = rootView;
        mContext = ctx;
        //ok
        View okBtn = rootView.findViewById(R.id.im_ok);
        okBtn.setOnClickListener(this);

        View closeBtn = rootView.findViewById(R.id.im_close);
        closeBtn.setOnClickListener(this);

        mCountText = rootView.findViewById(R.id.text_input_count);
        mEditText = rootView.findViewById(R.id.edit_text);
        mEditText.addTextChangedListener(this);
        setupEditText();

        mFontButton = rootView.findViewById(R.id.im_font);
        mFontPanel = rootView.findViewById(R.id.font_panel);
        mFontButton.setOnClickListener(this);

        mColorButton = rootView.findViewById(R.id.im_color);
        mColorPanel = rootView.findViewById(R.id.color_panel);
        mColorButton.setOnClickListener(this);

        mGridView = rootView.findViewById(R.id.gridView);

        // Null means no custom hint, so the branches below choose the default for the mode.
        String hint = null;
        InputConfig2 config2 = mConfig;
        if (config2 != null) {
            // Example: mLimitMode MODE_NONE gives mLongText false, and with mMaxLength 0 the limit
            // becomes 20.
            if (config2.mLimitMode != InputConfig2.MODE_UNSET) {
                mLongText = config2.mLimitMode == InputConfig2.MODE_CUSTOM;
            } else {
                mLongText = true;
            }
            // Zero is always replaced by a default here, so mMaxLength is never 0 after this
            // block.
            if (config2.mMaxLength == 0) {
                mMaxLength = mLongText ? 40 : 20;
            } else {
                mMaxLength = config2.mMaxLength;
            }
            if (config2.mTextMode == InputConfig2.MODE_NONE) {
                hint = "";
            } else if (config2.mTextMode == InputConfig2.MODE_CUSTOM) {
                hint = config2.mText;
            }
        } else {
            // With no config, the editor behaves as long text with a 40-unit limit.
            mLongText = true;
            mMaxLength = mLongText ? 40 : 20;
        }
        // Multi-line mode allows three visible lines, hides the counter, and installs neither a
        // length filter nor the Enter-key listener; wrapping is enforced in afterTextChanged
        // instead.
        if (mMultiLine) {
            mEditText.setSingleLine(false);
            mEditText.setMaxLines(3);
            mCountText.setVisibility(View.GONE);
            if (hint == null) {
                mEditText.setHint(mContext.getResources().getString(R.string.common_text_code_edittext_hint));
            } else {
                mEditText.setHint(hint);
            }
        } else {
            // In single-line mode, onKey is registered so that Enter submits the text.
            mEditText.setSingleLine(true);
            mEditText.setOnKeyListener(this);
            mEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            mEditText.setMaxLines(1);
            if (hint == null) {
                // The short hint has the limit formatted into it; for example, mMaxLength 20
                // inserts 20.
                hint = mLongText ? mContext.getResources().getString(R.string.common_text_default_gameroom_entrance) : String.format(Locale.CHINA, mContext.getResources().getString(R.string.common_text_limit_max), mMaxLength);
            }
            // A negative limit hides the counter, blanks the hint and installs no filter.
            if (mMaxLength < 0) {
                mCountText.setVisibility(View.GONE);
                hint = "";
            } else if (mMaxLength > 0) {
                // The filter receives the same limit that the count label shows.
                mEditText.setFilters(new InputFilter[]{new GiftTextLengthFilter(mMaxLength)});
            }
            mEditText.setHint(hint);
        }

        RecyclerView colorListView = rootView.findViewById(R.id.color_list);
        boolean landscape = isLandscape();
        boolean hasColor = shouldShowColorList();
        if (hasColor) {

            mColorAdapter = new ColorAdapter();
            mColorAdapter.setDatas(getColorList());
            // indexOf falls back to identity, since ColorItem defines no equals; info comes from
            // this same list, so the index is found.
            mColorAdapter.setOnItemClick(new BaseRecyclerAdapter.OnItemClick<ColorItem>() {
                @Override
                public void onItemClick(ColorItem info, int position) {
                    mColorAdapter.mSelectedIndex = mColorAdapter.getDataList().indexOf(info);
                    mColorAdapter.notifyDataSetChanged();
                    mEditText.setTextColor(mContext.getResources().getColor(info.mColorRes));
                }
            });
            colorListView.setAdapter(mColorAdapter);

            // Eleven colors fit one row of 13 in landscape, or wrap as 8 plus 3 in portrait.
            int spanCount = landscape ? 13 : 8;
            colorListView.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        } else {
            colorListView.setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_pencil_color).setVisibility(View.GONE);
        }

        RecyclerView typefaceList = rootView.findViewById(R.id.typeface_list);
        boolean hasFont = shouldShowFontList();
        if (hasFont) {
            mTypefaceAdapter = new TypefaceAdapter();
            // The request runs on an io thread and delivers on the main thread, so onNext runs
            // after createView returns and appends to whatever getDataList returns at that time.
            loadPresenterFonts();
            mTypefaceAdapter.setDatas(getDefaultTypefaceList());
            // Only changes the preview typeface; the adapter's selected index is what submitText
            // later reads.
            mTypefaceAdapter.setApplyListener(new TypefaceAdapter.TypefaceApplyListener() {
                @Override
                public void onTypefaceApplied(FontInfo item) {
                    mEditText.setTypeface(TypefaceUtils.getTypeface(item.path));
                }
            });
            typefaceList.setAdapter(mTypefaceAdapter);

            // Seven font columns in landscape, four in portrait.
            int spanCount = landscape ? 7 : 4;
            typefaceList.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        } else {
            typefaceList.setVisibility(View.GONE);
            rootView.findViewById(R.id.tv_font_title).setVisibility(View.GONE);
        }

        // One button stands for both grids; the color button's visibility is not changed here.
        mFontButton.setVisibility(hasFont || hasColor ? View.VISIBLE : View.GONE);
        bindInitialText();
        setupEmojiPanel();
        return rootView;
    }

    /**
     * Fills the editor from mPluginInfo. For TYPE_COMMON, text equal to the default string is
     * shown as empty so the hint appears instead; other types show their text unchanged.
     */
    private void bindInitialText() {
        String defaultInitText = "";
        // Color stays 0 when there is no plugin info; selectColor then usually finds no match and
        // leaves the selection unchanged.
        int color = 0;
        if (mPluginInfo != null) {
            color = mPluginInfo.color;
            if (mPluginInfo.type == TYPE_COMMON) {
                if (!Objects.equals(getDefaultText(mLongText), mPluginInfo.text)) {
                    defaultInitText = mPluginInfo.text;
                }
            } else {
                defaultInitText = mPluginInfo.text;
            }
        }

        selectColor(color);
        applyCurrentTypeface();

        SpannableString spanString = new SpannableString(defaultInitText);
        // Emoji markers become image spans scaled to the current text size before setText; setText
        // then triggers afterTextChanged.
        GiftEmoji.INSTANCE.tranEmojiScalToSpan(spanString, (int) mEditText.getTextSize());
        mEditText.setText(spanString);
        mEditText.requestFocus();
        // Shows the keyboard 100 ms later; the mContext check skips it if release has run in the
        // meantime.
        ArkValue.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mContext != null) {
                    ViewInflater.showKeyboard(mEditText);
                }
            }
        }, 100);

        // A press on the text closes whichever panel is open and brings the keyboard back;
        // returning false lets the EditText still place the cursor.
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (mPanelOpen) {
                        if (mFontPanel.getVisibility() == View.VISIBLE) {
                            switchPanel(false, mFontPanel, mColorPanel);
                        } else if (mColorPanel.getVisibility() == View.VISIBLE) {
                            switchPanel(false, mColorPanel, mFontPanel);
                        }
                    }
                }
                return false;
            }
        });

        if (!mMultiLine) {
            // Moves the cursor to the end and seeds the counter with the emoji-aware length, since
            // counting by chars would differ.
            mEditText.setSelection(mEditText.getText().length());
            updateCount(GiftEmoji.INSTANCE.getGiftTextLength(defaultInitText));

        }
    }

    /**
     * Sizes the panel, then routes emoji grid clicks into the editor at the cursor; reqDataSource
     * runs after the listener is set.
     */
    private void setupEmojiPanel() {
        adjustPanelHeight();
        mEmojiManager = new GiftEmojiManager();
        mEmojiManager.init(mContext, mGridView);
        mEmojiManager.setGiftEmojiListener(new GiftEmojiLayout.GiftEmojiListener() {
            @Override
            public void onEmojiItemClick(int position, @NotNull GiftTypeSelectedEvent reqData) {
                SpannableString gift = GiftEmoji.INSTANCE.matchTextScalById(reqData.id, (int) mEditText.getTextSize());
                int selectionStart = mEditText.getSelectionStart();
                int selectionEnd = mEditText.getSelectionEnd();
                Editable editableText = mEditText.getEditableText();
                // A negative start means there is no cursor, so the emoji is appended at the end.
                if (selectionStart < 0 ||
                        selectionStart > editableText.length()) {
                    editableText.append(gift);
                } else {
                    if (selectionStart != selectionEnd) {  // 有选中区域内容
                        editableText.replace(selectionStart, selectionEnd, gift);
                    } else {
                        editableText.insert(selectionStart, gift);
                    }
                }
            }
        });
        mEmojiManager.reqDataSource();
    }

    /**
     * Only the color panel's height is set, from a dimension chosen by the orientation captured in
     * createView.
     */
    private void adjustPanelHeight() {
        ViewGroup.LayoutParams params = mColorPanel.getLayoutParams();
        if (params != null) {
            if (mLandscape) {
                params.height = mContext.getResources().getDimensionPixelSize(R.dimen.hy_text_widget_panel_height_land);
            } else {
                params.height = mContext.getResources().getDimensionPixelSize(R.dimen.hy_text_widget_panel_height_port);
            }
            mColorPanel.setLayoutParams(params);
        }
    }

    /**
     * An empty string is passed when there is no plugin info, so entries with a null path do not
     * match.
     */
    private void applyCurrentTypeface() {
        applyTypeface(mPluginInfo != null ? mPluginInfo.typefacePath : "");
    }

    /**
     * Captures the metrics of a default Paint at the given size once. chooseHeight overwrites top,
     * ascent, descent and bottom for every covered line, so larger emoji images cannot change the
     * line height.
     */
    public static class FontMetricsSpan implements LineHeightSpan {

        public Paint.FontMetricsInt mFontMetrics;

        public FontMetricsSpan(float textSize) {
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            mFontMetrics = paint.getFontMetricsInt();
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
            fm.descent = mFontMetrics.descent;
            fm.top = mFontMetrics.top;
            fm.ascent = mFontMetrics.ascent;
            fm.bottom = mFontMetrics.bottom;
        }
    }

    /**
     * Palette grid whose mSelectedIndex (0 by default) is shared by the click handler, selectColor
     * and submitText. The private constructor means only this class creates it.
     */
    public static class ColorAdapter extends BaseRecyclerAdapter<ColorItem> {

        public int mSelectedIndex;

        private ColorAdapter() {
        }

        @Override
        public ViewHolder getViewHolder(View view, int type) {
            return new ViewHolder(view, type, this);
        }

        @Override
        public int getLayoutResource(int type) {
            return R.layout.hy_text_widget_color_item;
        }

        public static class ViewHolder extends ItemViewHolder<ColorItem, ColorAdapter> {
            public ImageView ivColor;
            public ImageView ivStrokeColor;
            public ImageView ivSelected;

            public ViewHolder(View view, int viewType) {
                super(view, viewType);
            }

            @Override
            public void initView(View view) {
                ivColor = view.findViewById(R.id.iv_stroke_color);
                ivStrokeColor = view.findViewById(R.id.iv_square_selected);
                ivSelected = view.findViewById(R.id.iv_radius_selected);
            }

            public ViewHolder(View view, int viewType, ColorAdapter colorAdapter) {
                super(view, viewType, colorAdapter);
            }

            @Override
            public void setData(ColorItem data, int position) {
                // getCallback is the adapter given to the three-argument constructor; only the row
                // matching mSelectedIndex shows its marker, so the list must be refreshed after
                // the index changes.
                ivSelected.setVisibility(getCallback().mSelectedIndex == position ? View.VISIBLE : View.GONE);
                ivSelected.setImageResource(data.mIconRes);
                ivColor.setImageResource(data.mColorRes);
                ivStrokeColor.setImageResource(data.mStrokeColorRes);
            }
        }
    }


    /**
     * mPanelOpen changes at once. Opening hides the keyboard and shows the target panel 100 ms
     * later on the main handler; closing hides both panels immediately and shows the keyboard
     * again.
     */
    private void switchPanel(boolean open, final View targetPanel, final View otherPanel) {
        mPanelOpen = open;
        if (open) {
            ViewInflater.hideKeyboard(mEditText);
            ArkValue.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    otherPanel.setVisibility(View.GONE);
                    targetPanel.setVisibility(View.VISIBLE);
                }
            }, 100);
        } else {
            ViewInflater.showKeyboard(mEditText);
            otherPanel.setVisibility(View.GONE);
            targetPanel.setVisibility(View.GONE);
        }
    }

    private void toggleColorPanel() {
        // Opens the color panel when it is not visible and closes it otherwise, always hiding the
        // font panel.
        boolean isShow = mColorPanel.getVisibility() != View.VISIBLE;
        switchPanel(isShow, mColorPanel, mFontPanel);
    }

    private void toggleFontPanel() {
        // Opens the font panel when it is not visible and closes it otherwise, always hiding the
        // color panel.
        boolean isShow = mFontPanel.getVisibility() != View.VISIBLE;
        switchPanel(isShow, mFontPanel, mColorPanel);
    }

    /**
     * The width argument is the emoji-aware length; for example, 12 with a limit of 40 shows
     * "12/40".
     */
    private void updateCount(int width) {
        mCountText.setText(String.format(Locale.CHINA, "%d/%d", width, mMaxLength));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Multi-line mode splits on newlines, which drops trailing empty parts, and drops empty lines.
     * Any line longer than 10 units is cut into 10-unit pieces at the index mappingTextIndex
     * returns, keeping at most three lines. If each char counts one unit, a 25-char line becomes
     * pieces of 10, 10 and 5. Single-line mode only updates the counter.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (mMultiLine) {
            String originalText = s.toString();
            String[] parent = originalText.split("\n");
            mPendingLines.clear();
            for (String str : parent) {
                if (mPendingLines.size() >= 3) {
                    break;
                }
                GiftEmoji.INSTANCE.mappingTextIndex(str, 10);
                if (GiftEmoji.INSTANCE.getGiftTextLength(str) > 10) {  // 超出10个字，按10个字拆成多行
                    while (GiftEmoji.INSTANCE.getGiftTextLength(str) > 10 && mPendingLines.size() < 3) {
                        int index = GiftEmoji.INSTANCE.mappingTextIndex(str, 10);
                        String newLineStr = str.substring(0, index);
                        if (!TextUtils.isEmpty(newLineStr)) {
                            mPendingLines.add(newLineStr);
                        }
                        str = str.substring(index);
                    }
                    if (!TextUtils.isEmpty(str) && mPendingLines.size() < 3) {
                        mPendingLines.add(str);
                    }
                } else {
                    if (!TextUtils.isEmpty(str)) {
                        mPendingLines.add(str);
                    }
                }
            }
            StringBuilder sb = new StringBuilder();
            if (mPendingLines.size() > 0) {
                for (int i = 0; i < mPendingLines.size() - 1; i++) {
                    sb.append(mPendingLines.get(i)).append("\n");
                }
                sb.append(mPendingLines.get(mPendingLines.size() - 1));
            }
            // A trailing newline is kept while fewer than three lines exist, so the user can start
            // the next line; for example, "abc\n" stays "abc\n".
            if (originalText.endsWith("\n") && mPendingLines.size() < 3) {
                sb.append("\n");
            }
            // setText re-enters this method, but the second pass rebuilds the same string, so the
            // comparison stops the loop.
            if (!sb.toString().equals(s.toString())) {
                SpannableString spanString = new SpannableString(sb);
                GiftEmoji.INSTANCE.tranEmojiScalToSpan(spanString, (int) mEditText.getTextSize());
                mEditText.setText(spanString);
                // The rewrite resets the buffer, so the cursor is moved to the end.
                mEditText.setSelection(spanString.length());
            }
            mPendingLines.clear();
        } else {
            updateCount(s != null ? GiftEmoji.INSTANCE.getGiftTextLength(s) : 0);
        }
    }

    /**
     * TYPE_COMMON replaces empty input with the default text unless the config is null or
     * mInputMode is MODE_NONE; other types replace it only under MODE_CUSTOM. For example, a
     * multi-line sticker with no config submits "". After notifying the text callback, the view
     * closes; a failed check only clears mChecking so the user can retry.
     */
    @Override
    public void checkTextResult(boolean pass) {
        if (pass) {
            String finalText = null;
            if (mPluginInfo != null) {
                if (mPluginInfo.type == TYPE_COMMON) {
                    if (mConfig == null || mConfig.mInputMode == InputConfig2.MODE_NONE) {
                        finalText = mLastText;
                    } else {
                        finalText = TextUtils.isEmpty(mLastText) ? getDefaultText(mLongText) : mLastText;
                    }
                } else {
                    if (mConfig != null && mConfig.mInputMode == InputConfig2.MODE_CUSTOM) {
                        finalText = TextUtils.isEmpty(mLastText) ? getDefaultText(mLongText) : mLastText;
                    } else {
                        finalText = mLastText;
                    }
                }
                mPluginInfo.text = finalText;
            }
            if (mTextCallback != null) {
                mTextCallback.onInputEnter(finalText, mPluginInfo);
            }
            closeView();
        } else {
            mChecking = false;
        }
    }

    /**
     * Only notifies the view callback; hiding or removing the panel is left to it.
     */
    public void closeView() {
        if (mViewCallback != null) {
            mViewCallback.onViewClose();
        }
    }

    /**
     * Reads the selections into mPluginInfo before the check, so checkTextResult only has to set
     * the text; when a grid is hidden, the plugin's existing color or font is kept.
     */
    private void submitText() {
        if (mChecking) {
            return;
        }
        String submitText = mEditText.getText().toString().trim();

        // Creates a plain PluginInfo when setPluginInfo was never called.
        if (mPluginInfo == null) {
            mPluginInfo = new PluginInfo();
        }
        int color = mPluginInfo.color;
        int strokeColor = mPluginInfo.strokeColor;
        String typefacePath = mPluginInfo.typefacePath;
        mLastText = submitText;

        Context context = mContext;
        if (mColorAdapter != null && context != null) {
            Resources resources = context.getResources();
            // mSelectedIndex comes from clicks or selectColor and stays within the eleven palette
            // entries.
            ColorItem item = mColorAdapter.getDataList().get(mColorAdapter.mSelectedIndex);
            color = resources.getColor(item.mColorRes);
            strokeColor = resources.getColor(item.mStrokeColorRes);
        }
        if (mTypefaceAdapter != null) {
            typefacePath = mTypefaceAdapter.getDataList().get(mTypefaceAdapter.getSelectedIndex()).path;
        }
        mPluginInfo.color = color;
        mPluginInfo.strokeColor = strokeColor;
        mPluginInfo.typefacePath = typefacePath;

        if (mNeedCheck) {
            mChecking = true;
            // Newlines are removed only from the text sent for checking; mLastText was captured
            // above and keeps them.
            if (mMultiLine && !TextUtils.isEmpty(submitText)) {
                submitText = submitText.replace("\n", "");
            }
            CheckTextHelper.checkText(submitText, this);
        } else {
            checkTextResult(true);
        }
    }

    /**
     * Drops references to the context, root view and view callback; the delayed keyboard runnable
     * checks mContext for this reason.
     */
    public void release() {
        mContext = null;
        mRootView = null;
        mViewCallback = null;
    }

    /**
     * Requests presenter font resources using the MagicsStateHolder value and the aimodule fetch
     * parameters. Each returned config becomes a FontInfo whose local path is derived from its
     * download URL. The plugin's font is then applied again, so a saved remote font can be
     * selected once it is listed. Errors are only logged, and the built-in entry remains.
     */
    private void loadPresenterFonts() {
        ResourceRequests.getResource((int) MagicsStateHolder.getInstance().getValue(), 0,
                "5", AimoduleManager.getComnFetchParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WupObserver<GetPresenterResourceRsp>() {
                    @Override
                    public void onError(Throwable e) {
                        L.error(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(GetPresenterResourceRsp rsp) {
                        // A null response or config list leaves the font list as it is.
                        if (rsp == null || rsp.vConf == null) return;
                        List<FontInfo> data = mTypefaceAdapter.getDataList();
                        for (PresenterResourceConf conf : rsp.vConf) {
                            FontInfo fontInfo = new FontInfo(conf.sName);
                            fontInfo.downloadLink = conf.sFileUrl;
                            fontInfo.thumbnail = conf.sIconUrl;
                            fontInfo.path = TypefaceUtils.getTypefaceFilePath(fontInfo.downloadLink);
                            data.add(fontInfo);
                        }
                        applyCurrentTypeface();
                        mTypefaceAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Dispatches the four panel buttons by view id.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.im_close) {
            closeView();
        } else if (vid == R.id.im_ok) {
            submitText();
        } else if (vid == R.id.im_font) {
            toggleFontPanel();
        } else if (vid == R.id.im_color) {
            toggleColorPanel();
        }
    }

    /**
     * Registered only in single-line mode; it submits on the ACTION_UP of Enter, so one press
     * submits once, and returns false so the event is not consumed.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            submitText();
        }
        return false;
    }

    /**
     * An explicit color mode wins; otherwise the grid is shown for TYPE_COMMON or TYPE_MULTI_LINE
     * and hidden for other types or when there is no plugin info.
     */
    private boolean shouldShowColorList() {
        if (mConfig != null && mConfig.mColorMode != InputConfig2.MODE_UNSET) {
            return mConfig.mColorMode == InputConfig2.MODE_CUSTOM;
        }
        if (mPluginInfo != null) {
            return mPluginInfo.type == TYPE_COMMON || mPluginInfo.type == TYPE_MULTI_LINE;
        }
        return false;
    }

    /**
     * With an explicit mode, only MODE_CUSTOM shows the grid; MODE_NONE or any other value hides
     * it. An unset mode or a null config shows it.
     */
    private boolean shouldShowFontList() {
        if (mConfig != null && mConfig.mFontMode != InputConfig2.MODE_UNSET) {
            return mConfig.mFontMode == InputConfig2.MODE_CUSTOM;
        } else {
            return true;
        }
    }

    /**
     * Reads the current configuration on each call, unlike mLandscape, which was fixed in
     * createView.
     */
    private boolean isLandscape() {
        return mContext != null && mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
