package app.ui.helper

import android.app.ActivityManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.alibaba.android.arouter.launcher.ARouter
import com.jakewharton.rxbinding4.view.clicks
import com.mc.cpyr.lib_common.databinding.DrawableLoader
import com.mc.cpyr.lib_common.utils.anim.AnimType
import com.mckj.api.biz.ad.entity.ad.AdStatus

import es.dmoral.toasty.Toasty
import es.dmoral.toasty.R as ToastyR

import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern

import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.ads.unlock.config.mapping.AdNameMapping
import app.base.lib.core.app.holder.AppHolder
import com.common.base.core.ui.activity.BaseActivity
import com.common.ad.core.status.handler.AdStatusHandler
import com.common.ui.R
import app.ad.manager.container.ViewGroupAdContainer
import app.base.log.VLog as ScopedLogger
import com.core.net.api.ApiResponse
import com.effects.lib.ext.anim.impl.ValueTypeAnim
import com.effects.lib.ext.anim.impl.RotateTypeAnim
import com.effects.lib.ext.anim.impl.ZoomTypeAnim
import com.effects.lib.ext.anim.impl.AlphaTypeAnim
import com.effects.lib.ext.anim.impl.TypeAnim
import com.effects.lib.media.filter.dynamic.config.model.BaseFilterItem
import com.effects.lib.media.filter.dynamic.config.model.FilterGroup
import com.effects.lib.media.filter.dynamic.config.model.FilterItem

import org.json.JSONException
import org.json.JSONObject

/**
 * 通用辅助方法集合
 */
object AppHelpers {
    /**
     * Cached ROM name: null until isRom first runs, after which isRom only compares against it.
     * Being public, any write here changes what isRom answers.
     */
    @JvmField
    var romName: String? = null

    /**
     * Last value isRom read while detecting: a property value, Build.DISPLAY, or finally
     * Build.UNKNOWN when detection falls back to the manufacturer.
     */
    @JvmField
    var lastPropValue: String? = null

    fun showToast(msg: String?) {
        // A null message shows nothing; an empty string still shows an empty toast.
        msg ?: return
        getAppContext().also { context ->
            Toast(context).apply {
                // The layout root is cast straight to TextView, so base_black_toast must have a
                // TextView as its root or this line throws ClassCastException.
                val toastView = LayoutInflater.from(getAppContext()).inflate(R.layout.base_black_toast, null) as TextView
                toastView.text = msg
                view = toastView
                duration = Toast.LENGTH_SHORT
                setGravity(Gravity.CENTER, 0, 0)
                show()
            }
        }
    }

    fun showErrorToast(msg: String?) {
        // A null message is shown as "error", in Toasty's error colors with the clear icon.
        AppHolder.baseAppComponent.getApplication().also { context ->
            Toasty.custom(
                context, msg ?: "error",
                AppCompatResources.getDrawable(
                    context,
                    ToastyR.drawable.ic_clear_white_24dp
                ), ContextCompat.getColor(context, ToastyR.color.errorColor),
                ContextCompat.getColor(context, ToastyR.color.defaultTextColor),
                Toast.LENGTH_SHORT, true, true
            ).show()
        }
    }

    fun getAppContext(): Context {
        // Returns the Application's context, so callers never hold an Activity through it.
        return AppHolder.baseAppComponent.getApplication().applicationContext
    }

    /**
     * 将字符串{@param origin}当中的Unicode 编码转换成Unicode字符
     */
    fun unicodeToCn(origin: String): String {
        // The five-digit pattern must run first: the four-digit pattern would also match the first
        // four digits of a five-digit escape and leave the fifth digit behind as text. It takes
        // only emoji (1Fxxx), so a four-digit escape followed by a hex letter or digit stays four.
        val patternFive =
            Pattern.compile("(\\\\u(1[Ff]\\p{XDigit}{3}))") //如果是emoji，将有5位十六进制数  \\u1F964  比如🥤 的Unicode编码是1F964
        val patternFour = Pattern.compile("(\\\\u(\\p{XDigit}{4}))")
        val matcherFive = patternFive.matcher(origin)
        val matcherFour = patternFour.matcher(origin)
        var converted = origin
        while (matcherFive.find()) {
            val group = matcherFive.group(2)
            val ch = Character.toChars(group!!.toInt(16))
            val group_all = matcherFive.group(1)
            // replace swaps every copy of this escape, so a repeated escape is done on its first
            // match. 1Fxxx is a valid code point, so toChars gives a surrogate pair.
            converted = converted.replace(group_all!!, String(ch))
        }
        while (matcherFour.find()) {
            val group = matcherFour.group(2)
            val ch = Character.toChars(group!!.toInt(16))
            val group_all = matcherFour.group(1)
            converted = converted.replace(group_all!!, String(ch))
        }
        val result =
            "转换前的：" + origin + ", 转换后的：" + converted
        // The before/after text is only logged; the return value is converted alone.
        ScopedLogger.print("preview::", "VLog.scoped(TAG)", result)
        return converted
    }

