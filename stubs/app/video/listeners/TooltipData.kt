// Stands in for the AndroidX owner object that AppUpdateUtils.setViewOwnerTag stores as a view tag; only its type is used.
package app.video.listeners

interface TooltipData
