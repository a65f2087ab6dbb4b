package unnamed;

import io.reactivex.Single;

import android.os.RemoteException;

/**
 * Despite the class name, this resolves the task with the license title for the key.
 */
public final class LicenseUrlOperation extends Single {
    private final String licenseKey;

    public LicenseUrlOperation(String str) {
        this.licenseKey = str;
    }

    @Override
    public final void doExecute(Api.ApiClientInstance apiClientInstance, TaskCompletionSource taskCompletionSource) throws RemoteException {
        taskCompletionSource.setResult(((OssLicensesServiceClient) apiClientInstance).getLicenseTitle(this.licenseKey));
    }
}
