/*
 * Coroutine body for an InstallActivity. Given a CoroutineScope, it passes that scope, two nulls,
 * a new InstallQrJob for the same activity, and 3 to com.bumptech.glide.e.w, then completes with
 * Unit.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.InstallActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InstallLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Scope from create, read back in invokeSuspend; it stays null until create has run.
    */
   public Object L$0;
   public final InstallActivity this$0;

   public InstallLaunchJob(InstallActivity activity, Continuation continuation) {
      super(2, continuation);
      this.this$0 = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      InstallLaunchJob job = new InstallLaunchJob(this.this$0, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke builds a new instance through create and runs its body once, returning Unit
      // whatever invokeSuspend gives back.
      InstallLaunchJob job = (InstallLaunchJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      com.bumptech.glide.e.w((CoroutineScope)this.L$0, null, null, new InstallQrJob(this.this$0, null), 3);
      return Unit.INSTANCE;
   }
}
