/*
 * Registration succeeds with the raw GigyaResponse or fails with only an int code. The
 * communication types arrive as a Resource, which may itself carry an error.
 */
package unnamed;

import com.pelderio.personrepo.models.countriesvalues.CountriesValuesResponse;
import com.pelderio.personrepo.sharedmodels.GigyaResponse;
import com.pelderio.shared.facades.Resource;

/**
 * What the sign-up presenter tells its screen: the registration's outcome and the communication
 * types offered for the opt-in.
 */
public interface SignUpContract {

    interface SignUpCallbacks {
        void onRegistrationSuccess(GigyaResponse gigyaResponse);

        void onRegistrationError(int code);

        void onGetCommunicationTypes(Resource<CountriesValuesResponse> countriesValuesResource);
    }

    /**
     * Adds nothing, so a screen implementing it gets exactly the three callbacks.
     */
    interface View extends SignUpCallbacks {
    }
}
