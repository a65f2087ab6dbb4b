/*
 * Accepts a card name of two or more characters; null, empty or single-character names fail.
 */
package unnamed

class CardNameValidator {

    fun isCardNameValidate(cardName: CharSequence?): Boolean {
        if (cardName == null || cardName.isEmpty()) {
            return false
        } else if (cardName.length >= 2) {
            return true
        }
        return false
    }
}
