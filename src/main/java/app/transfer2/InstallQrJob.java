/*
 * Puts a bitmap, built by com.bumptech.glide.c.qrCodeBitmap from the activity's qrContent and a
 * pixel size derived from screen density, into the binding's qrCode view. It takes no scope value,
 * and create only carries the activity over.
 */
package app.transfer2;

import android.graphics.Bitmap;

import com.zalvenor.kreplacement.databinding.ActivityInstallBinding;
import com.zalvenor.kreplacement.ui.transfer.InstallActivity;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class InstallQrJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final InstallActivity this$0;

   public InstallQrJob(InstallActivity activity, Continuation continuation) {
      super(2, continuation);
      this.this$0 = activity;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // No value is stored, because the body needs only the activity.
      return new InstallQrJob(this.this$0, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      InstallQrJob job = (InstallQrJob)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      InstallActivity activity = this.this$0;
      ActivityInstallBinding binding = activity.binding;
      // The binding must be set before this runs; otherwise UninitializedPropertyAccessException
      // is thrown and no bitmap is made.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         throw null;
      }
      String content = activity.qrContent;
      // QR code of 200dp edge length
      Bitmap bitmap = com.bumptech.glide.c.qrCodeBitmap((int)(200 * activity.getResources().getDisplayMetrics().density), content);
      binding.qrCode.setImageBitmap(bitmap);
      return Unit.INSTANCE;
   }
}
