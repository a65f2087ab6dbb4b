/*
 * Supplies a new, empty MutableLiveData on each call; it serves as the lazy initializer for
 * userResult in PersonPatchViewModel.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.pelderio.personrepo.models.GPerson
import com.pelderio.shared.facades.Resource

object ResultLiveDataFactory : Function0<MutableLiveData<Resource<GPerson>>> {

    override fun invoke(): MutableLiveData<Resource<GPerson>> {
        return MutableLiveData()
    }

}
