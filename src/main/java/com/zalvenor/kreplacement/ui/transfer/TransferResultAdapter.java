/*
 * Lists one row per ResultItem with its name, a success/total count, a failed-count line, and a
 * finish or error icon; the adapter's type picks the label wording. The diff treats rows as the
 * same item when names match and rebinds them when the items are not equal. submitTotalList
 * ignores an empty list and otherwise passes the list and this adapter to a ResultListLoader,
 * together with the IO dispatcher.
 */
package com.zalvenor.kreplacement.ui.transfer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import common.ClickBinder;

import com.bumptech.glide.e;
import com.bumptech.glide.f;
import com.zalvenor.kreplacement.databinding.ItemResultBinding;
import com.csszx.swapout.R;

import model.ResultItem;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tasks.ResultListLoader;

public final class TransferResultAdapter extends ListAdapter {
    /**
     * Identity is the name alone, so two entries with the same name in one list cannot be told
     * apart by the diff; any other field change is caught by areContentsTheSame through equals and
     * causes a rebind.
     */
    public static final DiffUtil.ItemCallback diffCallback = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object o, Object o1) {
            ResultItem oldItem = (ResultItem) o;
            ResultItem newItem = (ResultItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object o, Object o1) {
            ResultItem oldItem = (ResultItem) o;
            ResultItem newItem = (ResultItem) o1;
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.name, newItem.name);
        }
    };
    /**
     * Fixed at construction; in onBindViewHolder the values 0 to 3 each choose a label, and any
     * other value gives an empty one.
     */
    public final int type;
    public final ArrayList items = new ArrayList();

    public static final class TransferResultItemViewHolder extends RecyclerView.ViewHolder {
        public final ItemResultBinding binding;

        public TransferResultItemViewHolder(ItemResultBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public TransferResultAdapter(int type) {
        super(diffCallback);
        this.type = type;
    }

    public final void submitTotalList(List list) {
        Intrinsics.checkNotNullParameter(list, "totalList");
        // An empty list returns early, so the rows already shown stay as they are.
        if (list.isEmpty()) {
            return;
        }
        e.w(f.a(Dispatchers.getIO()), null, null, new ResultListLoader(list, this, null), 3);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TransferResultItemViewHolder holder2 = (TransferResultItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        // A null entry is skipped, so the holder keeps whatever it showed before.
        if (((ResultItem) getItem(i)) != null) {
            Object item = getItem(i);
            Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
            ResultItem entry = (ResultItem) item;
            int i2 = this.type;
            // A nested conditional maps type 0, 1, 2 or 3 to its own label; any other type yields
            // an empty string, so the tip line then has no label between the count and the closing
            // text.
            String str = i2 != 0 ? i2 != 1 ? i2 != 2 ? i2 != 3 ? "" : "\u63a5\u6536" : "\u53d1\u9001" : "\u5bfc\u5165" : "\u5bfc\u51fa";
            ItemResultBinding itemResultBinding = holder2.binding;
            itemResultBinding.type.setText(entry.name);
            // The count reads success/total followed by a fixed suffix character; for example,
            // successCount 3 and total 5 give "3/5" and then that character.
            itemResultBinding.count.setText(util.StringJoin.concat(new StringBuilder().append(entry.successCount).append('/'), entry.total, '\u9879'));
            // The failures are total minus successCount: with 5 and 3 the line starts with 2,
            // followed by the suffix character, the type label and the closing text.
            itemResultBinding.tip.setText((entry.total - entry.successCount) + "\u9879" + str + "\u5931\u8d25");
            AppCompatImageView finishView = itemResultBinding.finishView;
            Intrinsics.checkNotNullExpressionValue(finishView, "finishView");
            int i3 = entry.successCount;
            int i4 = entry.total;
            boolean z = true;
            // The finish icon is shown only when every item succeeded; otherwise INVISIBLE hides
            // it but keeps its space, so the row layout does not shift.
            if (i3 == i4) {
                ClickBinder.show(finishView);
            } else {
                finishView.setVisibility(View.INVISIBLE);
            }
            AppCompatImageView errView = itemResultBinding.errView;
            Intrinsics.checkNotNullExpressionValue(errView, "errView");
            // z ends up true exactly when successCount equals total, the same comparison that
            // drives the finish icon, and it is passed to hideIf for the error view.
            if (i3 != i4) {
                z = false;
            }
            ClickBinder.hideIf(errView, z);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_result, parent, false);
        // i2 tracks the view being looked up, so the exception at the end names the first missing
        // child.
        int i2 = R.id.count;
        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.count);
        if (textView != null) {
            i2 = R.id.err_view;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.err_view);
            if (appCompatImageView != null) {
                i2 = R.id.finish_view;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.finish_view);
                if (appCompatImageView2 != null) {
                    i2 = R.id.tip;
                    AppCompatTextView textView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.tip);
                    if (textView2 != null) {
                        i2 = R.id.type;
                        AppCompatTextView textView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.type);
                        if (textView3 != null) {
                            // The inflated root must be a ConstraintLayout, because the binding
                            // stores it under that type.
                            return new TransferResultItemViewHolder(new ItemResultBinding((ConstraintLayout) inflate, textView, appCompatImageView, appCompatImageView2, textView2, textView3));
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i, List list) {
        TransferResultItemViewHolder holder2 = (TransferResultItemViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // With payloads, the base three-argument bind is called once per payload, and each call
        // forwards the whole payload list; with no payloads it is called exactly once.
        if (!list.isEmpty()) {
            ResultItem resultItem = (ResultItem) getItem(i);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                it.next();
                super.onBindViewHolder(holder2, i, list);
            }
            return;
        }
        super.onBindViewHolder(holder2, i, list);
    }
}
