package callback

import com.zalvenor.kreplacement.ui.change.SelectAllFragment

/** The overview behind its rows. */
class SelectAllCallback(val fragment: SelectAllFragment)
