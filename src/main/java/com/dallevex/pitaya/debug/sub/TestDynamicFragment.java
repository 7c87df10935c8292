/*
 * Debug screen that lists dynamic configuration key/value pairs and lets the user edit values, add
 * entries, search by key, and then save or reset a locally stored override. On init,
 * initDynamicList builds a sorted list of ConfigEntry objects from keys gathered by reflection and
 * from the remote config result. That list then seeds DynamicConfigAdapter, whose own list holds
 * the edits and additions from then on. Saving turns the adapter list into a map, pushes it into
 * the remote result, stores it as JSON under local_dynamic_config and triggers an immediate query.
 * Resetting removes that stored JSON and queries again, and both actions finish the activity.
 */
package com.dallevex.pitaya.debug.sub;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.google.gson.Gson;
import com.dallevex.mtp.utils.Config;
import com.dallevex.pitaya.debug.BaseDebugFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.core.MapUtils;
import app.core.ListUtils;
import app.core.CollectionUtils;
import app.core.ServiceCenter2;
import app.core.SimpleTextWatcher;

public class TestDynamicFragment extends BaseDebugFragment {
    public static final String TAG = "TestDynamicFragment";
    /**
     * Sorted entries built by initDynamicList and used only to seed the adapter; rows added later
     * through the dialog go only into the adapter's own list.
     */
    public final List<ConfigEntry> mDynamicConfigList = new ArrayList<>();
    public DynamicConfigAdapter mAdapter;
    public RecyclerView mRecyclerView;

    /**
     * Config result fetched in initDynamicList; it stays null when the module returns none, and
     * then Save skips replaceConfigMap but still writes the JSON.
     */
    public IDynamicConfigResult mRemoteConfig;

    @NonNull
    private Map<String, String> getLocalConfigMap() {
        Map<String, String> dynamicConfigMap = new HashMap<>();

        for (ConfigEntry e : mAdapter.mDynamicConfigList) {
            MapUtils.put(dynamicConfigMap, e.key, e.value);
        }
        return dynamicConfigMap;
    }

    /**
     * Must run before the adapter is filled in init, because init hands mDynamicConfigList to the
     * adapter right after creating it; on a null result the method returns early and the list
     * stays empty.
     */
    private void initDynamicList() {
        IDynamicConfigModule dynamicConfigModule = ServiceCenter2.getService(IDynamicConfigModule.class);
        mRemoteConfig = dynamicConfigModule.getConfig();
        if (mRemoteConfig == null) {
            KLog.error(TAG, "mRemoteConfig is null");
            return;
        }

        try {
            // 通过反射收集接口里声明的配置 key
            Class<?> cls = Class.forName("com.duowan.biz.dynamicconfig.api.DynamicConfigInterface");

            Field[] filed = cls.getFields();

            // A set merges keys that appear both as constants and in the remote result, so each
            // key yields exactly one row.
            Set<String> keys = new HashSet<>();
            for (Field f : filed) {
                // Reads each public field's value; a field holding null throws here, and the catch
                // below only logs it, so no entries are added at all.
                String key = f.get(cls).toString();
                // Keeps empty values and any value other than "1", "0" or "true"; for example a
                // constant holding "switch/log" is kept, while one holding "1" is skipped.
                if (TextUtils.isEmpty(key) || (!"1".equals(key) && !"0".equals(key) && !"true".equals(key))) {
                    CollectionUtils.add(keys, key);
                }
            }

            for (Map.Entry<String, String> p : mRemoteConfig.getIteratorSet()) {
                CollectionUtils.add(keys, p.getKey());
            }

            for (String key : keys) {
                // Keys that came only from the constants may have no remote value, and whatever
                // get returns is stored as the entry's value.
                String v = mRemoteConfig.get(key);
                ListUtils.add(mDynamicConfigList, new ConfigEntry(key, v));
            }

            //按 key 排序
            Collections.sort(mDynamicConfigList, (o1, o2) -> o1.key.compareTo(o2.key));
        } catch (Exception e) {
            KLog.error(TAG, e);
        }
    }

    /**
     * addNew appends, so the new row is the last one and the list scrolls there; it stays only in
     * the adapter until Save writes it out.
     */
    public void addNewConfig(ConfigEntry configEntry) {
        mAdapter.addNew(configEntry);
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * Shows a dialog with key and value fields. On confirm an empty key is ignored and a missing
     * value becomes an empty string. A key that is already present is appended as a second row
     * rather than replacing the first.
     */
    public void addNewConfigToLocal() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_add_dynamic_config, null);

        EditText keyEdit = view.findViewById(R.id.et_config_key);
        EditText valueEdit = view.findViewById(R.id.et_config_value);

        KiwiAlert.Builder builder = new KiwiAlert.Builder(getActivity());
        builder.setCustomView(view);
        builder.setPositiveButton("确认");
        builder.setNegativeButton("取消");
        builder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (keyEdit == null || keyEdit.getText() == null) {
                        return;
                    }

                    String value = "";
                    if (valueEdit != null && valueEdit.getText() != null) {
                        value = valueEdit.getText().toString();
                    }

                    String key = keyEdit.getText().toString();

