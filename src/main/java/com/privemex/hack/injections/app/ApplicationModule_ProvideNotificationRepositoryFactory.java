/*
 * Builds a NotificationRepository for Dagger from an AppDatabase, by way of
 * ApplicationModule.provideNotificationRepository. get() first resolves the database from its
 * provider and then hands it to the module. The static proxy takes the database as an argument.
 * Either path throws a NullPointerException when the module returns null.
 */
package com.privemex.hack.injections.app;

import com.privemex.hack.data.storage.AppDatabase;
import com.privemex.hack.domain.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final ApplicationModule module;

  /**
   * Stored as a Provider so that the database is obtained only when a repository is requested.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  public ApplicationModule_ProvideNotificationRepositoryFactory(ApplicationModule module,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public NotificationRepository get() {
    // The database lookup runs first; if it fails, the module is never called.
    return Preconditions.checkNotNull(module.provideNotificationRepository(appDatabaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideNotificationRepositoryFactory create(
      ApplicationModule module, Provider<AppDatabase> appDatabaseProvider) {
    return new ApplicationModule_ProvideNotificationRepositoryFactory(module, appDatabaseProvider);
  }

  /**
   * The caller supplies the database, so the repository uses exactly that instance and not one
   * chosen by the graph.
   */
  public static NotificationRepository proxyProvideNotificationRepository(
      ApplicationModule instance, AppDatabase appDatabase) {
    return Preconditions.checkNotNull(instance.provideNotificationRepository(appDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
