/*
 * Wraps the toBoundView extension as a function object usable in map.
 */
package unnamed

import com.pelderio.personrepo.models.GPerson

object BoundViewMapper: Function1<GPerson, BoundPerson> {

    override fun invoke(gPerson: GPerson): BoundPerson {
        return gPerson.toBoundView()
    }

}
