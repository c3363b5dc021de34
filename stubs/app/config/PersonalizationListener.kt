// Stand-in for Firebase Remote Config's method reference personalization::logArmActive (firebase-config is not served): the Personalization it calls (RunnableTask case 28).
package app.config

import com.google.firebase.remoteconfig.internal.Personalization

class PersonalizationListener(val personalization: Personalization)
