package appconfig

/** The app's settings that Koin gives. */
class AppConfig