                    if (!TextUtils.isEmpty(key)) {
                        ConfigEntry config = new ConfigEntry(key, value);
                        addNewConfig(config);
                    }
                }
            }
        });

        builder.show();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_test_dynamic;
    }

    @Override
    public void init(View root) {
        KLog.info(TAG, "ENTER");

        initDynamicList();

        findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "RESET");

                // Removing the stored JSON and querying right away drops the local override; any
                // unsaved on-screen edits are discarded because the activity finishes.
                Config.getInstance(BaseApp.gContext).remove("local_dynamic_config");
                ServiceCenter2.getService(IDynamicConfigModule.class).queryImmediately("", false);
                ToastUtil.showToast("重置成功，已触发查询使之生效");
                getActivity().finish();
            }
        });

        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "SAVE");

                Gson gson = new Gson();
                Map<String, String> dynamicConfigMap = getLocalConfigMap();

                // replaceConfigMap runs only when initDynamicList got a result, but the JSON is
                // persisted and the immediate query is triggered either way.
                if (mRemoteConfig != null) {
                    mRemoteConfig.replaceConfigMap(dynamicConfigMap);
                }

                String dynamicConfigMapJson = gson.toJson(dynamicConfigMap);
                Config.getInstance(BaseApp.gContext).setString("local_dynamic_config", dynamicConfigMapJson);
                ServiceCenter2.getService(IDynamicConfigModule.class).queryImmediately("", false);
                ToastUtil.showToast("保存成功，已触发查询使之生效");
                getActivity().finish();
            }
        });

        findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KLog.info(TAG, "ADD");

                addNewConfigToLocal();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.dynamic_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new DynamicConfigAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Seeds the adapter with the list that initDynamicList filled earlier in init; reversing
        // that order would show an empty list.
        mAdapter.addAll(mDynamicConfigList);

        final EditText searchEdit = (EditText) findViewById(R.id.search);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Scrolls to the first entry in list order whose key contains the typed text; for
                // keys "a/x" and "b/x", typing "x" goes to "a/x". Empty text matches any key and
                // scrolls to the first row, while no match sets an error on the field.
                for (ConfigEntry e : mAdapter.mDynamicConfigList) {
                    if (e.key.contains(s)) {
                        int position = ListUtils.indexOf(mAdapter.mDynamicConfigList, e);
                        mRecyclerView.smoothScrollToPosition(position);
                        return;
                    }
                }
                searchEdit.setError("找不到");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Mutable key/value row; the adapter's text watcher writes edited values straight into value,
     * which getLocalConfigMap later reads.
     */
    public static class ConfigEntry {
        public String key;
        public String value;

        public ConfigEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public static class DynamicConfigAdapter extends RecyclerView.Adapter<DynamicConfigAdapter.ConfigViewHolder> {
        public List<ConfigEntry> mDynamicConfigList = new ArrayList<>();

        /**
         * Replaces the adapter's contents with the given entries and redraws every row.
         */
        public void addAll(List<ConfigEntry> dynamicConfigList) {
            ListUtils.clear(mDynamicConfigList);
            ListUtils.addAll(mDynamicConfigList, dynamicConfigList, false);
            notifyDataSetChanged();
        }

        public void addNew(ConfigEntry config) {
            ListUtils.add(mDynamicConfigList, config);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ConfigViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dynamic_config, parent, false);
            return new ConfigViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final ConfigViewHolder holder, int position) {
            // Uses the holder's current adapter position instead of the position argument, and
            // skips binding when no entry exists at it.
            final int adapterPosition = holder.getAdapterPosition();
            ConfigEntry entry = ListUtils.get(mDynamicConfigList, adapterPosition, null);
            if (entry == null) {
                return;
            }
            holder.keyView.setText(entry.key);
            // The previous watcher is detached before setText, so filling in this row's value does
            // not write it into the entry the recycled holder showed before.
            if (holder.valueWatcher != null) {
                holder.valueView.removeTextChangedListener(holder.valueWatcher);
            }
            holder.valueView.setText(entry.value);
            // The tag records which position this EditText was bound to, and the watcher below
            // compares against it so that a recycled view cannot update a stale entry.
            holder.valueView.setTag(adapterPosition);
            holder.valueWatcher = new SimpleTextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Only typing into the focused field changes the entry: text set while the
                    // field is unfocused is ignored, and so are changes after the view has been
                    // rebound to another position.
                    if (holder.valueView.isFocused()
                            && holder.valueView.getTag().equals(adapterPosition)) {
                        entry.value = s.toString();
                    }
                }
            };
            holder.valueView.addTextChangedListener(holder.valueWatcher);
        }

        @Override
        public int getItemCount() {
            return mDynamicConfigList.size();
        }


        public static class ConfigViewHolder extends RecyclerView.ViewHolder {
            public TextView keyView;
            public EditText valueView;
            /**
             * Kept so that onBindViewHolder can remove it on rebind, which means a holder carries
             * at most one value watcher at a time.
             */
            public TextWatcher valueWatcher;

            public ConfigViewHolder(@NonNull View itemView) {
                super(itemView);
                keyView = itemView.findViewById(R.id.tv_config_key);
                valueView = itemView.findViewById(2131304193);
            }
        }
    }
}
