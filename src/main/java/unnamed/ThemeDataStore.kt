/*
 * Exposes one preferences DataStore named theme_settings; the delegate creates it once per
 * process, and the function hands that instance to callers.
 */
package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private val Context.themeDataStore: DataStore<Preferences> by preferencesDataStore(name = "theme_settings")

fun themeDataStore(context: Context): DataStore<Preferences> = context.themeDataStore
