/*
 * Builds province and city lists for a two-level picker from location data and keeps them as
 * shared state that later requests copy. A lazily created singleton loads provinces from the
 * location service in its constructor and is then registered for events, so each later file-load
 * event parses the data again on a background thread. setData turns provinces into index-aligned
 * province and city lists, takes out the first province holding a city with mType 3 as the
 * default, and posts a parse-success event. getProvinceAndCity hands out new lists, with request
 * provinces first and the default optionally last. getProvincePos and getCityPos map saved names
 * back to list indexes.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.location.api.ILocationModule;
import com.duowan.kiwi.base.location.api.LocationData;
import com.duowan.kiwi.base.location.api.LocationData.City;
import com.duowan.kiwi.base.location.api.LocationData.Province;
import com.duowan.kiwi.base.location.api.LocationEvent;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.PickerActionListener;
import com.dallevex.mtp.utils.FP;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 初始化省市动态数据
 */
public final class CityPickerHelper {

    /**
     * The holder idiom defers construction to the first getInstance call; the static block
     * registers the instance for events only after the constructor has already loaded data once.
     */
    public static class SingletonHolder {
        public static final CityPickerHelper INSTANCE = new CityPickerHelper();

        static {
            ArkUtils.register(INSTANCE);
        }
    }

    public static CityPickerHelper getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static {
        // Reads one string resource when the class is initialised; the result is not kept.
        BaseApp.gContext.getString(2131826227);
    }
    /**
     * Province that setData removed from provinces because one of its cities has mType 3; it keeps
     * the value from the last parse that found one, or stays null.
     */
    public CityPickerHelper.ProvinceItem mDefaultProvince;
    /**
     * City list of mDefaultProvince, removed from cities at the same index as the province.
     */
    public ArrayList<CityPickerHelper.CityItem> mDefaultCities;

    /**
     * Finds the index of the saved city within the province at currentProvinceNo. Returns -1 when
     * there is no city data, and 0 when the province index is out of range, oldCity is empty, the
     * list is null or no city matches. Otherwise it returns the first city whose name contains or
     * is contained in oldCity; for example, oldCity "Hangzhou City" matches an item named
     * "Hangzhou" at index 2, giving 2.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public int getCityPos(ArrayList<ArrayList<CityPickerHelper.CityItem>> cityData, String oldCity, int currentProvinceNo) {
        if (FP.empty(cityData)) {
            return -1;
        }

        ArrayList<CityItem> cityItems;
        if (currentProvinceNo < 0 || currentProvinceNo >= cityData.size()) {
            return 0;
        }

        if (TextUtils.isEmpty(oldCity)) {
            return 0;
        }

        cityItems = ListUtils.get(cityData, currentProvinceNo, null);
        if (cityItems == null) {
            return 0;
        }

        int cityNo = 0;
        for (CityItem item : cityItems) {
            // Matching in both directions lets a longer saved name line up with a shorter list
            // name and the reverse; the loop stops at the first hit.
            if (oldCity.contains(item.getCity().mName) || item.getCity().mName.contains(oldCity)) {
                cityNo = ListUtils.indexOf(cityItems, item);
                break;
            }
        }
        return cityNo;
    }

    /**
     * Uses the same two-way name match as getCityPos, but the loop does not stop, so the last
     * matching province wins: with oldProvince "Hebei", items "Hebei" at 0 and "Hebei Province" at
     * 3 both match and the result is 3. Returns -1 for an empty list, and 0 when oldProvince is
     * empty or nothing matches.
     */
    public int getProvincePos(ArrayList<CityPickerHelper.ProvinceItem> provinces, String oldProvince) {
        if (FP.empty(provinces)) {
            return -1;
        }

        if (TextUtils.isEmpty(oldProvince)) {
            return 0;
        }

        int currentProvinceNo = 0;
        for (CityPickerHelper.ProvinceItem item : provinces) {
            if (item.getProvince().mName.contains(oldProvince) || oldProvince.contains(item.getProvince().mName)) {
                currentProvinceNo = ListUtils.indexOf(provinces, item);
            }
        }
        return currentProvinceNo;
    }

    // showPicker
    public ArrayList<CityPickerHelper.ProvinceItem> provinces;
    /**
     * Set together by setData; cities.get(i) holds the cities of provinces.get(i).
     */
    public ArrayList<ArrayList<CityPickerHelper.CityItem>> cities;

