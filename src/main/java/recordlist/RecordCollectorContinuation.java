/*
 * Keeps the resume state for a suspending emit on RecordFlowCollector. invokeSuspend saves the
 * result, marks label, and re-enters emit with this object.
 */
package recordlist;

import recordflow.RecordFlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecordCollectorContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final RecordFlowCollector collector;

    public RecordCollectorContinuation(RecordFlowCollector recordFlowCollector, Continuation continuation) {
        super(continuation);
        this.collector = recordFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before emit is called again, and emit is passed null as its
        // value.
        this.label |= Integer.MIN_VALUE;
        return collector.emit(null, this);
    }
}
