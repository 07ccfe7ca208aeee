/*
 * Holds the news screen's UI state as LiveData that click handlers write and observers read. At
 * construction it requests the alert counters once through CreateTaskFactory.
 */
package com.melnefen.jxttn.djh.model

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnefen.jxttn.djh.bean.wz.WzAlertData
import com.pribevan.mvp.Api
import com.pribevan.xsb_core_net.NetGoCallBack
import com.pribevan.xsb_core_net.annotation.MvpNetResult
import com.pribevan.xsb_core_net.factory.CreateTaskFactory

/** State of the Wz news screen: selected tab, alert counters and selected briefing period. */
class WenzhangViewModel : ViewModel() {
    /** 0 fy, 1 hf, 2 pl. */
    val clickPostion = MutableLiveData(0)
    /**
     * Unset until the request succeeds; then it holds the payload of the RT body, which may be
     * null.
     */
    val wzAlertData = MutableLiveData<WzAlertData>()
    /** 0 day, 1 week, 2 month. */
    val wzjianbaoItemIndex = MutableLiveData(0)
    /** Section a more/post click asked for (1 to 9); a search click sets 0. Its screens are not part of this app yet. */
    val moreSection = MutableLiveData<Int>()

    /**
     * Runs once per ViewModel, so a screen recreated under the same owner keeps its counters
     * without refetching.
     */
    init {
        CreateTaskFactory.createTask(object : NetGoCallBack() {
            @MvpNetResult
            fun onNetSuccess(data: Any?) {
                wzAlertData.value = data as WzAlertData?
            }

            // A failure leaves wzAlertData as it was.
            @MvpNetResult(isSuccess = false)
            fun onFail(msg: String?, code: Int) {
            }
        }, CreateTaskFactory.createService(Api::class.java).getWzAlertData(), 0)
    }

    /**
     * The view argument is ignored; only the position is kept.
     */
    fun click(view: View, position: Int) {
        clickPostion.value = position
    }

    fun clickWzJianBao(view: View, index: Int) {
        wzjianbaoItemIndex.value = index
    }

    fun clickMore(view: View, type: Int) {
        moreSection.value = type
    }

    fun clickSearch(view: View) {
        moreSection.value = 0
    }
}