    /**
     * Returns new outer lists, so adding to or removing from them leaves the shared ones
     * unchanged. A null request or no parsed data gives two empty lists. Request provinces, if
     * any, are parsed first and the shared lists are appended after them. With includeDefault set
     * and a default present, the default province and its cities go last; for example, request
     * [A], shared [B, C] and default D give [A, B, C, D].
     */
    public synchronized Pair<ArrayList<CityPickerHelper.ProvinceItem>, ArrayList<ArrayList<CityPickerHelper.CityItem>>> getProvinceAndCity(PickerRequest pickerRequest) {
        if (pickerRequest == null || FP.empty(provinces) || FP.empty(cities)) {
            return new Pair<>(new ArrayList<ProvinceItem>(), new ArrayList<ArrayList<CityItem>>());
        }

        ArrayList<CityPickerHelper.ProvinceItem> newProvinces = new ArrayList<>();
        ArrayList<ArrayList<CityPickerHelper.CityItem>> newCities = new ArrayList<>();

        // 如果没有传入新省市列表
        if (FP.empty(pickerRequest.provinces)) {
            ListUtils.addAll(newProvinces, provinces, false);
            ListUtils.addAll(newCities, cities, false);
        } else {
            PickData data = parseToPickViewData(pickerRequest.provinces);
            ListUtils.addAll(data.provinces, provinces, false);
            ListUtils.addAll(data.cities, cities, false);

            ListUtils.addAll(newProvinces, data.provinces, false);
            ListUtils.addAll(newCities, data.cities, false);
        }

        if (pickerRequest.includeDefault && mDefaultProvince != null && !FP.empty(mDefaultCities)) {
            ListUtils.add(newProvinces, mDefaultProvince);
            ListUtils.add(newCities, mDefaultCities);
        }
        return new Pair<>(newProvinces, newCities);
    }

    /**
     * Turns location provinces into picker items, skipping null provinces, provinces with no
     * cities and null cities. Each kept province adds one province item and one city list at the
     * same position, so the two lists stay aligned; a province whose cities are all null still
     * gets an empty city list.
     */
    private PickData parseToPickViewData(@NonNull List<LocationData.Province> provinces) {
        ArrayList<ProvinceItem> provinceItems = new ArrayList<>();
        ArrayList<ArrayList<CityItem>> cityItems = new ArrayList<>();

        for (LocationData.Province p : provinces) {
            if (p == null || FP.empty(p.mCities)) {
                continue;
            }
            ListUtils.add(provinceItems, new ProvinceItem(p));
            ArrayList<CityItem> cities = new ArrayList<>(p.mCities.size());
            for (LocationData.City c : p.mCities) {
                if (c == null) {
                    continue;
                }
                ListUtils.add(cities, new CityPickerHelper.CityItem(c));
            }
            ListUtils.add(cityItems, cities);
        }

        return new PickData(provinceItems, cityItems);
    }

    /**
     * Runs at construction and on each file-load event. It is synchronized with
     * getProvinceAndCity, so that method does not see provinces from one parse paired with cities
     * from another. Empty input returns early, keeping the previous lists and posting no event.
     */
    private synchronized void setData(List<LocationData.Province> provices) {
        if (FP.empty(provices)) {
            if (ArkValue.debuggable()) {
                KLog.debug("CityPickerHelper", "[showPicker] mProvinces is empty");
            }
            return;
        }
        // 解析数据
        PickData data = parseToPickViewData(provices);
        provinces = data.provinces;
        cities = data.cities;

        // 遍历cities，找到第一个含有 mType 为 3 的城市的省份下标
        int defaultCheckCityNo = -1;
        // Scans provinces in order and stops at the first whose city list has a city with mType 3.
        // The inner break leaves the city loop, and the checks before and after it leave the
        // province loop.
        for (ArrayList<CityItem> cityItems : cities) {
            if (defaultCheckCityNo > -1) {
                break;
            }
            for (CityPickerHelper.CityItem cityItem : cityItems) {
                if (cityItem.getCity().mType == 3) {
                    defaultCheckCityNo = ListUtils.indexOf(cities, cityItems);
                    break;
                }
            }
            if (defaultCheckCityNo > -1) {
                break;
            }
        }

        // remove default province and cities; getProvinceAndCity appends them to the tail
        if (defaultCheckCityNo > -1) {
            // Removing from both lists at the same index keeps provinces and cities aligned. If no
            // province qualifies, the default fields keep whatever an earlier parse set.
            mDefaultProvince = ListUtils.remove(provinces, defaultCheckCityNo);
            mDefaultCities = ListUtils.remove(cities, defaultCheckCityNo);

        }
        // Posted only after a non-empty parse, once the shared lists have been replaced.
        ArkUtils.send(new LocationEvent.OnParseCityPickerDataSuccess());
    }


