/*
 * Starts the work for a TransferReceiveFragment. Using the CoroutineScope from create,
 * invokeSuspend passes three new collectors to com.bumptech.glide.e.w, each bound to the same
 * fragment and all on that one scope: TransferReceiveStateCollector,
 * TransferReceiveLifecycleCollector and TransferReceiveDataCollector.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReceiveLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Scope given to create; all three calls in invokeSuspend share it.
    */
   public Object L$0;
   public final TransferReceiveFragment this$0;

   public ReceiveLaunchJob(TransferReceiveFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ReceiveLaunchJob job = new ReceiveLaunchJob(this.this$0, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ReceiveLaunchJob job = (ReceiveLaunchJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.L$0;
      TransferReceiveFragment fragment = this.this$0;
      // The calls go in this order: state collector, then lifecycle, then data. Each one gets two
      // nulls and the value 3 alongside its collector.
      com.bumptech.glide.e.w(scope, null, null, new TransferReceiveStateCollector(fragment, null), 3);
      com.bumptech.glide.e.w(scope, null, null, new TransferReceiveLifecycleCollector(fragment, null), 3);
      com.bumptech.glide.e.w(scope, null, null, new TransferReceiveDataCollector(fragment, null), 3);
      return Unit.INSTANCE;
   }
}
