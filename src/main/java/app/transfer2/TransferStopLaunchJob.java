/*
 * Starts the observers of a TransferStopFragment. Using the CoroutineScope from create,
 * invokeSuspend passes TransferStopStateCollector and then TransferStopResultCollector, each bound
 * to the same fragment, to com.bumptech.glide.e.w on that one scope.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransferStopLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Scope stored by create and shared by both calls in invokeSuspend.
    */
   public Object L$0;
   public final TransferStopFragment this$0;

   public TransferStopLaunchJob(TransferStopFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferStopLaunchJob job = new TransferStopLaunchJob(this.this$0, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each invoke makes a fresh instance for the given scope and returns Unit, ignoring what
      // invokeSuspend gives back.
      TransferStopLaunchJob job = (TransferStopLaunchJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown here, before either collector is made.
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      TransferStopFragment fragment = this.this$0;
      com.bumptech.glide.e.w(scope, null, null, new TransferStopStateCollector(fragment, null), 3);
      com.bumptech.glide.e.w(scope, null, null, new TransferStopResultCollector(fragment, null), 3);
      return Unit.INSTANCE;
   }
}
