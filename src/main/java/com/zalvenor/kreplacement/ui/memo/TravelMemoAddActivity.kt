/*
 * Fills the title and content fields from the memo in key_data, when there is one. The back and
 * save taps go to TravelMemoSaveClickListener with 0 and 1. binding, pageType, originalBean and
 * the view model are public fields that the listener code can read.
 */
package com.zalvenor.kreplacement.ui.memo

import android.os.Bundle
import app.memo.TravelMemoSaveClickListener
import com.zalvenor.kreplacement.databinding.ActivityTravelMemoAddBinding
import com.zalvenor.kreplacement.entity.TravelMemoBean
import com.zalvenor.kreplacement.ui.main.BaseActivity
import common.ClickBinder
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Adds a memo (page_type 0) or edits the one in key_data (page_type 1). */
class TravelMemoAddActivity : BaseActivity(false) {
    lateinit var binding: ActivityTravelMemoAddBinding
    var pageType = 0
    var originalBean: TravelMemoBean? = null
    val viewModel: Lazy<TravelMemoViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTravelMemoAddBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Defaults to 0, adding a memo, when the extra is absent.
        pageType = intent.getIntExtra("page_type", 0)
        // With as?, a missing or wrongly typed extra leaves originalBean null and the fields
        // empty, as for a new memo.
        originalBean = intent.getSerializableExtra("key_data") as? TravelMemoBean
        originalBean?.let {
            binding.etTitle.setText(it.title)
            binding.etContent.setText(it.content)
        }
        ClickBinder.onClick(binding.ivBack, TravelMemoSaveClickListener(this, 0))
        ClickBinder.onClick(binding.tvSave, TravelMemoSaveClickListener(this, 1))
    }
}
