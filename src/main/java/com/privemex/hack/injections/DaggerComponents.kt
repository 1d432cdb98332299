/*
 * Builds the root Dagger graph from a Context and exposes that graph together with its API
 * subcomponent. Each instance builds its own graph, so singletons are shared only among users of
 * the same instance.
 */
package com.privemex.hack.injections

import android.content.Context

import com.privemex.hack.injections.api.ApiComponent
import com.privemex.hack.injections.api.ApiModule
import com.privemex.hack.injections.app.ApplicationComponent
import com.privemex.hack.injections.app.ApplicationModule
import com.privemex.hack.injections.app.DaggerApplicationComponent

class DaggerComponents(context: Context) {
    /**
     * Component Application
     */
    val applicationComponent: ApplicationComponent = DaggerApplicationComponent.builder()
            .applicationModule(ApplicationModule(context))
            .apiModule(ApiModule())
            .build()
    /**
     * Subcomponents Flow Component
     */

    val apiComponent: ApiComponent = applicationComponent.apiComponent()

}
