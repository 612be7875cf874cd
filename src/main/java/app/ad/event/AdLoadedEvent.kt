package app.ad.event

import app.ad.flow.AdInstance

/** Posted when a splash ad has loaded. */
class AdLoadedEvent(val ad: AdInstance)
