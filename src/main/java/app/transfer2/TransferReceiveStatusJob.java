/*
 * Shows a captured progress text in the textProgress view of a TransferReceiveFragment, and skips
 * the update when the fragment reports itself invalid. The text is fixed at construction, and
 * every copy made by create carries the same fragment and text.
 */
package app.transfer2;

import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransferReceiveStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TransferReceiveFragment this$0;
   public final String $text;

   public TransferReceiveStatusJob(TransferReceiveFragment fragment, String text, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
      this.$text = text;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new TransferReceiveStatusJob(this.this$0, this.$text, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Returns whatever invokeSuspend returns, which is Unit here.
      return ((TransferReceiveStatusJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      BaseFragment fragment = this.this$0;
      // The validity check comes first so the view binding is only read when the fragment says it
      // is usable; checkNotNull would still throw if the binding were null.
      boolean invalid = fragment.isInvalid();
      Unit unit = Unit.INSTANCE;
      if (invalid) {
         return unit;
      }
      ViewBinding viewBinding = fragment.viewBinding;
      Intrinsics.checkNotNull(viewBinding);
      ((FragmentTransferReceiveBinding)viewBinding).textProgress.setText(this.$text);
      return unit;
   }
}
