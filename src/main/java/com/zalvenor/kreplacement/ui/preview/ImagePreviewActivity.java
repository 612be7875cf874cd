/*
 * Shows a swipeable pager of images with a back button and a "current/total" title in the top bar,
 * one page per string in the lazily built images list. onCreate inflates the layout and checks by
 * hand that the top bar and pager exist before building the binding. It then wires the adapter and
 * the page callback. The start index comes from the lazy startPosition value and goes to a task
 * posted to the pager, which runs only after onCreate has returned and the list has been
 * submitted.
 */
package com.zalvenor.kreplacement.ui.preview;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import common.ClickBinder;

import com.bumptech.glide.e;
import com.zalvenor.kreplacement.databinding.ActivityImagePreviewBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.ui.click.ViewActionHandler;

import java.util.List;

import preview.PreviewValueProvider;
import kotlin.LazyKt;

public final class ImagePreviewActivity extends BaseActivity {
    public ActivityImagePreviewBinding binding;
    public ImagePreviewAdapter adapter;
    /**
     * Both lazy values are filled in by PreviewValueProvider on the first getValue, with the
     * second argument choosing which value; startPosition must yield a Number and images a List.
     */
    public final Lazy startPosition = LazyKt.lazy(new PreviewValueProvider(this, 1));
    public final Lazy images = LazyKt.lazy(new PreviewValueProvider(this, 0));
    public final static int DEFAULT_POSITION = 0;

    public ImagePreviewActivity() {
        super(false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e.E(this);
        // Inflated with no parent because it becomes the whole content view; the two lookups below
        // throw with the resource name if the layout lacks either view.
        View root = getLayoutInflater().inflate(R.layout.activity_image_preview, null, false);
        QMUITopBarLayout topBar = ViewBindings.findChildViewById(root, R.id.top_bar);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.top_bar)));
        }
        ViewPager2 viewPager = ViewBindings.findChildViewById(root, R.id.view_pager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.view_pager)));
        }
        binding = new ActivityImagePreviewBinding((ConstraintLayout) root, topBar, viewPager);
        setContentView(binding.getRoot());

        // Read here, outside the callback, because the callback's own position parameter shadows
        // this name.
        final int position = ((Number) startPosition.getValue()).intValue();

        ClickBinder.bind(binding.topBar.addLeftBackImageButton(), new ViewActionHandler(this, 23));

        adapter = new ImagePreviewAdapter();

        binding.viewPager.setAdapter(adapter);

        // Keeps the title in step with the page: index 2 in a list of 5 shows "3/5". The size is
        // read from the same lazy list the adapter was given.
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                binding.topBar.setTitle((position + 1) + "/" + ((List) images.getValue()).size());
            }
        });

        // Posted rather than run now, so it executes on the main thread after onCreate returns. By
        // then submitList below has already set the list, since ListAdapter applies a first
        // submission at once when it holds no list.
        binding.viewPager.post(new ShowPreviewPageTask(position, 2, this));

        adapter.submitList((List) images.getValue());
    }
}
