package com.zalvenor.kreplacement.ui.change

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The Koin view model of this activity (one per activity, as sharedViewModel gives it to its fragments). */
inline fun <reified T : ViewModel> ComponentActivity.configViewModels(): T = getViewModel()

/** The Koin view model of this fragment, made with its arguments. */
inline fun <reified T : ViewModel> Fragment.configViewModels(): T = getViewModel()
