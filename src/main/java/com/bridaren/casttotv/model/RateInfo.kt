package com.bridaren.casttotv.model

import com.google.gson.annotations.SerializedName

/**
 * The rating sessions from the remote RATING_CONFIG: comma lists of the app states at which the
 * rating dialog may show when leaving the app and after saving a picture.
 */
data class RateInfo(
    @SerializedName("exit_app_rating_session") val showRateDialogWhenBackApp: String,
    @SerializedName("save_picture_rating_session") val showRateDialogWhenSavePicture: String,
)
