/*
 * Runtime-retained Dagger scope annotation, applied to ApiComponent.
 */
package com.privemex.hack.injections.api

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class DataScope
