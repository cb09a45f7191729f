/*
 * Reads and writes boolean settings in one private preferences file, umar_settings. A key never
 * saved reads as false. Saves go through apply, which updates memory at once and writes to disk in
 * the background.
 */
package com.notes.bills.remind.utils

import android.content.Context

/**
 * The app's settings, kept in its own SharedPreferences.
 */
object PrefUtils {
    private const val PREFERENCES = "umar_settings"

    fun getBooleanData(context: Context, key: String) =
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(key, false)

    fun saveBooleanData(context: Context, key: String, value: Boolean) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
