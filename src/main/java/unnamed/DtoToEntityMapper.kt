/*
 * Converts every item of a list to its entity form, keeping order.
 */
package unnamed

import io.reactivex.functions.Function

class DtoToEntityMapper<Entity> : Function<List<EntityConvertible<Entity>>, List<Entity>> {
    override fun apply(t: List<EntityConvertible<Entity>>): List<Entity> {
        return t.map { it.toEntity() }
    }
}
