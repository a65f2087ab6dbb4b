package unnamed

import java.util.Collections

/**
 * get a list of integer following each other from min to max (included) value
 *
 * @return list of Int sorted from min to max value
 *
 * @param minInt minimum value
 * @param maxInt maximum value
 */
fun getSuccessiveIntegerList(minInt: Int, maxInt: Int): List<Int> {

    // if min is greater than max, reverse values to have always min smallest than max
    val (min, max) = if (minInt > maxInt) {
        // Swapping the bounds means (12, 1) gives the same list as (1, 12).
        Pair(maxInt, minInt)
    } else {
        Pair(minInt, maxInt)
    }

    return object : ArrayList<Int>() {
        init {
            if (min <= max) {
                for (year in min..max) {
                    add(year)
                }
            }
        }
    }
}

/**
 * get a list of maxInt states
 * value can be true or false
 * true if the value (from 1 to maxInt) is contained in baseList, false else
 * @param baseList list of Int (sorted in place)
 * @param maxInt number of value which can be contained in the list
 */
fun getStateList(baseList: List<Int>, maxInt: Int): List<Boolean> {
    val stateList = ArrayList<Boolean>()

    // A zero or negative count gives an empty list, and the sort is skipped.
    if (maxInt <= 0) return stateList

    // sort the given list
    Collections.sort(baseList)

    // init for sequence from 1 to maxInt
    if (maxInt > 0) for (i in 1..maxInt) {
        if (baseList.isEmpty()) {
            // if list is empty, set state to false
            stateList.add(false)
        } else {
            // if the int is present in the list, state is true, else state is false
            stateList.add(baseList.contains(i))
        }
    }

    return stateList
}
