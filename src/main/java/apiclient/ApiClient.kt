package apiclient

/** The maker's app service, asked for by this name (its callers cast it to the service). */
typealias ApiClient = service.AppService
