/*
 * Exposes a ChargeScheduleItem's seven day flags as data-binding properties that read and write
 * the item directly, plus a derived isValid. Each setter writes the item, then notifies both the
 * day and isValid, so a bound view refreshes the toggled day and anything bound to isValid.
 */
package unnamed

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// The numbers passed to notifyPropertyChanged are the data-binding ids of the day and of isValid (93).
class ScheduleDaysObservable(val entity: ChargeScheduleItem) : BaseObservable() {
    /**
     * Getters read the entity each time, so changes made to the entity outside these setters reach
     * views only on the next notify.
     */
    var hasMonday: Boolean
        @Bindable
        get() = entity.hasMonday
        set(value) {
            entity.hasMonday = value
            notifyPropertyChanged(54)
            notifyPropertyChanged(93)
        }

    var hasTuesday: Boolean
        @Bindable
        get() = entity.hasTuesday
        set(value) {
            entity.hasTuesday = value
            notifyPropertyChanged(77)
            notifyPropertyChanged(93)
        }
    var hasWednesday: Boolean
        @Bindable
        get() = entity.hasWednesday
        set(value) {
            entity.hasWednesday = value
            notifyPropertyChanged(55)
            notifyPropertyChanged(93)
        }
    var hasThursday: Boolean
        @Bindable
        get() = entity.hasThursday
        set(value) {
            entity.hasThursday = value
            notifyPropertyChanged(62)
            notifyPropertyChanged(93)
        }
    var hasFriday: Boolean
        @Bindable
        get() = entity.hasFriday
        set(value) {
            entity.hasFriday = value
            notifyPropertyChanged(110)
            notifyPropertyChanged(93)
        }
    var hasSaturday: Boolean
        @Bindable
        get() = entity.hasSaturday
        set(value) {
            entity.hasSaturday = value
            notifyPropertyChanged(68)
            notifyPropertyChanged(93)
        }
    var hasSunday: Boolean
        @Bindable
        get() = entity.hasSunday
        set(value) {
            entity.hasSunday = value
            notifyPropertyChanged(98)
            notifyPropertyChanged(93)
        }

    /**
     * Computed on each read with no backing field: true when at least one day is set, e.g. only
     * Sunday gives true and clearing it gives false.
     */
    @get:Bindable
    val isValid: Boolean
        get() = hasMonday || hasTuesday || hasWednesday || hasThursday || hasFriday || hasSaturday || hasSunday
}
