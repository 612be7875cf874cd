/*
 * Runs the record screen: a ViewPager2 of record pages linked to a tab strip, plus edit,
 * select-all, cancel, delete and save controls. inflateBinding builds the binding, which the other
 * methods read through the inherited binding field while the view exists. initView wires the
 * adapter, the tabs and every click listener. observeData starts collection tied to the view
 * lifecycle. A sticky RecordIndexEvent from EventBus selects a page, and the view model is created
 * lazily on first use.
 */
package com.zalvenor.kreplacement.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import com.zalvenor.kreplacement.ui.record.RecordTabTitleStrategy;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.DialogClickLambda;

import common.ClickBinder;

import com.allen.library.shape.ShapeConstraintLayout;
import com.bumptech.glide.e;
import com.zalvenor.kreplacement.databinding.FragmentYreplacementRecordBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditBottomBinding;
import com.zalvenor.kreplacement.databinding.LayoutRecordEditTopBinding;
import com.zalvenor.kreplacement.entity.RecordIndexEvent;
import com.zalvenor.kreplacement.ui.main.BaseFragment;
import com.zalvenor.kreplacement.ui.record.RecordPagerAdapter;
import com.zalvenor.kreplacement.ui.record.RecordViewModel;
import com.zalvenor.kreplacement.views.SkinTabLayout;
import com.csszx.swapout.R;
import com.google.android.material.tabs.TabLayoutMediator;
import com.qmuiteam.qmui.layout.QMUIButton;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import privatro.LambdaWrapper;
import privatro.LazyInitializer;
import privatro.RecordButtonClickListener;
import privatro.RepeatOnCreatedCollectorKt;
import privatro.RecordTabSelectionListener;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.LazyKt;

public final class YPrivaTroFragment extends BaseFragment<FragmentYreplacementRecordBinding> {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int defaultIndex;
    /** The number of record pages. */
    public static final int tabCount = 2;
    /**
     * Both edit-bar bindings are set in initView from the fragment's own root, so they are null
     * before initView runs.
     */
    public LayoutRecordEditTopBinding topBinding;
    public LayoutRecordEditBottomBinding bottomBinding;
    public RecordPagerAdapter pagerAdapter;
    public boolean editing;
    /**
     * LazyThreadSafetyMode.NONE does no locking, so the view model must be first read from one
     * thread only.
     */
    public final Lazy viewModel$delegate;

    static {
        defaultIndex = 0;
    }

