/*
 * Observable data-binding model for one offer, holding its texts, dates, pictures and a numeric
 * type. Each setter stores the new value in the backing field first and only then calls
 * notifyPropertyChanged with the id for that property. That order matters, because bound views
 * that react to the notification read the getter and must see the new value. type starts at 0 and
 * not null, unlike the other properties.
 */
package unnamed

import androidx.databinding.BaseObservable

class OfferItem : BaseObservable() {

    var code: String? = null
        set(value) {
            field = value
            // Fires on every assignment, even when the new value equals the old one, because no
            // comparison is made.
            notifyPropertyChanged(BR.code)
        }
    var eligibilityDescription: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.eligibilityDescription)
        }
    var endDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.endDate)
        }
    var pictureGen: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.pictureGen)
        }
    var pictureDetail: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.pictureDetail)
        }
    var id: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.id)
        }
    var label: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.label)
        }
    var legalDescription: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.legalDescription)
        }
    var marketingDescription: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.marketingDescription)
        }
    var startDate: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.startDate)
        }
    var type: Int? = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.type)
        }
}
