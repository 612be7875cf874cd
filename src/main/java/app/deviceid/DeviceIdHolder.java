/*
 * Shared state for one device ID service binding: its interface, its connection and its context.
 */
package app.deviceid;

import android.content.Context;

import deviceidservice.DeviceIdInterface;

public final class DeviceIdHolder {
    public DeviceIdInterface deviceId;

    public DeviceIdServiceConnection conn;

    public Context context;
}
