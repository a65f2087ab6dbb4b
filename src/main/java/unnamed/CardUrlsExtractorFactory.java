/*
 * Stateless injection factory for CardUrlsExtractor. create() always returns the same factory
 * instance, but each get() call constructs a new extractor, so no extractor is shared through it.
 */
package unnamed;

import dagger.internal.Factory;

import com.pelderio.paymentcard.data.datasource.network.mapper.helper.CardUrlsExtractor;

public final class CardUrlsExtractorFactory implements Factory<CardUrlsExtractor> {
  private static final CardUrlsExtractorFactory INSTANCE = new CardUrlsExtractorFactory();

  @Override
  public CardUrlsExtractor get() {
    return new CardUrlsExtractor();
  }

  public static CardUrlsExtractorFactory create() {
    return INSTANCE;
  }
}
