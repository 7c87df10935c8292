/*
 * Debug screen for one extension. It launches the extension's React Native fragment from a test
 * URL passed in the intent and lists mock panels whose actions feed data into that extension.
 * onCreate builds one OptionDataHolder per known label, sets up the list, then loads the RN
 * fragment, either asynchronously through the dynamic-resource service or locally. Once the
 * fragment is attached, its private bridge is read by reflection and handed to every panel.
 * Picking a row shows that panel and hides the previous one, and a debugging flag in
 * ExtLocalStorage stays raised for the activity's lifetime.
 */
package com.dallevex.live.hyext.mock;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.dynamicres.api.InterceptorCallback;
import com.dallevex.live.ui.BaseFragmentActivity;
import com.dallevex.mtp.utils.Reflect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.CrashSafeListUtil;
import app.core.ExtLocalStorage;
import app.core.HyExtFragmentFactory;
import app.core.ReactExtHelper;
import app.core.ServiceCenter;

public class HyExtExtensionDebugActivity extends BaseFragmentActivity {

    /**
     * Intent extra carrying the extension URL; an empty or missing value closes the screen at
     * once.
     */
    public static final String EXTRA_TEST_URL = "extra_test_url";
    /**
     * Panel labels in list order; each label also serves as its fragment's tag and must match a
     * branch in createMockFragment, or its row is left out.
     */
    public static final String[] mockOpString = new String[]{"Ebs请求", "Observer", "弹幕", "礼物", "Storage", "用户信息"};

    public String mTestUrl;

    public TextView tvRnOpTips;
    public ListView mDebugOptionListView;

    public OptionListAdapter opListAdapter;

