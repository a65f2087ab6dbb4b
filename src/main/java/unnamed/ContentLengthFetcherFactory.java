/*
 * Creates a new ContentLengthFetcher on each get call and sets its package-private endpoint field
 * from the injected provider, which works because both classes share the unnamed package.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.carrepo.network.DynamicEndpointInterface;

public final class ContentLengthFetcherFactory implements Factory {
    private final Provider<DynamicEndpointInterface> endpointProvider;

    public ContentLengthFetcherFactory(final Provider<DynamicEndpointInterface> endpointProvider) {
        this.endpointProvider = endpointProvider;
    }

    @Override
    public final Object get() {
        final ContentLengthFetcher contentLengthFetcher = new ContentLengthFetcher();
        contentLengthFetcher.endpoint = endpointProvider.get();
        return contentLengthFetcher;
    }

}
