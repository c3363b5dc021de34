package prompt

import update.UpdateConfig

/**
 * One offer of an update: mode 0 is a forced (immediate) update, any other mode an optional one;
 * onDialogShown gets whether the update dialog was shown.
 */
class UpdatePrompt(val controller: UpdateConfig, val mode: Int, val onDialogShown: (Boolean) -> Unit)
