/*
 * Captures List<FluidRecommendation> at runtime so Gson can deserialize into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.pelderio.maintenancerepo.models.db.FluidRecommendation

class FluidRecommendationListType : TypeToken<List<FluidRecommendation>>()
