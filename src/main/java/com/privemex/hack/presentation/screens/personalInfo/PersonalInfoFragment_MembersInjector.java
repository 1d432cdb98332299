/*
 * Gives a PersonalInfoFragment its NavigationController from the single stored provider whenever
 * injectMembers runs.
 */
package com.privemex.hack.presentation.screens.personalInfo;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalInfoFragment_MembersInjector implements MembersInjector<PersonalInfoFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public PersonalInfoFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<PersonalInfoFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new PersonalInfoFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(PersonalInfoFragment instance) {
    // The assignment is delegated to BaseFragment_MembersInjector's static helper, so this class
    // holds no setter of its own.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
