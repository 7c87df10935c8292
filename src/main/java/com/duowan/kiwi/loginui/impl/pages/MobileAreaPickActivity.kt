/*
 * Shows a picker of country dialing codes. onCreate inflates the layout, wires the close button
 * and title, then parses a bundled JSON asset of grouped countries into a flat row list for
 * MobileAreaAdapter. Tapping a country row calls onAreaClick, which returns the code and name to
 * the caller as a RESULT_OK result and finishes. The route annotation registers the screen under a
 * path for navigation.
 */
package com.duowan.kiwi.loginui.impl.pages

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.biz.ui.KiwiBaseActivity
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.json.JsonUtils
import com.draviria.krouter.annotation.RouterPath

import java.io.IOException
import java.nio.charset.Charset

@RouterPath(path = "login/area_pick", desc = "地区选择")
class MobileAreaPickActivity : KiwiBaseActivity() {

    private fun initView() {
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
        }

        findViewById<ImageView>(R.id.close).let {
            it.setOnClickListener { finish() }
        }


        findViewById<TextView>(R.id.title_text).let {
            it.text = resources.getText(R.string.kiwi_choose_area)
        }
    }

    // Each group becomes a header row (its key) followed by one row per country
    private fun loadData(): List<ViewObject> {
        // The anonymous TypeToken subclass keeps the generic List<CountryCodeGroup> type that
        // erasure would otherwise drop, so the parser builds typed elements.
        val type = object : TypeToken<List<CountryCodeGroup>>() {}.type
        val dataList = JsonUtils.parseJson<List<CountryCodeGroup>>(loadJSONFromAsset(), type)
        return dataList
                .map {
                    mutableListOf<ViewObject>().apply {
                        // The Elvis fallbacks cover nulls that a reflective JSON parse can leave
                        // in fields declared non-null.
                        add(ViewObject(key = it.key ?: ""))
                        addAll(it.data.map { ViewObject(key = "", countryCode = it ?: CountryCode()) })
                    }
                }
                .flatten()
    }

    private fun loadJSONFromAsset(): String {
        var json: String
        try {
            val inputStream = assets.open("ChineseCountryCode.json")
            // The whole asset is read in one call into a buffer sized by available(), then decoded
            // with the platform default charset.
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, Charset.defaultCharset())
        } catch (ex: IOException) {
            ex.printStackTrace()
            // A failed read yields an empty string, which is passed on to the parser.
            json = ""
        }

        return json
    }

    /**
     * The extra keys are what the calling screen reads back from the result Intent.
     */
    fun onAreaClick(code: String, name: String) {
        val intent = Intent()
        intent.putExtra("intent_key_area_code", code)
        intent.putExtra("intent_key_area_text", name)
        setResult(RESULT_OK, intent)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mobile_area_pick)
        initView()
        // The asset is parsed on the main thread here, and the activity is passed so country rows
        // can call onAreaClick.
        findViewById<RecyclerView>(R.id.recycler_view).adapter = MobileAreaAdapter(loadData(), this)
    }
}
