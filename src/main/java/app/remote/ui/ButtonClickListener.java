/*
 * Maps each on-screen remote button to its action through the fixed buttonIndex given at
 * construction, so one listener class serves every button of the controller fragment. Most indexes
 * send a single remote key through the fragment's static sendClick helper. Index 4 toggles play
 * and pause using the fragment's playing flag. Index 22 leaves the remote, and index 24 hands off
 * to the fragment's navigateIfConnected. Any index outside 0 to 27 sends KEY_SOURCE.
 */
package app.remote.ui;

import android.view.View;

import com.bridaren.casttotv.presentation.ui.remote.ControllerNormalFragment;
import com.utility.remoteservice.constant.RemoteKey;

import kotlin.Lazy;

import util.LockScreenSettings;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * The fragment whose flags, settings and send methods every case uses.
     */
    public final ControllerNormalFragment fragment;

    /**
     * Chooses the action in onClick; values are arbitrary slots, not key codes or digits.
     */
    public final int buttonIndex;

    public ButtonClickListener(ControllerNormalFragment fragment, int buttonIndex) {
        this.buttonIndex = buttonIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (buttonIndex) {
            case 0:
                RemoteKey key = RemoteKey.KEY_RETURN;
                ControllerNormalFragment.sendClick(this.fragment, key);
                // Each case returns at once, so no case falls through into the next.
                return;
            case 1:
                key = RemoteKey.KEY_EXIT;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 2:
                key = RemoteKey.KEY_RED;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 3:
                key = RemoteKey.KEY_REWIND;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 4:
                // Sends the key matching the current state and then flips the flag, so the next
                // click sends the other one. Example: with playing false, KEY_PLAY is sent and
                // playing becomes true. The flag flips whether or not the send took effect.
                if (fragment.playing) {
                    fragment.sendRemoteKey(RemoteKey.KEY_PAUSE, "Click");
                } else {
                    fragment.sendRemoteKey(RemoteKey.KEY_PLAY, "Click");
                }
                // Exclusive-or with true inverts the flag.
                this.fragment.playing ^= true;
                return;
            case 5:
                key = RemoteKey.KEY_FF;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 6:
                key = RemoteKey.KEY_STOP;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 7:
                key = RemoteKey.KEY_GREEN;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 8:
                key = RemoteKey.KEY_MENU;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 9:
                key = RemoteKey.KEY_MUTE;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            // The digit buttons are not in index order: 13 is KEY_0, 14 to 21 are KEY_1 to KEY_8,
            // and 10 is KEY_9, so indexes and keys must change together.
            case 10:
                key = RemoteKey.KEY_9;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 11:
                key = RemoteKey.KEY_CH_LIST;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 12:
                key = RemoteKey.KEY_CYAN;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 13:
                key = RemoteKey.KEY_0;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 14:
                key = RemoteKey.KEY_1;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 15:
                key = RemoteKey.KEY_2;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 16:
                key = RemoteKey.KEY_3;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 17:
                key = RemoteKey.KEY_4;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 18:
                key = RemoteKey.KEY_5;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 19:
                key = RemoteKey.KEY_6;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 20:
                key = RemoteKey.KEY_7;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 21:
                key = RemoteKey.KEY_8;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 22:
                // This is the same exit rule as the back callback. If the lazily loaded
                // lock-screen setting is enabled, the remote activity finishes at once; otherwise
                // the fragment shows its exit dialog.
                if (((LockScreenSettings) ((Lazy) fragment.getLazyDelegate()).getValue()).isEnabled()) {
                    fragment.getRemoteActivity().finish();
                } else {
                    fragment.showExitDialog();
                }
                return;
            case 23:
                key = RemoteKey.KEY_BLUE;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 24:
                // Sends no key itself; the fragment decides what happens.
                this.fragment.navigateIfConnected();
                return;
            case 25:
                key = RemoteKey.KEY_POWER;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 26:
                key = RemoteKey.KEY_ENTER;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            case 27:
                key = RemoteKey.KEY_HOME;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
            // Catches index 28 and every other unlisted value, negatives included, so an
            // unexpected index still sends KEY_SOURCE rather than doing nothing.
            default:
                key = RemoteKey.KEY_SOURCE;
                ControllerNormalFragment.sendClick(this.fragment, key);
                return;
        }
    }
}
