/*
 * Creates a new AsyncImpl on every get, through one lazily initialized factory instance kept in
 * InstanceHolder.
 */
package com.elvetor.eko.util.rx;

import dagger.internal.Factory;

public final class AsyncImpl_Factory implements Factory<AsyncImpl> {
  @Override
  public AsyncImpl get() {
    return newInstance();
  }

  public static AsyncImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AsyncImpl newInstance() {
    return new AsyncImpl();
  }

  private static final class InstanceHolder {
    private static final AsyncImpl_Factory INSTANCE = new AsyncImpl_Factory();
  }
}
