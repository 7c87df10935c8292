/*
 * Callbacks for picker dismissal or a chosen province and city; extends Serializable so listeners
 * can be serialized.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo.api;

import com.duowan.kiwi.base.location.api.LocationData;

import java.io.Serializable;

public interface PickerActionListener extends Serializable {
    void onDismiss();

    void onSelected(LocationData.Province province, LocationData.City city);
}
