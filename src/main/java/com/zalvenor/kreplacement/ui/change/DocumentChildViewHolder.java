/*
 * Fills one document row of the expandable change list, reusing the audio row binding, with the
 * file name, a type icon in the cover view, modification time, size, a root click handler and the
 * checkbox. It differs from AudioChildViewHolder in loading the cover icon and in the numbers it
 * passes to ViewActionHandler and CheckChangeListener. bind ends with updateCheckState, which can
 * also be called alone to refresh just the checkbox.
 */
package com.zalvenor.kreplacement.ui.change;

import android.widget.CompoundButton;
import android.widget.TextView;

import change.AdapterCallback;
import change.CheckChangeListener;

import app.ui.click.ViewActionHandler;

import com.zalvenor.kreplacement.databinding.ItemAudioBinding;
import com.zalvenor.kreplacement.ui.files.BaseFileItemAdapter;
import com.hncj.android.filemanager.model.FileItem;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import common.ClickBinder;

import formats.TimeFormats;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import icons.FileIconResolver;

import nodes.ExpandedFileNode;

import units.SizeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;

public final class DocumentChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {

    public static final int viewType = 0;

    public final ItemAudioBinding binding;

    public DocumentChildViewHolder(ItemAudioBinding itemAudioBinding) {
        super(itemAudioBinding.getRoot());
        this.binding = itemAudioBinding;
    }

    @Override
    public final void bind(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        TextView nameView = itemAudioBinding.textName;
        FileItem fileItem = expandedFileNode.fileItem;
        // A node without a fileItem throws here, before any view is touched.
        Intrinsics.checkNotNull(fileItem);
        nameView.setText(fileItem.name);
        QMUIRadiusImageView qMUIRadiusImageView = itemAudioBinding.cover;
        Intrinsics.checkNotNullExpressionValue(qMUIRadiusImageView, "cover");
        Map map = BaseFileItemAdapter.typeIcons;
        // The icon id comes from FileIconResolver for this file item and is loaded through Coil's
        // shared loader into the cover view. No placeholder or error drawable is set on this
        // request.
        Integer iconRes = FileIconResolver.iconFor(fileItem);
        ImageLoader imageLoader = Coil.imageLoader(qMUIRadiusImageView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(qMUIRadiusImageView.getContext());
        builder.data(iconRes);
        builder.target(qMUIRadiusImageView);
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);
        // Seconds are multiplied by 1000 to get milliseconds, so 60 becomes 60000 ms, one minute
        // after the epoch. The result is printed as yyyy/MM/dd HH:mm in the default locale and
        // time zone.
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
        ClickBinder.setOnClick(root, new ViewActionHandler(this, 6));
        updateCheckState(adapterCallback, expandedFileNode, checked);
    }

    @Override
    public final void updateCheckState(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        Intrinsics.checkNotNullParameter(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        // Detaching first keeps setChecked from firing the listener left by the node this recycled
        // holder showed before.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkBox = itemAudioBinding.checkbox;
        checkBox.setChecked(checked);
        // The third argument is 1 here, against 0 for audio rows and 2 for image rows.
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(adapterCallback, expandedFileNode, 1));
    }
}
