/*
 * Forwards a view click to one of two static handlers on ExtractAudioActivity, chosen by the
 * action code fixed at construction, so one class serves two controls.
 */
package com.solvenia.ct.ui.add;

import android.view.View;

public final class ExtractAudioClickListener implements View.OnClickListener {

    public final int action;
    public final ExtractAudioActivity activity;

    public ExtractAudioClickListener(ExtractAudioActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = action;
        final ExtractAudioActivity target = activity;

        // Only 0 picks the left-thumb handler; every other action value falls through to the
        // right-thumb one.
        switch (i) {
            case 0:
                ExtractAudioActivity.onLeftThumbForward(target, v);
                break;
            default:
                ExtractAudioActivity.onRightThumbBackward(target, v);
                break;
        }

    }
}
