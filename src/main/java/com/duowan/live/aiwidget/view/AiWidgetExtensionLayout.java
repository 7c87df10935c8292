/*
 * Shows a scrollable row or column of extension options for a selected AI widget inside a
 * FrameLayout. setExtensionLists chooses between two adapters. Widgets that pass
 * isSupportTextEdit2 get text entries read from a textConfig.json file into CustomTextBean items.
 * Other widgets get a bean built from the widget itself, placed ahead of the given extension list.
 * Reading the text config can also store and apply a default choice through AiWidgetConfigStore
 * and ArkUtils. setSelectAiWidget reaches the adapter only when the second kind is active.
 */
package com.duowan.live.aiwidget.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.aiwidget.adapter.AiWidgetExtensionAdapter;
import com.duowan.live.aiwidget.adapter.CustomTextEffectAdapter;
import com.duowan.live.aiwidget.model.CustomTextBean;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtensionBean;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.base.bean.UpdateGiftListFirstInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.AiWidgetConfigStore;
import app.core.AiWidgetMessage;

public class AiWidgetExtensionLayout extends FrameLayout {
    public static final String TAG = "AiWidgetExtensionLayout";
    public Context mContext;
    public View mLayout;
    public RecyclerView mRvAiWidgetExtension;
    public BaseRecyclerAdapter mAdapter;
    public List<Object> mExtBeans;

    public AiWidgetExtensionLayout(@NonNull Context context) {
        this(context, null);
    }

