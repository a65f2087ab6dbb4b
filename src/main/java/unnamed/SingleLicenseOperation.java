package unnamed;

import io.reactivex.Single;

import android.os.RemoteException;

/**
 * Resolves the task with the text of one license entry, using the entry rather than a key.
 */
public final class SingleLicenseOperation extends Single {
    private final LicenseEntry license;

    public SingleLicenseOperation(LicenseEntry licenseEntry) {
        this.license = licenseEntry;
    }

    @Override
    public final void doExecute(Api.ApiClientInstance apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenseText(this.license));
    }
}
