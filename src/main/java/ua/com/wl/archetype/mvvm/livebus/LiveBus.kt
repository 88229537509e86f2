package ua.com.wl.archetype.mvvm.livebus

class LiveBus {

    private val events = HashMap<Any, Any>()
}
