package app.ad.fullscreen;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation for LocalInsertAdLoader.loadAd. It stores each step's result and calls loadAd again
 * with itself.
 */
public final class InterstitialLoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final LocalInsertAdLoader owner;

    public InterstitialLoadContinuation(LocalInsertAdLoader owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sign bit tells loadAd to resume from the stored state instead of starting again
        this.label |= Integer.MIN_VALUE;
        return owner.load(null, this);
    }
}
