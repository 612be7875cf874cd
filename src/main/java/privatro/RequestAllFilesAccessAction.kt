package privatro

import com.zalvenor.kreplacement.ui.YPrivaTroFragment

class RequestAllFilesAccessAction(private val fragment: YPrivaTroFragment, private val onGranted: () -> Unit) : Function0<Unit> {
  override fun invoke(): Unit {
            // Settings open on this app's own all-files access entry, through the launcher that the
            // fragment registered when it was built; onGranted runs only once access is there.
            fragment.withStoragePermission(onGranted)
   }
}
