/*
 * Injects an EmailLoginFragment by setting the navigationController it inherits from BaseFragment,
 * the only field this injector sets. injectMembers takes one controller from the Provider and
 * delegates the write to BaseFragment_MembersInjector's static setter instead of setting the field
 * itself.
 */
package com.privemex.hack.presentation.screens.emailScreen;

import com.privemex.hack.presentation.navigation.NavigationController;
import com.privemex.hack.presentation.screens.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmailLoginFragment_MembersInjector implements MembersInjector<EmailLoginFragment> {
  private final Provider<NavigationController> navigationControllerProvider;

  public EmailLoginFragment_MembersInjector(
      Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<EmailLoginFragment> create(
      Provider<NavigationController> navigationControllerProvider) {
    return new EmailLoginFragment_MembersInjector(navigationControllerProvider);
  }

  @Override
  public void injectMembers(EmailLoginFragment instance) {
    // Reusing the base setter keeps one place that writes this field for every fragment type.
    BaseFragment_MembersInjector.injectNavigationController(instance, navigationControllerProvider.get());
  }
}
