/*
 * Coroutine body that takes a CoroutineScope through create. When run, it hands that scope to
 * com.bumptech.glide.e.w three times, each with a lambda that calls one of the fragment's observe
 * functions: UI state, then records, then selection. It returns Unit right after the third call.
 */
package privatro;

import com.zalvenor.kreplacement.ui.YPrivaTroFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

// 在同一作用域内启动三个收集协程
public final class RepeatOnCreatedBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final YPrivaTroFragment fragment;

    public RepeatOnCreatedBlock(YPrivaTroFragment yPrivaTroFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = yPrivaTroFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RepeatOnCreatedBlock repeatOnCreatedBlock = new RepeatOnCreatedBlock(this.fragment, continuation);
        // The scope is kept untyped until invokeSuspend casts it back to CoroutineScope.
        repeatOnCreatedBlock.scope = obj;
        return repeatOnCreatedBlock;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless this is called with a CoroutineScope and a
        // Continuation.
        RepeatOnCreatedBlock blockState = (RepeatOnCreatedBlock) create((CoroutineScope) obj, (Continuation) obj2);
        return blockState.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        YPrivaTroFragment yPrivaTroFragment = this.fragment;
        // Each lambda ignores its own scope argument and forwards only its continuation, together
        // with the captured fragment.
        com.bumptech.glide.e.w(coroutineScope, null, null, (scope, continuation) -> ObserveUiStateCollectorKt.observeUiState(yPrivaTroFragment, continuation), 3);
        com.bumptech.glide.e.w(coroutineScope, null, null, (scope, continuation) -> ObserveRecordsCollectorKt.observeRecords(yPrivaTroFragment, continuation), 3);
        com.bumptech.glide.e.w(coroutineScope, null, null, (scope, continuation) -> ObserveSelectionCollectorKt.observeSelection(yPrivaTroFragment, continuation), 3);
        // Nothing returned by the three calls is kept or awaited here.
        return Unit.INSTANCE;
    }
}