    /**
     * 广告源名转换
     */
    fun mapAdName(adName: String): String {
        // Names missing from the mapping come back unchanged.
        return AdNameMapping.adNameMap[adName] ?: adName
    }

    fun setOnceClickListener(view: View, block: (View) -> Unit) {
        // throttleFirst lets the first click in each 500 ms window through and drops the rest, so
        // a double tap runs block once.
        view.clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe {
                block.invoke(view)
            }
    }

    /**
     * Uses the system density, not the app's resources. At density 2.75, pxToDp(28f) is 10.18,
     * which rounds to 10.
     */
    fun pxToDp(px: Float) = (px / Resources.getSystem().displayMetrics.density).roundToInt()
    /**
     * At density 2.75, dpToPx(10) is 27.5, and roundToInt rounds it up to 28.
     */
    fun dpToPx(dp: Int) = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    fun dpToPx(dp: Float) = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
    fun <T : View> setInvisible(view: T) {
        view.visibility = View.INVISIBLE
    }

    fun <T> launchCoroutine(scope: ViewModel, block: suspend () -> T): Job =
        scope.viewModelScope.launch {
            block()
        }

    /**
     * Only a businessCode of exactly 0 counts as success.
     */
    fun isSuccess(response: ApiResponse) = response.businessCode == 0

    /**
     * Passes an empty message when bit 2 of [mask] is set, otherwise null.
     */
    fun updateAdStatus(
        handler: AdStatusHandler,
        adStatus: AdStatus,
        message: String?,
        mask: Int,
        marker: Any?
    ) {
        // mask 3 gives 3 and 2 = 2, so "" is passed; mask 1 gives 0, so null is passed.
        handler.updateAdStatus(adStatus, if ((mask and 2) != 0) "" else null)
    }

