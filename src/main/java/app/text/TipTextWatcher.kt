/*
 * Sets the tip's visibility on each edit: VISIBLE for null or empty text and GONE otherwise, so
 * the hidden tip takes no space.
 */
package app.text

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView

/** Shows the tip only while the input is empty. */
class TipTextWatcher(private val tip: TextView, private val kind: Int) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        tip.visibility = if (s.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * TextWatcher requires these two callbacks, and here they do nothing.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
