package app.util

/** The app's preferences (h7.AppPrefs) under the package the preview imports them from. */
typealias AppPrefs = h7.AppPrefs
