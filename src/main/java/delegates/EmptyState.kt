/*
 * One stateless object serves every delegated property and keys each one by its name. Two
 * properties with the same name in one fragment would therefore share a value.
 */
package delegates

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int property kept in the fragment's arguments under the property's name, so it survives the
 * fragment being re-created. Unset reads as 0.
 */
object EmptyState : ReadWriteProperty<Fragment, Int> {
    override fun getValue(thisRef: Fragment, property: KProperty<*>): Int =
        thisRef.arguments?.getInt(property.name) ?: 0

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Int) {
        val args = thisRef.arguments ?: android.os.Bundle().also { thisRef.arguments = it }
        args.putInt(property.name, value)
    }
}
