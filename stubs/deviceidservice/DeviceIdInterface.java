// Stand-in for the ZUI/Lenovo OAID device-id service's binder interface
// (org.repackage.com.zui.deviceidservice.IDeviceidInterface, as OAID helper libraries ship it).
package deviceidservice;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface DeviceIdInterface extends IInterface {
    String DESCRIPTOR = "org.repackage.com.zui.deviceidservice.IDeviceidInterface";
    int TRANSACTION_GET_OAID = IBinder.FIRST_CALL_TRANSACTION;

    /** The device's open anonymous id (OAID). */
    String getOAID() throws RemoteException;
}
