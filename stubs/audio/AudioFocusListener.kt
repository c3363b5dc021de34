// Stands in for ExoPlayer's private AudioFocusManager.AudioFocusListener as R8 left it, with what it reaches: the
// package-private AudioFocusManager (focusManager: setFocusState, abandonFocus), its PlayerControl and the player
// behind it (ExoPlayerImpl's private updatePlayWhenReady as updatePlayback), none of which can be reached from
// outside ExoPlayer's package. The real players get focus changes from ExoPlayer itself; nothing here makes one.
package audio

class AudioFocusListener(val focusManager: FocusManager) {
    class FocusManager(val playerControl: PlayerControl?) {
        private var state = 0

        fun setFocusState(state: Int) {
            this.state = state
        }

        fun abandonFocus() {
            state = 0
        }
    }

    class PlayerControl(val player: Player)

    class Player(private var playWhenReady: Boolean) {
        fun isPlayWhenReady(): Boolean = playWhenReady

        /**
         * Command and reason are ignored in this stub; ExoPlayer acts on both.
         */
        fun updatePlayback(playerCommand: Int, reason: Int, playWhenReady: Boolean) {
            this.playWhenReady = playWhenReady
        }
    }
}
