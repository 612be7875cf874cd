/*
 * For each P2pDevice value passed in, calls TransferCodeFragment.showDeviceQrCode with the
 * fragment, that device and the fragment's current load type.
 */
package app.transfer2;

import com.zalvenor.kreplacement.p2p.P2pDevice;
import com.zalvenor.kreplacement.ui.transfer.TransferCodeFragment;
import app.consent.Companion;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransferCodeDeviceJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final TransferCodeFragment this$0;

   public TransferCodeDeviceJob(TransferCodeFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      TransferCodeDeviceJob job = new TransferCodeDeviceJob(this.this$0, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object device, Object continuation) {
      // A null device passes the cast and is forwarded to showDeviceQrCode as is; a value of
      // another type throws ClassCastException.
      TransferCodeDeviceJob job = (TransferCodeDeviceJob)this.create((P2pDevice)device, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      P2pDevice device = (P2pDevice)this.L$0;
      Companion companion = TransferCodeFragment.Companion;
      TransferCodeFragment fragment = this.this$0;
      // The load type is read when each device arrives, so a later change in the fragment applies
      // to the next device.
      TransferCodeFragment.showDeviceQrCode(fragment, device, fragment.getLoadType());
      return Unit.INSTANCE;
   }
}
