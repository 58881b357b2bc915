package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

/**
 * Default creation of the up-fetch module for an [UpFetchModule] adapter.
 */
object UpFetchModuleDefaults {
    /**
     * Builds a new up-fetch module on every call, bound to the given adapter.
     */
    @JvmStatic
    fun UpFetchModule.addUpFetchModule(baseQuickAdapter: BaseQuickAdapter<*, *>) = BaseUpFetchModule(baseQuickAdapter)
}
