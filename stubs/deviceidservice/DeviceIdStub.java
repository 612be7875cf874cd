// Stand-in for the service side of the OAID device-id binder interface
// (org.repackage.com.zui.deviceidservice.IDeviceidInterface.Stub): a device service implements getOAID.
package deviceidservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class DeviceIdStub extends Binder implements DeviceIdInterface {
    /** Read by callers only to load this class; it carries no value. */
    public static int marker;

    public DeviceIdStub() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == TRANSACTION_GET_OAID) {
            data.enforceInterface(DESCRIPTOR);
            reply.writeNoException();
            reply.writeString(getOAID());
            return true;
        }
        return super.onTransact(code, data, reply, flags);
    }
}
