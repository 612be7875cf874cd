/*
 * Runs once at process start. It resets and starts Koin, handing the Koin setup to a
 * ViewActionHandler of kind 1. It then registers the navigation bars and starts the ads only when
 * privacy consent was given.
 */
package com.zalvenor.kreplacement

import android.app.Application
import app.ad.AdSdk
import app.dialog.PrivacyDialogController
import app.ui.click.ViewActionHandler
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import ui.navbar.NavigationBars

/** Starts Koin; the ads start here too once the user has agreed to the privacy terms. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // One App per process on a phone; a test run builds one per test, so the last one's Koin goes.
        stopKoin()
        // startKoin throws if a Koin is already running; the stopKoin above rules that out. The
        // KoinApplication is passed to the handler as this.
        startKoin { ViewActionHandler(this@App, 1)(this) }
        NavigationBars.register(this)
        // isAgreed is read only here, so consent given later takes effect at the next process
        // start.
        if (PrivacyDialogController.isAgreed(this)) AdSdk.init(this)
    }
}
