/*
 * Plays one video under a top bar that shows its name, with a back button. open stores the name
 * and path in static fields and then starts the activity, so those fields are how the caller's
 * values reach the screen, and a later open call overwrites them. onCreate builds the binding,
 * sets the title and passes a VideoPlayCoroutine along with the activity's lifecycle scope.
 * onPause pauses the VideoView and onDestroy releases it.
 */
package com.zalvenor.kreplacement.ui.preview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import common.ClickBinder;

import com.bumptech.glide.e;
import com.zalvenor.kreplacement.databinding.ActivityVideoPreviewBinding;
import com.zalvenor.kreplacement.ui.main.BaseActivity;
import com.csszx.swapout.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import app.ui.click.ViewActionHandler;

import android.content.Context;
import android.content.Intent;

import preview.VideoPlayCoroutine;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;

public final class VideoPreViewActivity extends BaseActivity {

    public ActivityVideoPreviewBinding binding;
    public StandardVideoController videoController;

    /** Opens the player on the video at path, titled name. */
    public static void open(Context context, String name, String path) {
        // Both fields are set before startActivity because onCreate reads videoName when the
        // screen is built; a second call before that runs replaces the first video's name and
        // path.
        videoName = name;
        videoUrl = path;
        context.startActivity(new Intent(context, VideoPreViewActivity.class));
    }

    /**
     * Static, so the values outlive this activity and are shared by every instance; they hold
     * whatever the last open call passed.
     */
    public static String videoUrl;
    public static String videoName;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e.E(this);
        View root = getLayoutInflater().inflate(R.layout.activity_video_preview, null, false);
        QMUITopBarLayout topBar = ViewBindings.findChildViewById(root, R.id.top_bar);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.top_bar)));
        }
        VideoView videoView = ViewBindings.findChildViewById(root, R.id.video_view);
        if (videoView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.video_view)));
        }
        binding = new ActivityVideoPreviewBinding((ConstraintLayout) root, topBar, videoView);
        setContentView(binding.getRoot());

        // If open was never called, videoName is still null here.
        binding.topBar.setTitle(videoName);

        // getTitleView can return null, so the ellipsize is set only when the view exists; MIDDLE
        // keeps both the start and the end of a long file name visible.
        QMUIQQFaceView faceTitle = binding.topBar.getTitleView();
        if(faceTitle != null){
            faceTitle.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        }

        ClickBinder.bind(binding.topBar.addLeftBackImageButton(), new ViewActionHandler(this, 24));

        // The lifecycle scope is cancelled when the activity is destroyed, so work tied to it ends
        // with the screen.
        e.w(LifecycleOwnerKt.getLifecycleScope(this), null, null, new VideoPlayCoroutine(this, null), 3);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing here stops playback whenever the screen leaves the foreground.
        binding.videoView.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release runs after super.onDestroy, freeing the player once the screen is gone.
        binding.videoView.release();
    }

    public VideoPreViewActivity() {
        super(true);
    }

}
