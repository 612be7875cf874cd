package app.consent

import android.content.Context
import android.content.Intent
import com.zalvenor.kreplacement.ui.transfer.TransferSendActivity

/** The companion of the screens, one class for all of them (kind tells whose it is). */
open class Companion(val kind: Int, val flags: Int) {

    /** The code screen closes once the receiver has paired: the send screen opens for loadType. */
    fun closeSend(loadType: Int, context: Context) =
        context.startActivity(Intent(context, TransferSendActivity::class.java).putExtra("loadType", loadType))
}
