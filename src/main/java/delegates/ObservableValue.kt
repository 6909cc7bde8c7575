package delegates

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import properties.DelegatedProperty

/** A property delegate that calls [afterChange] whenever its value is set. */
abstract class ObservableValue(initialValue: Any?) : ObservableProperty<Any?>(initialValue) {
    fun getValue(thisRef: Any?, property: DelegatedProperty): Any? = getValue(thisRef, property as KProperty<*>)

    fun setValue(thisRef: Any?, value: Any?, property: DelegatedProperty) = setValue(thisRef, property as KProperty<*>, value)
}
