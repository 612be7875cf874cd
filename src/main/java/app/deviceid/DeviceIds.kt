/*
 * Binds the com.zui.deviceidservice service and keeps the context and the connection in one shared
 * holder.
 */
package app.deviceid

import android.content.Context
import android.content.Intent

/** Binds the device's OAID service (ZUI device-id service) into the one DeviceIdHolder. */
object DeviceIds {
    @JvmField
    val holder = DeviceIdHolder()

    /** False when the device has no such service. */
    @JvmStatic
    fun bind(context: Context): Boolean {
        // Context and connection go into the holder before binding, so the connection finds them
        // once the service connects; each call replaces the earlier connection.
        holder.context = context
        holder.conn = DeviceIdServiceConnection(holder)
        val intent = Intent().setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService")
        return context.bindService(intent, holder.conn, Context.BIND_AUTO_CREATE)
    }
}
