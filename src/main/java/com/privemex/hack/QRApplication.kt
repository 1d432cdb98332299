package com.privemex.hack

import android.app.Application
import android.content.Context
import android.support.multidex.MultiDex

import com.crashlytics.android.Crashlytics
import com.privemex.hack.injections.DaggerComponents
import com.vk.sdk.VKSdk

import io.fabric.sdk.android.Fabric

/**
 * Sets up crash reporting, the shared injection graph and the VK SDK once per process.
 */
class QRApplication : Application() {

    override fun onCreate() {
        super.onCreate()

        Fabric.with(this, Crashlytics())

        VKSdk.initialize(this)
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Runs before onCreate, so classes outside the main dex are loadable by the time onCreate
        // starts.
        MultiDex.install(this)

        // Must be assigned before any object that injects itself in its init block reads it: a
        // host may create the manifest's receivers before onCreate.
        injections = DaggerComponents(this)
    }

    companion object {
        lateinit var injections: DaggerComponents
    }
}
