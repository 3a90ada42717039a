/*
 * Sends one View click to a fixed handler chosen by an integer code. The code and the target
 * object are set once in the constructor and never change. onClick switches on the code, casts
 * target to the type that code expects and calls that type's handler.
 */
package com.common.frame.base;

import android.view.View;

import com.common.frame.widget.TipsDialog;
import com.google.android.exoplayer2.ui.R;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.solvenia.ct.ui.add.ExtractAudioActivity;
import com.solvenia.ct.ui.manage.ManageSongMenuActivity;
import com.solvenia.ct.ui.vip.VipActivity;
import com.solvenia.ct.widget.AgreementDialog;
import com.solvenia.ct.widget.PlayListDialog;

import l4.k_2;

import p2.f1_2;

import p4.j0;

/**
 * Forwards a click to the handler selected by {@code dispatchId}.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Codes 0 to 8 each choose one handler. Any other value falls to the default branch.
     */
    public final int dispatchId;
    /**
     * Must be an instance of the type cast in the chosen branch, or onClick throws
     * ClassCastException. Cases 3 and 4 take an inner class and reach the outer
     * StyledPlayerControlView through its this$0$ field.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (dispatchId) {
            case 0:
                BaseActivity.onViewClick((BaseActivity) target, view);
                break;
            case 1:
                TipsDialog.onViewClick((TipsDialog) target, view);
                break;
            case 2:
                StyledPlayerControlView.a((StyledPlayerControlView) target);
                break;
            case 3: {
                StyledPlayerControlView playerView = ((StyledPlayerControlView.a_2) target).this$0$;
                f1_2 player = playerView.k0;
                // Nothing happens when playerView.k0 is null or r(29) returns false. Otherwise the
                // value returned by w() is rebuilt through a(), b(1), g(1) and a(), and passed to
                // i().
                if (player != null && player.r(29)) {
                    k_2 parameters = playerView.k0.w();
                    f1_2 currentPlayer = playerView.k0;
                    int utilValue = j0.a;
                    currentPlayer.i(parameters.a()
                            .b(1)
                            .g(1)
                            .a());
                    // After the update, slot 1 of playerView.f.c is set to the localized "auto"
                    // track label, then playerView.k is dismissed.
                    String autoLabel = playerView.getResources().getString(R.string.exo_track_selection_auto);
                    playerView.f.c[1] = autoLabel;
                    playerView.k.dismiss();
                }
                break;
            }
            case 4: {
                StyledPlayerControlView playerView = ((StyledPlayerControlView.i_2) target).this$0$;
                f1_2 player = playerView.k0;
                // Same guard as case 3, but the chain is a(), b(3), e() and a(). No label is
                // written before the dismiss.
                if (player != null && player.r(29)) {
                    k_2 parameters = playerView.k0.w();
                    playerView.k0.i(parameters
                            .a()
                            .b(3)
                            .e()
                            .a());
                    playerView.k.dismiss();
                }
                break;
            }
            case 5:
                ExtractAudioActivity.onRightThumbForward((ExtractAudioActivity) target, view);
                break;
            case 6:
                ManageSongMenuActivity.handleSelectAllClick((ManageSongMenuActivity) target, view);
                break;
            case 7:
                VipActivity.selectWechatPay((VipActivity) target, view);
                break;
            case 8:
                AgreementDialog.onAgreeClick((AgreementDialog) target, view);
                break;
            // Catches every code outside 0 to 8, so a wrong code reaches
            // PlayListDialog.onLoopClick and fails on the cast unless target is a PlayListDialog.
            default:
                PlayListDialog.onLoopClick((PlayListDialog) target, view);
                break;
        }
    }

    public ClickDispatcher(
            int dispatchId,
            Object target
    ) {
        this.dispatchId = dispatchId;
        this.target = target;
    }
}
