/*
 * Declares the listener a registration flow reports to: the loaded communication types, an integer
 * error code, or the success response.
 */
package unnamed;

import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse;
import com.pelderio.personrepo.sharedmodels.GigyaResponse;
import com.pelderio.shared.facades.Resource;

public interface RegistrationCallbacks {

    public interface Listener {
        void onGetCommunicationTypes(Resource<CountriesValuesResponse> resource);

        void onRegistrationError(int i);

        void onRegistrationSuccess(GigyaResponse gigyaResponse);
    }
}
