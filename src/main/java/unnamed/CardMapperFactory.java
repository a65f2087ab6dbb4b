/*
 * Dependency-injection factory that builds a new AddCardUrlsMapper on each get() call. It takes a
 * fresh CardUrlsExtractor from the stored provider each time and does not resolve that provider
 * until get() runs.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.pelderio.paymentcard.data.datasource.network.mapper.helper.CardUrlsExtractor;

public final class CardMapperFactory implements Factory<AddCardUrlsMapper> {
  private final Provider<CardUrlsExtractor> cardUrlsExtractorProvider;

  public CardMapperFactory(Provider<CardUrlsExtractor> cardUrlsExtractorProvider) {
    this.cardUrlsExtractorProvider = cardUrlsExtractorProvider;
  }

  @Override
  public AddCardUrlsMapper get() {
    return new AddCardUrlsMapper(cardUrlsExtractorProvider.get());
  }
}
