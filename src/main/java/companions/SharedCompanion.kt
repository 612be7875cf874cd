package companions

/** The screens' companion under the name the transfer screens use. */
class SharedCompanion(kind: Int, flags: Int) : app.consent.Companion(kind, flags)
