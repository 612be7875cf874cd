/*
 * Binds the video preview layout, giving typed access to its top bar and video player view. Either
 * inflate overload builds the tree and calls bind, which checks top_bar and then video_view under
 * the root. The resulting binding holds all three views in final fields for as long as the caller
 * keeps it.
 */
package com.zalvenor.kreplacement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import xyz.doikki.videoplayer.player.VideoView;

/** View binding of layout/activity_video_preview.xml. */
public final class ActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUITopBarLayout topBar;

  @NonNull
  public final VideoView videoView;

  public ActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUITopBarLayout topBar, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching out of the inflater, so a given parent only shapes the layout
    // params. The explicit addView below is what attaches the root, and it needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // A missing top_bar stops the search before video_view is looked up, so the exception names
    // only the first absent view.
    missingId: {
      id = R.id.top_bar;
      QMUITopBarLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ActivityVideoPreviewBinding((ConstraintLayout) rootView, topBar, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
