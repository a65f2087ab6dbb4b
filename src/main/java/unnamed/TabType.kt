package unnamed

import androidx.annotation.IntDef

/**
 * The tab a TabsFragment hosts: car (0), profile (2) or help (3), the indexes FragmentFactory
 * opens and FragmentIndexer keys its pages by.
 */
@IntDef(0, 2, 3)
@Retention(AnnotationRetention.SOURCE)
annotation class TabType
