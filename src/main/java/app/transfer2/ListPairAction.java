/*
 * Coroutine wrapper that, when its body runs, calls a captured two-argument function with two
 * captured lists.
 */
package app.transfer2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.List;

public final class ListPairAction extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Called with $items first and $otherItems second.
    */
   public final Function2 $action;
   public final List $items;
   public final List $otherItems;

   public ListPairAction(Function2 action, List items, List otherItems, Continuation continuation) {
      super(2, continuation);
      this.$action = action;
      this.$items = items;
      this.$otherItems = otherItems;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      // The scope argument is ignored; each copy keeps the same function and the same list
      // references.
      return new ListPairAction(this.$action, this.$items, this.$otherItems, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      ListPairAction job = (ListPairAction)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The function's own return value is dropped and the body yields Unit, while any exception
      // the function throws propagates out of invokeSuspend.
      this.$action.invoke(this.$items, this.$otherItems);
      return Unit.INSTANCE;
   }
}
