/*
 * Turns the binder of a connected device ID service into a DeviceIdInterface and stores it on the
 * shared holder, then clears it on disconnect. As a result, holder.deviceId is null whenever no
 * service is attached.
 */
package app.deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.DeviceIdInterface;
import deviceidservice.DeviceIdProxy;

public final class DeviceIdServiceConnection implements ServiceConnection {
    public final DeviceIdHolder holder;

    public DeviceIdServiceConnection(DeviceIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        DeviceIdInterface deviceId;
        if (service == null) {
            // A null binder stores null instead of being wrapped in a proxy.
            deviceId = null;
        } else {
            // 同进程时直接使用本地接口，否则通过 Binder 代理访问
            IInterface local = service.queryLocalInterface(DeviceIdInterface.DESCRIPTOR);
            if (local instanceof DeviceIdInterface) {
                deviceId = (DeviceIdInterface) local;
            } else {
                DeviceIdProxy proxy = new DeviceIdProxy();
                proxy.remote = service;
                deviceId = proxy;
            }
        }
        holder.deviceId = deviceId;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Only the holder's interface is cleared; its conn and context are left as they were.
        holder.deviceId = null;
    }
}
