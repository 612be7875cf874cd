/*
 * Coroutine body that, given a CoroutineScope, passes that scope, two nulls, a new
 * ConstantCollector and the value 3 to com.bumptech.glide.e.w, then completes with Unit.
 */
package app.transfer2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConstantLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the CoroutineScope passed to create; invokeSuspend casts it back, so a value of another
    * type fails there with ClassCastException.
    */
   public Object L$0;

   public ConstantLaunchJob(int arity, Continuation continuation) {
      super(arity, continuation);
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ConstantLaunchJob job = new ConstantLaunchJob(2, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ConstantLaunchJob job = (ConstantLaunchJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows if the resumed result carries a failure, before any work is started.
      ResultKt.throwOnFailure(result);
      com.bumptech.glide.e.w((CoroutineScope)this.L$0, null, null, new ConstantCollector(2, null), 3);
      return Unit.INSTANCE;
   }
}
