/*
 * Lint-only check that limits annotated int fields and parameters to the six LocationData.City
 * type constants; source retention drops it after compiling.
 */
package com.duowan.kiwi.base.location.api;

import androidx.annotation.IntDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@IntDef({LocationData.City.TYPE_NORMAL, LocationData.City.TYPE_NEARBY, LocationData.City.TYPE_DIRECT_CONTROLLED_MUNICIPALITY, LocationData.City.TYPE_OVERSEA, LocationData.City.TYPE_SPECIAL_ADMINISTRATIVE_REGION, LocationData.City.TYPE_DEFAULT})
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
public @interface CityType {

}
