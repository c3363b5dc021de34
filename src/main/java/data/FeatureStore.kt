package data

import app.model.FeatureModel

/** The apps offered on the feature screens; the screens share this one list and its selections. */
object FeatureStore {
    /**
     * One list for the whole process, so every feature screen sees the same entries in the same
     * order.
     */
    val features = listOf(
        FeatureModel(0, "com.google.android.youtube", "YouTube"),
        FeatureModel(0, "com.netflix.mediaclient", "Netflix"),
        FeatureModel(0, "com.amazon.avod.thirdpartyclient", "Prime Video"),
        FeatureModel(0, "com.disney.disneyplus", "Disney+"),
        FeatureModel(0, "com.spotify.music", "Spotify"),
        FeatureModel(0, "com.zhiliaoapp.musically", "TikTok"),
    )
}
