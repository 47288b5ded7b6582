/*
 * Holds a date-time separator's type, date, time, 12-hour flag and default flag.
 */
package com.ixlefen.iwhats.models

import java.util.Date

data class Separator(
    var type: DateTimeSeparatorType,
    var date: Date,
    var time: Date,
    var is12Hour: Boolean,
    var default: Boolean
)
