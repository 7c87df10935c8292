/*
 * A screen for picking a phone area code from a bundled JSON asset, returned to the caller as an
 * activity result. onCreate sets the layout and wires the list and back button, then turns the
 * parsed asset into a flat list of group headers and code rows for MobileAreaAdapter. onAreaClick
 * stores the chosen code and name under intent_key_area_code and intent_key_area_text with
 * RESULT_OK, then finishes. The back button finishes without setting a result.
 */
package com.duowan.kiwi.base.login.ui.pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView
import com.dallevex.mtp.utils.json.JsonUtils
import com.duowan.biz.ui.KiwiBaseActivity
import com.duowan.kiwi.base.login.R
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.nio.charset.Charset
import ryxq.Route
import com.duowan.kiwi.loginui.impl.pages.MobileAreaAdapter
import com.duowan.kiwi.loginui.impl.pages.ViewObject

@Route(path = "login/area_pick")
class MobileAreaPickActivity : KiwiBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login_mobile_area)
        initView()

        val dataList = loadData()
        findViewById<RecyclerView>(R.id.mRvAreaList).adapter = MobileAreaAdapter(dataList, this)

    }

    fun onAreaClick(code: String, name: String){
        val resultData = Intent()
        resultData.putExtra("intent_key_area_code", code)
        resultData.putExtra("intent_key_area_text", name)
        setResult(Activity.RESULT_OK, resultData)
        finish()
    }

    private fun initView(){
        // Sets the layout manager before onCreate attaches the adapter.
        findViewById<RecyclerView>(R.id.mRvAreaList).layoutManager = LinearLayoutManager(this)
        findViewById<ImageView>(R.id.actionbar_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.actionbar_title).text = getResources().getText(R.string.login_pick_area)
    }

    private fun loadData(): List<ViewObject> {
        val codeDetail = JsonUtils.parseJson<List<CountryCodeGroup>>(loadJSONFromAsset(), object : TypeToken<List<CountryCodeGroup>>() {}.type)
        // Flattens groups into rows: a group with key "A" and two codes becomes three items, a
        // header ViewObject("A") followed by two ViewObject("", code). A null key gives an empty
        // header, and a null entry becomes a default CountryCode().
        return codeDetail.flatMap { it ->
            val itemList = mutableListOf<ViewObject>()
            itemList.add(ViewObject(it.key.orEmpty()))
            itemList.addAll(it.data.map { ViewObject("", it ?: CountryCode()) })
            itemList
        }
    }

    private fun loadJSONFromAsset(): String {
        var json = ""
        try {
            val inputStream = assets.open("ChineseCountryCode.json")
            // The buffer is sized by available(), and a single read fills it with the asset's
            // bytes.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // Decodes with the platform default charset.
            json = String(buffer, Charset.defaultCharset())
        } catch (e: IOException) {
            e.printStackTrace()
            // On an IOException, an empty string is handed to the parser.
            return ""
        }
        return json
    }
}
