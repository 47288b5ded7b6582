package app.utils

/** The app's date helpers (dates.DateUtils) under the package the preview imports them from. */
typealias DateUtils = dates.DateUtils
