package com.ixlefen.iwhats.models

import java.util.Date

/** The Kotlin form of SeparatorKt.getDateTime, which Kotlin callers import as an extension. */
fun Separator.getDateTime(): Date = SeparatorKt.getDateTime(this)
