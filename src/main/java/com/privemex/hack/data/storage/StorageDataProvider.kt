package com.privemex.hack.data.storage

import com.privemex.hack.data.storage.preferences.PreferencesRepository

/**
 * provider for data save and load of user
 *
 */
interface StorageDataProvider {
    /**
     * Gives access to the preferences of the user kept on this device.
     */
    fun preferencesManager(): PreferencesRepository
}
