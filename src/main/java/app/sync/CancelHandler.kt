package app.sync

private class CancelHandler(
    private val owner: OwnedMutex,
    private val state: OwnedContinuation,
    private val mode: Int
) : Function1<Throwable?, Unit> {
    // Mode 0 only unlocks; other modes record the owner before unlocking.
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> owner.unlock(state.owner)
            else -> {
                // The owner field is set to state.owner before unlock is called with that same
                // owner.
                OwnedMutex.ownerUpdater.set(owner, state.owner)
                owner.unlock(state.owner)
            }
        }
    }
}
