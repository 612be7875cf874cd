package localstore

/** The device-side store that Koin gives the transfer screens. */
class LocalStore
