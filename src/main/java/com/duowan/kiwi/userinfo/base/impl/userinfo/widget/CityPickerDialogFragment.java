/*
 * Bottom-anchored dialog for picking a province and then one of its cities from two linked wheels;
 * it reports the chosen pair to a PickerActionListener. Builder packs the title, preselected
 * names, oversea flag and extra provinces into the arguments bundle and sets the listener straight
 * on the new fragment. onCreate reads the bundle back, and onViewCreated finds the root layout
 * before building the picker from CityPickerHelper data. A selection is clamped to the list bounds
 * before lookup, and cancelling calls onDismiss, while tapping the root, pausing or touching
 * outside only close the dialog.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.ark.ui.BaseDialogFragment;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.ui.widget.timepicker.IndieOptionsPickerView;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.ICityPickerDialogBuilder;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.PickerActionListener;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.AppUtils3;
import app.core.CityPickerHelper;
import app.core.ListUtils;

public class CityPickerDialogFragment extends BaseDialogFragment
                                      implements IndieOptionsPickerView.OnOptionsSelectListener {
    public static final String TAG = "CityPickerDialogFragment";
    public static final String KEY_TITLE = "title";
    public static final String KEY_PROVINCE = "province";         // 选中的省份
    public static final String KEY_CITY = "city";                 // 选中的城市
    public static final String KEY_OVERSEA = "overSea";
    public static final String KEY_EXTRA_PROVINCES = "extra_provinces";



    public String mTitle = "";
    public String mProvince;
    public String mCity;
    public boolean mOverSea;
    public IndieOptionsPickerView mPicker;
    public RelativeLayout mRootView;
    public PickerActionListener mListener;

    public CityPickerHelper mHelper = CityPickerHelper.getInstance();
    /**
     * Parallel lists: the province index picks that province's city list in mCities, both in
     * getCityPos and in onOptionsSelect.
     */
    public ArrayList<CityPickerHelper.ProvinceItem> mProvinces = new ArrayList<>();
    public ArrayList<ArrayList<CityPickerHelper.CityItem>> mCities = new ArrayList<>();

    /**
     * Null when the bundle holds no extra provinces.
     */
    public ArrayList<LocationData.Province> mExtraProvince;


    private void initPicker() {
        // Built in code and added to the inflated root, aligned to the bottom at full width and
        // wrap-content height.
        mPicker = new IndieOptionsPickerView(getActivity());
        mRootView.addView(mPicker);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        mPicker.setLayoutParams(params);

        CityPickerHelper.PickerRequest.PickerRequestBuilder pickerRequest = new CityPickerHelper.PickerRequest.PickerRequestBuilder()
                .extraProvince(mExtraProvince);
        pickerRequest.setProvinceHint(mProvince);
        pickerRequest.setCityHint(mCity);
        pickerRequest.setIncludeDefault(mOverSea);

        // The request carries the preselected names and the oversea flag, and CityPickerHelper
        // returns the two lists that replace the empty defaults.
        Pair<ArrayList<CityPickerHelper.ProvinceItem>, ArrayList<ArrayList<CityPickerHelper.CityItem>>> provinceAndCity = CityPickerHelper.getInstance().getProvinceAndCity(pickerRequest.build());
        mProvinces = provinceAndCity.first;
        mCities = provinceAndCity.second;

        // Without data, the picker stays attached but gets no options, title or listener.
        if (FP.empty(mProvinces) || FP.empty(mCities)) {
            return;
        }
        mPicker.setPicker(mProvinces, mCities, true);
        mPicker.setCyclic(false);
        int provincePosition = mHelper.getProvincePos(mProvinces, mProvince);
        int cityPosition = mHelper.getCityPos(mCities, mCity, provincePosition);
        // If either preselected name is not found, the method returns before the title and select
        // listener are set.
        if (provincePosition == -1 || cityPosition == -1) {
            return;
        }
        mPicker.setSelectOptions(provincePosition, cityPosition);
        mPicker.setTitle(mTitle);
        mPicker.setOnoptionsSelectListener(this);
    }

    private void initView() {
        mRootView = (RelativeLayout) findViewById(R.id.city_picker_root);
        // Tapping the root dismisses the dialog without calling the listener's onDismiss, unlike
        // onCancel.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onOptionsSelect(int options1, int options2, int options3) {
        // Without a listener nothing happens here, not even a dismiss.
        if (mListener != null) {
            // Clamps indexes that run past the current lists; for example, with 34 provinces an
            // options1 of 40 becomes 33.
            options1 = preventOutOfBounds(mProvinces.size(), options1);
            ArrayList<CityPickerHelper.CityItem> cities = ListUtils.get(mCities, options1, null);
            options2 = preventOutOfBounds(cities == null ? 0 : cities.size(), options2);
            CityPickerHelper.ProvinceItem provinceObject = ListUtils.get(mProvinces, options1, null);
            // Each lookup has a null default, so the listener hears only a complete province and
            // city pair; the dialog closes either way.
            if (provinceObject != null && cities != null && ListUtils.get(cities, options2, null) != null) {
                LocationData.Province province = provinceObject.getProvince();
                LocationData.City city = ListUtils.get(cities, options2, null).getCity();
                mListener.onSelected(province, city);
            }
            dismiss();
        }
    }

    @Override
    public void onCancel() {
        if (mListener != null) {
            mListener.onDismiss();
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, the saved-state bundle is read with the same keys.
        if (args == null) {
            args = savedInstanceState;
        }
        if (args != null) {
            mTitle = args.getString(KEY_TITLE);
            mProvince = args.getString(KEY_PROVINCE);
            mCity = args.getString(KEY_CITY);
            mOverSea = args.getBoolean(KEY_OVERSEA);
            // Unchecked cast of the serialized list; the result is null when the key is absent or
            // holds null.
            mExtraProvince = (ArrayList<LocationData.Province>) args.getSerializable(KEY_EXTRA_PROVINCES);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.user_info_widget_city_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initPicker();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getDialog() != null) {
            // Widens the window to the screen, removes its background drawable and lets a touch
            // outside close the dialog.
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getDialog().getWindow().setBackgroundDrawable(null);
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().getWindow().setAttributes(lp);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen closes the dialog without notifying the listener.
        dismiss();
    }

    public static class Builder implements ICityPickerDialogBuilder {
        public String title = "";
        public String province;
        public String city;            // 选中的城市
        public boolean overSea;
        public PickerActionListener listener;
        public ArrayList<LocationData.Province> extraProvinces;

        /**
         * Supplies the FragmentManager that the dialog is shown through.
         */
        public FragmentActivity activity;


        public Builder (FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder withTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder withSelectedCity(String province, String city){
            this.province = province;
            this.city = city;
            return this;
        }

        public Builder withOverSea(boolean overSea) {
            this.overSea = overSea;
            return this;
        }

        public Builder withListener(PickerActionListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public Builder extraProvince(ArrayList<LocationData.Province> provinces) {
            this.extraProvinces = provinces;
            return this;
        }

        @Override
        public void show() {
            FragmentManager fm = activity.getSupportFragmentManager();
            // If a fragment is already registered under TAG, this call does nothing, so repeated
            // show calls don't stack dialogs.
            CityPickerDialogFragment old = (CityPickerDialogFragment) fm.findFragmentByTag(TAG);
            if (old != null) {
                return;
            }
            FragmentTransaction ft = fm.beginTransaction();
            CityPickerDialogFragment cityPickerDialogFragment = new CityPickerDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString(KEY_TITLE, title);
            bundle.putString(KEY_CITY, city);
            bundle.putBoolean(KEY_OVERSEA, overSea);
            bundle.putString(KEY_PROVINCE, province);
            bundle.putSerializable(KEY_EXTRA_PROVINCES, extraProvinces);
            // The listener is held only on this instance and is not part of the bundle.
            cityPickerDialogFragment.mListener = listener;
            cityPickerDialogFragment.setArguments(bundle);
            cityPickerDialogFragment.show(ft, TAG);
            AppUtils3.executePendingSafely(TAG, fm);
        }


        /**
         * The interface setters delegate to the with* methods, so both styles fill the same
         * fields.
         */
        @Override
        public ICityPickerDialogBuilder setTitle(String title) {
            return withTitle(title);
        }

        @Override
        public ICityPickerDialogBuilder setSelectedCity(String province, String city) {
            return withSelectedCity(province, city);
        }

        @Override
        public ICityPickerDialogBuilder setOverSea(boolean overSea) {
            return withOverSea(overSea);
        }



        @Override
        public ICityPickerDialogBuilder setListener(PickerActionListener listener) {
            return withListener(listener);
        }
    }


    /**
     * Clamps to 0..length-1: with length 5, 7 becomes 4 and -2 becomes 0; a length of 0 yields -1
     * for any index.
     */
    public static int preventOutOfBounds(int length, int nowIndex) {
        nowIndex = nowIndex < 0 ? 0 : nowIndex;
        nowIndex = nowIndex >= length ? length - 1 : nowIndex;
        return nowIndex;
    }
}
