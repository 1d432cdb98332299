/*
 * Provides the app-wide Context, storage, preferences, repositories and Room database from the
 * Context the module is built with. Every binding except the notification repository is a
 * singleton, so the database and the repositories are shared across the whole graph.
 */
package com.privemex.hack.injections.app

import android.arch.persistence.room.Room
import android.arch.persistence.room.migration.Migration
import android.content.Context

import com.privemex.hack.data.repositories.ApiRepositoryImpl
import com.privemex.hack.data.repositories.InstagramRepositoryImpl
import com.privemex.hack.data.repositories.NotificationRepositoryImpl
import com.privemex.hack.data.storage.AppDatabase
import com.privemex.hack.data.storage.StorageDataProvider
import com.privemex.hack.data.storage.StorageDataProviderImpl
import com.privemex.hack.data.storage.preferences.PreferencesRepository
import com.privemex.hack.data.storage.preferences.PreferencesRepositoryImpl
import com.privemex.hack.domain.ApiRepository
import com.privemex.hack.domain.InstagramRepository
import com.privemex.hack.domain.NotificationRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class ApplicationModule(private val context: Context) {

    /**
     * Registered with Room, so a version-1 database already on the device is upgraded in place
     * instead of failing to open.
     */
    val MIGRATION_1_2: Migration = Migration1To2(1, 2)

    /**
     * The Context parameters of the provider methods below resolve to this binding.
     */
    @Provides
    @Singleton
    fun provideAppContext() = context

    @Provides
    @Singleton
    fun provideStorageProvider(context: Context): StorageDataProvider {
        return StorageDataProviderImpl(context)
    }

    @Provides
    @Singleton
    fun providePreferences(context: Context): PreferencesRepository {
        return PreferencesRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideAuthRepository(): ApiRepository {
        return ApiRepositoryImpl()
    }

    @Provides
    @Singleton
    fun provideInstagramRepository(): InstagramRepository {
        return InstagramRepositoryImpl()
    }

    @Provides
    @Singleton
    fun provideRoomDatabase(context: Context): AppDatabase {
        // This file name decides which on-device database is opened, and changing it starts from
        // an empty database.
        return Room.databaseBuilder(context, AppDatabase::class.java, "qr_database").addMigrations(
            MIGRATION_1_2
        ).build()
    }

    /**
     * Unscoped, so each injection builds a new repository, but every one of them wraps the single
     * shared database.
     */
    @Provides
    fun provideNotificationRepository(appDatabase: AppDatabase): NotificationRepository {
        return NotificationRepositoryImpl(appDatabase)
    }
}
