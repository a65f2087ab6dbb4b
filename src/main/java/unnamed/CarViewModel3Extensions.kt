package unnamed

/**
 * The current car as the help screens read it (a member of the same name, once CarViewModel3 has
 * one, takes precedence over this).
 */
val CarViewModel3.currentCar
    get() = getCurrentCar()
