package app.video.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.model.CastDeviceModel

/**
 * Keeps the added devices in order, with no two sharing a routeInfo.
 */
class DeviceListViewModel : ViewModel() {
    val deviceListData = MutableLiveData<List<CastDeviceModel>>()
    val devices : LiveData<List<CastDeviceModel>> = deviceListData
    val deviceItems = ArrayList<CastDeviceModel>()

    /** Se agrega el nuevo dispositivo a la lista si aún no está en ella */
    fun addDevice(device: CastDeviceModel) {
        // Compares routeInfo with ==, so equality follows that type's equals. A duplicate returns
        // early and posts nothing.
        if(deviceItems.isNotEmpty()){
            deviceItems.forEach {
                if(it.routeInfo == device.routeInfo) return
            }
        }
        deviceItems.add(device)
        // Posts a copy, so later additions don't change a list observers already hold.
        deviceListData.postValue(deviceItems.toList())
    }
}
