/*
 * Opens the image preview screen for a single image file, as a coroutine body run on behalf of a
 * fragment. It takes the fragment's context and wraps the file's imagePath in a one-element list.
 * It then starts ImagePreviewActivity with that list under the "images" extra and a starting
 * "position" of 0.
 */
package recordlist;

import android.content.Context;
import android.content.Intent;

import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import filemodel.ImageFile;

import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class OpenImagePreview extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordListFragment $this_openImagePreview;
    public final ImageFile $item;

    public OpenImagePreview(RecordListFragment recordListFragment, ImageFile imageFile, Continuation continuation) {
        super(2, continuation);
        $this_openImagePreview = recordListFragment;
        $item = imageFile;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenImagePreview($this_openImagePreview, $item, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenImagePreview) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // requireContext throws if the fragment is not attached to a context, so this job must run
        // while the fragment is attached.
        Context requireContext = $this_openImagePreview.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        String[] strArr = new String[]{$item.imagePath};
        // A null imagePath throws here, before any intent is built or started.
        Intrinsics.checkNotNullParameter(strArr[0], "imagePath");
        ArrayList images = com.bumptech.glide.f.g(strArr);
        Intent intent = new Intent(requireContext, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("images", images);
        // 0 is the index of the single path in the images list.
        intent.putExtra("position", 0);
        requireContext.startActivity(intent);
        return Unit.INSTANCE;
    }
}
