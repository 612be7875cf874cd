/*
 * Inflates the feedback screen through view binding, sets its title, and sends back and submit
 * taps to FeedbackClickListener with index 0 and 1.
 */
package com.zalvenor.kreplacement.ui.user

import android.os.Bundle
import androidx.core.view.ViewCompat
import android.widget.TextView
import app.user.FeedbackClickListener
import com.csszx.swapout.R
import com.zalvenor.kreplacement.databinding.ActivityFeedbackBinding
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder

/** Feedback: three options to tick and a submit button. */
class FeedbackActivity : BaseActivity(false) {
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ViewCompat.requireViewById<TextView>(binding.root, R.id.text_title).text = "意见反馈"
        ClickBinder.onClick(binding.btnBack, FeedbackClickListener(this, 0))
        ClickBinder.onClick(binding.btnSure, FeedbackClickListener(this, 1))
    }
}
