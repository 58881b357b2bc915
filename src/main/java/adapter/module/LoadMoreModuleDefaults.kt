package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Default creation of the load-more module for a [LoadMoreModule] adapter.
 */
object LoadMoreModuleDefaults {
    /**
     * Builds a new load-more module on every call, bound to the given adapter.
     */
    @JvmStatic
    fun LoadMoreModule.addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>) = BaseLoadMoreModule(baseQuickAdapter)
}
