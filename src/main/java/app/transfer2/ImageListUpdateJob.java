/*
 * Reacts to each new item list for the image transfer screen. It shows the empty layout when the
 * list has nothing, sets the title to the count of FileListItem entries, and submits the full list
 * to the fragment's adapter. It then refreshes the adapter's shared static item cache from the
 * view model's receive progress map. The list arrives through create and stays in L$0 until
 * invokeSuspend reads it.
 */
package app.transfer2;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import com.zalvenor.kreplacement.databinding.FragmentTransferMediaBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment;
import app.consent.Companion;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import items.FileListItem;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import common.ClickBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class ImageListUpdateJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object L$0;
   public final TransferImageFragment this$0;

   public ImageListUpdateJob(TransferImageFragment fragment, Continuation continuation) {
      super(2, continuation);
      this.this$0 = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      ImageListUpdateJob job = new ImageListUpdateJob(this.this$0, continuation);
      job.L$0 = value;
      return job;
   }

   @Override
   public final Object invoke(Object items, Object continuation) {
      ImageListUpdateJob job = (ImageListUpdateJob)this.create((List)items, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List items = (List)this.L$0;
      Companion companion = TransferImageFragment.Companion;
      TransferImageFragment fragment = this.this$0;
      ViewBinding viewBinding = fragment.viewBinding;
      // Throws if the fragment's view binding is null, so this must only run while the view
      // exists.
      Intrinsics.checkNotNull(viewBinding);
      ConstraintLayout emptyRoot = ((FragmentTransferMediaBinding)viewBinding).emptyLayout.rootView;
      Intrinsics.checkNotNullExpressionValue(emptyRoot, "getRoot(...)");
      // Emptiness is judged on the whole list, not on the filtered images.
      ClickBinder.setVisible(emptyRoot, items.isEmpty());
      // Only image entries count towards the title
      ArrayList images = new ArrayList<>();
      for (Object item : items) {
         if (item instanceof FileListItem) {
            images.add(item);
         }
      }
      int size = images.size();
      ViewBinding titleBinding = fragment.viewBinding;
      Intrinsics.checkNotNull(titleBinding);
      FragmentTransferMediaBinding binding = (FragmentTransferMediaBinding)titleBinding;
      // For example, three FileListItem entries among five items give the title 图片(3).
      String title = "图片(" + size + ")";
      binding.selectedType.setText(title);
      ListAdapter adapter = fragment.adapter;
      // Throws UninitializedPropertyAccessException if the adapter has not been set yet.
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      // The adapter gets every item, including the ones not counted in the title.
      adapter.submitList(items);
      if (fragment.adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("adapter");
         throw null;
      }
      LinkedHashMap progressMap = fragment.getTransferViewModel().receiveProgressMap;
      Intrinsics.checkNotNullParameter(progressMap, "map");
      LinkedHashMap itemCache = BaseFileItemAdapter.itemCache;
      // Clearing before putAll turns the static cache into a copy of the progress map's current
      // entries and drops keys left over from an earlier update.
      itemCache.clear();
      itemCache.putAll(progressMap);
      return Unit.INSTANCE;
   }
}
