// Stands in for the AzAds ad module's ad error (ApAdError): the message of a failed load or show.
package app.ads.model

class AdError(val message: String?)
