/*
 * Fills the two dependencies of a PersonalInfoDispatcher. The constructor or create keeps one
 * Dagger provider for the preferences repository and one for the ApiRepository. injectMembers
 * queries each and routes the value through a static setter that assigns the matching field.
 */
package com.privemex.hack.presentation.screens.personalInfo;

import com.privemex.hack.data.storage.preferences.PreferencesRepository;
import com.privemex.hack.domain.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoDispatcher_MembersInjector implements MembersInjector<PersonalInfoDispatcher> {
  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * Supplies the ApiRepository written to the apiRepository field.
   */
  private final Provider<ApiRepository> apiRepositoryProvider;

  public PersonalInfoDispatcher_MembersInjector(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.apiRepositoryProvider = apiRepositoryProvider;
  }

  public static MembersInjector<PersonalInfoDispatcher> create(
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<ApiRepository> apiRepositoryProvider) {
    return new PersonalInfoDispatcher_MembersInjector(preferencesRepositoryProvider, apiRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonalInfoDispatcher instance) {
    // The preferences repository is assigned before the API repository. Both providers are queried
    // on every injection.
    injectPreferencesRepository(instance, preferencesRepositoryProvider.get());
    injectApiRepository(instance, apiRepositoryProvider.get());
  }

  /**
   * Static so one field can be set without an injector instance. The direct assignment requires
   * package visibility of the field.
   */
  public static void injectPreferencesRepository(PersonalInfoDispatcher instance,
      PreferencesRepository preferencesRepository) {
    instance.preferencesRepository = preferencesRepository;
  }

  public static void injectApiRepository(PersonalInfoDispatcher instance,
      ApiRepository apiRepository) {
    instance.apiRepository = apiRepository;
  }
}
