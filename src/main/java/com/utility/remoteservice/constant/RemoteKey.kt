package com.utility.remoteservice.constant

/**
 * Remote-control keys. The constant's name is the key code the TV expects (sent as `key.name`).
 */
enum class RemoteKey {
    /**
     * The constant's name is the wire value, so renaming one changes the key code the TV receives.
     */
    KEY_0,
    KEY_1,
    KEY_2,
    KEY_3,
    KEY_4,
    KEY_5,
    KEY_6,
    KEY_7,
    KEY_8,
    KEY_9,
    KEY_POWER,
    KEY_HOME,
    KEY_MENU,
    KEY_SOURCE,
    KEY_RETURN,
    KEY_EXIT,
    KEY_ENTER,
    KEY_UP,
    KEY_DOWN,
    KEY_LEFT,
    KEY_RIGHT,
    KEY_VOLUP,
    KEY_VOLDOWN,
    KEY_MUTE,
    KEY_CHUP,
    KEY_CHDOWN,
    KEY_CH_LIST,
    KEY_PLAY,
    KEY_PAUSE,
    KEY_STOP,
    KEY_FF,
    KEY_REWIND,
    KEY_RED,
    KEY_GREEN,
    KEY_BLUE,
    KEY_CYAN
}
