// Stand in for the Facebook share SDK's content models (com.facebook.share.model; the SDK is not
// served): TypedParcelableCreator builds each from a parcel, and no Facebook share content is
// written in this build, so the parcel constructors read nothing. CameraEffectArguments and
// CameraEffectTextures hold their Bundle in a and are also built from their builders.
package com.facebook.share.model

import android.os.Bundle
import android.os.Parcel

import bundles.BundleBuilder
import util.BundleWrapper

class AppGroupCreationContent(parcel: Parcel)

class CameraEffectArguments {
    @JvmField
    val a: Bundle

    constructor(parcel: Parcel) {
        a = Bundle()
    }

    constructor(builder: BundleWrapper) {
        a = Bundle(builder.value as Bundle)
    }
}

class CameraEffectTextures {
    @JvmField
    val a: Bundle

    constructor(parcel: Parcel) {
        a = Bundle()
    }

    constructor(builder: BundleBuilder) {
        a = Bundle(builder.bundle)
    }
}

class GameRequestContent(parcel: Parcel)

class ShareCameraEffectContent(parcel: Parcel) {
    @JvmField
    var g: String? = null

    @JvmField
    var h: CameraEffectArguments? = null

    @JvmField
    var i: CameraEffectTextures? = null
}

class ShareHashtag(parcel: Parcel)

class ShareLinkContent(parcel: Parcel)

class ShareMediaContent(parcel: Parcel)

class ShareMessengerURLActionButton(parcel: Parcel)

class SharePhoto(parcel: Parcel)

class SharePhotoContent(parcel: Parcel)

class ShareStoryContent(parcel: Parcel)

class ShareVideo(parcel: Parcel)

class ShareVideoContent(parcel: Parcel)
