/*
 * Sets the one injected field of a RingtoneFragment. Each injectMembers call takes a single Async
 * from the stored provider and passes it to injectAsync, which assigns the field directly.
 */
package com.elvetor.eko.features.settings.ringtone;

import com.elvetor.eko.domain.rx.Async;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RingtoneFragment_MembersInjector implements MembersInjector<RingtoneFragment> {
  private final Provider<Async> asyncProvider;

  public RingtoneFragment_MembersInjector(Provider<Async> asyncProvider) {
    this.asyncProvider = asyncProvider;
  }

  public static MembersInjector<RingtoneFragment> create(Provider<Async> asyncProvider) {
    return new RingtoneFragment_MembersInjector(asyncProvider);
  }

  @Override
  public void injectMembers(RingtoneFragment instance) {
    injectAsync(instance, asyncProvider.get());
  }

  /**
   * Static, so the field can be set without building an injector.
   */
  public static void injectAsync(RingtoneFragment instance, Async async) {
    instance.async = async;
  }
}
