/*
 * Coroutine body run with a CoroutineScope for an ImportDetailActivity. create stores the scope in
 * L$0. invokeSuspend then passes that scope, two nulls, a new ImportDetailCollector bound to the
 * same activity, and 3 to com.bumptech.glide.e.w.
 */
package app.transfer2;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ImportDetailLaunchJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final ImportDetailActivity this$0;

   public ImportDetailLaunchJob(ImportDetailActivity activity, Continuation continuation) {
      super(2, continuation);
      this.this$0 = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // Each create makes a fresh instance that keeps the same activity, so the job can be started
      // again with another scope.
      ImportDetailLaunchJob job = new ImportDetailLaunchJob(this.this$0, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ImportDetailLaunchJob job = (ImportDetailLaunchJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows a failed resume result before the scope is touched.
      ResultKt.throwOnFailure(result);
      com.bumptech.glide.e.w((CoroutineScope)this.L$0, null, null, new ImportDetailCollector(this.this$0, null), 3);
      return Unit.INSTANCE;
   }
}
