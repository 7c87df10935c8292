/*
 * Holds one floating entry. It is built either empty or from a PresenterFunctionEntry, whose
 * optional JSON sExtContent supplies the state icons, deletability, default visibility and a state
 * key. Equality uses only the id. Ordering puts entries that cannot be deleted first, then sorts
 * by ascending weight. State-dependent icon lookup reads live properties through getState each
 * time, and toComponentInfo copies the basic fields into a ComponentInfo.
 */
package com.dallevex.live.game.gamelive.data

import app.core.MapUtils2
import com.duowan.HUYA.PresenterFunctionEntry
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.live.interact.game.api.bean.ComponentInfo
import com.dallevex.liveconfig.api.LiveProperties

class DynamicFloatingData : Comparable<DynamicFloatingData?> {
    /**
     * The sole identity for equals and hashCode.
     */
    var mId = 0
    var mWeight = 0
    var mIconUrl: String? = null
    var mTitle: String? = null
    var mActionUrl: String = ""
    var mIconUrlState0: String? = null
    var mIconUrlState1: String? = null
    /**
     * Stays true when sExtContent is empty, so entries are deletable by default.
     */
    var mAllowDel = true
    var mDefaultShow = false
    var mStateKey: String? = null

    constructor()
    constructor(entry: PresenterFunctionEntry) {
        mId = entry.iId
        mWeight = entry.iWeight
        mIconUrl = entry.sIconUrl
        mTitle = entry.sTitle
        // A null sActionUrl becomes "" because this field is non-null.
        mActionUrl = entry.sActionUrl ?: ""

        // Null or empty sExtContent skips parsing, so the icons stay null, mAllowDel stays true,
        // mDefaultShow stays false and there is no state key.
        if (!entry.sExtContent.isNullOrEmpty()) {
            val map = Gson().fromJson<MutableMap<String, String>>(
                    entry.sExtContent,
                    object : TypeToken<Map<String, String>>() {}.type
            )
            mIconUrlState0 = MapUtils2.get(map, "icon", "")
            mIconUrlState1 = MapUtils2.get(map, "icon1", "")
            // These flags are true only when the value returned for the key is exactly "1".
            mAllowDel = "1" == MapUtils2.get(map,"allowDel","1")
            mDefaultShow = "1" == MapUtils2.get(map,"defaultShow","0")
            mStateKey = MapUtils2.get(map,"stateKey","")
        }
    }

    /**
     * Equality and hashCode use only mId.
     */
    override fun equals(other: Any?): Boolean {
        // Two entries with the same mId are equal even if every other field differs, so sets and
        // maps collapse them by id.
        return if (other !is DynamicFloatingData) {
            false
        } else this.mId == other.mId
    }

    /**
     * Matches equals, since both use only mId.
     */
    override fun hashCode(): Int = mId

    fun getState0Url(): String = mIconUrlState0 ?: ""

    /**
     * true picks the state-1 icon and false the state-0 icon; a missing icon becomes "".
     */
    fun getStateUrl(state: Boolean): String {
        return if (state) mIconUrlState1 ?: "" else mIconUrlState0 ?: ""
    }

    fun hasState(): Boolean = !mStateKey.isNullOrEmpty()

    /**
     * Weight goes into heavy and the action URL into sUrl. State icons, flags and the state key
     * are not copied.
     */
    fun toComponentInfo(): ComponentInfo {
        val componentInfo = ComponentInfo()
        componentInfo.iComID = mId
        componentInfo.heavy = mWeight
        componentInfo.sUrl = mActionUrl
        componentInfo.sTitle = mTitle
        componentInfo.sIconUrl = mIconUrl
        return componentInfo
    }

    override fun toString(): String {
        return "DynamicFloatingData(mId=$mId, mWeight=$mWeight, mIconUrl=$mIconUrl, mTitle=$mTitle, mActionUrl='$mActionUrl', mIconUrlState0=$mIconUrlState0, mIconUrlState1=$mIconUrlState1, mAllowDel=$mAllowDel, mDefaultShow=$mDefaultShow, mStateKey=$mStateKey)"
    }

    /**
     * In ascending order, a null other sorts after this. When mAllowDel differs, the entry with
     * mAllowDel false comes first: A(false, weight 9) against B(true, weight 1) gives -1, so A
     * leads. Otherwise the weights are subtracted: weights 3 and 5 give -2, so 3 comes first.
     */
    override fun compareTo(other: DynamicFloatingData?): Int {
        return when {
            other == null -> {
                -1
            }
            this.mAllowDel != other.mAllowDel -> {
                if (this.mAllowDel) {
                    1
                } else {
                    -1
                }
            }
            else -> {
                this.mWeight - other.mWeight
            }
        }
    }

    fun getStateUrl(): String {
        // With no state key, getState returns false and the state-0 icon is used.
        return if (getState(mStateKey)){
            mIconUrlState1 ?: ""
        }else{
            mIconUrlState0 ?: ""
        }
    }

    companion object {
        /**
         * Reads the current property value on every call, with nothing cached. "MicOpen" is true
         * when changeAudio is non-zero. "CallRecord" is true when enableAudioFocus is off.
         * "PrivacyMode" mirrors openPrivacy. Null and unknown keys give false.
         */
        fun getState(key:String?): Boolean {
            return when (key) {
                "MicOpen" -> {
                    LiveProperties.changeAudio.get() != 0f
                }
                "CallRecord" -> {
                    !LiveProperties.enableAudioFocus.get()
                }
                "PrivacyMode" -> {
                    LiveProperties.openPrivacy.get()
                }
                else -> {
                    false
                }
            }
        }
    }

}
