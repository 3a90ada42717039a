/*
 * Routes a click to one of ExtractAudioActivity's static handlers by the action code given at
 * construction, pairing the left-thumb backward step with play and pause.
 */
package com.solvenia.ct.ui.add;

import android.view.View;

public final class ExtractAudioTapListener implements View.OnClickListener {

    public final int action;
    public final ExtractAudioActivity activity;

    public ExtractAudioTapListener(ExtractAudioActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = action;
        final ExtractAudioActivity target = activity;

        // Action 0 steps the left thumb back; any other value, not just 1, goes to the play and
        // pause handler.
        switch (i) {
            case 0:
                ExtractAudioActivity.onLeftThumbBackward(target, v);
                break;
            default:
                ExtractAudioActivity.onPlayPauseClick(target, v);
                break;
        }
    }
}
