// Stand-in for the AzAds ad module's native-ad request state (not rebuilt here): NO asks for no ad.
package app.ads.state

enum class AdState {
    NO,
}
