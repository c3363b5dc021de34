// Stand-in for the Facebook SDK's OidcSecurityUtil (not rebuilt here); only its class name is used, as a log tag.
package com.facebook.internal.security

object OidcSecurityUtil
