package unnamed;

import io.reactivex.Single;

import android.os.RemoteException;

import java.util.List;

/**
 * Resolves the task with the license list the service returns for the given list.
 */
final class LicenseListOperation extends Single {
    private final List licenses;

    LicenseListOperation(List list) {
        this.licenses = list;
    }

    @Override
    public final void doExecute(Api.ApiClientInstance apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenses(this.licenses));
    }
}
