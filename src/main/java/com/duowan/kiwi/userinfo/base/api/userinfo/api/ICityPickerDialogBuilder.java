/*
 * Declares a chained builder for a city picker dialog: each setter returns the builder, and show()
 * returns void, so it must be the last call in a chain.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import com.duowan.kiwi.base.location.api.LocationData;

import java.util.ArrayList;

public interface ICityPickerDialogBuilder {

    public ICityPickerDialogBuilder setTitle(String title);

    public ICityPickerDialogBuilder setListener(PickerActionListener listener);

    public ICityPickerDialogBuilder setSelectedCity(String province, String city);

    public ICityPickerDialogBuilder extraProvince(ArrayList<LocationData.Province> province);

    public ICityPickerDialogBuilder setOverSea(boolean isOverSea);

    public void show();
}