    /**
     * 从事件里面获取省市信息
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLoadCityFromFileSuccess(LocationEvent.OnLoadCityFromFileSuccess event) {
        // The event bus calls this on a background thread, so the lock in setData keeps the parse
        // from interleaving with getProvinceAndCity.
        setData(event.mProvinces);
    }

    /**
     * Loads data once from the location service at creation. Extra instances can be made because
     * the constructor is public, but only SingletonHolder.INSTANCE is registered for events.
     */
    public CityPickerHelper() {
        ILocationModule module = ServiceCenter2.getService(ILocationModule.class);
        setData(module.getProvinces());
    }

    /**
     * Index-aligned province and city lists returned by parseToPickViewData.
     */
    public static class PickData {
        public final ArrayList<ProvinceItem> provinces;
        public final ArrayList<ArrayList<CityItem>> cities;

        public PickData(ArrayList<ProvinceItem> provinces, ArrayList<ArrayList<CityItem>> cities) {
            this.provinces = provinces;
            this.cities = cities;
        }
    }

    /**
     * Wraps a Province for the picker; its tag is the province's mName.
     */
    public static class ProvinceItem implements TagProvider {

        public final Province province;

        public ProvinceItem(@NonNull Province province) {
            this.province = province;
        }

        @Override
        public String getTag() {
            return province.mName;
        }

        public Province getProvince() {
            return province;
        }
    }


    /**
     * Wraps a City for the picker; its tag is the city's mName.
     */
    public static class CityItem implements TagProvider {

        public final City city;

        public CityItem(@NonNull City city) {
            this.city = city;
        }

        @Override
        public String getTag() {
            return city.mName;
        }

        public City getCity() {
            return city;
        }
    }

    /**
     * Picker options built from PickerRequestBuilder. Only activity, provinces and includeDefault
     * are stored; the hint and listener getters are called, but their results are not kept.
     */
    public static class PickerRequest {
        public final boolean includeDefault;
        public final List<Province> provinces;

        public final Activity activity;

        public PickerRequest(PickerRequestBuilder builder) {
            activity = PickerRequestBuilder.getActivity(builder);
            this.provinces = PickerRequestBuilder.getProvinces(builder);
            PickerRequestBuilder.getProvinceHint(builder);
            PickerRequestBuilder.getCityHint(builder);
            this.includeDefault = PickerRequestBuilder.isIncludeDefault(builder);
            PickerRequestBuilder.getListener(builder);
        }

        /**
         * Fluent builder whose setters return this. Hints default to empty strings and
         * includeDefault to false, and PickerRequest reads values through the static getters.
         */
        public static class PickerRequestBuilder {
            public List<Province> provinces;
            public String provinceHint = "";
            public String cityHint = "";
            public boolean includeDefault = false;
            public Activity activity;
            public PickerActionListener listener;

            public static Activity getActivity(PickerRequestBuilder builder) {
                return builder.activity;
            }

            public static List getProvinces(PickerRequestBuilder builder) {
                return builder.provinces;
            }

            public static String getProvinceHint(PickerRequestBuilder builder) {
                return builder.provinceHint;
            }

            public static String getCityHint(PickerRequestBuilder builder) {
                return builder.cityHint;
            }

            public static boolean isIncludeDefault(PickerRequestBuilder builder) {
                return builder.includeDefault;
            }

            public static PickerActionListener getListener(PickerRequestBuilder builder) {
                return builder.listener;
            }

            public PickerRequestBuilder extraProvince(List<Province> provinces) {
                this.provinces = provinces;
                return this;
            }

            public PickerRequest build() {
                return new PickerRequest(this);
            }

            public PickerRequestBuilder setCityHint(String cityHint) {
                this.cityHint = cityHint;
                return this;
            }

            public PickerRequestBuilder setProvinceHint(String provinceHint) {
                this.provinceHint = provinceHint;
                return this;
            }

            public PickerRequestBuilder setIncludeDefault(boolean includeDefault) {
                this.includeDefault = includeDefault;
                return this;
            }
        }
    }
}
