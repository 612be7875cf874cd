package change

import com.zalvenor.kreplacement.ui.change.ChangeAppFragment

/** The clone's app screen behind its list rows (their checkboxes reach its selection). */
class ApkAdapterCallback(@JvmField val fragment: ChangeAppFragment)
