/*
 * Finishes a receive on a TransferReceiveFragment. After dismissing the dialog and checking that
 * the fragment is still valid, it passes false to the transfer controller and replaces the
 * fragment container with a result screen. The load type picks the screen: TransferImportFragment
 * for 0 and TransferFinishFragment for anything else. Both get the fragment's transferState and a
 * content line built from statusText, the captured summary and the captured duration, which are
 * fixed when the job is built and carried into every copy made by create.
 */
package app.transfer2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferFinishFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferImportFragment;
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment;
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

public final class TransferCompleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final TransferReceiveFragment this$0;
   public final String $summary;
   public final String $duration;

   public TransferCompleteJob(TransferReceiveFragment fragment, String summary, String duration, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
      this.$summary = summary;
      this.$duration = duration;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      return new TransferCompleteJob(this.this$0, this.$summary, this.$duration, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((TransferCompleteJob)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      TransferReceiveFragment fragment = this.this$0;
      TransferReceiveFragment.dismissDialog(fragment);
      // The dialog is closed first, so it goes away even when an invalid fragment makes the job
      // return early.
      boolean invalid = fragment.isInvalid();
      Unit unit = Unit.INSTANCE;
      if (invalid) {
         return unit;
      }
      fragment.getTransferController().updateState(false);
      FragmentActivity activity = fragment.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
      Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
      KProperty property = TransferReceiveFragment.loadTypeProperty[0];
      // Reads the delegated loadType property as a Number and takes its int value.
      int loadType = ((Number)fragment.loadType.getValue(fragment, property)).intValue();
      String summary = this.$summary;
      String duration = this.$duration;
      BaseFragment target;
      if (loadType == 0) {
         Companion companion = TransferImportFragment.Companion;
         int transferState = fragment.transferState;
         // For example, statusText "Done ", summary "12 files" and duration "30s" give "Done 12
         // files,用时30s".
         String content = fragment.statusText + summary + ",用时" + duration;
         companion.getClass();
         Intrinsics.checkNotNullParameter(content, "content");
         TransferImportFragment importFragment = new TransferImportFragment();
         target = importFragment;
         KProperty importProperty = TransferImportFragment.delegatedProperties[0];
         Integer state = transferState;
         // The state goes through the new fragment's first delegated property and content is set
         // directly, both before the transaction attaches the fragment.
         importFragment.transferStateDelegate.setValue(target, importProperty, state);
         importFragment.content = content;
      } else {
         Companion companion = TransferFinishFragment.Companion;
         int transferState = fragment.transferState;
         String content = fragment.statusText + summary + ",用时" + duration;
         companion.getClass();
         Intrinsics.checkNotNullParameter(content, "content");
         TransferFinishFragment finishFragment = new TransferFinishFragment();
         target = finishFragment;
         KProperty finishProperty = TransferFinishFragment.delegatedProperties[0];
         Integer state = transferState;
         finishFragment.transferStateDelegate.setValue(target, finishProperty, state);
         finishFragment.content = content;
      }

      transaction.replace(R.id.fragment_container, target);
      transaction.setReorderingAllowed(true);
      // Allowing state loss keeps the switch from throwing if the activity has already saved its
      // state.
      transaction.commitAllowingStateLoss();
      return unit;
   }
}
