/*
 * Reacts to a boolean for a TransferStopFragment. A true value resets both the transfer and data
 * view models, starts MainActivity and finishes the current activity; a false value leaves
 * everything as it is.
 */
package app.transfer2;

import android.content.Intent;

import com.zalvenor.kreplacement.ui.main.MainActivity;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransferStopNavigator extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The boolean from create, unboxed there, so a null value throws NullPointerException.
    */
   public boolean Z$0;
   public final TransferStopFragment this$0;

   public TransferStopNavigator(TransferStopFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferStopNavigator navigator = new TransferStopNavigator(this.this$0, continuation);
      navigator.Z$0 = (Boolean)value;
      return navigator;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      boolean booleanValue = (Boolean)value;
      Continuation cont = (Continuation)continuation;
      TransferStopNavigator navigator = (TransferStopNavigator)this.create(Boolean.valueOf(booleanValue), cont);
      Unit unit = Unit.INSTANCE;
      navigator.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      if (this.Z$0) {
         TransferStopFragment fragment = this.this$0;
         ((TransferViewModel)fragment.transferViewModel.getValue()).reset();
         fragment.dataViewModel.getValue().reset();
         // getActivity may return null when the fragment is detached, whereas requireActivity
         // below throws in that case.
         Intent intent = new Intent(fragment.getActivity(), MainActivity.class);
         fragment.startActivity(intent);
         fragment.requireActivity().finish();
      }

      return Unit.INSTANCE;
   }
}
