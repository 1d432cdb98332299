/*
 * Supplies the preferences repository for the given Android context; each call to
 * preferencesManager builds a new PreferencesRepositoryImpl, and every one reads and writes the
 * same stored values.
 */
package com.privemex.hack.data.storage

import android.content.Context

import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.data.storage.preferences.PreferencesRepositoryImpl

class StorageDataProviderImpl(
        private val context: Context
) : StorageDataProvider{

    //save the preferences of user in current device
    override fun preferencesManager(): PreferencesRepository = PreferencesRepositoryImpl(context)

}
