/*
 * Wallpaper entry mapped by Gson, where @Expose marks each field for serialization when Gson is
 * set to include only exposed fields.
 */
package com.ixlefen.iwhats.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Wallpaper (
    @SerializedName("id")
    @Expose
    var id: Int,

    @SerializedName("name")
    @Expose
    var name: String? = null,

    @SerializedName("path")
    @Expose
    var path: String,

    @SerializedName("vip")
    @Expose
    var vip: Boolean = false
)
