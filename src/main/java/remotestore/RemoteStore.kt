package remotestore

/** The other phone's side that Koin gives the transfer screens. */
class RemoteStore
