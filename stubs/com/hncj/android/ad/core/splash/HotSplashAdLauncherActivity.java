// Stand-in for the maker's ad library (CJAdSdk) warm-start splash screen
// (com.hncj.android.ad.core.splash.HotSplashAdLauncherActivity): shown when the app comes back to the
// front, it shows the placeholder splash ad and then closes, back to the screen the user left.
package com.hncj.android.ad.core.splash;

public final class HotSplashAdLauncherActivity extends SplashAdLauncherActivity {
}
