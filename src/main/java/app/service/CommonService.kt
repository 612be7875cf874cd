package app.service

/** A shared service that Koin gives the screens. */
class CommonService
