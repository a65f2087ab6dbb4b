package unnamed

class Country(name: String, iso: String, prefix: Int) {
    var name: String? = name
    /**
     * The ISO code is uppercased once here, so lookups by lowercase input still match stored
     * countries.
     */
    var iso: String? = iso.uppercase()
    var prefix: Int = prefix

    // Two countries are equal when their ISO codes match, ignoring case
    override fun equals(other: Any?): Boolean {
        // Throws if either ISO code is null, since iso is a public nullable var.
        return other is Country && other.iso!!.uppercase() == iso!!.uppercase()
    }

    override fun hashCode(): Int {
        return iso?.uppercase()?.hashCode() ?: 0
    }
}
