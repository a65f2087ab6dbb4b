/*
 * Binds a GmsClient to the licence service through the fixed start action and descriptor, and uses
 * the binder's own in-process implementation when it has one, otherwise the proxy. The three
 * service calls go through getService(). Licence text is read locally: offset bytes are skipped,
 * then up to length bytes are decoded as UTF-8. A file that ends early gives shorter text, while
 * an offset past the end throws.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Stand-in for the OSS-licences library's service client (play-services-oss-licenses, not served):
 * a GmsClient bound to the licence service through OssLicenseServiceProxy. The licence text itself
 * is read locally, from the app's third_party_licenses resource or from the jar an entry names.
 */
public final class OssLicensesServiceClient extends GmsClient<OssLicenseService> {
    private static final String LICENSES_RESOURCE = "third_party_licenses";

    public OssLicensesServiceClient(Context context, Looper looper, ClientSettings clientSettings,
                                    GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                    GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 185, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.oss.licenses.service.START";
    }

    @Override
    protected String getServiceDescriptor() {
        return "com.google.android.gms.oss.licenses.IOSSLicenseService";
    }

    @Override
    protected OssLicenseService createServiceInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(getServiceDescriptor());
        return local instanceof OssLicenseService ? (OssLicenseService) local : new OssLicenseServiceProxy(binder);
    }

    public List<LicenseEntry> getLicenses(List<LicenseEntry> licenses) throws RemoteException {
        return getService().getLicenses(licenses);
    }

    public String getLicenseContent(String key) throws RemoteException {
        return getService().getLicenseContent(key);
    }

    public String getLicenseTitle(String key) throws RemoteException {
        return getService().getLicenseTitle(key);
    }

    /** The text of one licence: length bytes from offset, decoded as UTF-8. */
    public String getLicenseText(LicenseEntry license) {
        try {
            if (license.path == null || license.path.isEmpty()) {
                Context context = getContext();
                Resources resources = context.getResources();
                int id = resources.getIdentifier(LICENSES_RESOURCE, "raw", context.getPackageName());
                try (InputStream in = resources.openRawResource(id)) {
                    return readRange(in, license);
                }
            }
            try (ZipFile jar = new ZipFile(license.path)) {
                ZipEntry entry = jar.getEntry("res/raw/" + LICENSES_RESOURCE);
                if (entry == null) {
                    throw new RuntimeException(license.path + " does not contain res/raw/" + LICENSES_RESOURCE);
                }
                try (InputStream in = jar.getInputStream(entry)) {
                    return readRange(in, license);
                }
            }
        } catch (Resources.NotFoundException | IOException e) {
            throw new RuntimeException("Failed to read license text of " + license.name, e);
        }
    }

    private static String readRange(InputStream in, LicenseEntry license) throws IOException, UnsupportedEncodingException {
        long skipped = 0;
        while (skipped < license.offset) {
            long n = in.skip(license.offset - skipped);
            if (n <= 0) {
                throw new IOException("License offset past the end of the file");
            }
            skipped += n;
        }
        byte[] buffer = new byte[license.length];
        int read = 0;
        while (read < buffer.length) {
            int n = in.read(buffer, read, buffer.length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        return new String(buffer, 0, read, "UTF-8");
    }
}
