package unnamed;

import io.reactivex.Single;

import android.os.RemoteException;

/**
 * Resolves the task with the license content fetched from the service for the key.
 */
public final class LicenseTextOperation extends Single {
    private final String licenseKey;

    public LicenseTextOperation(String str) {
        this.licenseKey = str;
    }

    @Override
    public final void doExecute(Api.ApiClientInstance apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenseContent(this.licenseKey));
    }
}
