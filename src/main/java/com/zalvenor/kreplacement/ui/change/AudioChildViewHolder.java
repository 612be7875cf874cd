/*
 * Fills one audio row of the expandable change list from an ExpandedFileNode with the file name,
 * modification time, size, a root click handler and then the checkbox. bind always ends by calling
 * updateCheckState. updateCheckState can also be called on its own to refresh only the checkbox
 * without rewriting the text fields. The holder keeps its ItemAudioBinding and reuses it on every
 * rebind.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;
import android.widget.TextView;

import change.AdapterCallback;
import change.CheckChangeListener;

import app.ui.click.ViewActionHandler;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.hncj.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

import common.ClickBinder;

import formats.TimeFormats;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import nodes.ExpandedFileNode;

import units.SizeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class AudioChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {

    public static final int viewType = 0;

    public final ItemAudioBinding binding;

    public AudioChildViewHolder(ItemAudioBinding itemAudioBinding) {
        super(itemAudioBinding.getRoot());
        this.binding = itemAudioBinding;
    }

    @Override
    public final void bind(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        TextView nameView = itemAudioBinding.textName;
        FileItem fileItem = expandedFileNode.fileItem;
        // A node without a fileItem fails here with a NullPointerException, before any view is
        // changed.
        Intrinsics.checkNotNull(fileItem);
        nameView.setText(fileItem.name);
        // modifiedTime is read as seconds and multiplied by 1000 for Date, so 1,700,000,000
        // becomes 1,700,000,000,000 ms. The result is printed as yyyy/MM/dd HH:mm in the default
        // locale and time zone.
        long seconds = fileItem.modifiedTime;
        Lazy cache = TimeFormats.DATE_FORMAT;
        String format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        itemAudioBinding.textTime.setText(format);
        String sizeText = SizeFormatter.formatSize(fileItem.size);
        TextView sizeView = itemAudioBinding.textSize;
        sizeView.setText(sizeText);
        QMUIConstraintLayout root = itemAudioBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ClickBinder.setOnClick(root, new ViewActionHandler(this, 4));
        updateCheckState(adapterCallback, expandedFileNode, checked);
    }

    @Override
    public final void updateCheckState(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        // The old listener is removed before setChecked. Otherwise a recycled holder would report
        // this programmatic change to the listener of the node it showed before.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkBox = itemAudioBinding.checkbox;
        checkBox.setChecked(checked);
        // The new listener is built for this node with 0 as its third argument, so later user taps
        // reach adapterCallback for the right item.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(adapterCallback, expandedFileNode, 0));
    }
}
