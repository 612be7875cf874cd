/*
 * Checks under Robolectric that the app theme can style a Material button and that the app's
 * strings resolve.
 */
package com.zalvenor.kreplacement

import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.csszx.swapout.R
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildResourcesTest {
    // The app's resources, linked by aapt with the libraries' ones, load under Robolectric:
    // a MaterialComponents view only inflates inside the app theme.
    @Test
    fun appResourcesAndThemeLoad() {
        // The wrapper applies AppTheme over the test application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val button = MaterialButton(context)
        FrameLayout(context).addView(button)
        // Reading the name through the context and through its resources must give the same
        // string, so both of them see the linked resources.
        assertEquals(context.getString(R.string.app_name), context.resources.getString(R.string.app_name))
    }
}
