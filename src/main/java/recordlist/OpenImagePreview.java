package recordlist;

import android.content.Context;
import android.content.Intent;

import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity;
import com.zalvenor.kreplacement.ui.record.RecordListFragment;

import filemodel.ImageFile;

import java.util.ArrayList;

/**
 * Opens ImagePreviewActivity showing only $item's image, launched from the fragment's context.
 */
public final class OpenImagePreview extends n7.i_2 implements v7.p_2 {
    public final RecordListFragment $this_openImagePreview;
    public final ImageFile $item;

    public OpenImagePreview(RecordListFragment recordListFragment, ImageFile imageFile, l7.e continuation) {
        super(2, continuation);
        $this_openImagePreview = recordListFragment;
        $item = imageFile;
    }

    @Override
    public final l7.e create(Object obj, l7.e continuation) {
        return new OpenImagePreview($this_openImagePreview, $item, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((OpenImagePreview) create((e8.b0_2) coroutineScope, (l7.e) continuation)).invokeSuspend(h7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        m7.a_2 coroutineSingletons = m7.a_2.COROUTINE_SUSPENDED;
        q8.b_2.J(obj);
        // requireContext throws IllegalStateException if the fragment is not attached at the
        // moment this runs.
        Context requireContext = $this_openImagePreview.requireContext();
        e8.d0_2.i(requireContext, "requireContext(...)");
        // A one-element array holds only this image path, so the "position" extra of 0 always
        // points at $item.
        String[] strArr = new String[]{$item.imagePath};
        e8.d0_2.j(strArr[0], "imagePath");
        ArrayList images = com.bumptech.glide.f.g(strArr);
        Intent intent = new Intent(requireContext, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("images", images);
        intent.putExtra("position", 0);
        requireContext.startActivity(intent);
        return h7.n_2.a;
    }
}
