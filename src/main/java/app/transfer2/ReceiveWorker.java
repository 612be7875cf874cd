/*
 * Dismisses the dialog of a TransferReceiveFragment. If the fragment is still valid, it also adds
 * 已取消 to the status text, passes false to the transfer controller's updateState, and swaps a new
 * TransferStopFragment, carrying the fragment's transferState, into the fragment container. Unlike
 * most sibling jobs, invoke returns invokeSuspend's result instead of a fixed Unit.
 */
package app.transfer2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentTransferReceiveBinding;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferStopFragment;
import com.csszx.swapout.R;
import app.consent.Companion;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.reflect.KProperty;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReceiveWorker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TransferReceiveFragment this$0;

   public ReceiveWorker(TransferReceiveFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new ReceiveWorker(this.this$0, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ReceiveWorker)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      TransferReceiveFragment fragment = this.this$0;
      // The dialog is dismissed before the validity check, so it closes even when the rest is
      // skipped.
      TransferReceiveFragment.dismissDialog(fragment);
      boolean invalid = fragment.isInvalid();
      Unit unit = Unit.INSTANCE;
      if (invalid) {
         return unit;
      }
      ViewBinding viewBinding = fragment.viewBinding;
      Intrinsics.checkNotNull(viewBinding);
      FragmentTransferReceiveBinding binding = (FragmentTransferReceiveBinding)viewBinding;
      // Built from statusText and 已取消 through util.StringJoin.concat, then shown in textState.
      String text = util.StringJoin.concat(new StringBuilder(), fragment.statusText, "已取消");
      binding.textState.setText(text);
      fragment.getTransferController().updateState(false);
      FragmentActivity activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
      Companion companion = TransferStopFragment.Companion;
      int transferState = fragment.transferState;
      companion.getClass();
      TransferStopFragment stopFragment = new TransferStopFragment();
      // The stop fragment's transferState is written through its first delegated property before
      // the transaction, so the value travels with the new fragment before it is attached.
      KProperty property = TransferStopFragment.delegatedProperties[0];
      Integer state = transferState;
      stopFragment.transferStateDelegate.setValue(stopFragment, property, state);
      transaction.replace(R.id.fragment_container, stopFragment);
      transaction.setReorderingAllowed(true);
      // commitAllowingStateLoss lets the replace go through even after the activity has saved its
      // state, at the cost of losing the change if that state is restored; reordering is allowed
      // so the fragment manager may optimise the operations.
      transaction.commitAllowingStateLoss();
      return unit;
   }
}
