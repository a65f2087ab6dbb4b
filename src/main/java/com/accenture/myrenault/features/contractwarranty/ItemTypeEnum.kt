/*
 * Numbered item types with a reverse lookup from status code, filled once in the companion's init.
 */
package com.accenture.myrenault.features.contractwarranty

enum class ItemTypeEnum(val status: Int) {
    ITEMS(0),
    EXPANDER(1);

    companion object {
        private val statusToEnum: MutableMap<Int, ItemTypeEnum>

        init {
            statusToEnum = hashMapOf()
            for (ite in ItemTypeEnum.values()) {
                statusToEnum[ite.status] = ite
            }
        }


        /**
         * Unknown codes, e.g. 2, yield ITEMS.
         */
        fun fromStatus(status: Int) = statusToEnum[status] ?: ITEMS

    }
}
