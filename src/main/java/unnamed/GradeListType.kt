/*
 * Captures List<Grade> at runtime so Gson can deserialize into it.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.pelderio.maintenancerepo.models.db.Grade

class GradeListType : TypeToken<List<Grade>>()
