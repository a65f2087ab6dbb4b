/*
 * Client-side proxy that turns OssLicenseService calls into binder transactions. Each method gets
 * a data Parcel with the interface token already written, adds its one argument, and transacts
 * with a fixed code (2 content, 3 title, 4 url, 5 list). It then reads the reply and recycles it.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class OssLicenseServiceProxy extends BinderProxyBase implements OssLicenseService {
    OssLicenseServiceProxy(IBinder iBinder) {
        // The descriptor is written as the interface token on every call, so it must match the one
        // the service side checks.
        super(iBinder, "com.google.android.gms.oss.licenses.IOSSLicenseService");
    }

    @Override
    public final String getLicenseContent(String str) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(str);
        // Codes must match the service's numbering: this method uses 2, and the others use 3, 4
        // and 5.
        Parcel reply = transactAndReadException(2, data);
        String readString = reply.readString();
        // The reply is recycled only after its string has been read, because reading a recycled
        // Parcel is invalid.
        reply.recycle();
        return readString;
    }

    @Override
    public final String getLicenseTitle(String str) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(str);
        Parcel reply = transactAndReadException(3, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final String getLicenseUrl(String str) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        data.writeString(str);
        Parcel reply = transactAndReadException(4, data);
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }

    @Override
    public final List<LicenseEntry> getLicenses(List<LicenseEntry> list) throws RemoteException {
        Parcel data = obtainAndWriteInterfaceToken();
        // The list is written with writeList, so the service side must read it back as a generic
        // list.
        data.writeList(list);
        Parcel reply = transactAndReadException(5, data);
        // The reply list is decoded by LicenseListReader.readArrayList before the Parcel is
        // recycled.
        ArrayList licenses = LicenseListReader.readArrayList(reply);
        reply.recycle();
        return licenses;
    }
}