    public AiWidgetExtensionLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Order matters here: inflateLayout sets mLayout, which initRecyclerView searches, and
     * initLayoutManager needs the RecyclerView found there; swapping the calls would hit a null
     * field.
     */
    public AiWidgetExtensionLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
        initRecyclerView();
        initLayoutManager();
    }

    public final void inflateLayout(Context context) {
        mContext = context;
        mLayout = LayoutInflater.from(context).inflate(R.layout.ai_widget_extension_layout, this, true);
    }

    public final void initLayoutManager() {
        int orientation;
        // Orientation is read once, at construction, so a landscape screen gives a vertical list
        // and any other orientation a horizontal one; a later rotation changes nothing unless this
        // view is built again.
        if(getResources().getConfiguration().orientation ==  Configuration.ORIENTATION_LANDSCAPE ){
            orientation = RecyclerView.VERTICAL;
        }else{
            orientation = RecyclerView.HORIZONTAL;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, orientation, false);
        mRvAiWidgetExtension.setLayoutManager(layoutManager);
    }

    public final void initRecyclerView() {
        mRvAiWidgetExtension = mLayout.findViewById(R.id.rv_text_effects_extension);
    }

    /**
     * Each call builds a new list and a new adapter and replaces the RecyclerView's adapter,
     * rather than updating the old one.
     */
    public void setExtensionLists(AiWidget aiWidget, List<AiWidgetExtensionBean> aiWidgetExtensionBeans) {
        if (aiWidget == null) {
            setVisibility(INVISIBLE);
            return;
        }

        if (AIWidgetFileUtil.isSupportTextEdit2(aiWidget)) {
            mExtBeans = new ArrayList<>();
            mAdapter = new CustomTextEffectAdapter(getContext());
            mExtBeans.addAll(getCustomTextBeans(aiWidget));
            mAdapter.setDatas(mExtBeans);
            mRvAiWidgetExtension.setAdapter(mAdapter);
            // The text list is shown only with two or more entries; a single entry or an empty
            // config leaves nothing to choose between, so the view is hidden.
            if (mExtBeans.size() > 1) {
                setVisibility(VISIBLE);
            } else {
                setVisibility(INVISIBLE);
            }
        } else {
            // A null list leaves both the visibility and the current adapter as they were.
            if (aiWidgetExtensionBeans != null) {
                if (aiWidgetExtensionBeans.size() > 0) {
                    setVisibility(VISIBLE);
                    // The widget itself becomes the first row, so two extension beans give three
                    // rows.
                    AiWidgetExtensionBean aiWidgetBean = new AiWidgetExtensionBean();
                    aiWidgetBean.setId(String.valueOf(aiWidget.id));
                    aiWidgetBean.setFilePath(aiWidget.filePath);
                    aiWidgetBean.setExtFileUrl(aiWidget.fileUrl);
                    aiWidgetBean.setExtIconUrl(aiWidget.iconUrl);
                    aiWidgetBean.setExtFileName(aiWidget.pasterName);
                    mExtBeans = new ArrayList<>();
                    mExtBeans.add(aiWidgetBean);
                    mAdapter = new AiWidgetExtensionAdapter();
                    mExtBeans.addAll(aiWidgetExtensionBeans);
                    mAdapter.setDatas(mExtBeans);
                    mRvAiWidgetExtension.setAdapter(mAdapter);
                } else {
                    setVisibility(INVISIBLE);
                }
            }
        }

    }

    /**
     * 获取自定义文字贴纸数据
     */
    private List<CustomTextBean> getCustomTextBeans(AiWidget aiWidget) {
        List<CustomTextBean> textBeans = new ArrayList<>();
        String filePath = AIWidgetFileUtil.getAIWidgetFilePath(aiWidget);
        try {
            // textConfig.json must sit directly in the widget's folder; without it an empty list
            // comes back and the caller hides the view.
            File jsonFile = new File(filePath + File.separator + "textConfig.json");
            if (!jsonFile.exists()) {
                return textBeans;
            }
            FileInputStream fileInputStream = new FileInputStream(jsonFile);
            BufferedReader br = new BufferedReader(new InputStreamReader(fileInputStream));
            String str = null;
            StringBuilder builder = new StringBuilder();
            // readLine drops the line breaks, so the lines are joined with no separator before
            // parsing.
            while ((str = br.readLine()) != null) {
                builder.append(str);
            }
            br.close();


            JSONObject jsonObject = new JSONObject(builder.toString());
            if (jsonObject.has("textList")) {
                JSONArray jsonArray = jsonObject.getJSONArray("textList");
                boolean isChecked = false;
                for (int index = 0; index < jsonArray.length(); index++) {
                    JSONObject object = jsonArray.getJSONObject(index);

                    // An entry is marked selected when its id equals the stored text effect
                    // choice; several entries with that id would all be marked.
                    boolean isSelect = object.getInt("id")
                            == AiWidgetConfigStore.getTextEffectExtension();    // 具备默认选中的标志位
                    if (isSelect) {
                        isChecked = true;
                    }
                    // Only id 100 is treated as limited, and only then is the "limit" key read; if
                    // that key is missing, the read throws and the result is emptied.
                    int isLimit = object.getInt("id") == 100 ? 1 : 0;
                    CustomTextBean bean = new CustomTextBean(object.getInt("id"),
                            object.getString("text"),
                            isSelect,
                            isLimit);
                    // 设置限制数量
                    if (isLimit == 1) {
                        int limit = object.getInt("limit");
                        bean.setLimit(limit);
                    }
                    textBeans.add(bean);
                }
                // When no entry matched the stored choice, the first entry becomes the default: it
                // is stored and applied at once through an AiWidgetMessage that carries its text.
                // An empty textList makes get(0) throw, which ends in the catch with an empty
                // list.
                if (!isChecked) {
                    CustomTextBean hasSelectBean = textBeans.get(0);
                    hasSelectBean.setSelected(true);
                    AiWidgetConfigStore.setTextEffectExtension(hasSelectBean.getId());

                    // 去应用默认选中的效果
                    AiWidgetExtraBean aiWidgetExtraBean = new AiWidgetExtraBean(aiWidget.pasterName, aiWidget.desc);
                    AiWidgetMessage aiWidgetMessage = new AiWidgetMessage(aiWidget.filePath, String.valueOf(aiWidget.id), aiWidgetExtraBean);
                    aiWidgetExtraBean.setCustomText(hasSelectBean.getText());
                    ArkUtils.send(aiWidgetMessage);

                    // When id 101 becomes the default, UpdateGiftListFirstInfo is also posted.
                    if (hasSelectBean.getId() == 101) {
                        ArkUtils.send(new UpdateGiftListFirstInfo());
                    }
                }

            }
            return textBeans;
        } catch (Exception e) {
            // Any failure while reading or parsing logs the stack trace and clears the entries
            // already added, so the caller gets either the full list or none.
            L.error(TAG, Log.getStackTraceString(e));
            textBeans.clear();
        }
        return textBeans;
    }


    /**
     * Only the plain extension adapter tracks a selected widget; with the text effect adapter, or
     * before any adapter is set, the call does nothing.
     */
    public void setSelectAiWidget(AiWidget mAiWidget) {
        if (mAdapter instanceof AiWidgetExtensionAdapter) {
            ((AiWidgetExtensionAdapter) mAdapter).setSelectAiWidget(mAiWidget);
        }
    }


}
