package adapter.section

import com.chad.library.adapter.base.entity.SectionEntity

/**
 * Default item type of a [SectionEntity]: header or normal item.
 */
object SectionEntityDefaults {
    @JvmStatic
    fun SectionEntity.getItemType() = if (isHeader) ITEM_HEAD else ITEM_NORMAL

    /**
     * Both values are negative, so they cannot clash with item types counted up from zero.
     */
    private const val ITEM_HEAD = -99
    private const val ITEM_NORMAL = -100

}