    fun setExcludeFromRecents(
        context: BaseActivity,
        exclude: Boolean,
        toRefresh: Boolean = true
    ) {
        // With toRefresh the task flags are set on a GlobalScope coroutine, which is not tied to
        // the activity's lifecycle. Otherwise they are set at once on the caller's thread. Either
        // way every AppTask of the app gets the same flag, and nothing happens if the service is
        // not an ActivityManager.
        if (toRefresh) {
            GlobalScope.launch {
                (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                    ?.appTasks
                    ?.forEach { task -> task.setExcludeFromRecents(exclude) }
            }
        } else {
            context.getSystemService(Context.ACTIVITY_SERVICE).takeIf { it is ActivityManager }
                ?.let { it as ActivityManager }
                ?.appTasks
                ?.forEach { task -> task.setExcludeFromRecents(exclude) }
        }
    }

    fun isRom(name: String?): Boolean {
        // The comparison is case-sensitive against upper-case names, so isRom("miui") is never
        // true.
        if (romName != null) {
            return romName == name
        } else {
            // Properties are tried in a fixed order, and the first non-empty one decides and is
            // cached. A device with ro.miui.ui.version.name set becomes "MIUI" even if a later
            // property is also set.
            lastPropValue = getSystemProperty("ro.miui.ui.version.name")
            if (!TextUtils.isEmpty(lastPropValue)) {
                romName = "MIUI"
                return romName == name
            }
            lastPropValue = getSystemProperty("ro.build.version.emui")
            if (!TextUtils.isEmpty(lastPropValue)) {
                romName = "EMUI"
                return romName == name
            }
            lastPropValue = getSystemProperty("ro.build.version.opporom")
            if (!TextUtils.isEmpty(lastPropValue)) {
                romName = "OPPO"
                return romName == name
            }
            lastPropValue = getSystemProperty("ro.vivo.os.version")
            if (!TextUtils.isEmpty(lastPropValue)) {
                romName = "VIVO"
                return romName == name
            }
            lastPropValue = getSystemProperty("ro.smartisan.version")
            if (!TextUtils.isEmpty(lastPropValue)) {
                romName = "SMARTISAN"
                return romName == name
            }
            // When no property matched, Build.DISPLAY containing FLYME in any case wins. Otherwise
            // the upper-cased Build.MANUFACTURER is cached, so every device ends up with a
            // non-null romName.
            lastPropValue = Build.DISPLAY
            if (lastPropValue!!.uppercase(Locale.getDefault()).contains("FLYME")) {
                romName = "FLYME"
                return romName == name
            } else {
                lastPropValue = Build.UNKNOWN
                romName = Build.MANUFACTURER.uppercase(Locale.getDefault())
                return romName == name
            }
        }
    }

    /**
     * Reads a system property through the getprop command, null on I/O failure.
     */
    fun getSystemProperty(key: String?): String? {
        var reader: BufferedReader? = null
        try {
            // Only the first line of getprop's output is returned. If the command prints nothing,
            // readLine gives null, and isRom treats null and empty the same through
            // TextUtils.isEmpty.
            val process = Runtime.getRuntime().exec("getprop $key")
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            val line = reader.readLine()
            reader.close()
            return line
        } catch (e: IOException) {
            return null
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun formatFloat(value: Float, bits: Int): String {
        // Formats with the default locale, so the decimal separator can be a comma. Example:
        // formatFloat(3.14159f, 2) gives "3.14" in an English locale.
        return String.format("%." + bits + "f", value)
    }

    fun closeQuietly(closeable: Closeable?): Boolean {
        try {
            // A null closeable counts as success; only an IOException from close returns false.
            closeable?.close()
        } catch (e: IOException) {
            return false
        }
        return true
    }

    @Throws(IOException::class)
    fun readStream(inStream: InputStream): String {
        // The stream is not closed here; the caller owns it, as parseFilterConfig does with use.
        // An empty stream gives "".
        val reader = BufferedReader(InputStreamReader(inStream))
        val builder = StringBuilder()
        while (true) {
            val line = reader.readLine() ?: return builder.toString()
            // Every line, the last included, gets a trailing "\n", and "\r\n" line ends come out
            // as "\n".
            builder.append(line).append("\n")
        }
    }

    fun getFileName(path: String): String {
        // "a/b/c.png" gives "c.png", "a/b/" gives "", and a path with no slash comes back whole.
        return path.lastIndexOf("/").let {
            if (it >= 0) {
                path.substring(it + 1, path.length)
            } else path
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class, JSONException::class)
    fun parseFilterConfig(path: String?): FilterGroup {
        // Opens a child file named literally json inside the folder path. A null path makes File
        // fall back to a relative file named json.
        val fis = FileInputStream(File(path, "json"))
        val content = fis.use { readStream(it) }
        val json = JSONObject(content)

        val group = FilterGroup().also { group ->
            group.folderPath = path
            // An existing filters list is kept and appended to; a null one is replaced with an
            // empty ArrayList.
            group.filters = group.filters ?: ArrayList()

            json.getJSONArray("filterList").run {
                for (index in 0 until length()) {
                    // Every array entry adds one item. An entry whose type is not "filter" is
                    // still added, but none of the fields below are set on it.
                    val filter: BaseFilterItem = FilterItem()
                    val item = getJSONObject(index)

                    // Each key read below is required; a missing key makes the org.json getter
                    // throw JSONException, which aborts the whole parse.
                    if ("filter" == item.getString("type")) {
                        filter.name = item.getString("name")
                        filter.vertexShader = item.getString("vertexShader")
                        filter.fragmentShader = item.getString("fragmentShader")

                        val uniformList = item.getJSONArray("uniformList")
                        for (i in 0 until uniformList.length()) {
                            filter.uniformList.add(uniformList.getString(i))
                        }

                        val uniformData = item.getJSONObject("uniformData")
                        if (uniformData != null) {
                            val keys = uniformData.keys()
                            while (keys.hasNext()) {
                                val key = keys.next()
                                filter.uniformData.add(
                                    BaseFilterItem.UniformEntry(key, uniformData.getString(key))
                                )
                            }
                        }

                        filter.strength = item.getDouble("strength").toFloat()
                        // texelOffset and audioLooping are stored as ints where only 1 means true,
                        // so 2 is read as false.
                        filter.texelOffset = item.getInt("texelOffset") == 1
                        filter.audioPath = item.getString("audioPath")
                        filter.audioLooping = item.getInt("audioLooping") == 1
                    }

                    (group.filters as MutableList<BaseFilterItem>).add(filter)
                }
            }
        }

        return group
    }

    fun disableDialogCancel(dialog: DialogFragment) {
        with(dialog) {
            // The inner Dialog exists only once the DialogFragment has created it. Before that,
            // these safe calls do nothing.
            this.dialog?.setCancelable(false)
            this.dialog?.setCanceledOnTouchOutside(false)
            // Returning true for BACK consumes both its down and up events, so the back key never
            // reaches the dialog.
            this.dialog?.setOnKeyListener { _, keyCode, _ ->
                (keyCode == KeyEvent.KEYCODE_BACK)
            }
        }
    }

    fun toLifecycleOwner(context: Context): LifecycleOwner? {
        // Checks FragmentActivity, then Fragment, then DialogFragment; any other context gives
        // null.
        return when (context as Any) {
            is FragmentActivity -> context as LifecycleOwner
            is Fragment -> context as LifecycleOwner
            is DialogFragment -> context as LifecycleOwner
            else -> null
        }
    }

    fun createAdContainer(parent: ViewGroup): ViewGroupAdContainer {
        return ViewGroupAdContainer(parent)
    }

    fun openFragment(
        context: Context,
        activityPath: String,
        fragmentPath: String
    ) {
        // The target activity registered at activityPath must read the fragment route from the
        // extra key "fragment:path".
        ARouter.getInstance().build(
            activityPath
        ).withString(
            "fragment:path", fragmentPath
        ).navigation(context)
    }

    fun openContainerFragment(context: Context, fragmentPath: String) {
        // Uses the fixed route of the shared container activity.
        openFragment(
            context,
            "/open/activity/container",
            fragmentPath
        )
    }


    fun addZoomAnim(
        view: View,
        lifecycleOwner: LifecycleOwner,
        start: Float = 1f,
        end: Float = 1.1f,
        duration: Long = 1000
    ) {
        val type = AnimType.ZOOM
        // The animator class is picked by the ordinal of the animation type
        val anim: TypeAnim = when (type.ordinal) {
            0 -> ValueTypeAnim(lifecycleOwner) {}
            1 -> ZoomTypeAnim(lifecycleOwner) {}
            2 -> AlphaTypeAnim(lifecycleOwner) {}
            3 -> RotateTypeAnim(lifecycleOwner) {}
            else -> throw NoWhenBranchMatchedException()
        }
        // With the defaults this zooms from 1 to 1.1 over 1000 ms, and start is passed again as
        // the last argument.
        anim.start(
            view,
            duration,
            start,
            end,
            start
        )
    }

    @JvmStatic fun setShapeBackground(
        view: View,
        shapeDrawable: DrawableLoader.ShapeConfig
    ) {
        view.background = shapeDrawable.builder.build()
    }

    fun getParentPath(path: String): String {
        var nowPath = path
        val lastIndex = path.length
        val separatorIndex = nowPath.lastIndexOf('/')
        // "abc" and "a/b/" come back unchanged. An empty string also returns here, because the -1
        // check short-circuits before indexing.
        if (separatorIndex == -1 || nowPath[lastIndex - 1] == '/') {
            return nowPath
        }
        // A single slash at index 0 keeps the root: "/c" gives "/".
        if (nowPath.indexOf('/') == separatorIndex && nowPath[0] == '/') {
            return nowPath.substring(0, separatorIndex + 1)
        }
        // Otherwise the last segment is cut off: "a/b/c" gives "a/b".
        nowPath = nowPath.substring(0, separatorIndex)
        return nowPath
    }

    fun ensureDirectory(path: String): Boolean {
        return File(path).run {
            // An existing regular file gives false. A missing path is created with mkdirs, parents
            // included, and false means creation failed.
            if (this.exists()) {
                this.isDirectory
            } else {
                this.mkdirs()
            }
        }
    }

}
