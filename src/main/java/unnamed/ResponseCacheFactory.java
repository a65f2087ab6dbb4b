/*
 * Each get() reads the Context provider anew and calls provideCache again, so this factory keeps
 * no Cache between calls.
 */
package unnamed;

import okhttp3.Cache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

/**
 * Hands out the Cache that KamereonModule builds from the current Context.
 */
public final class ResponseCacheFactory implements Factory<Cache> {
  private final KamereonModule module;

  private final Provider<Context> context;

  public ResponseCacheFactory(KamereonModule module, Provider<Context> context) {
    this.module = module;
    this.context = context;
  }

  @Override
  public final Cache get() {
    // A null Cache from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNull(
            module.provideCache(context.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

}
