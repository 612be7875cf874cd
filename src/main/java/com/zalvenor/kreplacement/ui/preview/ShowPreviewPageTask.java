package com.zalvenor.kreplacement.ui.preview;


/**
 * A task posted by a screen; kind 2 turns the image preview to its start page.
 */
public final class ShowPreviewPageTask implements Runnable {
    private final int value;
    private final int kind;
    private final Object target;

    public ShowPreviewPageTask(int value, int kind, Object target) {
        this.value = value;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((ImagePreviewActivity) target).binding.viewPager.setCurrentItem(value, false);
        }
    }
}
