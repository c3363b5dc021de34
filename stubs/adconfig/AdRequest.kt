// Stands in for the AzAds ad module's ad request holder handed to an ad adapter.
package adconfig

class AdRequest
