/*
 * Shows a fixed list of seven storage directories in a RecyclerView, each row with an icon, a
 * title and its path. The directories are created on disk once, when the class is initialised, and
 * kept in the static savePaths list. getItemCount and onBindViewHolder both read that list, so the
 * row count and the row contents come from the same source. onCreateViewHolder inflates a row and
 * wraps its three views in a SavePathViewHolder. onBindViewHolder then fills those views for one
 * position, loading the icon asynchronously and showing the path with its storage prefix replaced
 * by a label.
 */
package com.zalvenor.kreplacement.ui.user;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import util.PathConstants;

import com.bumptech.glide.f;
import com.zalvenor.kreplacement.databinding.ItemSavePathBinding;
import com.zalvenor.kreplacement.entity.SavePathEntity;
import com.csszx.swapout.R;

import java.io.File;
import java.util.List;

import coil.ImageLoader;
import coil.Coil;

import coil.request.ImageRequest;


import kotlin.text.StringsKt;

public final class SavePathAdapter extends RecyclerView.Adapter {

    /**
     * Static, so every adapter instance shares one list, and its order fixes the row order:
     * position 0 is the appDir entry and position 6 the otherDir entry.
     */
    public static final List<SavePathEntity> savePaths;

    // Each save directory is created before it is listed
    static {
        // Runs once per class load, not once per adapter. mkdirs also creates missing parent
        // directories and leaves an existing directory as it is, so reloading the class does not
        // disturb directories that are already there.
        SavePathEntity[] entities = new SavePathEntity[7];
        String appDir = PathConstants.appDir;
        new File(appDir).mkdirs();
        entities[0] = new SavePathEntity(R.drawable.icon_save1, "应用程序", appDir);
        String videoDir = PathConstants.videoDir;
        new File(videoDir).mkdirs();
        entities[1] = new SavePathEntity(R.drawable.icon_save2, "视频", videoDir);
        String imageDir = PathConstants.imageDir;
        new File(imageDir).mkdirs();
        entities[2] = new SavePathEntity(R.drawable.icon_save3, "图片", imageDir);
        String audioDir = PathConstants.audioDir;
        new File(audioDir).mkdirs();
        entities[3] = new SavePathEntity(R.drawable.icon_save4, "音频", audioDir);
        String contactDir = PathConstants.contactDir;
        new File(contactDir).mkdirs();
        entities[4] = new SavePathEntity(R.drawable.icon_save5, "联系人", contactDir);
        String folderDir = PathConstants.folderDir;
        new File(folderDir).mkdirs();
        entities[5] = new SavePathEntity(R.drawable.icon_save6, "文件夹", folderDir);
        String otherDir = PathConstants.otherDir;
        new File(otherDir).mkdirs();
        entities[6] = new SavePathEntity(R.drawable.icon_save7, "其他", otherDir);
        savePaths = f.b0(entities);
    }

    @Override
    public final int getItemCount() {
        return savePaths.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_save_path, parent, false);
        // missingId holds the id being looked up at each step. A failed lookup breaks out of the
        // labelled block with that id still set, so the exception below names the exact view. For
        // example, if the row layout lacks text_title, the first two lookups pass, missingId stays
        // at R.id.text_title, and the message ends with that view's resource name.
        int missingId;
        missingId:
        {
            missingId = R.id.icon_view;
            AppCompatImageView iconView = ViewBindings.findChildViewById(view, missingId);
            if (iconView == null) {
                break missingId;
            }
            missingId = R.id.text_content;
            AppCompatTextView textContent = ViewBindings.findChildViewById(view, missingId);
            if (textContent == null) {
                break missingId;
            }
            missingId = R.id.text_title;
            AppCompatTextView textTitle = ViewBindings.findChildViewById(view, missingId);
            if (textTitle == null) {
                break missingId;
            }
            // Reached only when all three views were found. The root is cast to ConstraintLayout,
            // so the row layout's root must be one, or a ClassCastException is thrown.
            return new SavePathViewHolder(
                    new ItemSavePathBinding((ConstraintLayout) view, iconView, textContent, textTitle)
            );
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SavePathViewHolder viewHolder = (SavePathViewHolder) holder;
        SavePathEntity item = savePaths.get(position);
        ItemSavePathBinding binding = viewHolder.binding;

        AppCompatImageView iconView = binding.iconView;
        Integer icon = item.getIcon();
        // The drawable id itself is handed to Coil as the image data. enqueue returns at once, so
        // the icon appears after this method has finished, while the title and path are set right
        // away.
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        ImageRequest.Builder builder = new ImageRequest.Builder(iconView.getContext());
        builder.data(icon);
        builder.target(iconView);
        ImageRequest request = builder.build();
        imageLoader.enqueue(request);

        binding.textTitle.setText(item.getTitle());
        String content = item.getContent();
        // The replacement is case-sensitive (ignoreCase false) and covers every occurrence of the
        // prefix. For example, a path "/storage/emulated/0/Saves/Video" is shown as the label
        // followed by "/Saves/Video", and a path outside that prefix is shown unchanged.
        binding.textContent.setText(
                StringsKt.replace(content, "/storage/emulated/0", "内部存储", false)
        );
    }

    /**
     * Keeps the row's binding so that binding a position reuses the views found once in
     * onCreateViewHolder instead of looking them up again.
     */
    public static final class SavePathViewHolder extends RecyclerView.ViewHolder {

        public final ItemSavePathBinding binding;

        public SavePathViewHolder(ItemSavePathBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
