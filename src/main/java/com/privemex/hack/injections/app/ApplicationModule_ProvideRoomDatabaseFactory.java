/*
 * Gives Dagger an AppDatabase by passing an Android Context to
 * ApplicationModule.provideRoomDatabase. get() resolves the Context through its provider before
 * calling the module. The static proxy accepts a Context directly. Both throw a
 * NullPointerException if no database is returned.
 */
package com.privemex.hack.injections.app;

import android.content.Context;

import com.privemex.hack.data.storage.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRoomDatabaseFactory implements Factory<AppDatabase> {
  private final ApplicationModule module;

  /**
   * Looked up only inside get(), so no Context is needed until the database is first requested.
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRoomDatabaseFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // Each call reaches the module again, so whether there is a single database instance depends
    // on scoping outside this class.
    return Preconditions.checkNotNull(module.provideRoomDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRoomDatabaseFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRoomDatabaseFactory(module, contextProvider);
  }

  /**
   * Static variant for callers that already hold both the module and a Context.
   */
  public static AppDatabase proxyProvideRoomDatabase(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideRoomDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
