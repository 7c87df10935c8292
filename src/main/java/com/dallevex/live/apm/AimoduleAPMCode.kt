/*
 * Defines the model-load report code under AI_LOAD; reportLoad packs name, result and cost time
 * into a map and reports it with that code.
 */
package com.dallevex.live.apm

import android.annotation.SuppressLint

@SuppressLint("LiveAvoidJavaCollection")
class AimoduleAPMCode(code: Int, msg: String) : app.core.BaseCode(code, msg) {


    object Code{
        /**
         * Mutable var, so reportLoad sends whichever code is assigned at call time.
         */
        @JvmField
        public var loadAimodule: AimoduleAPMCode = AimoduleAPMCode(1000, "加载模型")

        @JvmStatic
        fun reportLoad(name:String,result:String,costTime:Long){
            val map = mutableMapOf<String,Any>()
            map["name"] = name
            map["result"] = result
            map["costTime"] = costTime

            com.dallevex.ciku.apm.function.Func.report(loadAimodule, map)
        }
    }

    override fun func(): String {
        return "AI_LOAD"
    }


}
