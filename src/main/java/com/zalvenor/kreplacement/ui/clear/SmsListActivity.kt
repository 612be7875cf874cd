package com.zalvenor.kreplacement.ui.clear

import androidx.appcompat.app.AppCompatActivity

/** A screen the back button closes; the code holds nothing more of it. */
class SmsListActivity : AppCompatActivity()
