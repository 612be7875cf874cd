/*
 * Hands viewModel.uiState and an ObserveUiStateBlock bound to this fragment to f.t.
 */
package privatro

import com.zalvenor.kreplacement.ui.YPrivaTroFragment

/**
 * 收集 viewModel.uiState。
 */
suspend fun YPrivaTroFragment.observeUiState() {
    com.bumptech.glide.f.t(viewModel.uiState, ObserveUiStateBlock(this, null))
}
