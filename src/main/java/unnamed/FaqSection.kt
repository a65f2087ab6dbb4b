/*
 * Groups FAQ questions under a title; questions is the same list instance as sectionList, so
 * questions filled into one show in the other.
 */
package unnamed

/**
 * One FAQ section: its title and the questions filled into [sectionList].
 */
class FaqSection(@JvmField val title: String?, val sectionList: MutableList<FaqQuestion>) {

    @JvmField
    val questions: List<FaqQuestion> = sectionList
}
