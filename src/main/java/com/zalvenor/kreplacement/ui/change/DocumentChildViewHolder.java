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

import dates.DateFormats;

import e8.d0_2;

import h7.j;

import icons.FileIcons;

import nodes.ExpandedFileNode;

import units.SizeFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import k.i_2;
import k.o_2;

import t.h_2;

/**
 * Child row for documents. It reuses the audio row layout, fills its cover with a file-type icon
 * and shows name, time and size.
 */
public final class DocumentChildViewHolder extends ChangeImageExpendAdapter.BaseExpendChildViewHolder {

    public static final int viewType = 0;

    public final ItemAudioBinding binding;

    public DocumentChildViewHolder(ItemAudioBinding itemAudioBinding) {
        super(itemAudioBinding.getRoot());
        this.binding = itemAudioBinding;
    }

    @Override
    public final void bind(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        d0_2.j(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        TextView nameView = itemAudioBinding.textName;
        FileItem fileItem = expandedFileNode.fileItem;
        d0_2.g(fileItem);
        nameView.setText(fileItem.name);
        QMUIRadiusImageView qMUIRadiusImageView = itemAudioBinding.cover;
        d0_2.i(qMUIRadiusImageView, "cover");
        Map map = BaseFileItemAdapter.typeIcons;
        // The icon is chosen from the file item, so files of the same type share one resource.
        Integer iconRes = FileIcons.iconOf(fileItem);
        i_2 imageLoader = k.a_2.a(qMUIRadiusImageView.getContext());
        t.f builder = new t.f(qMUIRadiusImageView.getContext());
        builder.c = iconRes;
        builder.d(qMUIRadiusImageView);
        h_2 request = builder.a();
        ((o_2) imageLoader).b(request);
        // modifiedTime is in seconds. Multiplying by 1000 gives the milliseconds Date expects, so
        // 60 s becomes 60,000 ms.
        long seconds = fileItem.modifiedTime;
        j cache = DateFormats.cache;
        // A new formatter is built per bind because SimpleDateFormat is not thread-safe. It uses
        // the device locale.
        String format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()).format(new Date(seconds * 1000));
        d0_2.i(format, "format(...)");
        itemAudioBinding.textTime.setText(format);
        String sizeText = SizeFormatter.formatSize(fileItem.size);
        TextView sizeView = itemAudioBinding.textSize;
        sizeView.setText(sizeText);
        QMUIConstraintLayout root = itemAudioBinding.getRoot();
        d0_2.i(root, "getRoot(...)");
        ClickBinder.setOnClick(root, new ViewActionHandler(this, 6));
        // Check state is applied last through the same method that check-only refreshes use, so
        // both paths agree.
        updateCheckState(adapterCallback, expandedFileNode, checked);
    }

    @Override
    public final void updateCheckState(AdapterCallback adapterCallback, ExpandedFileNode expandedFileNode, boolean checked) {
        d0_2.j(adapterCallback, "adapterCallback");
        ItemAudioBinding itemAudioBinding = this.binding;
        // Without removing the listener first, setChecked would fire the listener left from the
        // previous node and change that node's selection.
        itemAudioBinding.checkbox.setOnCheckedChangeListener(null);
        CompoundButton checkBox = itemAudioBinding.checkbox;
        checkBox.setChecked(checked);
        checkBox.setOnCheckedChangeListener(new CheckChangeListener(adapterCallback, expandedFileNode, 1));
    }
}
