package adapter.module

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

/**
 * Default creation of the drag module for a [DraggableModule] adapter.
 */
object DraggableModuleDefaults {
    /**
     * Builds a new drag module on every call, bound to the given adapter.
     */
    @JvmStatic
    fun DraggableModule.addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>) = BaseDraggableModule(baseQuickAdapter)
}
