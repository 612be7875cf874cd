/*
 * Reacts to a String value for a TransferCodeFragment. Any non-null value closes the send side
 * through TransferSendActivity's companion using the fragment's load type, clears the data view
 * model and finishes the host activity. A null value does nothing.
 */
package app.transfer2;

import android.content.Context;

import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferSendActivity;
import app.consent.Companion;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransferCodeCloseJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final TransferCodeFragment this$0;

   public TransferCodeCloseJob(TransferCodeFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferCodeCloseJob job = new TransferCodeCloseJob(this.this$0, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The cast accepts null, so a null value reaches invokeSuspend and takes the no-op path; a
      // value of another type throws ClassCastException.
      TransferCodeCloseJob job = (TransferCodeCloseJob)this.create((String)value, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // Only presence matters here; the text itself is never read.
      if (this.L$0 != null) {
         Companion sendCompanion = TransferSendActivity.Companion;
         TransferCodeFragment fragment = this.this$0;
         Context context = fragment.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         sendCompanion.closeSend(fragment.getLoadType(), context);
         // Data is cleared and the activity finished only after closeSend has been given a live
         // context from requireContext, which would throw if the fragment were detached.
         fragment.dataViewModel.getValue().clearData();
         fragment.requireActivity().finish();
      }

      return Unit.INSTANCE;
   }
}