    public YPrivaTroFragment() {
        // LambdaWrapper supplies the owner for the view model, and LazyInitializer creates the
        // view model on the first getValue call.
        LambdaWrapper ownerProducer = new LambdaWrapper(this, 0);
        viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new LazyInitializer(this, ownerProducer, 0));
    }

    /**
     * Reading through the delegate creates the view model on first access and returns the same
     * instance after that.
     */
    public static final RecordViewModel getViewModel(YPrivaTroFragment fragment) {
        return (RecordViewModel) fragment.viewModel$delegate.getValue();
    }

    public final RecordViewModel getViewModel() {
        return getViewModel(this);
    }

    public final Lazy getViewModelLazy() {
        return viewModel$delegate;
    }

    public final int getCurrentPage() {
        return getCurrentPage(this);
    }

    /**
     * Valid only while the view binding exists; otherwise checkNotNull throws
     * NullPointerException.
     */
    public static final int getCurrentPage(YPrivaTroFragment fragment) {
        ViewBinding viewBinding = fragment.binding;
        Intrinsics.checkNotNull(viewBinding);
        return ((FragmentYreplacementRecordBinding) viewBinding).viewPager.getCurrentItem();
    }

    /**
     * Delivered on the main thread because ViewPager2 must be changed there. An event that arrives
     * while binding is null throws NullPointerException.
     * Sticky, so an event posted before this tab's view existed arrives once the view is made; it
     * is then consumed.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN, sticky = true
    )
    public final void onRefreshEvent(RecordIndexEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((FragmentYreplacementRecordBinding) viewBinding).viewPager.setCurrentItem(event.getIndex());
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Override
    public final void observeData() {
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Launches a coroutine in the view lifecycle's scope that runs repeatOnCreated for this
        // fragment; the scope is cancelled when the view is destroyed, which ends the collection.
        e.w(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, (scope, continuation) -> RepeatOnCreatedCollectorKt.repeatOnCreated(this, continuation), 3);
    }

    @Override
    public final void initView() {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        View contentView = ((FragmentYreplacementRecordBinding) viewBinding).contentView;
        Intrinsics.checkNotNullExpressionValue(contentView, "contentView");
        Context requireContext = this.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Push the content below the status bar
        int statusBarHeight = ClickBinder.getStatusBarHeight(requireContext);
        contentView.setPadding(contentView.getPaddingLeft(), statusBarHeight, contentView.getPaddingRight(),
                contentView.getPaddingBottom());
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        // Both edit bars are bound against the fragment root, so their views are looked up inside
        // this fragment's own hierarchy.
        this.bottomBinding = LayoutRecordEditBottomBinding.bind(((FragmentYreplacementRecordBinding) viewBinding).rootView);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        this.topBinding = LayoutRecordEditTopBinding.bind(((FragmentYreplacementRecordBinding) viewBinding).rootView);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
        this.pagerAdapter = new RecordPagerAdapter(activity);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentYreplacementRecordBinding recordBinding = (FragmentYreplacementRecordBinding) viewBinding;
        RecordPagerAdapter pagerAdapter = this.pagerAdapter;
        // These uninitialised-property checks cannot fail here, because each field was assigned
        // just above.
        if (pagerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
            throw null;
        }
        recordBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentYreplacementRecordBinding tabBinding = (FragmentYreplacementRecordBinding) viewBinding;
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentYreplacementRecordBinding pagerBinding = (FragmentYreplacementRecordBinding) viewBinding;
        // RecordTabTitleStrategy supplies each tab's title for the mediator.
        RecordTabTitleStrategy tabStrategy = new RecordTabTitleStrategy(this, 10);
        SkinTabLayout tabLayout = tabBinding.tabLayout;
        ViewPager2 viewPager = pagerBinding.viewPager;
        // Must come after setAdapter, because TabLayoutMediator.attach throws
        // IllegalStateException if the ViewPager2 has no adapter; it creates one tab per page.
        new TabLayoutMediator(tabLayout, viewPager, tabStrategy).attach();
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentYreplacementRecordBinding listenerBinding = (FragmentYreplacementRecordBinding) viewBinding;
        RecordTabSelectionListener tabSelectedListener = new RecordTabSelectionListener(this);
        // Added after attach, so the listener sees selection changes on the tabs that the mediator
        // created.
        listenerBinding.tabLayout.addOnTabSelectedListener(tabSelectedListener);
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ImageView btnEdit = ((FragmentYreplacementRecordBinding) viewBinding).btnEdit;
        Intrinsics.checkNotNullExpressionValue(btnEdit, "btnEdit");
        // RecordButtonClickListener picks its action from the index: 0 for edit here, then 1 for
        // cancel, 2 for delete record, 3 for delete file and 4 for save below.
        ClickBinder.onClick(btnEdit, new RecordButtonClickListener(this, 0));
        LayoutRecordEditTopBinding topBinding = this.topBinding;
        if (topBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("topBinding");
            throw null;
        }

        AppCompatTextView btnAll = topBinding.btnSelectAll;
        Intrinsics.checkNotNullExpressionValue(btnAll, "btnAll");
        // Select-all uses DialogClickLambda with index 2 and receives topBinding, so its handler
        // can reach the top bar's views.
        ClickBinder.onClick(btnAll, new DialogClickLambda(2, this, topBinding));
        AppCompatTextView btnCancel = topBinding.btnCancel;
        Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
        ClickBinder.onClick(btnCancel, new RecordButtonClickListener(this, 1));
        LayoutRecordEditBottomBinding bottomBinding = this.bottomBinding;
        if (bottomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bottomBinding");
            throw null;
        }

        QMUIButton btnDeleteRecord = bottomBinding.btnDeleteRecord;
        Intrinsics.checkNotNullExpressionValue(btnDeleteRecord, "btnDeleteRecord");
        ClickBinder.onClick(btnDeleteRecord, new RecordButtonClickListener(this, 2));
        QMUIButton btnDeleteFile = bottomBinding.btnDeleteFile;
        Intrinsics.checkNotNullExpressionValue(btnDeleteFile, "btnDeleteFile");
        ClickBinder.onClick(btnDeleteFile, new RecordButtonClickListener(this, 3));
        viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ShapeConstraintLayout btnSave = ((FragmentYreplacementRecordBinding) viewBinding).btnSave;
        Intrinsics.checkNotNullExpressionValue(btnSave, "btnSave");
        ClickBinder.onClick(btnSave, new RecordButtonClickListener(this, 4));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Passing false means the layout is not attached to the container, which only supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.fragment_yreplacement_record, container, false);
        // id follows each lookup so the exception below names the first child that is missing.
        int id = R.id.btn_edit;
        ImageView btnEdit = (ImageView) ViewBindings.findChildViewById(view, R.id.btn_edit);
        if (btnEdit != null) {
            id = R.id.btn_save;
            ShapeConstraintLayout btnSave = (ShapeConstraintLayout) ViewBindings.findChildViewById(view, R.id.btn_save);
            if (btnSave != null) {
                id = R.id.content_view;
                ConstraintLayout contentView = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.content_view);
                if (contentView != null) {
                    id = R.id.tab_layout;
                    SkinTabLayout tabLayout = (SkinTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                    if (tabLayout != null) {
                        id = R.id.top_bar_layout;
                        // The top bar must exist but is not stored in the binding.
                        if (ViewBindings.findChildViewById(view, R.id.top_bar_layout) != null) {
                            id = R.id.view_pager;
                            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                            if (viewPager != null) {
                                // The root is cast to ConstraintLayout, so a different root type
                                // throws ClassCastException.
                                return new FragmentYreplacementRecordBinding((ConstraintLayout) view, btnEdit, btnSave,
                                        contentView, tabLayout, viewPager);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