    /**
     * Panel currently shown, hidden when another row is picked; null until the first selection.
     */
    public HyExtDebugBaseDataMockFragment lastMockFragment;
    public List<OptionDataHolder> optionDataHolders;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hy_ext_debug_activity_rn_ext_debug);
        // Raised before the URL check, so even an early finish() passes through onDestroy, which
        // lowers the flag again.
        ExtLocalStorage.getInstance().setDebugging(true);
        mTestUrl = getIntent().getStringExtra(EXTRA_TEST_URL);
        if (TextUtils.isEmpty(mTestUrl)) {
            finish();
            return;
        }
        // initData must run before loadDebugFragment, because on the local path attachFragment
        // runs synchronously and hands the bridge only to holders that already exist.
        initData();
        initView();
        loadDebugFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ExtLocalStorage.getInstance().setDebugging(false);
    }

    /**
     * Maps a label to a new panel instance and returns null for unknown labels, which initData
     * then skips.
     */
    public final HyExtDebugBaseDataMockFragment createMockFragment(String opName) {
        HyExtDebugBaseDataMockFragment pushFragment = null;
        if ("Ebs请求".equals(opName)) {
            pushFragment = new HyExtDebugEBSDataMockFragment();
        } else if ("订阅".equals(opName)) {
            pushFragment = new HyExtDebugSubscribeDataMockFragment();
        } else if ("Observer".equals(opName)) {
            pushFragment = new HyExtDebugObserverDataMockFragment();
        } else if ("弹幕".equals(opName)) {
            pushFragment = new HyExtDebugBarrageDataMockFragment();
        } else if ("礼物".equals(opName)) {
            pushFragment = new HyExtDebugGiftDataMockFragment();
        } else if ("Storage".equals(opName)) {
            pushFragment = new HyExtDebugStorageDataMockFragment();
        } else if ("用户信息".equals(opName)) {
            pushFragment = new HyExtUserinfoDataMockFragment();
        }
        return pushFragment;
    }

    public final void loadDebugFragment() {
        IDynamicResInterceptor mDynamicService = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (null != mDynamicService) {
            // The callback may arrive after onCreate returns; a null fragment leaves the screen
            // without an extension and the panels without a bridge.
            mDynamicService.createRNFragmentWithUriAsync(Uri.parse(mTestUrl),
                    null, new HashMap<>(), ReactExtHelper.createHYExtExtrasByUrl(mTestUrl), null, new InterceptorCallback<Fragment>() {
                        @Override
                        public void onCallback(Fragment data) {
                            if (data != null) {
                                attachFragment(data);
                            }
                        }
                    });
        } else {
            //local
            attachFragment(HyExtFragmentFactory.createHYExtDebugFragment(mTestUrl, ReactExtHelper.createHYExtExtrasByUrl(mTestUrl)));
        }
    }

    public final void attachFragment(Fragment data) {
        getSupportFragmentManager().beginTransaction().add(R.id.fl_container_layout, data).commit();
        // Any reflection failure is swallowed, leaving every panel's bridge null, so their buttons
        // do nothing.
        try {
            // the mock panels talk to the extension through the RN fragment's private bridge
            HYRNBridge bridge = Reflect.on(data).get("mBridge");
            if (optionDataHolders != null) {
                for (OptionDataHolder holder : optionDataHolders) {
                    // Each holder gets the bridge, including panels not yet added to the screen,
                    // so it is already in place when a panel is first shown.
                    holder.fragment.setBridge(bridge);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * One transaction hides the previous panel, adds the selected one under its name tag the first
     * time, and shows it; picking the same row again hides and then shows it in that order, so it
     * stays visible.
     */
    public final void showOption(OptionDataHolder selectedOption) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (lastMockFragment != null) {
            fragmentTransaction.hide(lastMockFragment);
        }
        Fragment fm = fragmentManager.findFragmentByTag(selectedOption.name);
        if (null == fm) {
            fragmentTransaction.add(R.id.fl_mock_layout, selectedOption.fragment, selectedOption.name);
        }
        fragmentTransaction.show(selectedOption.fragment);
        // commitAllowingStateLoss keeps a tap that arrives after state is saved from throwing; the
        // change may then be lost on restore.
        fragmentTransaction.commitAllowingStateLoss();
        lastMockFragment = selectedOption.fragment;
    }

    public final void initData() {
        optionDataHolders = new ArrayList<>();
        // Positions in optionDataHolders follow mockOpString minus skipped labels, and list rows
        // map to them by index.
        for (String opName : mockOpString) {
            HyExtDebugBaseDataMockFragment opFragment = createMockFragment(opName);
            if (opFragment != null) {
                OptionDataHolder optionDataHolder = new OptionDataHolder();
                optionDataHolder.fragment = opFragment;
                optionDataHolder.name = opName;
                CrashSafeListUtil.add(optionDataHolders, optionDataHolder);
            }
        }
    }

    public final void initView() {
        tvRnOpTips = findViewById(R.id.tv_rn_op_tips);
        findViewById(R.id.iv_ext_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDebugOptionListView = findViewById(R.id.list_rn_ext_item_option);
        mDebugOptionListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every flag and then setting the tapped row keeps exactly one row
                // highlighted.
                showOption(CrashSafeListUtil.get(optionDataHolders, position, null));
                for (OptionDataHolder optionDataHolder : optionDataHolders) {
                    optionDataHolder.selected = false;
                }
                CrashSafeListUtil.get(optionDataHolders, position, null).selected = true;
                // Redraws the rows so getView repaints their backgrounds from the new flags.
                opListAdapter.notifyDataSetChanged();
                tvRnOpTips.setText(CrashSafeListUtil.get(optionDataHolders, position, null).name);
            }
        });

        opListAdapter = new OptionListAdapter();
        mDebugOptionListView.setAdapter(opListAdapter);
    }

    /**
     * Pairs a label with its panel; selected drives the row highlight in the adapter.
     */
    public static final class OptionDataHolder {
        public String name;
        public HyExtDebugBaseDataMockFragment fragment;
        public boolean selected;
    }

    public final class OptionListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return optionDataHolders == null ? 0 : optionDataHolders.size();
        }

        @Override
        public Object getItem(int position) {
            return CrashSafeListUtil.get(optionDataHolders, position, null);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given; the item layout's root must be a TextView for the
            // cast below.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rn_debug_list_option, parent, false);
            }
            convertView.setTag(getItem(position));
            OptionDataHolder optionDataHolder = (OptionDataHolder) getItem(position);
            boolean selected = optionDataHolder.selected;
            // Selected rows get the light blue background and others the theme colour; both
            // branches set it, so recycled views never keep a stale colour.
            if (selected) {
                convertView.setBackgroundColor(convertView.getResources().getColor(R.color.hy_ui_color_light_blue_alpha_50));
            } else {
                convertView.setBackgroundColor(convertView.getResources().getColor(R.color.hy_ui_color_theme_13));
            }

            convertView.setSelected(selected);

            ((TextView) convertView).setText(optionDataHolder.name);
            return convertView;
        }
    }
}
