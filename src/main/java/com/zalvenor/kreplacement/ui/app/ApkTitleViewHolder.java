/*
 * Binds a letter section header: the letter, plus the item count in parentheses, so a count of 5
 * shows as "(5)". bindSelection is empty, so selection payloads leave header rows unchanged.
 */
package com.zalvenor.kreplacement.ui.app;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import common.ClickBinder;

import com.zalvenor.kreplacement.databinding.ItemAppTitleBinding;

import app.apk.HeaderItem;
import app.apk.ListItem;

import app.transfer2.TransferAppFragmentHolder;

public final class ApkTitleViewHolder extends ApkAdapter.BaseApkInfoViewHolder {

    public final ItemAppTitleBinding binding;

    public ApkTitleViewHolder(@NonNull ItemAppTitleBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(ListItem item, PackageManager pm, boolean checked, TransferAppFragmentHolder adapterCallback) {
        // A non-header item returns early and leaves the views as they were.
        if (!(item instanceof HeaderItem)) return;

        binding.textLetter.setText(((HeaderItem) item).letter);

        binding.textNum.setText("(" + ((HeaderItem) item).count + ")");

        // This does nothing for headers and is kept only to follow the same bind sequence as app
        // rows.
        bindSelection(item, checked, adapterCallback);

        ClickBinder.bindView(binding.textNum);
        ClickBinder.bindView(binding.textLetter);
        ClickBinder.bindView(binding.divider);
    }

    // Section headers have no selection state
    @Override
    public void bindSelection(ListItem item, boolean checked, TransferAppFragmentHolder adapterCallback) {
    }
}
