/*
 * Implements a set of ad, asset-loading and JSON-parsing interfaces, mostly with members that
 * return their input, this, true or nothing. It also holds standalone helpers: one runs a
 * JavaScript call on a page's omidBridge object, one reads an RGB(A) colour from a JSON reader,
 * two turn a RequestSource into request objects, and one builds an emoji palette from theme
 * colours. The object keeps no state, and the members do not call each other.
 */
package app.util

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView

import androidx.core.content.edit
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.c_2
import com.google.android.play.core.assetpacks.o_2
import com.ixlefen.iwhats.R

import a0.VersionCodeHelper
import c3.JsonParseException
import d1.AdRenderer
import app.billing.BillingManager
import app.emoji.EmojiPalette
import h0.ViewRunnable
import h7.AppPrefs
import app.ads.config.LogConfig
import se.AdViewHost
import td.AdAssetLoader
import v2.JsonValueParser
import vc.Closeable
import w2.JsonReader
import app.audio.WhatsNewFragment
import wc.AdEventListener
import y3.UriRequest
import ye.EventSink
import app.cache.RequestSource
import zb.PackageInfoHelper

import java.util.Locale

/**
 * The library code that R8 merged into AppUtils (ad SDK interfaces, the OMID JavaScript bridge,
 * Lottie's colour parser, content-request helpers). Nothing in the app calls it; it stays out of
 * the build (pom), and AppUtils keeps the app's own members.
 */
class AppUtilsLibraryParts() :
    AdSessionProvider,
    AdRenderer,
    o_2,
    AdEventListener,
    AdAssetLoader,
    AdViewHost,
    EventSink,
    JsonValueParser<Any?> {

    /**
     * The argument is ignored, so this builds the same object as the no-argument constructor.
     */
    constructor(value: Any?) : this()

    /**
     * Returns the same instance, so chained calls all act on this object; the flag is not stored.
     */
    override fun configure(enabled: Boolean): AdAssetLoader {
        return this
    }

    override fun resolve(code: Int, name: String?): Int {
        return code
    }

    override fun reset() {}
    /**
     * Closes the given resource before returning, so callers must not use it afterwards; the
     * result is always null.
     */
    override fun consume(closeable: Closeable): Any? {
        closeable.close()
        return null
    }

    override fun destroy() {}

    override fun draw(canvas: Canvas): Boolean {
        return true
    }


    /**
     * Builds a JavaScript URL that calls method on omidBridge only when the page defines it. For
     * example, method "setState" with ("on", null, 5) gives javascript:
     * if(window.omidBridge!==undefined){omidBridge.setState("on","",5)}.
     */
    fun evaluateJs(webView: WebView?, method: String, vararg jsParams: Any?) {
        if (webView == null) {
            val errorMessage: String =
                """The WebView is null for $method"""
            if (LogConfig.enabled && !TextUtils.isEmpty(errorMessage)) {
                Log.i("OMIDLIB", errorMessage)
            }
        } else {
            val jsCommand: StringBuilder = StringBuilder(128)
            jsCommand.append("javascript: if(window.omidBridge!==undefined){omidBridge.")
            jsCommand.append(method)
            jsCommand.append("(")
            if (jsParams.size > 0) {
                val arrayOfJsParams: Array<out Any?> = jsParams
                val argumentCount: Int = arrayOfJsParams.size
                var paramIndex = 0
                while (paramIndex < argumentCount) {
                    val param: Any? = arrayOfJsParams[paramIndex]
                    // A null argument becomes an empty string literal, so the later arguments keep
                    // their positions.
                    if (param == null) {
                        jsCommand.append('"')
                        jsCommand.append('"')
                        jsCommand.append(",")
                        paramIndex++
                        continue
                    }
                    if (param is String) {
                        val paramAsString: String = param.toString()
                        // A string starting with { goes in unquoted, so a JSON object reaches the
                        // script as an object; any other string is wrapped in double quotes.
                        if (paramAsString.startsWith("{")) {
                            jsCommand.append(paramAsString)
                        } else {
                            jsCommand.append('"')
                            jsCommand.append(paramAsString)
                            jsCommand.append('"')
                        }
                    } else {
                        jsCommand.append(param)
                    }
                    jsCommand.append(",")
                    paramIndex++
                }
                // Drops the comma after the last argument; this runs only when there was at least
                // one argument, so an empty call stays ().
                jsCommand.setLength(jsCommand.length - 1)
            }
            jsCommand.append(")}")
            val command: String = jsCommand.toString()
            val handler: Handler? = webView.getHandler()
            // When the view's handler runs on another looper, the load is posted to it; with no
            // handler, or when already on its looper, the URL loads at once on the current thread.
            if (handler != null && Looper.myLooper() != handler.looper) {
                handler.post(ViewRunnable(this, webView, command, 16))
            } else {
                webView.loadUrl(command)
            }
        }
    }

    /**
     * Reads three components and an optional fourth, wrapped in an array when peek() returns 1;
     * the fourth is read only if peek() then returns 7, otherwise alpha stays 1.0.
     */
    @Throws(JsonParseException::class)
    override fun parse(reader: JsonReader, multiplier: Float): Any? {
        val isArray = reader.peek() == 1
        if (isArray) reader.beginArray()

        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()
        var a = 1.0

        if (reader.peek() == 7) a = reader.nextDouble()
        if (isArray) reader.endArray()

        // Components given as fractions (at most 1) are scaled up to the 0..255 range.
        if (r <= 1 && g <= 1 && b <= 1) {
            r *= 255f
            g *= 255f
            b *= 255f
            // Alpha is scaled only if it too is at most 1, so [0.5, 0.5, 0.5, 200] keeps alpha
            // 200.
            if (a <= 1) a *= 255f
        }
        // For example, [0.5, 0.25, 1] scales to 127.5, 63.75 and 255 with alpha 255, and toInt
        // truncates this to argb(255, 127, 63, 255).
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    fun toRequest(requestSettings: RequestSource, cancellationSignal: Any?): RequestData {
        return RequestData(
            requestSettings.uri.toString(),
            requestSettings.options,
            requestSettings.extras,
            cancellationSignal
        )
    }

    /**
     * Keeps only the URI as a string; cancellationSignal is not used.
     */
    fun toUriRequest(requestSettings: RequestSource, cancellationSignal: Any?): UriRequest {
        val uri: Uri = requestSettings.uri
        return UriRequest(uri.toString())
    }

    /**
     * Each of the six colours comes from the theme attribute when the theme resolves it, else from
     * the fallback colour resource.
     */
    fun emojiPalette(context: Context): EmojiPalette {
        return EmojiPalette(
            c_2.K(context, R.attr.emojiBackgroundColor, R.color.emoji_background_color),
            c_2.K(context, R.attr.colorPrimary, R.color.emoji_primary_color),
            c_2.K(context, R.attr.colorAccent, R.color.emoji_secondary_color),
            c_2.K(context, R.attr.emojiDividerColor, R.color.emoji_divider_color),
            c_2.K(context, R.attr.emojiTextColor, R.color.emoji_text_color),
            c_2.K(context, R.attr.emojiTextSecondaryColor, R.color.emoji_text_secondary_color),
        )
    }
}
