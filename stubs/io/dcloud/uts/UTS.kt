/*
 * Stand-ins for the app host's script-side runtime types (the host runtime is not served by any
 * registry): only the members this plug-in uses. getAppContext() gives the running Application and
 * console.log writes its arguments to the log,
 * objects as JSON.
 */
package io.dcloud.uts

import android.app.ActivityThread
import android.content.Context
import android.util.Log
import com.alibaba.fastjson.JSON

object UTSAndroid {
    fun getAppContext(): Context? {
        return ActivityThread.currentApplication()
    }
}

object console {
    fun log(vararg args: Any?) {
        Log.i("console", args.joinToString(" ") { if (it is String) it else JSON.toJSONString(it) })
    }
}

open class UTSObject

open class UTSJSONObject

/** A function of the script, called with the arguments it is handed. */
abstract class UTSCallback {
    abstract fun invoke(vararg args: Any?): Any?
}

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class JsonNotNull
