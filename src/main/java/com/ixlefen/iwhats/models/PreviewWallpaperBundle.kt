/*
 * Passes a wallpaper preview's id, path and optional cached path between Android components as
 * Intent extras; putToIntent and fromIntent must use the same keys.
 */
package com.ixlefen.iwhats.models

import android.content.Intent

data class PreviewWallpaperBundle(
    var id: Int,
    var path: String,
    var cachedPath: String?
) {
    companion object {
        fun fromIntent(intent: Intent?): PreviewWallpaperBundle? {
            if (intent == null) return null

            val id = intent.getIntExtra("id", -1)
            val path = intent.getStringExtra("path")

            // A missing id reads as -1, so a bundle lacking id or path yields null, while
            // cachedPath may be absent.
            if (id < 0 || path == null) return null

            val cachedPath = intent.getStringExtra("cachedPath")

            return PreviewWallpaperBundle(id, path, cachedPath)
        }
    }

    fun putToIntent(intent: Intent) {
        intent.apply {
            putExtra("id", id)
            putExtra("path", path)
            putExtra("cachedPath", cachedPath)
        }
    }
}
