// Stands in for Material's MaterialAttributes as R8 named it: s = resolve, u = resolveTypedValueOrThrow(context, attr, component), which Material 1.6.0 lacks.
package o4

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

object u {
    @JvmStatic
    fun s(context: Context, attr: Int): TypedValue? = MaterialAttributes.resolve(context, attr)

    @JvmStatic
    fun u(context: Context, attr: Int, component: String?): TypedValue =
        s(context, attr) ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                component,
                context.resources.getResourceName(attr)
            )
        )
}
