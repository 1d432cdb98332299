/*
 * Defines a JSR-330 scope annotation, kept at runtime, for Dagger components and bindings.
 */
package com.privemex.hack.injections.scopes

import javax.inject.Scope

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ActivityScope
