/*
 * Gson type token that keeps the generic type List<ConditionEntity> so JSON can be read back into
 * that list.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.pelderio.maintenancerepo.models.db.ConditionEntity

class ConditionListTypeToken : TypeToken<List<ConditionEntity>>()
